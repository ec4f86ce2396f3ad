// Stand-in for the maker's task library (no registry serves it): what a Task runs when done.
package com.anchorfree.bolts;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
