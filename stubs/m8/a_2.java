// Stand-in for in-app messaging's campaign analytics message (not the real library): campaign id,
// installation id, event type, dismiss type and render error, written in the protobuf wire format.
package m8;

import com.google.firebase.inappmessaging.b_2;
import com.google.firebase.inappmessaging.f_2;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class a_2 extends m9.w_2 {
    public static final int IMPRESSION = 1;

    public final String a;
    public final String b;
    public int c;
    public f_2 d;
    public b_2 e;

    public a_2(String campaignId, String installationId) {
        a = campaignId;
        b = installationId;
    }

    public static void y(m8.a_2 message, b_2 renderErrorReason) {
        message.e = renderErrorReason;
    }

    public static void z(m8.a_2 message, f_2 dismissType) {
        message.d = dismissType;
    }

    public byte[] f() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        string(output, 1, a);
        string(output, 2, b);
        number(output, 3, c);
        number(output, 4, d == null ? 0 : d.ordinal());
        number(output, 5, e == null ? 0 : e.ordinal());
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

    private static void varint(ByteArrayOutputStream output, int value) {
        while ((value & ~0x7F) != 0) {
            output.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        output.write(value);
    }
}
