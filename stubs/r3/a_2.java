// Stand-in for Firebase datatransport's client metrics and their builder (not the real library).
package r3;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final f_2 a;
    public final List b;
    public final b_2 c;
    public final String d;

    public a_2(f_2 window, List logSourceMetrics, b_2 globalMetrics, String appNamespace) {
        a = window;
        b = logSourceMetrics;
        c = globalMetrics;
        d = appNamespace;
    }

    public static final class a_3 {
        public f_2 a;
        public List b = new ArrayList();
        public b_2 c;
        public String d;
    }
}
