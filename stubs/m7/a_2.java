// Stand-in for Firebase analytics' connector (not the real library): analytics runs in the Google
// Play services process, outside the app, so the host hands one in.
package m7;

import android.os.Bundle;

import java.util.Set;

public interface a_2 {
    /** Registers a listener for the origin's events. */
    a_3 a(String origin, b_2 listener);

    /** Logs an event. */
    void b(String origin, String name, Bundle params);

    /** A registered listener's handle: the event names it is to hear of. */
    interface a_3 {
        void a(Set<String> eventNames);
    }

    interface b_2 {
    }
}
