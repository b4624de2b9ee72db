// Stand-in for Firebase datatransport's global metrics (not the real library).
package r3;

public final class b_2 {
    public final e_2 a;

    public b_2(e_2 storageMetrics) {
        a = storageMetrics;
    }
}
