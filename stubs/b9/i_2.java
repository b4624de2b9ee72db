// Stand-in for in-app messaging's modal message (not the real library): its action.
package b9;

public final class i_2 extends h_2 {
    public final a_2 f;

    public i_2(CampaignMetadata campaign, a_2 action) {
        super(MessageType.MODAL, campaign);
        f = action;
    }
}
