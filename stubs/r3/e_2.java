// Stand-in for Firebase datatransport's storage metrics (not the real library).
package r3;

public final class e_2 {
    public final long a;
    public final long b;

    public e_2(long usedBytes, long maxBytes) {
        a = usedBytes;
        b = maxBytes;
    }
}
