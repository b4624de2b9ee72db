// Stand-in for Firebase datatransport's dropped-events record (not the real library): a count and
// its reason; the reasons are stored by their ordinal.
package r3;

public final class c_2 {
    public final long a;
    public final a_2 b;

    public c_2(long count, a_2 reason) {
        a = count;
        b = reason;
    }

    public enum a_2 {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
