// Stand-ins for the ad SDK types InterstitialAdController uses (not the real SDK): the presenter
// base with its loaded ad, the loader that shows it, the listener and callback told of failures,
// the flags that steer it and the policy violation report.
package ads;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Base of the presenters: the parameters it was built with and the ad it presents. */
class BaseAdPresenter {
    final PresenterParams params;
    LoadedAd ad;

    BaseAdPresenter(PresenterParams params) {
        this.params = params;
    }

    public void release() {
        ad = null;
    }
}

interface PresenterParams {
}

/** A loaded ad and the server response it came from. */
class LoadedAd {
    AdResponse response;
}

class AdResponse {
    Object payload;
}

class AdPayload {
    String trackingId;
}

/** Where an ad is drawn. */
interface AdSurface {
    void destroy();
}

interface InterstitialLoader {
    void show(boolean immersive, Context context, InterstitialListener listener) throws ShowException;
}

class ShowException extends Exception {
    ShowException(String message) {
        super(message);
    }
}

interface ShowCallback {
    void onShowFailed(Object error);
}

/** Something done to each listener of an ad event. */
interface ListenerAction {
    void apply(Object listener);
}

interface AdEventListener {
    void dispatch(ListenerAction action);
}

interface InterstitialListener extends AdEventListener {
    void onError(ShowException error);
}

/** What a full-screen ad's listeners are told. */
interface ShowListener {
    void onShowRefused();

    void onShowFailed(Object error, int code);
}

final class ListenerActions {
    static void onBackgroundShow(Object listener) {
        ((ShowListener) listener).onShowRefused();
    }
}

final class ErrorAction implements ListenerAction {
    final Object error;
    final int code;

    ErrorAction(Object error, int code) {
        this.error = error;
        this.code = code;
    }

    @Override
    public void apply(Object listener) {
        ((ShowListener) listener).onShowFailed(error, code);
    }
}

/** A server-side switch with its default. */
final class Flag<T> {
    final String name;
    final T defaultValue;

    Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}

final class Flags {
    static final Flag<Boolean> CHECK_BACKGROUND_SHOW = new Flag<>("check_background_show", true);
    static final Flag<Boolean> REPORT_BACKGROUND_SHOW = new Flag<>("report_background_show", false);
    static final Flag<Boolean> FORWARD_SHOW_ERRORS = new Flag<>("forward_show_errors", false);
    static final Flag<Boolean> asyncBannerListener = new Flag<>("async_banner_listener", false);
    static final Flag<Boolean> adClosedPing = new Flag<>("ad_closed_ping", true);
}

/** The flags as the server last set them; unset flags read as their defaults. */
final class FlagRegistry {
    static final FlagRegistry INSTANCE = new FlagRegistry();
    static final FlagRegistry instance = INSTANCE;

    final FlagReader reader = new FlagReader();
    final FlagReader values = reader;
}

final class FlagReader {
    final Map<Flag<?>, Object> values = new ConcurrentHashMap<>();

    <T> T get(Flag<T> flag) {
        return values.containsKey(flag) ? (T) values.get(flag) : flag.defaultValue;
    }
}

/** Reports a policy violation; the report server is the ad service's, so reports are kept here. */
class ViolationReporter {
    static final List<String> REPORTED = new CopyOnWriteArrayList<>();

    ViolationReporter(Context context, Object sdkInfo) {
    }

    void report(String trackingId) {
        REPORTED.add(trackingId);
    }
}
