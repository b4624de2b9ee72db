/*
 * A Runnable with two modes over one WorkerTask. Mode 0 reposts itself to the task's executor as
 * mode 1, and any other mode calls task.perform() on the current thread.
 */
package ads;

public final class RetryRunnable implements Runnable {
    public final int mode;
    public final WorkerTask task;

    public RetryRunnable(WorkerTask task, int mode) {
      this.mode = mode;
      // Both branches store the task the same way, so mode does not affect construction.
      if (mode != 1) {
        this.task = task;
        return;
      }
      this.task = task;
    }

    @Override
    public final void run() {
      switch (mode) {
        case 0:
          {
            WorkerTask task = this.task;
            // Mode 0 hands the work over to the task's executor in mode 1.
            task.executor.execute(new RetryRunnable(task, 1));
            return;
          }
        default:
          this.task.perform();
          return;
      }
    }
  }
