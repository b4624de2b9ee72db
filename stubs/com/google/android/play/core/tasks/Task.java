// Stand-in for Play Core's task (not the real library): completes once, with a result or a
// failure, and tells its listeners when it does.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

public final class Task<T> {
    private final List<OnCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;
    private T result;

    public boolean isSuccessful() {
        return successful;
    }

    public T getResult() {
        return result;
    }

    /** Completes the task with its result. */
    public void setResult(T result) {
        this.result = result;
        successful = true;
        complete();
    }

    /** Completes the task as failed. */
    public void setFailed() {
        complete();
    }

    /** Calls the listener once the task is complete, at once if it is. */
    public Task<T> addOnCompleteListener(OnCompleteListener listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    private void complete() {
        complete = true;
        // Listeners run on the completing thread, unlike Play Core, which runs them on the main
        // thread.
        for (OnCompleteListener listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}
