// Stand-in for the mobile ads SDK's ad size (not the real SDK): a width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** The size used when the screen height is unknown: the standard 320 x 50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;
    /** Marks an anchored adaptive size. */
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The height in pixels on the given context's screen. */
    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
