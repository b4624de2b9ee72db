// Stand-in for in-app messaging's campaign analytics message (not the real library): campaign id,
// installation id, event type, dismiss type and render error, written in the protobuf wire format.
package com.google.firebase.inappmessaging;

import com.google.protobuf.GeneratedMessageLite;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class CampaignAnalytics extends GeneratedMessageLite {
    public static final int IMPRESSION = 1;

    public final String campaignId;
    public final String installationId;
    public int eventType;
    public DismissType dismissType;
    public RenderErrorReason renderErrorReason;

    public CampaignAnalytics(String campaignId, String installationId) {
        this.campaignId = campaignId;
        this.installationId = installationId;
    }

    public static void setRenderErrorReason(CampaignAnalytics message, RenderErrorReason renderErrorReason) {
        message.renderErrorReason = renderErrorReason;
    }

    public static void setDismissType(CampaignAnalytics message, DismissType dismissType) {
        message.dismissType = dismissType;
    }

    @Override
    public byte[] toByteArray() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        string(output, 1, campaignId);
        string(output, 2, installationId);
        number(output, 3, eventType);
        number(output, 4, dismissType == null ? 0 : dismissType.ordinal());
        number(output, 5, renderErrorReason == null ? 0 : renderErrorReason.ordinal());
        return output.toByteArray();
    }

    private static void string(ByteArrayOutputStream output, int field, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        varint(output, field << 3 | 2);
        varint(output, bytes.length);
        output.write(bytes, 0, bytes.length);
    }

    private static void number(ByteArrayOutputStream output, int field, int value) {
        if (value != 0) {
            varint(output, field << 3);
            varint(output, value);
        }
    }

    /**
     * A negative value comes out here as five bytes, because of the unsigned shift, unlike
     * protobuf, which writes a negative int32 sign-extended to ten bytes.
     */
    private static void varint(ByteArrayOutputStream output, int value) {
        while ((value & ~0x7F) != 0) {
            output.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        output.write(value);
    }
}
