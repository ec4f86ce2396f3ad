// Stand-in for the maker's toolkit (no registry serves it): names a class to create later.
package com.anchorfree.toolkit.clz;

public class ClassSpec<T> {
    private final String type;

    public ClassSpec(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
