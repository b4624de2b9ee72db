// Stand-in for in-app messaging's modal message (not the real library): its action.
package com.google.firebase.inappmessaging.model;

public final class ModalMessage extends InAppMessage {
    public final Action action;

    public ModalMessage(CampaignMetadata campaign, Action action) {
        super(MessageType.MODAL, campaign);
        this.action = action;
    }
}
