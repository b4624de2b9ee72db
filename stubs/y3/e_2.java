// Stand-in for the mobile ads SDK's ad size (not the real SDK): a width and height in dp.
package y3;

import android.content.Context;

public class e_2 {
    /** The size used when the screen height is unknown: the standard 320 x 50 banner. */
    public static final e_2 q = new e_2(320, 50);

    public final int width;
    public final int height;
    /** Marks an adaptive size. */
    public boolean d;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The height in pixels on the given context's screen. */
    public int a(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
