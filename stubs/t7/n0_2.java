// Stand-in for Crashlytics' executors (not the real library).
package t7;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class n0_2 {
    public static final ExecutorService a = Executors.newCachedThreadPool();
}
