// Stand-in for in-app messaging's impression logging step (not the real library): built from a
// logger and a message, it logs the message's impression with the installation id it is handed.
package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.CampaignAnalytics;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.protobuf.GeneratedMessageLite;

public final class ImpressionLogger implements OnSuccessListener {
    public final MetricsLoggerClient logger;
    public final InAppMessage message;

    public ImpressionLogger(MetricsLoggerClient logger, InAppMessage message) {
        this.logger = logger;
        this.message = message;
    }

    @Override
    public void onSuccess(Object installationId) {
        GeneratedMessageLite.Builder content = logger.createCampaignAnalyticsBuilder(message, (String) installationId);
        ((CampaignAnalytics) content.instance).eventType = CampaignAnalytics.IMPRESSION;
        logger.engagementMetricsLogger.logEvent(content.build().toByteArray());
    }
}
