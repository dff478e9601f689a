// Stand-in for Google Play services' TaskCompletionSource: completes its task with a result.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    /**
     * A second call overwrites the result; Play services throws once the task is complete.
     */
    public void setResult(T result) {
        task.result = result;
        task.complete = true;
    }

    public Task<T> getTask() {
        return task;
    }
}
