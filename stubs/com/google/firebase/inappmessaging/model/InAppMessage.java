// Stand-in for in-app messaging's message (not the real library): its type and campaign.
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
    public final MessageType messageType;
    public final CampaignMetadata campaignMetadata;

    public InAppMessage(MessageType messageType, CampaignMetadata campaignMetadata) {
        this.messageType = messageType;
        this.campaignMetadata = campaignMetadata;
    }
}
