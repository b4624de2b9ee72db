// Stand-in for in-app messaging's card message (not the real library): its primary and secondary
// actions.
package com.google.firebase.inappmessaging.model;

public final class CardMessage extends InAppMessage {
    public final Action primaryAction;
    public final Action secondaryAction;

    public CardMessage(CampaignMetadata campaign, Action primaryAction, Action secondaryAction) {
        super(MessageType.CARD, campaign);
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
}
