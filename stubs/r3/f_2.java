// Stand-in for Firebase datatransport's metrics time window (not the real library).
package r3;

public final class f_2 {
    public final long a;
    public final long b;

    public f_2(long startMillis, long endMillis) {
        a = startMillis;
        b = endMillis;
    }
}
