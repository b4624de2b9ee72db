// Stand-in for in-app messaging's display callbacks (not the real library): the logger and the
// message shown.
package x8;

public final class p_2 {
    public final o0_2 f;
    public final b9.h_2 h;

    public p_2(o0_2 logger, b9.h_2 message) {
        f = logger;
        h = message;
    }
}
