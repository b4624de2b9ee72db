/*
 * Exercises MultiTaskHandler as a continuation on Crashlytics report tasks and on a plain task
 * paired with a CountDownLatch. The first test builds report, priority and native folders under
 * the app's files directory. A failed send task is expected to return false and delete nothing. A
 * successful send for session s1 is expected to return true and delete that session's files from
 * all three folders. The second test expects a latch-backed handler to return null and bring the
 * latch to zero.
 */
package listeners;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MultiTaskHandler's crash report callbacks (selectors 10 and 11). */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    static File folder(String name, String... files) throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        folder.mkdirs();
        for (String file : files) {
            // Empty files are enough, because only the names, which begin with the session id,
            // matter to the assertions.
            new File(folder, file).createNewFile();
        }
        return folder;
    }

    @Test
    public void anEnqueuedReportDeletesItsSessionFilesAndAFailedOneKeepsThem() throws Exception {
        CrashlyticsReportPersistence store = new CrashlyticsReportPersistence(folder("reports", "s1_report", "s2_report"),
                folder("priority", "s1_event"), folder("native", "s1_minidump"));
        MultiTaskHandler sender = new MultiTaskHandler(new SessionReportingCoordinator(store));

        // A non-null exception makes this task a failed send, which must leave both the s1 and s2
        // files in place.
        assertEquals(false, sender.then(new Task(null, new IllegalStateException("offline"))));
        assertEquals(2, store.reportsDirectory.list().length);
        assertEquals(1, store.priorityReportsDirectory.list().length);

        // Only files named for s1 go. s2_report remains, and the priority and native folders,
        // which held only s1 files, end up empty.
        assertEquals(true, sender.then(new Task(new CrashlyticsReportWithSessionId("s1"), null)));
        assertArrayEquals(new String[] {"s2_report"}, store.reportsDirectory.list());
        assertEquals(0, store.priorityReportsDirectory.list().length);
        assertEquals(0, store.nativeReportsDirectory.list().length);
    }

    @Test
    public void otherTasksCountTheLatchDown() {
        CountDownLatch latch = new CountDownLatch(1);
        assertNull(new MultiTaskHandler(latch).then(new Task("done", null)));
        assertEquals(0, latch.getCount());
    }
}
