// Stand-in for in-app messaging's token-to-request step (not the real library): the source a
// token is looked up in, and the pending lookup that the next step continues.
package x8;

public final class b1_2 {
    public final a_2 a;

    public b1_2(a_2 source) {
        a = source;
    }

    public interface a_2 {
        b_2 b(x0_2 token);
    }

    public interface b_2 {
        Object d(t3.h_2 next);
    }
}
