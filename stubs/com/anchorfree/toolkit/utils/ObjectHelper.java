// Stand-in for the maker's toolkit (no registry serves it): hands on to java.util.Objects.
package com.anchorfree.toolkit.utils;

import java.util.Objects;

public class ObjectHelper {
    public static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }
}
