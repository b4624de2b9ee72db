// Stand-in for in-app messaging's analytics connector proxy (not the real library): the provided
// connector, and a listener's handle with the pending event names it hands over.
package com.google.firebase.inappmessaging.internal;

import java.util.HashSet;
import java.util.Set;

public final class ProxyAnalyticsConnector {
    public Object instance;

    public static final class ProxyAnalyticsConnectorHandle {
        /** Marks a hand-over that is no longer wanted. */
        public static final Object UNREGISTERED = new Object();

        public Set<String> eventNames = new HashSet<>();
        public Object instance;
    }
}
