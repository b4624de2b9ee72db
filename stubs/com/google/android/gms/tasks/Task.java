// Stand-in for Google Play services' task (not the real library): a finished task with its result
// or its exception.
package com.google.android.gms.tasks;

public final class Task {
    private final Object result;
    private final Exception exception;

    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** Hands the result to the listener when the task succeeded. */
    public Task addOnSuccessListener(OnSuccessListener listener) {
        // The listener runs at once on the calling thread, unlike Play services, which runs it on
        // the main thread.
        if (isSuccessful()) {
            listener.onSuccess(result);
        }
        return this;
    }
}
