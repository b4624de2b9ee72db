// Stand-in for in-app messaging's display callbacks (not the real library): the logger and the
// message shown.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.model.InAppMessage;

public final class DisplayCallbacksImpl {
    public final MetricsLoggerClient metricsLoggerClient;
    public final InAppMessage inAppMessage;

    public DisplayCallbacksImpl(MetricsLoggerClient metricsLoggerClient, InAppMessage inAppMessage) {
        this.metricsLoggerClient = metricsLoggerClient;
        this.inAppMessage = inAppMessage;
    }
}
