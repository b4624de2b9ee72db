// Stand-in for in-app messaging's metrics logger (not the real library): builds a message's
// campaign analytics for the engagement transport, tells a valid action, and logs events to
// analytics; its listener manager and installations are handed in.
package com.google.firebase.inappmessaging.internal;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inappmessaging.CampaignAnalytics;
import com.google.firebase.inappmessaging.DismissType;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason;
import com.google.firebase.inappmessaging.RenderErrorReason;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.protobuf.GeneratedMessageLite;

import java.util.HashMap;

public final class MetricsLoggerClient {
    /** Dismiss types as logged. */
    public static final HashMap<InAppMessagingDismissType, DismissType> dismissTransform = new HashMap<>();
    /** Render errors as logged. */
    public static final HashMap<InAppMessagingErrorReason, RenderErrorReason> errorTransform = new HashMap<>();

    static {
        for (InAppMessagingDismissType type : InAppMessagingDismissType.values()) {
            dismissTransform.put(type, DismissType.valueOf(type.name()));
        }
        for (InAppMessagingErrorReason reason : InAppMessagingErrorReason.values()) {
            errorTransform.put(reason, RenderErrorReason.valueOf(reason.name()));
        }
    }

    public final EngagementMetricsLoggerInterface engagementMetricsLogger;
    public final FirebaseInstallationsApi firebaseInstallations;
    public final DeveloperListenerManager developerListenerManager;
    public final AnalyticsConnector analyticsConnector;

    public MetricsLoggerClient(EngagementMetricsLoggerInterface engagementMetricsLogger,
            FirebaseInstallationsApi firebaseInstallations, DeveloperListenerManager developerListenerManager,
            AnalyticsConnector analyticsConnector) {
        this.engagementMetricsLogger = engagementMetricsLogger;
        this.firebaseInstallations = firebaseInstallations;
        this.developerListenerManager = developerListenerManager;
        this.analyticsConnector = analyticsConnector;
    }

    public GeneratedMessageLite.Builder createCampaignAnalyticsBuilder(InAppMessage message, String installationId) {
        // The analytics built here carry only the campaign id and the installation id, unlike the
        // library's builder, which also fills in fields such as the project number, SDK version
        // and a client timestamp.
        return new GeneratedMessageLite.Builder(new CampaignAnalytics(message.campaignMetadata.campaignId, installationId));
    }

    /** Whether the action opens something. */
    public boolean isValidAction(Action action) {
        return action != null && action.actionUrl != null && !action.actionUrl.isEmpty();
    }

    public void logEventAsync(InAppMessage message, String eventName, boolean conversion) {
        Bundle params = new Bundle();
        params.putString("campaign_id", message.campaignMetadata.campaignId);
        params.putBoolean("conversion", conversion);
        analyticsConnector.logEvent("fiam", eventName, params);
    }

    /** The engagement transport. */
    public interface EngagementMetricsLoggerInterface {
        void logEvent(byte[] bytes);
    }
}
