// Stand-in for in-app messaging's image-only message (not the real library): its action.
package b9;

public final class g_2 extends h_2 {
    public final a_2 d;

    public g_2(CampaignMetadata campaign, a_2 action) {
        super(MessageType.IMAGE_ONLY, campaign);
        d = action;
    }
}
