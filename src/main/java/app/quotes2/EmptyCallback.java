package app.quotes2;

import c4.b_2;
import c4.c_2;

/** Keep a no-op static callback instance around */
public final class EmptyCallback
        implements c_2 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    /**
     * Deliberately ignores the result.
     */
    @Override
    public final void a(b_2 onResult) {
    }
}
