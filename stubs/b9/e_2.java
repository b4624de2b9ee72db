// Stand-in for in-app messaging's card message (not the real library): its primary and secondary
// actions.
package b9;

public final class e_2 extends h_2 {
    public final a_2 f;
    public final a_2 g;

    public e_2(CampaignMetadata campaign, a_2 primaryAction, a_2 secondaryAction) {
        super(MessageType.CARD, campaign);
        f = primaryAction;
        g = secondaryAction;
    }
}
