// Stand-in for in-app messaging's image-only message (not the real library): its action.
package com.google.firebase.inappmessaging.model;

public final class ImageOnlyMessage extends InAppMessage {
    public final Action action;

    public ImageOnlyMessage(CampaignMetadata campaign, Action action) {
        super(MessageType.IMAGE_ONLY, campaign);
        this.action = action;
    }
}
