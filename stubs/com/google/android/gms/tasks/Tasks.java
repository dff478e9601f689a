// Stand-in for Google Play services' Tasks: tasks that are finished already.
package com.google.android.gms.tasks;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    /**
     * A null exception is accepted here; Play services rejects it.
     */
    public static <T> Task<T> forException(Exception exception) {
        Task<T> task = new Task<>();
        task.exception = exception;
        task.complete = true;
        return task;
    }
}
