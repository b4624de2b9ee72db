// Stand-in for in-app messaging's developer listener manager (not the real library): the
// registered impression listeners and the executor they are told on.
package x8;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class k_2 {
    public static final Executor f = Executors.newCachedThreadPool();

    public final Map<Object, f_2> d = new LinkedHashMap<>();

    /** An impression listener. */
    public interface f_2 {
        void a(b9.h_2 message);
    }
}
