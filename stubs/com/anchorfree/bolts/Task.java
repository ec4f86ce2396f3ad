// Stand-in for the maker's task library (no registry serves it): hands on to bolts.Task.
package com.anchorfree.bolts;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Wraps a bolts.Task and forwards each call to it, wrapping each returned task again;
 * continuations receive this wrapper, not the finished inner task.
 */
public class Task<T> {
    public static final Executor UI_THREAD_EXECUTOR = bolts.Task.UI_THREAD_EXECUTOR;

    private final bolts.Task<T> task;

    private Task(bolts.Task<T> task) {
        this.task = task;
    }

    public static <T> Task<T> forResult(T value) {
        return new Task<>(bolts.Task.forResult(value));
    }

    public static <T> Task<T> call(Callable<T> callable, Executor executor) {
        return new Task<>(bolts.Task.call(callable, executor));
    }

    public T getResult() {
        return task.getResult();
    }

    public Exception getError() {
        return task.getError();
    }

    public boolean isFaulted() {
        return task.isFaulted();
    }

    public <R> Task<R> continueWith(Continuation<T, R> continuation) {
        return new Task<>(task.continueWith(done -> continuation.then(this)));
    }

    public <R> Task<R> continueWith(Continuation<T, R> continuation, Executor executor) {
        return new Task<>(task.continueWith(done -> continuation.then(this), executor));
    }

    public <R> Task<R> continueWithTask(Continuation<T, Task<R>> continuation) {
        return new Task<>(task.continueWithTask(done -> continuation.then(this).task));
    }
}
