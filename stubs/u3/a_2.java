// Stand-in for Firebase datatransport's event store settings values (not the real library).
package u3;

public final class a_2 extends e_2 {
    public final long b;
    public final int c;

    public a_2(long maxStorageBytes, int maxBlobBytes) {
        b = maxStorageBytes;
        c = maxBlobBytes;
    }

    @Override
    public long e() {
        return b;
    }

    @Override
    public int d() {
        return c;
    }
}
