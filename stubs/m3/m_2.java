// Stand-in for Firebase datatransport's upload response (not the real library): how long to wait
// before the next request.
package m3;

public final class m_2 {
    public final long a;

    public m_2(long nextRequestWaitMillis) {
        a = nextRequestWaitMillis;
    }
}
