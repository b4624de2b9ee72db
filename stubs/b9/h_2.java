// Stand-in for in-app messaging's message (not the real library): its type and campaign.
package b9;

public class h_2 {
    public final MessageType a;
    public final CampaignMetadata b;

    public h_2(MessageType type, CampaignMetadata campaign) {
        a = type;
        b = campaign;
    }
}
