// Stand-in for Firebase datatransport's per-log-source metrics (not the real library).
package r3;

import java.util.List;

public final class d_2 {
    public final String a;
    public final List b;

    public d_2(String logSource, List droppedEvents) {
        a = logSource;
        b = droppedEvents;
    }
}
