// Stand-in for in-app messaging's campaign eligibility check (not the real library): the
// application and its clock.
package x8;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class g_2 {
    public final Context b;
    public final Clock c;

    public g_2(Context application, Clock clock) {
        b = application;
        c = clock;
    }
}
