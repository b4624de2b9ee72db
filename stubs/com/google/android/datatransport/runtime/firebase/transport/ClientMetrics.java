// Stand-in for Firebase datatransport's client metrics and their builder (not the real library).
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.ArrayList;
import java.util.List;

public final class ClientMetrics {
    public final TimeWindow window;
    public final List logSourceMetrics;
    public final GlobalMetrics globalMetrics;
    public final String appNamespace;

    public ClientMetrics(TimeWindow window, List logSourceMetrics, GlobalMetrics globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }

    /**
     * Bare public fields with no build(), unlike the library's builder, whose setters and build()
     * produce ClientMetrics.
     */
    public static final class Builder {
        public TimeWindow window;
        public List logSourceMetrics = new ArrayList();
        public GlobalMetrics globalMetrics;
        public String appNamespace;
    }
}
