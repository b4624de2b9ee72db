// Stand-in for Firebase analytics' connector (not the real library): analytics runs in the Google
// Play services process, outside the app, so the host hands one in.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

import java.util.Set;

public interface AnalyticsConnector {
    /** Registers a listener for the origin's events. */
    AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener);

    /** Logs an event. */
    void logEvent(String origin, String name, Bundle params);

    /** A registered listener's handle: the event names it is to hear of. */
    interface AnalyticsConnectorHandle {
        void registerEventNames(Set<String> eventNames);
    }

    interface AnalyticsConnectorListener {
    }
}
