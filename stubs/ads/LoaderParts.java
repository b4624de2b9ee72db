// Stand-ins for the ad SDK's ad loaders and load requests (not the real SDK): what the load
// failure and success paths of AdEventForwarder read, clear, dispatch to, notify and schedule.
package ads;

import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/** A load request: its settings and where its events go. */
interface LoadRequest {
    RequestConfig getConfig();

    EventDispatcher getDispatcher();
}

interface BannerRequest extends LoadRequest {
}

interface NativeRequest extends LoadRequest {
}

interface PendingRequest extends LoadRequest {
}

interface RewardedRequest {
}

class RequestConfig {
    Object errorContext;
}

interface EventDispatcher {
    void dispatch(Object event);
}

/** A failed load, as dispatched to the request's events. */
class FailureEvent {
    final AdErrorInfo error;
    final int code;

    FailureEvent(AdErrorInfo error, int code) {
        this.error = error;
        this.code = code;
    }
}

interface LoadListener {
    void onLoaded(Object result);

    void onLoadFailed();
}

interface RefreshScheduler {
    void scheduleRefresh(int delaySeconds);
}

interface ExecutorProvider {
    Executor getExecutor();
}

class BannerAdLoader {
    Object pendingTask;
    Executor executor;
    RefreshScheduler refreshScheduler;
    ViewGroup container;
    Object eventListener;
    Object appEventListener;
}

class NativeAdLoader {
    Object executorProvider;
    Object listenerHolder;
}

interface RequestTracker {
    PendingRequest getPendingRequest();
}

/** Told that an ad has loaded. */
interface AdLoadedListener {
    void onLoaded();
}

interface RewardedListener extends AdLoadedListener {
    void onAdFailed(AdErrorInfo error);
}

interface FailureListener {
    void onLoadFailed();
}

/** A call made on each listener. */
interface ListenerCall<L> {
    void call(L listener);
}

class ListenerDispatcher<L> {
    final List<L> listeners = new CopyOnWriteArrayList<>();

    void dispatch(ListenerCall<L> call) {
        for (L listener : listeners) {
            call.call(listener);
        }
    }
}

/** Builds a component for each request; its components tell the loader's failure listeners. */
class RewardedAdLoader {
    RequestTracker requestTracker;
    Executor executor;
    RewardedListener listener;
    final ListenerDispatcher<FailureListener> failureDispatcher = new ListenerDispatcher<>();

    RewardedComponent buildComponent(RewardedRequest request) {
        return new RewardedComponent(new AdEvents(failureDispatcher));
    }
}

class RewardedComponent {
    private final RewardedAd ad;

    RewardedComponent(AdEvents events) {
        ad = new RewardedAd(events);
    }

    RewardedAd getAd() {
        return ad;
    }
}

class RewardedAd {
    private final AdEvents events;

    RewardedAd(AdEvents events) {
        this.events = events;
    }

    AdEvents getEvents() {
        return events;
    }
}

class AdEvents {
    final ListenerDispatcher<FailureListener> failureDispatcher;

    AdEvents(ListenerDispatcher<FailureListener> failureDispatcher) {
        this.failureDispatcher = failureDispatcher;
    }
}

/** Tells the rewarded loader's listener that the load failed. */
class RewardedFailureTask implements Runnable {
    final AdEventForwarder forwarder;
    final AdErrorInfo error;

    RewardedFailureTask(AdEventForwarder forwarder, AdErrorInfo error) {
        this.forwarder = forwarder;
        this.error = error;
    }

    @Override
    public void run() {
        ((RewardedAdLoader) forwarder.primary).listener.onAdFailed(error);
    }
}
