// Stand-in for in-app messaging's banner message (not the real library): its action.
package com.google.firebase.inappmessaging.model;

public final class BannerMessage extends InAppMessage {
    public final Action action;

    public BannerMessage(CampaignMetadata campaign, Action action) {
        super(MessageType.BANNER, campaign);
        this.action = action;
    }
}
