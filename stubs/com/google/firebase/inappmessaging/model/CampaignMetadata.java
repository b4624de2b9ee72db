// Stand-in for in-app messaging's campaign metadata (not the real library): the campaign id and
// whether the message is a test message.
package com.google.firebase.inappmessaging.model;

public final class CampaignMetadata {
    public final String campaignId;
    public final boolean isTestMessage;

    public CampaignMetadata(String campaignId, boolean isTestMessage) {
        this.campaignId = campaignId;
        this.isTestMessage = isTestMessage;
    }
}
