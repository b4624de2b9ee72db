// Stand-in for Firebase datatransport's encoded payload (not the real library).
package n3;

public final class l_2 {
    public final k3.b_2 a;
    public final byte[] b;

    public l_2(k3.b_2 encoding, byte[] bytes) {
        a = encoding;
        b = bytes;
    }
}
