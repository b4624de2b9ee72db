/*
 * Wires a graph of providers for the ad objects, all in the constructor, and exposes one result
 * through getSlotSource. Each provider is built from providers of the component and the platform
 * module, or from ones built earlier here. Many are wrapped in SingleCheck. For each event kind,
 * single-listener bindings and whole listener sets are gathered into a SetProvider. That
 * SetProvider feeds a notifier provider, and those notifiers in turn feed the filter, the timeout
 * monitor and the controller provider built last. The constructor calls get() on none of them
 * directly.
 */
package ads;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import binding.TripleFactory;
import core.OverlayHost;
import events.AppEventListener;
import pool.ObjectPool;
import request.RequestQueue;
import shared.VideoController;

public final class DependencyGraph2 extends ComponentBase {
    /**
     * Source of executors, analytics, settings, logging, client and request providers read while
     * wiring. It is also the owner of the ad store and request queue providers.
     */
    public final AdsComponent3 adsComponent;
    /**
     * Supplies the context providers and the default and custom listener bindings and sets that
     * every event kind starts from, except reward and timeout, which take none from it.
     */
    public final PlatformModule platformModule;
    /**
     * Created here for each graph and shared by three consumers: the AdCache behind
     * signalRequestListener, the session close listener and the tracker app event listener.
     */
    public final ObjectPool objectPool;
    public final Clock clock;
    public final ViewBinder viewBinder;
    /**
     * Created here and read only by the overlay host factory.
     */
    public final Recorder recorder;
    /**
     * Created here and read only by the content loader factory, separate from the component's
     * request queue providers.
     */
    public final RequestQueue requestQueue;
    /**
     * Built directly from the clock and never wrapped in SingleCheck. It is the provider passed to
     * the most factories in this graph.
     */
    public final Provider<AdContext> adContextProvider;
    /**
     * Raw type, so the compiler does not check what the session factory yields; its users here are
     * AdCache and the session close listener.
     */
    public final Provider adSessionProvider;
    public final Provider<ProviderBinding<SignalRequest>> signalRequestListener;
    public final Provider<AdRecord> adRecordProvider;
    public final Provider<JSONObject> configJsonProvider;
    public final Provider<ConfigStore> configStoreProvider;
    public final Provider<ConfigReader> configReaderProvider;
    public final Provider<ConfigMatcher> configMatcherProvider;
    public final Provider<ResponseSource> responseSourceProvider;
    /**
     * A set-shaped contribution derived from the response source and config JSON. It sits beside
     * the platform's signal sets rather than among the single bindings.
     */
    public final Provider<Set<ProviderBinding<SignalRequest>>> responseSignalRequestListeners;
    public final Provider<Set<ProviderBinding<SignalRequest>>> signalRequestListeners;
    public final Provider<SignalRequestNotifier> signalRequestNotifierProvider;
    /**
     * One metrics provider feeds the metrics listeners for load, click, slot, impression, pause,
     * open, app event and failure, each paired with the component's executor.
     */
    public final Provider<AdMetrics> adMetricsProvider;
    public final Provider<ProviderBinding<LoadListener>> metricsLoadListener;
    public final Provider<RequestInfo> requestInfoProvider;
    public final Provider<ReportSource> reportSourceProvider;
    public final Provider<TrackingParams> trackingParamsProvider;
    public final Provider<View> containerViewProvider;
    /**
     * Feeds the presenter listeners for load, click, slot, close and failure, each paired with the
     * shared callback executors.
     */
    public final Provider<AdPresenter> adPresenterProvider;
    public final Provider<ProviderBinding<LoadListener>> presenterLoadListener;
    public final Provider<Set<ProviderBinding<LoadListener>>> loadListeners;
    public final Provider<LoadNotifier> loadNotifierProvider;
    public final Provider<AdRenderer> adRendererProvider;
    public final Provider<MediaRenderer> mediaRendererProvider;
    public final Provider<ProviderBinding<ClickListener>> rendererClickListener;
    public final Provider<ProviderBinding<ClickListener>> metricsClickListener;
    public final Provider<ProviderBinding<ClickListener>> presenterClickListener;
    public final Provider<Set<ProviderBinding<ClickListener>>> clickListeners;
    public final Provider<ClickNotifier> clickNotifierProvider;
    public final Provider<ProviderBinding<SlotListener>> rendererSlotListener;
    public final Provider<ProviderBinding<SlotListener>> metricsSlotListener;
    /**
     * Its set feeds impressionNotifierProvider, which in turn is fed by slot and open events
     * through impressionSlotListener and impressionOpenListener.
     */
    public final Provider<ProviderBinding<ImpressionListener>> metricsImpressionListener;
    public final Provider<Set<ProviderBinding<ImpressionListener>>> impressionListeners;
    public final Provider<ImpressionNotifier> impressionNotifierProvider;
    public final Provider<ProviderBinding<SlotListener>> impressionSlotListener;
    public final Provider<ProviderBinding<SlotListener>> presenterSlotListener;
    public final Provider<Set<ProviderBinding<SlotListener>>> responseSlotListeners;
    public final Provider<Set<ProviderBinding<SlotListener>>> slotListeners;
    public final Provider<SlotSource> slotSourceProvider;
    public final Provider<VisibilityListener> visibilityListenerProvider;
    public final Provider<ProviderBinding<VisibilityListener>> visibilityListener;
    public final Provider<Set<ProviderBinding<VisibilityListener>>> visibilityListeners;
    public final Provider<VisibilityNotifier> visibilityNotifierProvider;
    public final Provider<ProviderBinding<PauseListener>> metricsPauseListener;
    public final Provider<Set<ProviderBinding<PauseListener>>> pauseListeners;
    public final Provider<PauseNotifier> pauseNotifierProvider;
    public final Provider<ProviderBinding<OpenListener>> metricsOpenListener;
    public final Provider<ProviderBinding<OpenListener>> impressionOpenListener;
    public final Provider<Set<ProviderBinding<OpenListener>>> openListeners;
    public final Provider<OpenNotifier> openNotifierProvider;
    /**
     * Depends on the slot source and the open notifier, and is read back by the close and state
     * listener sets, so slot and open wiring must exist before it.
     */
    public final Provider<RingBufferFilter> ringBufferFilterProvider;
    public final Provider<Set<ProviderBinding<CloseListener>>> filterCloseListeners;
    public final Provider<ProviderBinding<CloseListener>> sessionCloseListener;
    public final Provider<ProviderBinding<CloseListener>> presenterCloseListener;
    public final Provider<Set<ProviderBinding<CloseListener>>> closeListeners;
    public final Provider<CloseNotifier> closeNotifierProvider;
    public final Provider<LoadTracker> loadTrackerProvider;
    public final Provider<ProviderBinding<AppEventListener>> trackerAppEventListener;
    public final Provider<ProviderBinding<AppEventListener>> metricsAppEventListener;
    public final Provider<Set<ProviderBinding<AppEventListener>>> appEventListeners;
    public final Provider<AppEventNotifier> appEventNotifierProvider;
    /**
     * Holds no single bindings; only the platform's default video callback set contributes.
     */
    public final Provider<Set<ProviderBinding<VideoController.Callbacks>>> videoCallbacks;
    public final Provider<VideoNotifier> videoNotifierProvider;
    public final Provider<ProviderBinding<RewardListener>> rendererRewardListener;
    public final Provider<Set<ProviderBinding<RewardListener>>> rewardListeners;
    public final Provider<RewardNotifier> rewardNotifierProvider;
    public final Provider<ProviderBinding<FailureListener>> metricsFailureListener;
    public final Provider<ProviderBinding<FailureListener>> presenterFailureListener;
    public final Provider<Set<ProviderBinding<FailureListener>>> failureListeners;
    public final Provider<FailureNotifier> failureNotifierProvider;
    public final Provider<ProviderBinding<TimeoutListener>> rendererTimeoutListener;
    public final Provider<Set<ProviderBinding<TimeoutListener>>> timeoutListeners;
    /**
     * Combines the failure notifier and the timeout listeners, so timeouts are wired on top of the
     * failure path.
     */
    public final Provider<TimeoutMonitor> timeoutMonitorProvider;
    public final Provider<Set<ProviderBinding<StateListener>>> filterStateListeners;
    public final Provider<Set<ProviderBinding<StateListener>>> responseStateListeners;
    public final Provider<Set<ProviderBinding<StateListener>>> stateListeners;
    public final Provider<StateNotifier> stateNotifierProvider;
    public final Provider<ContentLoader> contentLoaderProvider;
    public final Provider<OverlayHost> overlayHostProvider;
    public final Provider<Set<ProviderBinding<ShutdownListener>>> shutdownListeners;
    public final Provider<ShutdownNotifier> shutdownNotifierProvider;
    /**
     * Built last because its factory takes notifiers and services from across the graph.
     */
    public final Provider<AdController> adControllerProvider;

    /**
     * Each field is assigned in dependency order. Reading a final field by its simple name before
     * assigning it does not compile, so moving a step above one of its inputs is caught at build
     * time.
     */
    public DependencyGraph2(AdsComponent3 adsComponent, PlatformModule platformModule, Clock clock, ViewBinder viewBinder) {
        this.adsComponent = adsComponent;
        this.platformModule = platformModule;
        // These three helpers are made per graph rather than passed in. Their constructor
        // arguments are kept as they are.
        this.objectPool = new ObjectPool(7);
        this.clock = clock;
        this.viewBinder = viewBinder;
        this.recorder = new Recorder(5);
        this.requestQueue = new RequestQueue(9);
        adContextProvider = new ContextProvider(clock);
        Provider sessionFactory = new TripleFactory(platformModule.appContextProvider, adContextProvider, adsComponent.requestQueueProvider, 18);
        // The instanceof test wraps a factory in SingleCheck only when it is not one already, so a
        // provider is never wrapped twice. The same idiom repeats for every wrapped provider
        // below.
        adSessionProvider = !(sessionFactory instanceof SingleCheck) ? new SingleCheck<>(sessionFactory) : sessionFactory;
        // AdCache here turns the pool and the session provider into the single signal request
        // binding. The same class is reused with other inputs for filterCloseListeners.
        Provider adCache = new AdCache(objectPool, adSessionProvider);
        signalRequestListener = !(adCache instanceof SingleCheck) ? new SingleCheck<>(adCache) : adCache;
        Provider adRecordFactory = new UnaryFactory(adsComponent.adStoreProvider, 11);
        adRecordProvider = !(adRecordFactory instanceof SingleCheck) ? new SingleCheck<>(adRecordFactory) : adRecordFactory;
        // The config chain runs JSON, then store, reader and matcher, then response source. Each
        // step takes the previous wrapped provider, so this order cannot change.
        Provider configJsonFactory = new UnaryFactory(adContextProvider, 12);
        configJsonProvider = !(configJsonFactory instanceof SingleCheck) ? new SingleCheck<>(configJsonFactory) : configJsonFactory;
        // Combines the ad context, component settings and config JSON with the
        // ConfigDefaultsModule singleton.
        Provider configStoreFactory = new QuadFactory(adContextProvider, adsComponent.settingsProvider, configJsonProvider, ConfigDefaultsModule.INSTANCE, 0);
        configStoreProvider = !(configStoreFactory instanceof SingleCheck) ? new SingleCheck<>(configStoreFactory) : configStoreFactory;
        Provider configReaderFactory = new BinaryFactory(platformModule.contextProvider, configStoreProvider, 1);
        configReaderProvider = !(configReaderFactory instanceof SingleCheck) ? new SingleCheck<>(configReaderFactory) : configReaderFactory;
        Provider configMatcherFactory = new TripleFactory(configStoreProvider, adRecordProvider, SchedulingModule.INSTANCE, 4);
        configMatcherProvider = !(configMatcherFactory instanceof SingleCheck) ? new SingleCheck<>(configMatcherFactory) : configMatcherFactory;
        // The response source joins the ad record, config reader and matcher with the component's
        // executor and dispatcher. It later feeds the signal, slot and state sets and the
        // controller.
        Provider responseSourceFactory = new ResponseSourceFactory(adRecordProvider, configReaderProvider, adsComponent.executorProvider, configMatcherProvider, adsComponent.dispatcherProvider, 1);
        responseSourceProvider = !(responseSourceFactory instanceof SingleCheck) ? new SingleCheck<>(responseSourceFactory) : responseSourceFactory;
        // One callback executor instance is shared by every listener binding that pairs a
        // presenter, renderer, response source, impression notifier or visibility listener with
        // delivery.
        CallbackExecutorFactory callbackExecutors = CallbackExecutorModule.INSTANCE;
        // The same three inputs also build responseSlotListeners and responseStateListeners. Only
        // the trailing argument differs between the three, so they stay separate wrapped
        // providers.
        Provider responseSignalFactory = new TripleFactory(responseSourceProvider, callbackExecutors, configJsonProvider, 6);
        responseSignalRequestListeners = !(responseSignalFactory instanceof SingleCheck) ? new SingleCheck<>(responseSignalFactory) : responseSignalFactory;
        // SetProvider takes two lists: providers of single bindings and providers of whole sets.
        // Each ArrayList capacity equals the number of adds below; for example, one binding and
        // three sets here.
        List signalRequestBindings = new ArrayList<>(1);
        List signalRequestBindingSets = new ArrayList<>(3);
        signalRequestBindingSets.add(platformModule.defaultSignalRequestListeners);
        signalRequestBindingSets.add(platformModule.customSignalRequestListeners);
        signalRequestBindings.add(signalRequestListener);
        signalRequestBindingSets.add(responseSignalRequestListeners);
        // Merges the default and custom platform sets, the AdCache binding and the response
        // contribution into the provider that the signal notifier reads.
        signalRequestListeners = new SetProvider<>(signalRequestBindings, signalRequestBindingSets);
        Provider signalNotifierFactory = new UnaryFactory(signalRequestListeners, 19);
        signalRequestNotifierProvider = !(signalNotifierFactory instanceof SingleCheck) ? new SingleCheck<>(signalNotifierFactory) : signalNotifierFactory;
        // The module singleton is wrapped like any other factory, so all metrics listeners share
        // this one provider.
        Provider metricsSource = AdMetricsModule.INSTANCE;
        adMetricsProvider = !(metricsSource instanceof SingleCheck) ? new SingleCheck<>(metricsSource) : metricsSource;
        Provider metricsLoadFactory = new PairFactory(adMetricsProvider, adsComponent.executorProvider, 8);
        metricsLoadListener = !(metricsLoadFactory instanceof SingleCheck) ? new SingleCheck<>(metricsLoadFactory) : metricsLoadFactory;
        // The request info and report source providers are not wrapped. Each takes only the clock.
        requestInfoProvider = new RequestInfoFactory(clock);
        reportSourceProvider = new ReportSourceFactory(clock);
        // Tracking parameters join analytics and client info with the ad context and the unwrapped
        // report source.
        Provider trackingFactory = new QuadFactory(adsComponent.analyticsProvider, adsComponent.clientInfoProvider, adContextProvider, reportSourceProvider, 28);
        trackingParamsProvider = !(trackingFactory instanceof SingleCheck) ? new SingleCheck<>(trackingFactory) : trackingFactory;
        // Raw cast, so the compiler does not check that ContainerViewFactory yields a View. It
        // feeds only the presenter factory.
        containerViewProvider = (Provider) new ContainerViewFactory(viewBinder);
        // The presenter takes the request info, ad context, tracking parameters and container view
        // built above, so it must follow them.
        Provider presenterFactory = new PresenterFactory(platformModule.contextProvider, callbackExecutors, adsComponent.executorProvider,
                adsComponent.scheduledExecutorProvider, requestInfoProvider, adContextProvider, platformModule.layoutSpecProvider,
                trackingParamsProvider, containerViewProvider, adsComponent.eventLoggerProvider, platformModule.viewTrackerProvider,
                adsComponent.backgroundRequestQueueProvider, 0);
        adPresenterProvider = !(presenterFactory instanceof SingleCheck) ? new SingleCheck<>(presenterFactory) : presenterFactory;
        // Presenter listener bindings are left unwrapped and built straight from the wrapped
        // presenter provider and the callback executors.
        presenterLoadListener = (Provider) new BinaryFactory(adPresenterProvider, callbackExecutors, 4);
        List loadBindings = new ArrayList<>(3);
        List loadBindingSets = new ArrayList<>(2);
        loadBindings.add(platformModule.defaultLoadListener);
        loadBindingSets.add(platformModule.defaultLoadListeners);
        loadBindingSets.add(platformModule.customLoadListeners);
        loadBindings.add(metricsLoadListener);
        loadBindings.add(presenterLoadListener);
        // Three single bindings (platform default, metrics, presenter) and two platform sets make
        // up the load listeners.
        loadListeners = new SetProvider<>(loadBindings, loadBindingSets);
        // Its wrapped load notifier is read later by the load tracker and the controller.
        Provider loadNotifierFactory = new UnaryFactory(loadListeners, 20);
        loadNotifierProvider = !(loadNotifierFactory instanceof SingleCheck) ? new SingleCheck<>(loadNotifierFactory) : loadNotifierFactory;
        // The ad and media renderers are built from separate factories, and each is wrapped on its
        // own.
        Provider rendererFactory = new AdRendererFactory(platformModule.contextProvider, adsComponent.requestPolicyProvider, adsComponent.perfMonitorProvider,
                requestInfoProvider, adContextProvider, adsComponent.analyticsProvider, 1);
        adRendererProvider = !(rendererFactory instanceof SingleCheck) ? new SingleCheck<>(rendererFactory) : rendererFactory;
        Provider mediaRendererFactory = new MediaRendererFactory(platformModule.contextProvider, adsComponent.requestPolicyProvider, requestInfoProvider,
                adContextProvider, adsComponent.analyticsProvider, adsComponent.urlPingerProvider, platformModule.adUnitIdProvider, 2);
        mediaRendererProvider = !(mediaRendererFactory instanceof SingleCheck) ? new SingleCheck<>(mediaRendererFactory) : mediaRendererFactory;
        // The renderer pair with the callback executors also backs the slot, reward and timeout
        // bindings. These are separate wrapped providers that differ only in the trailing
        // argument.
        Provider rendererClickFactory = new TripleFactory(adRendererProvider, callbackExecutors, mediaRendererProvider, 15);
        rendererClickListener = !(rendererClickFactory instanceof SingleCheck) ? new SingleCheck<>(rendererClickFactory) : rendererClickFactory;
        Provider metricsClickFactory = new BinaryFactory(adMetricsProvider, adsComponent.executorProvider, 6);
        metricsClickListener = !(metricsClickFactory instanceof SingleCheck) ? new SingleCheck<>(metricsClickFactory) : metricsClickFactory;
        presenterClickListener = (Provider) new PairFactory(adPresenterProvider, callbackExecutors, 5);
        // Five single bindings: platform default and custom, renderer, metrics and presenter; plus
        // the two platform sets.
        List clickBindings = new ArrayList<>(5);
        List clickBindingSets = new ArrayList<>(2);
        clickBindings.add(platformModule.defaultClickListener);
        clickBindings.add(platformModule.customClickListener);
        clickBindingSets.add(platformModule.defaultClickListeners);
        clickBindingSets.add(platformModule.customClickListeners);
        clickBindings.add(rendererClickListener);
        clickBindings.add(metricsClickListener);
        clickBindings.add(presenterClickListener);
        clickListeners = new SetProvider<>(clickBindings, clickBindingSets);
        // The click notifier built here goes only to the controller.
        Provider clickNotifierFactory = new UnaryFactory(clickListeners, 17);
        clickNotifierProvider = !(clickNotifierFactory instanceof SingleCheck) ? new SingleCheck<>(clickNotifierFactory) : clickNotifierFactory;
        Provider rendererSlotFactory = new TripleFactory(adRendererProvider, callbackExecutors, mediaRendererProvider, 16);
        rendererSlotListener = !(rendererSlotFactory instanceof SingleCheck) ? new SingleCheck<>(rendererSlotFactory) : rendererSlotFactory;
        Provider metricsSlotFactory = new PairFactory(adMetricsProvider, adsComponent.executorProvider, 9);
        metricsSlotListener = !(metricsSlotFactory instanceof SingleCheck) ? new SingleCheck<>(metricsSlotFactory) : metricsSlotFactory;
        Provider metricsImpressionFactory = new PairFactory(adMetricsProvider, adsComponent.executorProvider, 11);
        metricsImpressionListener = !(metricsImpressionFactory instanceof SingleCheck) ? new SingleCheck<>(metricsImpressionFactory) : metricsImpressionFactory;
        List impressionBindings = new ArrayList<>(1);
        List impressionBindingSets = new ArrayList<>(1);
        impressionBindingSets.add(platformModule.defaultImpressionListeners);
        impressionBindings.add(metricsImpressionListener);
        impressionListeners = new SetProvider<>(impressionBindings, impressionBindingSets);
        // Unlike the other notifiers, this one also takes the ad context. It must be built before
        // impressionSlotListener and impressionOpenListener, which take it as input.
        Provider impressionNotifierFactory = new BinaryFactory(impressionListeners, adContextProvider, 10);
        impressionNotifierProvider = !(impressionNotifierFactory instanceof SingleCheck) ? new SingleCheck<>(impressionNotifierFactory) : impressionNotifierFactory;
        impressionSlotListener = (Provider) new BinaryFactory(impressionNotifierProvider, callbackExecutors, 2);
        presenterSlotListener = (Provider) new BinaryFactory(adPresenterProvider, callbackExecutors, 5);
        Provider responseSlotFactory = new TripleFactory(responseSourceProvider, callbackExecutors, configJsonProvider, 5);
        responseSlotListeners = !(responseSlotFactory instanceof SingleCheck) ? new SingleCheck<>(responseSlotFactory) : responseSlotFactory;
        // Slot has the most contributors: six single bindings (two platform, renderer, metrics,
        // impression, presenter) and three sets (two platform, response).
        List slotBindings = new ArrayList<>(6);
        List slotBindingSets = new ArrayList<>(3);
        slotBindings.add(platformModule.defaultSlotListener);
        slotBindings.add(platformModule.customSlotListener);
        slotBindingSets.add(platformModule.defaultSlotListeners);
        slotBindingSets.add(platformModule.customSlotListeners);
        slotBindings.add(rendererSlotListener);
        slotBindings.add(metricsSlotListener);
        slotBindings.add(impressionSlotListener);
        slotBindings.add(presenterSlotListener);
        slotBindingSets.add(responseSlotListeners);
        slotListeners = new SetProvider<>(slotBindings, slotBindingSets);
        // The slot source built from these listeners is what getSlotSource returns and what the
        // filter takes.
        Provider slotSourceFactory = new UnaryFactory(slotListeners, 18);
        slotSourceProvider = !(slotSourceFactory instanceof SingleCheck) ? new SingleCheck<>(slotSourceFactory) : slotSourceFactory;
        // Visibility is wired in two stages. The wrapped visibility listener comes from the ad
        // context and client info, and an unwrapped binding then pairs it with the callback
        // executors.
        Provider visibilityFactory = new PairFactory(adContextProvider, adsComponent.clientInfoProvider, 12);
        visibilityListenerProvider = !(visibilityFactory instanceof SingleCheck) ? new SingleCheck<>(visibilityFactory) : visibilityFactory;
        visibilityListener = (Provider) new BinaryFactory(visibilityListenerProvider, callbackExecutors, 3);
        List visibilityBindings = new ArrayList<>(1);
        List visibilityBindingSets = new ArrayList<>(1);
        visibilityBindingSets.add(platformModule.defaultVisibilityListeners);
        visibilityBindings.add(visibilityListener);
        visibilityListeners = new SetProvider<>(visibilityBindings, visibilityBindingSets);
        // NotifierFactory also builds the pause notifier below, with 0 instead of 1 as its last
        // argument.
        Provider visibilityNotifierFactory = new NotifierFactory(visibilityListeners, 1);
        visibilityNotifierProvider = !(visibilityNotifierFactory instanceof SingleCheck) ? new SingleCheck<>(visibilityNotifierFactory) : visibilityNotifierFactory;
        Provider metricsPauseFactory = new BinaryFactory(adMetricsProvider, adsComponent.executorProvider, 9);
        metricsPauseListener = !(metricsPauseFactory instanceof SingleCheck) ? new SingleCheck<>(metricsPauseFactory) : metricsPauseFactory;
        List pauseBindings = new ArrayList<>(1);
        List pauseBindingSets = new ArrayList<>(1);
        pauseBindingSets.add(platformModule.defaultPauseListeners);
        pauseBindings.add(metricsPauseListener);
        pauseListeners = new SetProvider<>(pauseBindings, pauseBindingSets);
        Provider pauseNotifierFactory = new NotifierFactory(pauseListeners, 0);
        pauseNotifierProvider = !(pauseNotifierFactory instanceof SingleCheck) ? new SingleCheck<>(pauseNotifierFactory) : pauseNotifierFactory;
        Provider metricsOpenFactory = new BinaryFactory(adMetricsProvider, adsComponent.executorProvider, 8);
        metricsOpenListener = !(metricsOpenFactory instanceof SingleCheck) ? new SingleCheck<>(metricsOpenFactory) : metricsOpenFactory;
        // Open events are routed into the impression notifier through this binding, beside the
        // metrics open listener.
        impressionOpenListener = (Provider) new PairFactory(impressionNotifierProvider, callbackExecutors, 3);
        List openBindings = new ArrayList<>(2);
        List openBindingSets = new ArrayList<>(1);
        openBindingSets.add(platformModule.defaultOpenListeners);
        openBindings.add(metricsOpenListener);
        openBindings.add(impressionOpenListener);
        openListeners = new SetProvider<>(openBindings, openBindingSets);
        Provider openNotifierFactory = new UnaryFactory(openListeners, 23);
        openNotifierProvider = !(openNotifierFactory instanceof SingleCheck) ? new SingleCheck<>(openNotifierFactory) : openNotifierFactory;
        // The filter takes the ad context, slot source and open notifier, so it can only be built
        // after the slot and open wiring.
        Provider filterFactory = new TripleFactory(adContextProvider, slotSourceProvider, openNotifierProvider, 11);
        ringBufferFilterProvider = !(filterFactory instanceof SingleCheck) ? new SingleCheck<>(filterFactory) : filterFactory;
        // Raw cast of an AdCache over the view binder and the filter, used as a set contribution
        // to the close listeners.
        filterCloseListeners = (Provider) new AdCache(viewBinder, ringBufferFilterProvider);
        // ListenerFactory over the shared pool, also used with index 0 for the tracker app event
        // listener.
        Provider sessionCloseFactory = new ListenerFactory(objectPool, adSessionProvider, 1);
        sessionCloseListener = !(sessionCloseFactory instanceof SingleCheck) ? new SingleCheck<>(sessionCloseFactory) : sessionCloseFactory;
        presenterCloseListener = (Provider) new PairFactory(adPresenterProvider, callbackExecutors, 7);
        // Six single bindings (four from the platform, plus session and presenter) and four sets
        // (three from the platform, plus the filter).
        List closeBindings = new ArrayList<>(6);
        List closeBindingSets = new ArrayList<>(4);
        closeBindings.add(platformModule.defaultCloseListener);
        closeBindings.add(platformModule.customCloseListener);
        closeBindings.add(platformModule.extraCloseListener);
        closeBindingSets.add(platformModule.defaultCloseListeners);
        closeBindingSets.add(platformModule.customCloseListeners);
        closeBindingSets.add(platformModule.extraCloseListeners);
        closeBindings.add(platformModule.additionalCloseListener);
        closeBindingSets.add(filterCloseListeners);
        closeBindings.add(sessionCloseListener);
        closeBindings.add(presenterCloseListener);
        closeListeners = new SetProvider<>(closeBindings, closeBindingSets);
        Provider closeNotifierFactory = new UnaryFactory(closeListeners, 21);
        closeNotifierProvider = !(closeNotifierFactory instanceof SingleCheck) ? new SingleCheck<>(closeNotifierFactory) : closeNotifierFactory;
        // The load tracker is built from the load notifier and reaches app events through the
        // unwrapped tracker binding that follows.
        Provider loadTrackerFactory = new UnaryFactory(loadNotifierProvider, 15);
        loadTrackerProvider = !(loadTrackerFactory instanceof SingleCheck) ? new SingleCheck<>(loadTrackerFactory) : loadTrackerFactory;
        trackerAppEventListener = new ListenerFactory(objectPool, loadTrackerProvider, 0);
        Provider metricsAppEventFactory = new PairFactory(adMetricsProvider, adsComponent.executorProvider, 10);
        metricsAppEventListener = !(metricsAppEventFactory instanceof SingleCheck) ? new SingleCheck<>(metricsAppEventFactory) : metricsAppEventFactory;
        List appEventBindings = new ArrayList<>(2);
        List appEventBindingSets = new ArrayList<>(1);
        appEventBindingSets.add(platformModule.defaultAppEventListeners);
        appEventBindings.add(trackerAppEventListener);
        appEventBindings.add(metricsAppEventListener);
        appEventListeners = new SetProvider<>(appEventBindings, appEventBindingSets);
        Provider appEventNotifierFactory = new UnaryFactory(appEventListeners, 24);
        appEventNotifierProvider = !(appEventNotifierFactory instanceof SingleCheck) ? new SingleCheck<>(appEventNotifierFactory) : appEventNotifierFactory;
        // Collections.emptyList is immutable. Adding a single video binding means replacing it
        // with an ArrayList first; the same holds for the empty lists used for reward, timeout,
        // state and shutdown.
        List videoBindings = Collections.emptyList();
        List videoBindingSets = new ArrayList<>(1);
        videoBindingSets.add(platformModule.defaultVideoCallbacks);
        videoCallbacks = new SetProvider<>(videoBindings, videoBindingSets);
        Provider videoNotifierFactory = new VideoNotifierFactory(videoCallbacks);
        videoNotifierProvider = !(videoNotifierFactory instanceof SingleCheck) ? new SingleCheck<>(videoNotifierFactory) : videoNotifierFactory;
        Provider rendererRewardFactory = new TripleFactory(adRendererProvider, callbackExecutors, mediaRendererProvider, 14);
        rendererRewardListener = !(rendererRewardFactory instanceof SingleCheck) ? new SingleCheck<>(rendererRewardFactory) : rendererRewardFactory;
        List rewardBindings = new ArrayList<>(1);
        List rewardBindingSets = Collections.emptyList();
        rewardBindings.add(rendererRewardListener);
        // Reward has only the renderer binding and no platform sets.
        rewardListeners = new SetProvider<>(rewardBindings, rewardBindingSets);
        Provider rewardNotifierFactory = new UnaryFactory(rewardListeners, 26);
        rewardNotifierProvider = !(rewardNotifierFactory instanceof SingleCheck) ? new SingleCheck<>(rewardNotifierFactory) : rewardNotifierFactory;
        Provider metricsFailureFactory = new BinaryFactory(adMetricsProvider, adsComponent.executorProvider, 7);
        metricsFailureListener = !(metricsFailureFactory instanceof SingleCheck) ? new SingleCheck<>(metricsFailureFactory) : metricsFailureFactory;
        presenterFailureListener = (Provider) new PairFactory(adPresenterProvider, callbackExecutors, 6);
        List failureBindings = new ArrayList<>(2);
        List failureBindingSets = new ArrayList<>(1);
        failureBindingSets.add(platformModule.defaultFailureListeners);
        failureBindings.add(metricsFailureListener);
        failureBindings.add(presenterFailureListener);
        failureListeners = new SetProvider<>(failureBindings, failureBindingSets);
        // Not wrapped in SingleCheck. It is used here only as an input to the timeout monitor.
        failureNotifierProvider = new FailureNotifierFactory(failureListeners);
        Provider rendererTimeoutFactory = new TripleFactory(adRendererProvider, callbackExecutors, mediaRendererProvider, 13);
        rendererTimeoutListener = !(rendererTimeoutFactory instanceof SingleCheck) ? new SingleCheck<>(rendererTimeoutFactory) : rendererTimeoutFactory;
        List timeoutBindings = new ArrayList<>(1);
        List timeoutBindingSets = Collections.emptyList();
        timeoutBindings.add(rendererTimeoutListener);
        timeoutListeners = new SetProvider<>(timeoutBindings, timeoutBindingSets);
        // The timeout monitor combines the failure notifier, the timeout listeners, the callback
        // executors and the component's scheduled executor.
        Provider timeoutMonitorFactory = new QuadFactory(failureNotifierProvider, timeoutListeners, callbackExecutors, adsComponent.scheduledExecutorProvider, 5);
        timeoutMonitorProvider = !(timeoutMonitorFactory instanceof SingleCheck) ? new SingleCheck<>(timeoutMonitorFactory) : timeoutMonitorFactory;
        // Raw cast of the set contributed by the filter over the view binder.
        filterStateListeners = (Provider) new StateListenerSetFactory(viewBinder, ringBufferFilterProvider);
        Provider responseStateFactory = new TripleFactory(responseSourceProvider, callbackExecutors, configJsonProvider, 7);
        responseStateListeners = !(responseStateFactory instanceof SingleCheck) ? new SingleCheck<>(responseStateFactory) : responseStateFactory;
        // State listeners come only from sets: the platform default, the filter and the response
        // source.
        List stateBindings = Collections.emptyList();
        List stateBindingSets = new ArrayList<>(3);
        stateBindingSets.add(platformModule.defaultStateListeners);
        stateBindingSets.add(filterStateListeners);
        stateBindingSets.add(responseStateListeners);
        stateListeners = new SetProvider<>(stateBindings, stateBindingSets);
        // The state notifier pairs the app context with the state listeners and the ad context.
        Provider stateNotifierFactory = new TripleFactory(platformModule.appContextProvider, stateListeners, adContextProvider, 19);
        stateNotifierProvider = !(stateNotifierFactory instanceof SingleCheck) ? new SingleCheck<>(stateNotifierFactory) : stateNotifierFactory;
        // The content loader is the only user of this graph's own request queue.
        Provider contentLoaderFactory = new ContentLoaderFactory(requestQueue, platformModule.appContextProvider, adsComponent.settingsProvider,
                adContextProvider, adsComponent.deviceInfoProvider);
        contentLoaderProvider = !(contentLoaderFactory instanceof SingleCheck) ? new SingleCheck<>(contentLoaderFactory) : contentLoaderFactory;
        // The overlay host needs the recorder and the wrapped content loader, so it follows it.
        Provider overlayHostFactory = new OverlayHostFactory(recorder, platformModule.appContextProvider, contentLoaderProvider);
        overlayHostProvider = !(overlayHostFactory instanceof SingleCheck) ? new SingleCheck<>(overlayHostFactory) : overlayHostFactory;
        List shutdownBindings = Collections.emptyList();
        List shutdownBindingSets = new ArrayList<>(1);
        shutdownBindingSets.add(platformModule.defaultShutdownListeners);
        shutdownListeners = new SetProvider<>(shutdownBindings, shutdownBindingSets);
        Provider shutdownNotifierFactory = new UnaryFactory(shutdownListeners, 25);
        shutdownNotifierProvider = !(shutdownNotifierFactory instanceof SingleCheck) ? new SingleCheck<>(shutdownNotifierFactory) : shutdownNotifierFactory;
        // Of the notifiers built here, the controller takes the click, load, app event, state,
        // shutdown and pause notifiers, plus the response source, overlay host and content loader.
        Provider adControllerFactory = new AdControllerFactory(clickNotifierProvider, loadNotifierProvider, platformModule.commandHandlerProvider,
                appEventNotifierProvider, platformModule.screenStateProvider, adsComponent.executorProvider, stateNotifierProvider,
                responseSourceProvider, overlayHostProvider, contentLoaderProvider, adsComponent.eventLoggerProvider, shutdownNotifierProvider,
                adsComponent.analyticsProvider, adsComponent.clientInfoProvider, adsComponent.perfMonitorProvider, adsComponent.urlPingerProvider,
                pauseNotifierProvider, 1);
        adControllerProvider = !(adControllerFactory instanceof SingleCheck) ? new SingleCheck<>(adControllerFactory) : adControllerFactory;
    }

    /**
     * Overrides ComponentBase by delegating to the wrapped slot source provider.
     */
    @Override
    public final SlotSource getSlotSource() {
        return slotSourceProvider.get();
    }
}
