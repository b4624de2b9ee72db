// Stand-in for in-app messaging's banner message (not the real library): its action.
package b9;

public final class c_2 extends h_2 {
    public final a_2 f;

    public c_2(CampaignMetadata campaign, a_2 action) {
        super(MessageType.BANNER, campaign);
        f = action;
    }
}
