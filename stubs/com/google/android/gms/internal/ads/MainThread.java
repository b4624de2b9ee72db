// Stand-in for the mobile ads SDK's main-thread handler holder (not the real SDK).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
