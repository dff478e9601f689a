// Stand-in for Google Play services' Task: a finished task holds a result or an exception.
package com.google.android.gms.tasks;

public class Task<T> {
    boolean complete;
    T result;
    Exception exception;

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Gives the stored field even when failed or unfinished; Play services throws instead.
     */
    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
