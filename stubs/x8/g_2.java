// Stand-in for in-app messaging's campaign eligibility check (not the real library): the
// application and its clock.
package x8;

import android.content.Context;

public final class g_2 {
    public final Context b;
    public final u3.Clock c;

    public g_2(Context application, u3.Clock clock) {
        b = application;
        c = clock;
    }
}
