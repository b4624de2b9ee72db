// Stand-in for Firebase datatransport's persisted event (not the real library): row id, context
// and event.
package u3;

public final class b_2 {
    public final long a;
    public final n3.q_2 b;
    public final n3.m_2 c;

    public b_2(long id, n3.q_2 transportContext, n3.m_2 event) {
        a = id;
        b = transportContext;
        c = event;
    }
}
