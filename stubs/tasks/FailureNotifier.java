// Stand-in for the ad SDK's load failure notification (not the real SDK): the task a loader runs
// on its listener executor, carrying the forwarder that saw the failure and the error.
package tasks;

public class FailureNotifier implements Runnable {
    public final Object forwarder;
    public final Object error;

    public FailureNotifier(Object forwarder, Object error) {
        this.forwarder = forwarder;
        this.error = error;
    }

    public FailureNotifier(Object forwarder, Object error, Object unused) {
        this(forwarder, error);
    }

    /** What the SDK's listener does with a failure is the SDK's. */
    @Override
    public void run() {
    }
}
