/*
 * Shows a loaded interstitial at most once through its loader and destroys its ad surface on
 * release. showInterstitial first refuses to show while the app is in the background, when that
 * flag is on, and notifies the listener. It then shows only if nothing has been shown yet. Show
 * failures go to the listener or to the caller's callback, depending on a flag.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.InternalAdError;

public final class InterstitialAdController extends BaseAdPresenter {
    public boolean shown = false;
    public final AdSurface adHolder;
    public final Context context;
    public final int orientation;
    public final AdValidator clock;
    public final InterstitialLoader loader;
    public final InterstitialListener listener;

    public InterstitialAdController(
            final PresenterParams base,
            final Context context,
            final AdSurface adHolder,
            final int orientation,
            final AdValidator clock,
            final InterstitialLoader loader,
            final InterstitialListener listener
    ) {
        super(base);

        this.adHolder = adHolder;
        this.context = context;
        this.orientation = orientation;
        this.clock = clock;
        this.loader = loader;
        this.listener = listener;
    }

    public final void showInterstitial(final Activity activity, final ShowCallback callback, final boolean immersive) {
        // A null activity falls back to the context stored at construction.
        var context = null == activity ? this.context : (Context) activity;

        // Showing while the app is in the background is refused and may be reported.
        if (FlagRegistry.INSTANCE.reader.get(Flags.CHECK_BACKGROUND_SHOW).booleanValue() && util.AppState.isInBackground(context)) {
            util.AdLog.warn("Interstitials that show when your app is in the background are a violation of AdMob policies and may lead to blocked ad serving. To learn more, visit  https://googlemobileadssdk.page.link/admob-interstitial-policies");
            // The listener is told about the refused show before the optional report.
            this.listener.dispatch(ListenerActions::onBackgroundShow);

            if (FlagRegistry.INSTANCE.reader.get(Flags.REPORT_BACKGROUND_SHOW).booleanValue()) {
                final ViolationReporter hits = new ViolationReporter(context.getApplicationContext(), core.Services.INSTANCE.sdkInfo.get());
                // The response payload is cast to AdPayload for its tracking id; any other payload
                // type throws ClassCastException here.
                hits.report(((AdPayload) ad.response.payload).trackingId);
            }

            // Returns without setting shown, so a later call from the foreground can still show.
            return;
        }

        // A repeat call only warns and, if the flag is on, dispatches error code 10; the next
        // block is then skipped because shown stays true.
        if (this.shown) {
            util.AdLog.warn("App open interstitial ad is already visible.");
            if (FlagRegistry.INSTANCE.reader.get(Flags.FORWARD_SHOW_ERRORS).booleanValue()) {
                AdEventListener eventListener = this.listener;
                eventListener.dispatch(new ErrorAction(InternalAdError.forCode(10, null, null), 0));
            }
        }

        if (false == this.shown) {
            try {
                loader.show(immersive, context, this.listener);
            } catch (final ShowException throwables) {
                if (FlagRegistry.INSTANCE.reader.get(Flags.FORWARD_SHOW_ERRORS).booleanValue()) {
                    this.listener.onError(throwables);
                } else {
                    callback.onShowFailed(InternalAdError.forShowFailure(throwables));
                }

                return;
            }

            // Set only after the loader returns normally.
            this.shown = true;
        }
    }

    @Override
    public final void release() {
        super.release();

        // The surface may be absent; super.release runs before it is destroyed either way.
        if (null != this.adHolder) {
            this.adHolder.destroy();
        }
    }
}
