// Stand-in for in-app messaging's campaign metadata (not the real library): the campaign id and
// whether the message is a test message.
package b9;

public final class CampaignMetadata {
    public final String a;
    public final boolean d;

    public CampaignMetadata(String campaignId, boolean testMessage) {
        a = campaignId;
        d = testMessage;
    }
}
