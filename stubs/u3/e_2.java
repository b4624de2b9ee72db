// Stand-in for Firebase datatransport's event store settings (not the real library): the storage
// limit and the largest payload kept inline in a row.
package u3;

public abstract class e_2 {
    /** 10 MB of storage, payloads of up to 80 KB inline. */
    public static final e_2 a = new a_2(10 * 1024 * 1024, 80 * 1024);

    public abstract long e();

    public abstract int d();
}
