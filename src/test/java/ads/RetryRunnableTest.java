/*
 * Checks that a retry runnable in mode 0 does not perform its task but posts a mode 1 copy to the
 * task's executor, and that running that copy performs the task once without posting again.
 */
package ads;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RetryRunnableTest {

    @Test
    public void modeZeroRepostsToTheExecutorWhereModeOneRuns() {
        List<Runnable> posted = new ArrayList<>();
        int[] performed = {0};
        WorkerTask task = new WorkerTask(posted::add) {
            @Override
            public void perform() {
                performed[0]++;
            }
        };

        new RetryRunnable(task, 0).run();
        assertEquals(0, performed[0]);
        assertEquals(1, posted.size());
        assertEquals(1, ((RetryRunnable) posted.get(0)).mode);

        posted.get(0).run();
        assertEquals(1, performed[0]);
        assertEquals(1, posted.size());
    }
}
