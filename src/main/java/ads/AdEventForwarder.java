/*
 * Routes ad-loading events, mediation adapter callbacks, media-extractor selection, response
 * parsing and a few builder and task helpers through one class. The role of an instance is chosen
 * by `kind`, which each constructor sets, and the three untyped slots `primary`, `secondary` and
 * `extra` hold that role's collaborators. Each method either switches on `kind` or casts the slots
 * straight to the types it expects. The slots are cast without checks, so a caller must build the
 * instance with the constructor that matches the methods it will call, or a ClassCastException
 * follows. Mutable slots also carry state between calls, such as a chosen extractor or a stored
 * native mapper.
 */
package ads;

import android.net.Uri;
import android.os.RemoteException;
import android.util.JsonReader;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.Assertions;
import com.google.android.gms.internal.ads.BuilderPreconditions;
import com.google.android.gms.internal.ads.ErrorReporter;
import com.google.android.gms.internal.ads.Futures;
import com.google.android.gms.internal.ads.ImmediateFailedFuture;
import com.google.android.gms.internal.ads.InternalAdError;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several unrelated callback interfaces so that one object can be handed to whichever
 * API its kind serves; methods that belong to another kind's role are not expected to be called on
 * it.
 */
public final class AdEventForwarder implements ResultCallback, mediation.AdLoadCallback, mediation.BannerListener,
        mediation.InterstitialListener, mediation.NativeListener, ObjectConsumer, LoadStateListener {
    /**
     * Set only by constructors: 0 rewarded, 1 stream extractors, 3 preload, 4 adapter load holder,
     * 5 mediation listener, 6 adapter result holder, 7 native events, 10 ad-closed report, 11 HTML
     * video, 12 stream loading, 13 processors, 14 native, 15 banner, 16 parsed response, 17 task
     * chain, 18 class map and 19 extractor factory; the AppComponent constructor stores whatever
     * value the caller passes.
     */
    public final int kind;
    /**
     * Not final because readFromExtractors, readWithExtractor and onTimeout reassign it, and
     * buildLoader expects it to have been set from outside.
     */
    public Object primary;
    public final Object secondary;
    /**
     * Mutable: onNativeAdLoaded stores the mapper here and readFromExtractors caches the chosen
     * extractor here, so later calls depend on earlier ones.
     */
    public Object extra;

    @Override
    public void onLoadFailure(Throwable th) {
        switch (kind) {
            case 14:
                // The error is built from the throwable plus the request's error context, and that
                // same error object is then dispatched, posted to the listener executor and
                // reported.
                AdErrorInfo nativeError = InternalAdError.forLoadFailure(th, ((NativeRequest) extra).getConfig().errorContext);
                ((NativeRequest) extra).getDispatcher().dispatch(new FailureEvent(nativeError, 0));
                ((ExecutorProvider) ((NativeAdLoader) primary).executorProvider)
                        .getExecutor()
                        .execute(new tasks.FailureNotifier(this, nativeError));
                // The label string only tags the report, so the native, banner and rewarded
                // failures can be told apart.
                ErrorReporter.report(nativeError.code, th, "NativeAdLoader.onFailure");
                ((LoadListener) secondary).onLoadFailed();
                // Ends the native branch so control does not fall into the banner code that
                // follows.
                break;
            default:
                // Reached for any kind other than 14 or 0, so it relies on the banner constructor
                // (kind 15) having filled the slots.
                AdErrorInfo bannerError = InternalAdError.forLoadFailure(th, ((BannerRequest) extra).getConfig().errorContext);
                // Locking the loader makes clearing the pending task, dispatching the failure and
                // scheduling a refresh one step with respect to onResult, which locks the same
                // loader.
                synchronized ((BannerAdLoader) primary) {
                    ((BannerAdLoader) primary).pendingTask = null;
                    ((BannerRequest) extra).getDispatcher().dispatch(new FailureEvent(bannerError, 0));
                    // The failure notifier is posted to the executor only when the
                    // asyncBannerListener flag is on; with the flag off, only the dispatcher and
                    // the load listener hear about the failure.
                    if (FlagRegistry.instance.values.get(Flags.asyncBannerListener).booleanValue()) {
                        ((BannerAdLoader) primary).executor.execute(new tasks.FailureNotifier(this, bannerError, null));
                    }
                    ((BannerAdLoader) primary).refreshScheduler.scheduleRefresh(60);
                    // After scheduling a refresh with the fixed value 60 (the success path uses
                    // the result's own interval instead), the failure is reported and the load
                    // listener is told, all still inside the lock.
                    ErrorReporter.report(bannerError.code, th, "BannerAdLoader.onFailure");
                    ((LoadListener) secondary).onLoadFailed();
                }
                break;
            // The rewarded branch looks up the pending request before taking the lock, so the
            // error can be built without holding the loader.
            case 0:
                PendingRequest pendingRequest = ((RewardedAdLoader) primary).requestTracker.getPendingRequest();
                // With no pending request there is no config to read, so the error is built with a
                // null context instead.
                AdErrorInfo rewardedError = pendingRequest == null
                        ? InternalAdError.forLoadFailure(th, null)
                        : InternalAdError.forLoadFailure(th, pendingRequest.getConfig().errorContext);
                synchronized ((RewardedAdLoader) primary) {
                    // A pending request has its own dispatcher and the listener is notified on the
                    // executor; without one, the listener is called directly on this thread and
                    // the failure goes out through a component built from the stored request.
                    if (pendingRequest != null) {
                        pendingRequest.getDispatcher().dispatch(new FailureEvent(rewardedError, 0));
                        ((RewardedAdLoader) primary).executor.execute(new RewardedFailureTask(this, rewardedError));
                    } else {
                        ((RewardedAdLoader) primary).listener.onAdFailed(rewardedError);
                        ((RewardedAdLoader) primary).buildComponent((RewardedRequest) extra).getAd().getEvents()
                                .failureDispatcher.dispatch(FailureListener::onLoadFailed);
                    }
                    // Reporting and the load listener call happen on both paths, after the
                    // path-specific notification.
                    ErrorReporter.report(rewardedError.code, th, "RewardedAdLoader.onFailure");
                    ((LoadListener) secondary).onLoadFailed();
                }
                break;
        }
    }

    /**
     * Each adapter callback checks that it is on the main thread before doing anything, then logs
     * and forwards to the MediationListener in `secondary`; a RemoteException from the forward is
     * logged and never passed back to the adapter.
     */
    public void onBannerAdLoaded(MediationBannerAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        util.AdLog.debug("Adapter called onAdLoaded.");
        try {
            ((MediationListener) secondary).onAdLoaded();
        } catch (RemoteException e) {
            util.AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * Forwards the banner open event; it has the same main-thread check and RemoteException
     * handling as onBannerAdLoaded.
     */
    public void onBannerAdOpened(MediationBannerAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        util.AdLog.debug("Adapter called onAdOpened.");
        try { ((MediationListener) secondary).onAdOpened(); } catch (RemoteException e) { util.AdLog.error("#007 Could not call remote method.", e); }
    }

    /**
     * Forwards the banner click without any of the override checks that the native click path
     * applies.
     */
    public void onBannerAdClicked(MediationBannerAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        util.AdLog.debug("Adapter called onAdClicked.");
        try { ((MediationListener) secondary).onAdClicked(); } catch (RemoteException e) { util.AdLog.error("#007 Could not call remote method.", e); }
    }

    /**
     * Interstitial load success goes to the same listener method as banner and native loads, so
     * the listener cannot tell the formats apart from this call alone.
     */
    public void onInterstitialAdLoaded(MediationInterstitialAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        util.AdLog.debug("Adapter called onAdLoaded.");
        try {
            ((MediationListener) secondary).onAdLoaded();
        } catch (RemoteException e) {
            util.AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * Forwards the interstitial open event to the listener.
     */
    public void onInterstitialAdOpened(MediationInterstitialAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        util.AdLog.debug("Adapter called onAdOpened.");
        try { ((MediationListener) secondary).onAdOpened(); } catch (RemoteException e) { util.AdLog.error("#007 Could not call remote method.", e); }
    }

    /**
     * Forwards the interstitial close event; no other format in this class forwards onAdClosed.
     */
    public void onInterstitialAdClosed(MediationInterstitialAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        util.AdLog.debug("Adapter called onAdClosed.");
        try { ((MediationListener) secondary).onAdClosed(); } catch (RemoteException e) { util.AdLog.error("#007 Could not call remote method.", e); }
    }

    /**
     * Keeps the mapper in `extra` so that the later impression and click callbacks can read its
     * override flags.
     */
    public void onNativeAdLoaded(MediationNativeAdapter adapter, mediation.NativeMapper mapper) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        util.AdLog.debug("Adapter called onAdLoaded.");
        // The mapper is stored before the null check below, so a null mapper is kept too and later
        // makes impression and click calls log an error.
        this.extra = mapper;
        // Only adapters other than AdMobAdapter get a video control with a lifecycle listener, and
        // the control is attached only when the mapper reports video content.
        if (!(adapter instanceof AdMobAdapter)) {
            core.VideoControl videoControl = new core.VideoControl();
            videoControl.setLifecycleListener(new VideoLifecycleListener());
            if (mapper != null && mapper.hasVideoContent) {
                mapper.videoController = videoControl;
            }
        }
        // The listener is told of the load after the mapper and video setup, so anything it reads
        // from the mapper is already in place.
        try {
            ((MediationListener) secondary).onAdLoaded();
        } catch (RemoteException e) {
            util.AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * With no custom template ad in `primary`, the impression is forwarded only if a mapper exists
     * and has overrideImpressionRecording set; with a template ad present, it is forwarded at
     * once.
     */
    public void onNativeAdImpression(MediationNativeAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        mediation.NativeMapper mapper = (mediation.NativeMapper) this.extra;
        if (((formats.CustomTemplateAd) primary) == null) {
            if (mapper == null) {
                // A missing mapper is logged with the remote-call error text and no throwable, and
                // the impression is dropped.
                util.AdLog.error("#007 Could not call remote method.", null);
                return;
            }
            // The adapter must opt in through the mapper; otherwise the impression is left for
            // recording elsewhere and only a debug line is written.
            if (!mapper.overrideImpressionRecording) {
                util.AdLog.debug("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                return;
            }
        }
        util.AdLog.debug("Adapter called onAdImpression.");
        try { ((MediationListener) secondary).onAdImpression(); } catch (RemoteException e) { util.AdLog.error("#007 Could not call remote method.", e); }
    }

    /**
     * Forwards the native open event without the mapper checks that impressions and clicks need.
     */
    public void onNativeAdOpened(MediationNativeAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        util.AdLog.debug("Adapter called onAdOpened.");
        try { ((MediationListener) secondary).onAdOpened(); } catch (RemoteException e) { util.AdLog.error("#007 Could not call remote method.", e); }
    }

    /**
     * Clicks follow the same gate as impressions, but they read overrideClickHandling on the
     * mapper.
     */
    public void onNativeAdClicked(MediationNativeAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        mediation.NativeMapper mapper = (mediation.NativeMapper) this.extra;
        if (((formats.CustomTemplateAd) primary) == null) {
            if (mapper == null) {
                util.AdLog.error("#007 Could not call remote method.", null);
                return;
            }
            // Without the override flag the click is dropped here and only logged at debug level.
            if (!mapper.overrideClickHandling) {
                util.AdLog.debug("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                return;
            }
        }
        util.AdLog.debug("Adapter called onAdClicked.");
        try { ((MediationListener) secondary).onAdClicked(); } catch (RemoteException e) { util.AdLog.error("#007 Could not call remote method.", e); }
    }

    /**
     * Forwards the native left-application event; it is the only callback here that calls
     * onAdLeftApplication.
     */
    public void onNativeAdLeftApplication(MediationNativeAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        util.AdLog.debug("Adapter called onAdLeftApplication.");
        try { ((MediationListener) secondary).onAdLeftApplication(); } catch (RemoteException e) { util.AdLog.error("#007 Could not call remote method.", e); }
    }

    /**
     * Logs the failure's code, message and domain and then forwards the whole failure as a parcel;
     * String.valueOf turns a null message or domain into the text "null", so logging never fails
     * on them.
     */
    public void onBannerAdFailedToLoad(MediationBannerAdapter adapter, core.AdFailure failure) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        int code = failure.code;
        String message = String.valueOf(failure.message);
        String domain = String.valueOf(failure.domain);
        // The capacity is only a size hint of 97 plus both text lengths, for example 97 + 5 + 3 =
        // 105 for "error" and "com"; longer output just grows the builder.
        util.AdLog.debug(new StringBuilder(message.length() + 97 + domain.length())
                .append("Adapter called onAdFailedToLoad with error. ErrorCode: ")
                .append(code)
                .append(". ErrorMessage: ")
                .append(message)
                .append(". ErrorDomain: ")
                .append(domain)
                .toString());
        // The parcel form carries the code, message and domain together, unlike the int-only path
        // in onInterstitialAdFailedWithCode.
        try {
            ((MediationListener) secondary).onAdFailedWithError(failure.toParcel());
        } catch (RemoteException e) {
            util.AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * Same logging and parcel forwarding as the banner failure, for the interstitial format.
     */
    public void onInterstitialAdFailedToLoad(MediationInterstitialAdapter adapter, core.AdFailure failure) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        int code = failure.code;
        String message = String.valueOf(failure.message);
        String domain = String.valueOf(failure.domain);
        util.AdLog.debug(new StringBuilder(message.length() + 97 + domain.length())
                .append("Adapter called onAdFailedToLoad with error. ErrorCode: ")
                .append(code)
                .append(". ErrorMessage: ")
                .append(message)
                .append(". ErrorDomain: ")
                .append(domain)
                .toString());
        try {
            ((MediationListener) secondary).onAdFailedWithError(failure.toParcel());
        } catch (RemoteException e) {
            util.AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * Integer-only failure path: the listener gets just the code through onAdFailedToLoad, with no
     * message or domain.
     */
    public void onInterstitialAdFailedWithCode(MediationInterstitialAdapter adapter, int errorCode) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        // The capacity of 55 is a hint; a longer code string simply grows the builder.
        util.AdLog.debug(new StringBuilder(55)
                .append("Adapter called onAdFailedToLoad with error ")
                .append(errorCode)
                .append(".")
                .toString());
        try {
            ((MediationListener) secondary).onAdFailedToLoad(errorCode);
        } catch (RemoteException e) {
            util.AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * Same logging and parcel forwarding as the banner failure, for the native format.
     */
    public void onNativeAdFailedToLoad(MediationNativeAdapter adapter, core.AdFailure failure) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        int code = failure.code;
        String message = String.valueOf(failure.message);
        String domain = String.valueOf(failure.domain);
        util.AdLog.debug(new StringBuilder(message.length() + 97 + domain.length())
                .append("Adapter called onAdFailedToLoad with error. ErrorCode: ")
                .append(code)
                .append(". ErrorMessage: ")
                .append(message)
                .append(". ErrorDomain: ")
                .append(domain)
                .toString());
        try {
            ((MediationListener) secondary).onAdFailedWithError(failure.toParcel());
        } catch (RemoteException e) {
            util.AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onHtmlVideoLoaded(boolean htmlVideoResult) {
        HtmlVideoRenderer renderer = (HtmlVideoRenderer) secondary;
        HtmlVideoAd videoAd = (HtmlVideoAd) extra;
        SettableResult result = (SettableResult) primary;
        if (htmlVideoResult) {
            if (renderer.config.webViewSettings != null && videoAd.getWebView() != null) {
                videoAd.getWebView().applySettings(renderer.config.webViewSettings);
            }
            result.set(result.value);
        } else {
            result.setException(new AdLoadError(1, "Html video Web View failed to load."));
        }
    }

    /**
     * Preload role (kind 3), whose slots onTimeout reads to schedule a retry.
     */
    public AdEventForwarder(AdPreloader preloader, PreloadRequest request, PreloadCallback callback) {
        this.kind = 3;
        this.secondary = preloader;
        this.extra = request;
        this.primary = callback;
    }

    /**
     * Returns the current position of the buffered input made by the last readFromExtractors call,
     * or -1 before any call has made one.
     */
    public long getDuration() {
        ExtractorInput input = (ExtractorInput) this.primary;
        if (input != null) {
            return input.getPosition();
        }
        return -1L;
    }

    /**
     * Wraps the reader in a buffered input, kept in `primary` for getDuration, then picks an
     * extractor once and initialises it with the output; a later call only replaces the buffered
     * input and reuses the cached extractor.
     */
    public void readFromExtractors(DataReader input, Uri uri, Map<String, List<String>> responseHeaders, long totalLength, long contentLength, ExtractorOutput output) throws UnrecognizedFormatException {
        MediaExtractor[] extractors;
        BufferedExtractorInput bufferedInput = new BufferedExtractorInput(input, totalLength, contentLength);
        this.primary = bufferedInput;

        // An extractor chosen by an earlier call is kept, and this early return skips both
        // sniffing and a second init.
        if ((MediaExtractor) this.extra != null) {
            return;
        }
        extractors = ((ExtractorFactory) secondary).createExtractors(uri, responseHeaders);
        // When the factory returns exactly one extractor it is used without sniffing; otherwise
        // each is sniffed in order and the first that accepts the input wins.
        if (extractors.length != 1) {
            for (MediaExtractor extractor : extractors) {
                try {
                    if (extractor.sniff(bufferedInput)) {
                        this.extra = extractor;
                        break;
                    }
                } catch (EOFException ignored) {
                    // the input ended while sniffing; try the next extractor
                } finally {
                    // After each attempt, either an extractor has been chosen or the input has
                    // been read to totalLength; this check runs even when the attempt ended with
                    // EOFException.
                    Assertions.checkState(
                            (MediaExtractor) this.extra != null || bufferedInput.position == totalLength);
                    // The peek position is reset so that the next extractor, or the chosen one,
                    // starts reading from the beginning of the buffered data.
                    bufferedInput.peekPosition = 0;
                }
            }

            // No extractor accepted the stream, so the error lists their simple class names joined
            // by ", ", for example "A, B".
            if ((MediaExtractor) this.extra == null) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < extractors.length; i++) {
                    builder.append(extractors[i].getClass().getSimpleName());
                    if (i < extractors.length - 1) {
                        builder.append(", ");
                    }
                }
                throw new UnrecognizedFormatException(
                        "None of the available extractors (" + builder + ") could read the stream.", uri);
            }
        } else {
            // A factory result of length 0 also lands here, and indexing element 0 of it throws
            // ArrayIndexOutOfBoundsException.
            this.extra = extractors[0];
        }

        ((MediaExtractor) this.extra).init(output);
    }

    /**
     * Kind 1 variant: the first sniff that succeeds caches its extractor in `primary` and
     * initialises it with the output in `extra`; later calls return the cached extractor until
     * onTimeout clears it.
     */
    public StreamExtractor readWithExtractor(StreamExtractorInput input, Uri uri) throws IOException, InterruptedException {
        StreamExtractor extractor = (StreamExtractor) primary;
        if (extractor != null) {
            return extractor;
        }

        StreamExtractor[] extractors = (StreamExtractor[]) secondary;
        // The counter is used only while building the error text below, to leave out the separator
        // after the last name.
        int i = 0;
        for (StreamExtractor candidate : extractors) {
            try {
                if (candidate.sniff(input)) {
                    primary = candidate;
                    break;
                }
            } catch (EOFException ignored) {
            } finally {
                // Each candidate sniffs from the start, because the peek position is reset whether
                // the sniff returned or threw.
                input.peekPosition = 0;
            }
        }

        extractor = (StreamExtractor) primary;
        if (extractor != null) {
            // The extractor is initialised only here, on the call that chose it; calls that return
            // the cached one skip init.
            extractor.init((StreamExtractorOutput) extra);
            return (StreamExtractor) primary;
        }

        // Builds the list of class names for the error, for example "A, B" for two candidates,
        // with no comma after the last.
        StringBuilder sb = new StringBuilder();
        for (StreamExtractor candidate : (StreamExtractor[]) secondary) {
            sb.append(candidate.getClass().getSimpleName());
            if (i < ((StreamExtractor[]) secondary).length - 1) {
                sb.append(", ");
            }
            i++;
        }

        throw new StreamFormatException("None of the available extractors (" + sb + ") could read the stream.", uri);
    }

    /**
     * Parses a whole response from the reader and turns number, JSON, assertion, state and I/O
     * failures into ResponseParseException; the reader is closed in every case, and an error while
     * closing is ignored.
     */
    public static AdEventForwarder fromReader(java.io.Reader reader) throws ResponseParseException {
        try {
            return new AdEventForwarder(new JsonReader(reader));
        } catch (NumberFormatException | JSONException | AssertionError | IllegalStateException | java.io.IOException e) {
            throw new ResponseParseException(e);
        } finally {
            try {
                reader.close();
            } catch (java.io.IOException ignored) {}
        }
    }

    /**
     * Parsed response role (kind 16): reads the top-level object, collects the ad configs and
     * common config from "responses" and named actions from "actions", and skips every other key.
     */
    public AdEventForwarder(JsonReader jsonReader) throws java.io.IOException, JSONException {
        this.kind = 16;
        // If no "ad_configs" key appears, the configs stay an empty immutable list.
        List<AdConfig> list = Collections.emptyList();
        ArrayList<ResponseAction> actions = new ArrayList<>();
        CommonConfig common = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if ("responses".equals(name)) {
                // The "responses" array must hold exactly one object: only its first element is
                // read, and endArray then needs the array to end there.
                jsonReader.beginArray();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String responseKey = jsonReader.nextName();
                    if ("ad_configs".equals(responseKey)) {
                        // A repeated "ad_configs" key replaces the list read earlier instead of
                        // appending to it.
                        list = new ArrayList<>();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            list.add(new AdConfig(jsonReader));
                        }
                        jsonReader.endArray();
                    } else if ("common".equals(responseKey)) {
                        common = new CommonConfig(jsonReader);
                    } else {
                        // Unknown keys inside the response object are skipped, so new fields do
                        // not break parsing.
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                jsonReader.endArray();
            } else if ("actions".equals(name)) {
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    jsonReader.beginObject();
                    // Each action object is read key by key; "info" may be missing and stays null.
                    JSONObject info = null;
                    String actionName = null;
                    while (jsonReader.hasNext()) {
                        String actionKey = jsonReader.nextName();
                        if ("name".equals(actionKey)) {
                            actionName = jsonReader.nextString();
                        } else if ("info".equals(actionKey)) {
                            info = util.JsonUtils.readObject(jsonReader);
                        } else {
                            jsonReader.skipValue();
                        }
                    }
                    // Actions without a "name" are dropped, while their object is still consumed
                    // by endObject.
                    if (actionName != null) {
                        actions.add(new ResponseAction(actionName, info));
                    }
                    jsonReader.endObject();
                }
                jsonReader.endArray();
            } else {
                jsonReader.skipValue();
            }
        }
        // The slots are filled as `primary` = actions, `secondary` = ad configs and `extra` =
        // common config.
        this.primary = actions;
        this.secondary = list;
        // A missing "common" section is replaced by a CommonConfig parsed from an empty JSON
        // object, so `extra` holds a config whether or not the response had one.
        if (common == null) {
            this.extra = new CommonConfig(new JsonReader(new StringReader("{}")));
        } else {
            this.extra = common;
        }
    }

    /**
     * Reports an app open ad close with its show time and close reason; the adClosedPing flag
     * chooses between the report factory in `extra` (flag off) and the ping sender in `secondary`
     * (flag on).
     */
    public void reportAdClosed(long showTime, int closeReason) {
        if (!FlagRegistry.instance.values.get(Flags.adClosedPing).booleanValue()) {
            // The report path names the event through an "action" param, whereas the ping path
            // passes "ad_closed" to Ping.create instead.
            EventReport report = ((ReportFactory) extra).newReport();
            report.setCommon((CommonConfig) ((AdLoadResult) primary).response.extra);
            ((Map) report.params).put("action", "ad_closed");
            ((Map) report.params).put("show_time", String.valueOf(showTime));
            ((Map) report.params).put("ad_format", "app_open_ad");
            ((Map) report.params).put("acr", toAcrCode(closeReason));
            report.send();
            return;
        }
        // Both paths send the same show_time, ad_format and acr values taken from the load
        // result's common config.
        PingSender sender = (PingSender) secondary;
        Ping ping = Ping.create("ad_closed");
        ping.setCommon((CommonConfig) ((AdLoadResult) primary).response.extra);
        ping.params.put("show_time", String.valueOf(showTime));
        ping.params.put("ad_format", "app_open_ad");
        ping.params.put("acr", toAcrCode(closeReason));
        sender.send(ping);
    }

    /**
     * Kind 12 loader: opens the request through the stream source and applies the transform, all
     * on the executor in `secondary`; a StreamLoadException from this chain is handed to
     * FallbackStreamLoader, together with the fallback source.
     */
    public <RetT> AdFuture<RetT> loadAsync(RequestParcel request,
                                           StreamSource<InputStream> streamSource,
                                           StreamSource<InputStream> fallbackSource,
                                           StreamTransform<InputStream, RetT> transform) {
        AdFuture streamFuture;
        // A blocked URL is never opened: it becomes a future that has already failed with
        // StreamLoadException(1).
        if (util.AdUtils.isBlocked(request.url)) {
            streamFuture = new ImmediateFailedFuture<>(new StreamLoadException(1));
        } else {
            // ExecutionException from opening the stream is passed through ExceptionMappers.UNWRAP
            // on the same executor.
            streamFuture = Futures.catchingAsync(
                    streamSource.open(request),
                    ExecutionException.class,
                    ExceptionMappers.UNWRAP,
                    (ListeningExecutor) secondary
            );
        }
        // The catch wraps the transformed future, so a StreamLoadException from either the open
        // step or the transform reaches the fallback.
        return Futures.catchingAsync(
                Futures.transform(
                    FluentAdFuture.from(streamFuture), transform, (ListeningExecutor) secondary
                ),
                StreamLoadException.class,
                new FallbackStreamLoader<RetT>(this, fallbackSource, request, transform),
                (ListeningExecutor) secondary
        );
    }

    /**
     * Kind 1 clears the cached stream extractor so that the next readWithExtractor sniffs again;
     * any other kind is treated as the preload role.
     */
    public void onTimeout() {
        switch (kind) {
            case 1:
                if ((StreamExtractor) primary != null) {
                    primary = null;
                }
                break;
            default:
                AdPreloader preloader = (AdPreloader) secondary;
                PreloadRequest request = (PreloadRequest) extra;
                PreloadCallback callback = (PreloadCallback) primary;
                // Any kind other than 1 casts the slots to the preload types and posts a
                // DelayedPreloadTask to the main handler with a 10000 ms delay.
                util.AdUtils.mainHandler.postDelayed(new DelayedPreloadTask(preloader, request, callback, 0), 10000L);
                break;
        }
    }

    @Override
    public void accept(Object obj) {
        AdEvent event = (AdEvent) obj;
    }

    @Override
    public Object transform(Object obj) {
        switch (kind) {
            case 4:
                mediation.MediatedAd mediatedAd = (mediation.MediatedAd) obj;
                try {
                    ((AdapterLoadHolder) primary).loadedAd = mediatedAd;
                    ((MediationListener) secondary).onAdLoaded();
                } catch (RemoteException e) {
                    util.AdLog.logException("", e);
                }
                // The forwarder is returned even when the remote notification failed, since the
                // exception is only logged.
                return new ListenerForwarder((MediationListener) secondary);
            default:
                mediation.MediatedAdResult adResult = (mediation.MediatedAdResult) obj;
                ResultListenerForwarder forwarder = null;
                // A null result is reported to the binder as a failure message, and the method
                // returns null instead of a forwarder.
                if (adResult == null) {
                    util.AdLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        ((LoadCallbackBinder) secondary).onFailureMessage("Adapter returned null.");
                    } catch (RemoteException e) {
                        util.AdLog.logException("", e);
                    }
                } else {
                    try {
                        ((AdapterResultHolder) primary).loadedAd = adResult;
                        ((LoadCallbackBinder) secondary).onSuccess();
                    } catch (RemoteException e) {
                        util.AdLog.logException("", e);
                    }
                    // The forwarder wraps the listener in `extra`, not the binder in `secondary`.
                    forwarder = new ResultListenerForwarder((MediationListener) extra);
                }
                return forwarder;
        }
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 14:
                AdResult nativeResult = (AdResult) result;
                synchronized ((NativeAdLoader) primary) {
                    // The loader's listener is registered on the result before the load listener
                    // sees it, so events raised in response are not lost.
                    nativeResult.components.listenerRegistry.addListener(
                            (AdEventListener) ((ListenerHolder) ((NativeAdLoader) primary).listenerHolder).listener);
                    ((LoadListener) secondary).onLoaded(nativeResult);
                    ((ExecutorProvider) ((NativeAdLoader) primary).executorProvider).getExecutor()
                            .execute(new NotifyRunnable(this));
                }
                break;
            default:
                BannerAdResult bannerResult = (BannerAdResult) result;
                synchronized ((BannerAdLoader) primary) {
                    BannerAdLoader loader = (BannerAdLoader) primary;
                    // Clearing the pending task and the container first leaves only the new banner
                    // in the view.
                    loader.pendingTask = null;
                    loader.container.removeAllViews();
                    // An Android view can have only one parent, so a banner view still attached
                    // elsewhere is detached before it is added to the container.
                    if (bannerResult.getView() != null) {
                        ViewParent parent = bannerResult.getView().getParent();
                        if (parent instanceof ViewGroup) {
                            AdapterInfo adapterInfo = bannerResult.adapterInfo;
                            // A missing adapter info gives an empty name, so the warning still
                            // builds.
                            String str = adapterInfo == null ? "" : adapterInfo.name;
                            util.AdLog.warn(new StringBuilder(String.valueOf(str).length() + 78)
                                    .append("Banner view provided from ")
                                    .append(str)
                                    .append(" already has a parent view. Removing its old parent.")
                                    .toString());
                            ((ViewGroup) parent).removeView(bannerResult.getView());
                        }
                    }
                    // With the async flag on, the loader's event listener and app event listener
                    // are attached to the result before the load listener is called.
                    if (FlagRegistry.instance.values.get(Flags.asyncBannerListener).booleanValue()) {
                        ListenerRegistry registry = bannerResult.components.listenerRegistry;
                        registry.addListener(((BannerAdLoader) primary).eventListener);
                        ((ListenerAggregate) registry.aggregate).appEventListener = ((BannerAdLoader) primary).appEventListener;
                    }
                    // The view is added before the load listener is told, so the listener sees the
                    // banner already in place.
                    if (bannerResult.getView() != null) {
                        ((BannerAdLoader) primary).container.addView(bannerResult.getView());
                    }
                    ((LoadListener) secondary).onLoaded(bannerResult);
                    if (FlagRegistry.instance.values.get(Flags.asyncBannerListener).booleanValue()) {
                        ((BannerAdLoader) primary).executor
                                .execute(new NotifyRunnable(((BannerAdLoader) primary).eventListener));
                    }
                    ((BannerAdLoader) primary).refreshScheduler.scheduleRefresh(bannerResult.getRefreshInterval());
                }
                break;
            case 0:
                // The rewarded listener is set on the result's listener aggregate, the load
                // listener is told, a notify task is posted, and the listener's onLoaded is also
                // called directly, so the listener is reached both now and from the executor.
                AdResult rewardedResult = (RewardedAdResult) result;
                synchronized ((RewardedAdLoader) primary) {
                    ListenerRegistry registry = rewardedResult.components.listenerRegistry;
                    ((ListenerAggregate) registry.aggregate).rewardedListener = ((RewardedAdLoader) primary).listener;
                    ((LoadListener) secondary).onLoaded(rewardedResult);
                    ((RewardedAdLoader) primary).executor
                            .execute(new NotifyRunnable(((RewardedAdLoader) primary).listener));
                    ((RewardedAdLoader) primary).listener.onLoaded();
                }
                break;
        }
    }

    @Override
    public void onMediationFailed(core.AdFailure failure) {
        switch (kind) {
            case 4:
                try {
                    // The adapter in `extra` is used only for its canonical class name in the log
                    // text.
                    String canonicalName = ((mediation.AdapterBase) extra).getClass().getCanonicalName();
                    int code = failure.code;
                    String message = String.valueOf(failure.message);
                    String domain = String.valueOf(failure.domain);
                    // Capacity hint of 85 plus the three string lengths; String.valueOf keeps a
                    // null class name from breaking the length sum.
                    util.AdLog.debug(new StringBuilder(String.valueOf(canonicalName).length() + 85 + message.length() + domain.length())
                            .append(canonicalName)
                            .append("failed to load mediation ad: ErrorCode = ")
                            .append(code)
                            .append(". ErrorMessage = ")
                            .append(message)
                            .append(". ErrorDomain = ")
                            .append(domain)
                            .toString());
                    ((MediationListener) secondary).onAdFailedWithError(failure.toParcel());
                    ((MediationListener) secondary).onAdFailedWithMessage(failure.code, failure.message);
                    ((MediationListener) secondary).onAdFailedToLoad(failure.code);
                } catch (RemoteException e) {
                    util.AdLog.logException("", e);
                }
                break;
            default:
                try {
                    ((LoadCallbackBinder) secondary).onFailure(failure.toParcel());
                } catch (RemoteException e) {
                    util.AdLog.logException("", e);
                }
                break;
        }
    }

    /**
     * Native event role (kind 7): keeps the source, provider and target in separate slots.
     */
    public AdEventForwarder(NativeEventSource eventSource, EventProvider eventProvider, EventTarget eventTarget) {
        this.kind = 7;
        this.secondary = eventSource;
        this.extra = eventProvider;
        this.primary = eventTarget;
    }

    /**
     * Maps close reasons 1 to 5 to short codes by switching on reason - 1, for example 3 gives
     * case 2 and "cc"; 0, negative values and anything above 5 give "u".
     */
    public static String toAcrCode(int reason) {
        switch (reason - 1) {
            case 0:
                return "h";
            case 1:
                return "bb";
            case 2:
                return "cc";
            case 3:
                return "cb";
            case 4:
                return "ac";
            default:
                return "u";
        }
    }

    /**
     * Native loader role (kind 14), used by onLoadFailure and onResult.
     */
    public AdEventForwarder(NativeAdLoader loader, LoadListener listener, NativeRequest request) {
        this.kind = 14;
        this.primary = loader;
        this.secondary = listener;
        this.extra = request;
    }

    /**
     * Waits on all futures in the `extra` list: it builds one future from NullCallable on the
     * default executor and one from the given callable on the chain's executor, and passes both to
     * ChainedTask together with `secondary`.
     */
    public <O> ChainedTask createTask(Callable<O> callable) {
        FutureCombiner combiner = Futures.whenAllComplete((List) extra);
        AdFuture future = combiner.call(NullCallable.NULL, AdExecutors.DEFAULT);
        TaskChain chain = (TaskChain) primary;
        return new ChainedTask(chain, secondary, future, (List) extra, combiner.call(callable, chain.executor));
    }

    /**
     * Stream loading role (kind 12); loadAsync reads the executor from `secondary`.
     */
    public AdEventForwarder(ListeningExecutor executor, StreamRequestFactory requestFactory, RequestProvider requestProvider) {
        this.kind = 12;
        this.secondary = executor;
        this.extra = requestFactory;
        this.primary = requestProvider;
    }

    /**
     * Extractor factory role (kind 19); `primary` and `extra` start null, so the first
     * readFromExtractors call sniffs.
     */
    public AdEventForwarder(ExtractorFactory extractorFactory) {
        this.kind = 19;
        this.secondary = extractorFactory;
    }

    /**
     * Ad close report role (kind 10), used by reportAdClosed.
     */
    public AdEventForwarder(ReportFactory reportFactory, AdLoadResult loadResult, PingSender pingSender) {
        this.kind = 10;
        this.secondary = pingSender;
        this.extra = reportFactory;
        this.primary = loadResult;
    }

    /**
     * The kind comes from the caller, and both branches store the component the same way.
     */
    public AdEventForwarder(AppComponent appComponent, int i) {
        this.kind = i;
        if (i != 9) {
            this.secondary = appComponent;
            return;
        }
        this.secondary = appComponent;
    }

    /**
     * Both builder requirements are checked first, so `extra` must already hold an AdModule and
     * `primary` a RequestContext; the constructor that takes an AppComponent sets neither of them.
     */
    public AdComponent buildLoader() {
        BuilderPreconditions.checkBuilderRequirement((AdModule) extra, AdModule.class);
        BuilderPreconditions.checkBuilderRequirement((tasks.RequestContext) primary, tasks.RequestContext.class);
        return new AdComponent((AppComponent) secondary, (tasks.RequestContext) primary, new modules.CapacityModule(8), new pools.ObjectPool(8), (AdModule) extra, new ConfigModule(5), null, null);
    }

    /**
     * Task chain role (kind 17); `extra` must be the list of futures that createTask combines.
     */
    public AdEventForwarder(TaskChain chain, Object obj, List list) {
        this.kind = 17;
        this.primary = chain;
        this.secondary = obj;
        this.extra = list;
    }

    /**
     * Adapter load role (kind 4), used by transform and onMediationFailed.
     */
    public AdEventForwarder(AdapterLoadHolder holder, MediationListener listener, mediation.AdapterBase adapter) {
        this.kind = 4;
        this.primary = holder;
        this.secondary = listener;
        this.extra = adapter;
    }

    /**
     * Rewarded loader role (kind 0), used by onLoadFailure and onResult.
     */
    public AdEventForwarder(RewardedAdLoader loader, LoadListener listener, RewardedRequest request) {
        this.kind = 0;
        this.primary = loader;
        this.secondary = listener;
        this.extra = request;
    }

    /**
     * Adapter result role (kind 6): the binder gets the success or failure, and the listener is
     * wrapped on success.
     */
    public AdEventForwarder(AdapterResultHolder holder, LoadCallbackBinder callback, MediationListener listener) {
        this.kind = 6;
        this.primary = holder;
        this.secondary = callback;
        this.extra = listener;
    }

    /**
     * Stream extractor role (kind 1); `primary` starts null, so the first readWithExtractor call
     * sniffs.
     */
    public AdEventForwarder(StreamExtractor[] extractors, StreamExtractorOutput output) {
        this.kind = 1;
        this.secondary = extractors;
        this.extra = output;
    }

    /**
     * Processor role (kind 13): `secondary` ends as a two-slot array holding a new
     * PrimaryProcessor at index 0 and a new SecondaryProcessor at index 1, which are also kept in
     * `extra` and `primary`.
     */
    public AdEventForwarder(Processor[] processors) {
        this.kind = 13;
        PrimaryProcessor primaryProcessor = new PrimaryProcessor();
        SecondaryProcessor secondaryProcessor = new SecondaryProcessor();
        this.secondary = new Processor[2];
        System.arraycopy(processors, 0, this.secondary, 0, 0);
        this.extra = primaryProcessor;
        this.primary = secondaryProcessor;
        ((Processor[]) this.secondary)[0] = primaryProcessor;
        ((Processor[]) this.secondary)[1] = secondaryProcessor;
    }

    /**
     * Class map role (kind 18): a ConcurrentHashMap in `secondary` and the class in `primary`.
     */
    public AdEventForwarder(Class cls) {
        this.kind = 18;
        this.secondary = new ConcurrentHashMap<>();
        this.primary = cls;
    }

    /**
     * Banner loader role (kind 15), which the default branches of onLoadFailure and onResult
     * expect.
     */
    public AdEventForwarder(BannerAdLoader loader, LoadListener listener, BannerRequest request) {
        this.kind = 15;
        this.primary = loader;
        this.secondary = listener;
        this.extra = request;
    }

    /**
     * Mediation listener role (kind 5); only `secondary` is set.
     */
    public AdEventForwarder(MediationListener listener) {
        this.kind = 5;
        this.secondary = listener;
    }

    /**
     * HTML video role (kind 11), whose slots onHtmlVideoLoaded reads.
     */
    public AdEventForwarder(HtmlVideoRenderer renderer, HtmlVideoAd videoAd, SettableResult result) {
        this.kind = 11;
        this.secondary = renderer;
        this.extra = videoAd;
        this.primary = result;
    }
}
