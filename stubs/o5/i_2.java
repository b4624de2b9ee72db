// Stand-in for Google Play services' task (not the real library): a finished task with its result
// or its exception.
package o5;

public final class i_2 {
    private final Object result;
    private final Exception exception;

    public i_2(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean o() {
        return exception == null;
    }

    public Object l() {
        return result;
    }

    public Exception k() {
        return exception;
    }

    /** Hands the result to the listener when the task succeeded. */
    public i_2 f(f_2 listener) {
        if (o()) {
            listener.f(result);
        }
        return this;
    }
}
