/*
 * Runs AdEventForwarder against banner, native and rewarded loaders, whose executors and
 * schedulers are swapped for recording lambdas. Each test drives one failure or result. It then
 * checks three things: the dispatched events, the order of listener callbacks, and the runnables
 * posted but not yet run. The flag registry is a shared singleton, so flags set inside a test
 * change behaviour partway through. They are cleared after every test. A final test reads a JSON
 * response through the forwarder's JsonReader constructor.
 */
package ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.JsonReader;
import android.view.View;
import android.widget.FrameLayout;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdEventForwarderTest {

    /**
     * Collects whatever a request's EventDispatcher receives.
     */
    final List<Object> events = new ArrayList<>();
    /**
     * Runnables handed to a stubbed executor are kept here without running, so a test can check
     * that work was deferred and then run it by hand.
     */
    final List<Runnable> posted = new ArrayList<>();
    /**
     * Records each listener callback in the order it happens, so synchronous and deferred
     * notifications can be told apart.
     */
    final List<String> told = new ArrayList<>();
    final LoadListener loadListener = new LoadListener() {
        @Override
        public void onLoaded(Object result) {
            told.add("loaded");
        }

        @Override
        public void onLoadFailed() {
            told.add("load failed");
        }
    };
    /**
     * A single exception shared by the failure tests; its message "no fill" is expected to reach
     * the dispatched error unchanged.
     */
    final RuntimeException failure = new RuntimeException("no fill");

    /**
     * Builds a dynamic proxy of the given request interface. getConfig returns one RequestConfig
     * made for this request, and every other method returns an EventDispatcher that appends to the
     * given list. This lets a test read what the forwarder dispatched without a real request.
     */
    static <R extends LoadRequest> R request(Class<R> type, List<Object> events) {
        RequestConfig config = new RequestConfig();
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getName().equals("getConfig") ? config : (EventDispatcher) events::add));
    }

    @After
    public void resetFlags() {
        // FlagRegistry.INSTANCE is shared across tests, so a flag left on would change later
        // tests.
        FlagRegistry.INSTANCE.reader.values.clear();
    }

    /**
     * Checks that exactly one FailureEvent was dispatched, with code 0 and the exception's
     * message, and returns its error so callers can compare identity.
     */
    AdErrorInfo dispatchedError() {
        assertEquals(1, events.size());
        FailureEvent event = (FailureEvent) events.get(0);
        assertEquals(0, event.code);
        assertEquals("no fill", event.error.message);
        return event.error;
    }

    @Test
    public void aBannerFailureClearsThePendingTaskDispatchesAndSchedulesTheRefresh() {
        BannerAdLoader loader = new BannerAdLoader();
        // A non-null pending task makes its clearing by the forwarder observable.
        loader.pendingTask = new Object();
        loader.executor = posted::add;
        List<Integer> refreshes = new ArrayList<>();
        loader.refreshScheduler = refreshes::add;
        AdEventForwarder forwarder = new AdEventForwarder(loader, loadListener, request(BannerRequest.class, events));

        forwarder.onLoadFailure(failure);
        assertNull(loader.pendingTask);
        dispatchedError();
        // A failed banner schedules its refresh at 60, not at an interval taken from a result.
        assertEquals(List.of(60), refreshes);
        assertEquals(List.of("load failed"), told);
        // With asyncBannerListener off, the failure is reported to the load listener directly and
        // nothing goes to the executor.
        assertTrue(posted.isEmpty());

        // Turning the flag on between calls reuses the same forwarder; the second failure is then
        // posted as a FailureNotifier holding the error and this forwarder.
        FlagRegistry.INSTANCE.reader.values.put(Flags.asyncBannerListener, true);
        forwarder.onLoadFailure(failure);
        assertEquals(1, posted.size());
        assertEquals("no fill", ((AdErrorInfo) ((tasks.FailureNotifier) posted.get(0)).error).message);
        assertSame(forwarder, ((tasks.FailureNotifier) posted.get(0)).forwarder);
    }

    @Test
    public void aNativeFailureDispatchesAndNotifies() {
        NativeAdLoader loader = new NativeAdLoader();
        // The native loader takes its executor from a provider, so the provider hands back the
        // recording executor.
        loader.executorProvider = (ExecutorProvider) () -> posted::add;
        new AdEventForwarder(loader, loadListener, request(NativeRequest.class, events)).onLoadFailure(failure);
        AdErrorInfo error = dispatchedError();
        assertEquals(1, posted.size());
        // The posted notifier carries the same error object that was dispatched, not a copy.
        assertSame(error, ((tasks.FailureNotifier) posted.get(0)).error);
        assertEquals(List.of("load failed"), told);
    }

    /**
     * Builds a rewarded loader whose tracker returns the given pending request, null included, and
     * whose listener and failure-dispatcher listener record into told.
     */
    RewardedAdLoader rewardedLoader(PendingRequest pending) {
        RewardedAdLoader loader = new RewardedAdLoader();
        loader.executor = posted::add;
        loader.requestTracker = () -> pending;
        loader.listener = new RewardedListener() {
            @Override
            public void onLoaded() {
                told.add("ad loaded");
            }

            @Override
            public void onAdFailed(AdErrorInfo error) {
                told.add("ad failed " + error.message);
            }
        };
        loader.failureDispatcher.listeners.add(() -> told.add("component told"));
        return loader;
    }

    @Test
    public void aRewardedFailureGoesThroughThePendingRequestWhenThereIsOne() {
        // The pending request is itself a proxy, so its dispatcher feeds events; the
        // RewardedRequest given to the forwarder is an empty stub.
        RewardedAdLoader loader = rewardedLoader(request(PendingRequest.class, events));
        new AdEventForwarder(loader, loadListener, new RewardedRequest() {
        }).onLoadFailure(failure);
        dispatchedError();
        assertEquals(List.of("load failed"), told);
        assertEquals(1, posted.size());
        // Running the posted task delivers onAdFailed after the synchronous load-failed notice,
        // which shows the rewarded listener is called through the executor.
        posted.get(0).run();
        assertEquals(List.of("load failed", "ad failed no fill"), told);
    }

    @Test
    public void aRewardedFailureWithoutAPendingRequestTellsTheListenerAndAFreshComponent() {
        RewardedAdLoader loader = rewardedLoader(null);
        new AdEventForwarder(loader, loadListener, new RewardedRequest() {
        }).onLoadFailure(failure);
        assertTrue(events.isEmpty());
        assertTrue(posted.isEmpty());
        // With no pending request, nothing is dispatched or posted. The calls happen at once in
        // the order rewarded listener, failure component, load listener.
        assertEquals(List.of("ad failed no fill", "component told", "load failed"), told);
    }

    /**
     * A listener that is both an event listener and a loaded listener; dispatch does nothing, and
     * only onLoaded is recorded.
     */
    class NativeListener implements AdEventListener, AdLoadedListener {
        @Override
        public void dispatch(ListenerAction action) {
        }

        @Override
        public void onLoaded() {
            told.add("ad loaded");
        }
    }

    /**
     * Components with an empty listener registry, so any listener the forwarder registers can be
     * read back from its listeners list.
     */
    static Components components() {
        Components components = new Components();
        components.listenerRegistry = new ListenerRegistry(Set.of());
        return components;
    }

    @Test
    public void aLoadedNativeAdRegistersTheLoadersListenerAndTellsItOnTheLoadersExecutor() {
        NativeAdLoader loader = new NativeAdLoader();
        loader.executorProvider = (ExecutorProvider) () -> posted::add;
        NativeListener listener = new NativeListener();
        // The holder wraps the listener with a null second argument.
        loader.listenerHolder = new ListenerHolder<>(listener, null);
        AdResult result = new AdResult();
        result.components = components();

        new AdEventForwarder(loader, loadListener, request(NativeRequest.class, events)).onResult(result);
        assertEquals(List.of(listener), result.components.listenerRegistry.listeners);
        assertEquals(List.of("loaded"), told);
        assertEquals(1, posted.size());
        posted.get(0).run();
        // The load listener is told at once; the native listener's onLoaded waits on the loader's
        // executor until the posted task is run.
        assertEquals(List.of("loaded", "ad loaded"), told);
    }

    @Test
    public void aLoadedBannerReplacesTheOldOneAndSchedulesTheRefreshAtItsInterval() {
        Context context = RuntimeEnvironment.getApplication();
        BannerAdLoader loader = new BannerAdLoader();
        loader.pendingTask = new Object();
        loader.executor = posted::add;
        loader.container = new FrameLayout(context);
        List<Integer> refreshes = new ArrayList<>();
        loader.refreshScheduler = refreshes::add;
        AdEventForwarder forwarder = new AdEventForwarder(loader, loadListener, request(BannerRequest.class, events));
        View first = new View(context);
        // The first view already has a parent. Android's addView rejects a child that has one, so
        // the container only gets this view if the forwarder detaches it first.
        new FrameLayout(context).addView(first);

        forwarder.onResult(new BannerAdResult(first, 45));
        assertNull(loader.pendingTask);
        assertEquals(1, loader.container.getChildCount());
        assertSame(first, loader.container.getChildAt(0));
        // The refresh is scheduled at the result's own interval, 45, rather than the failure
        // default.
        assertEquals(List.of(45), refreshes);
        assertTrue(posted.isEmpty());

        // With the flag on, the second banner also gets the loader's event listener registered and
        // its app event listener placed in the aggregate. Its onLoaded call is posted.
        FlagRegistry.INSTANCE.reader.values.put(Flags.asyncBannerListener, true);
        NativeListener listener = new NativeListener();
        loader.eventListener = listener;
        loader.appEventListener = new Object();
        BannerAdResult second = new BannerAdResult(new View(context), 30);
        second.components = components();
        forwarder.onResult(second);
        // The container still holds a single child, so the first banner was replaced, not kept
        // beside the new one.
        assertEquals(1, loader.container.getChildCount());
        assertSame(second.getView(), loader.container.getChildAt(0));
        assertEquals(List.of(listener), second.components.listenerRegistry.listeners);
        assertSame(loader.appEventListener, ((ListenerAggregate) second.components.listenerRegistry.aggregate).appEventListener);
        // Each result schedules its own interval in turn: 45, then 30.
        assertEquals(List.of(45, 30), refreshes);
        posted.get(0).run();
        assertEquals(List.of("loaded", "loaded", "ad loaded"), told);
    }

    @Test
    public void aLoadedBannerWithoutAViewEmptiesTheContainerAndStillLoads() {
        Context context = RuntimeEnvironment.getApplication();
        BannerAdLoader loader = new BannerAdLoader();
        loader.container = new FrameLayout(context);
        loader.container.addView(new View(context));
        List<Integer> refreshes = new ArrayList<>();
        loader.refreshScheduler = refreshes::add;

        // A result with a null view, built on a loader that has no pending task or executor set.
        new AdEventForwarder(loader, loadListener, request(BannerRequest.class, events)).onResult(new BannerAdResult(null, 45));
        // The old child is removed even though no new view arrives.
        assertEquals(0, loader.container.getChildCount());
        assertEquals(List.of("loaded"), told);
        assertEquals(List.of(45), refreshes);
    }

    @Test
    public void aLoadedRewardedAdPutsItsListenerInTheAggregateAndTellsIt() {
        RewardedAdLoader loader = rewardedLoader(null);
        RewardedAdResult result = new RewardedAdResult();
        result.components = components();

        new AdEventForwarder(loader, loadListener, new RewardedRequest() {
        }).onResult(result);
        // The loader's rewarded listener is stored in the result's listener aggregate.
        assertSame(loader.listener, ((ListenerAggregate) result.components.listenerRegistry.aggregate).rewardedListener);
        assertEquals(List.of("loaded", "ad loaded"), told);
        assertEquals(1, posted.size());
        posted.get(0).run();
        // The listener is told onLoaded once at once and once more through the posted task, giving
        // "ad loaded" twice.
        assertEquals(List.of("loaded", "ad loaded", "ad loaded"), told);
    }

    @Test
    public void theJsonConstructorReadsTheFirstResponseAndTheNamedActions() throws Exception {
        // Holds a single response with two ad configs and an extra field, three actions of which
        // one has no name, and an unknown top-level key.
        String json = "{\"responses\": [{\"ad_configs\": [{\"ad_unit\": \"a\"}, {\"ad_unit\": \"b\", \"sizes\": [1, 2]}],"
                + " \"other\": true}], \"actions\": [{\"name\": \"open\", \"info\": {\"url\": \"u\"}}, {\"info\": {}},"
                + " {\"name\": \"close\"}], \"ignored\": {\"x\": 1}}";
        AdEventForwarder forwarder = new AdEventForwarder(new JsonReader(new StringReader(json)));

        // The first response's ad configs land in secondary, the second of them keeping its full
        // JSON object.
        List<AdConfig> configs = (List<AdConfig>) forwarder.secondary;
        assertEquals(2, configs.size());
        assertEquals("b", configs.get(1).json.getString("ad_unit"));
        List<ResponseAction> actions = (List<ResponseAction>) forwarder.primary;
        // The action with no name is dropped, so only "open" and "close" remain.
        assertEquals(2, actions.size());
        assertEquals("open", actions.get(0).name);
        assertEquals("u", actions.get(0).info.getString("url"));
        // "close" came with no info object, so its info is null rather than empty.
        assertNull(actions.get(1).info);
        // With no other section in the input, the common config is an empty JSON object.
        assertEquals(0, ((CommonConfig) forwarder.extra).json.length());
    }
}
