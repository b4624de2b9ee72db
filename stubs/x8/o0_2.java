// Stand-in for in-app messaging's metrics logger (not the real library): builds a message's
// campaign analytics for the engagement transport, tells a valid action, and logs events to
// analytics; its listener manager and installations are handed in.
package x8;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inappmessaging.e_2;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.HashMap;

public final class o0_2 {
    /** Dismiss types as logged. */
    public static final HashMap<e_2.b_2, com.google.firebase.inappmessaging.f_2> g = new HashMap<>();
    /** Render errors as logged. */
    public static final HashMap<e_2.a_2, com.google.firebase.inappmessaging.b_2> h = new HashMap<>();

    static {
        for (e_2.b_2 type : e_2.b_2.values()) {
            g.put(type, com.google.firebase.inappmessaging.f_2.valueOf(type.name()));
        }
        for (e_2.a_2 reason : e_2.a_2.values()) {
            h.put(reason, com.google.firebase.inappmessaging.b_2.valueOf(reason.name()));
        }
    }

    public final b_2 a;
    public final FirebaseInstallationsApi c;
    public final k_2 f;
    public final AnalyticsConnector analytics;

    public o0_2(b_2 transport, FirebaseInstallationsApi installations, k_2 listeners, AnalyticsConnector analytics) {
        a = transport;
        c = installations;
        f = listeners;
        this.analytics = analytics;
    }

    public m9.w_2.a_2 a(b9.h_2 message, String installationId) {
        return new m9.w_2.a_2(new m8.a_2(message.b.a, installationId));
    }

    /** Whether the action opens something. */
    public boolean b(b9.a_2 action) {
        return action != null && action.a != null && !action.a.isEmpty();
    }

    public void c(b9.h_2 message, String eventName, boolean conversion) {
        Bundle params = new Bundle();
        params.putString("campaign_id", message.b.a);
        params.putBoolean("conversion", conversion);
        analytics.logEvent("fiam", eventName, params);
    }

    /** The engagement transport. */
    public interface b_2 {
        void f(byte[] bytes);
    }
}
