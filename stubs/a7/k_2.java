// Stand-in for Play Core's task (not the real library): completes once, with a result or a
// failure, and tells its listeners when it does.
package a7;

import java.util.ArrayList;
import java.util.List;

public final class k_2<T> {
    private final List<a_2> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;
    private T result;

    public boolean c() {
        return successful;
    }

    public T b() {
        return result;
    }

    /** Completes the task with its result. */
    public void e(T result) {
        this.result = result;
        successful = true;
        complete();
    }

    /** Completes the task as failed. */
    public void d() {
        complete();
    }

    /** Calls the listener once the task is complete, at once if it is. */
    public k_2<T> a(a_2 listener) {
        if (complete) {
            listener.g(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    private void complete() {
        complete = true;
        for (a_2 listener : listeners) {
            listener.g(this);
        }
        listeners.clear();
    }
}
