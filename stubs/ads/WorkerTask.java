// Stand-in for the ad SDK's background task (not the real SDK): work and the executor it runs on.
package ads;

import java.util.concurrent.Executor;

public abstract class WorkerTask {
    public final Executor executor;

    public WorkerTask(Executor executor) {
        this.executor = executor;
    }

    public abstract void perform();
}
