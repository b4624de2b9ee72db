/*
 * Shared listener for ad SDK initialization that ignores the completion status, so callers can
 * pass one static instance instead of creating a new one.
 */
package app.quotes2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Keep a no-op static callback instance around */
public final class EmptyCallback
        implements OnInitializationCompleteListener {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
