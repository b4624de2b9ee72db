// Stand-in for in-app messaging's analytics event hand-over (not the real library): the provided
// value, and the pending event names with the listener handle they go to.
package x8;

import java.util.HashSet;
import java.util.Set;

public final class u0_2 {
    public Object a;

    public static final class b_2 {
        /** Marks a hand-over that is no longer wanted. */
        public static final Object c = new Object();

        public Set<String> a = new HashSet<>();
        public Object b;
    }
}
