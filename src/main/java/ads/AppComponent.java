/*
 * Builds, entirely inside its constructor, the graph of providers that an ad unit needs:
 * configuration, caching, view management, tracking, rendering and a controller. It combines the
 * injected modules, shared singleton holders and the session source. Listener sets for each event
 * kind are assembled with MultiProvider from single-entry providers and set providers, and each
 * set then feeds its own emitter provider. Construction order matters, because every provider must
 * exist before any provider that takes it as an argument. The one cycle, the controller and its
 * handlers, is closed through a DelegateProvider, so controller() is only meaningful after the
 * constructor has finished.
 */
package ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import pools.ObjectPool;

/**
 * Exposes every binding as a public final field, so each one is assigned exactly once, inside the
 * constructor, and can then be read by other code without rebuilding the graph.
 */
public final class AppComponent extends ComponentBase3
{
    /**
     * Source of the shared app-wide providers (executor, clock, ad store, network state, device
     * info, ad unit info and others). The constructor reads these repeatedly under local aliases
     * instead of copying them into new fields.
     */
    public final AdsComponent3 appModule;
    public final ContextModule contextModule;
    /**
     * Created per component and handed to three bindings: the load listener, the pooled close
     * listener and the click tracker log entry.
     */
    public final ObjectPool lockPool;
    public final StorageModule storageModule;
    public final ConfigModule configModule;
    /**
     * Derived from appModule.appSettingsProvider; both the cache writer and the cache manager read
     * it, so it is built before either of them.
     */
    public final Provider<SettingsReader> settingsReaderProvider;
    /**
     * Built from the session source and left without a SingleCheck wrapper. It is the most widely
     * passed input in the constructor, reaching config, cache, layout, tracking, listener, loader
     * and renderer bindings.
     */
    public final Provider<RequestConfiguration> requestConfigurationProvider;
    public final Provider<JSONObject> settingsJsonProvider;
    public final Provider<ConfigSnapshot> configSnapshotProvider;
    public final Provider<ConfigEntry> configEntryProvider;
    public final Provider<JSONObject> configJsonProvider;
    /**
     * One of two AdCache bindings. This one combines request configuration, ad store, config JSON
     * and the shared cache key; storeCacheProvider combines only the ad store and that same key.
     */
    public final Provider<AdCache> adCacheProvider;
    public final Provider<CacheLoader> cacheLoaderProvider;
    public final Provider<CacheWriter> cacheWriterProvider;
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<Set<ProviderBinding<AdLoadListener>>> cacheLoadListenersProvider;
    /**
     * Raw-typed and shared by loadListenerProvider and pooledCloseListenerProvider, both of which
     * pair it with lockPool.
     */
    public final Provider loadTrackerProvider;
    public final Provider<ProviderBinding<AdLoadListener>> loadListenerProvider;
    public final Provider<Set<ProviderBinding<AdLoadListener>>> loadListenersProvider;
    public final Provider<AdLoadEmitter> loadEmitterProvider;
    public final Provider<ListenerRegistry> listenerRegistryProvider;
    public final Provider<ProviderBinding<AdClickListener>> registryClickListenerProvider;
    public final Provider<AdSize> adSizeProvider;
    public final Provider<AdFormat> adFormatProvider;
    public final Provider<AdLayout> adLayoutProvider;
    public final Provider<View> viewProvider;
    public final Provider<AdViewManager> adViewManagerProvider;
    public final Provider<ProviderBinding<AdClickListener>> viewManagerClickListenerProvider;
    public final Provider<Set<ProviderBinding<AdClickListener>>> clickListenersProvider;
    public final Provider<AdClickEmitter> clickEmitterProvider;
    public final Provider<AdTracker> adTrackerProvider;
    public final Provider<AdReporter> adReporterProvider;
    public final Provider<ProviderBinding<AdImpressionListener>> trackerImpressionListenerProvider;
    public final Provider<ProviderBinding<AdImpressionListener>> registryImpressionListenerProvider;
    public final Provider<ProviderBinding<AdImpressionListener>> viewManagerImpressionListenerProvider;
    public final Provider<Set<ProviderBinding<AdImpressionListener>>> impressionListenersProvider;
    public final Provider<AdImpressionEmitter> impressionEmitterProvider;
    public final Provider<Set<ProviderBinding<AdEventListener>>> cacheEventListenersProvider;
    public final Provider<ProviderBinding<AdEventListener>> trackerEventListenerProvider;
    public final Provider<ProviderBinding<AdEventListener>> registryEventListenerProvider;
    public final Provider<ProviderBinding<AdOpenListener>> registryOpenListenerProvider;
    public final Provider<OpenTracker> openTrackerProvider;
    public final Provider<ProviderBinding<AdOpenListener>> trackerOpenListenerProvider;
    public final Provider<Set<ProviderBinding<AdOpenListener>>> openListenersProvider;
    public final Provider<AdOpenEmitter> openEmitterProvider;
    public final Provider<ProviderBinding<AdEventListener>> openEmitterEventListenerProvider;
    public final Provider<ProviderBinding<AdEventListener>> viewManagerEventListenerProvider;
    public final Provider<AdContainer> adContainerProvider;
    public final Provider<ContainerBinder> containerBinderProvider;
    public final Provider<ProviderBinding<AdEventListener>> containerEventListenerProvider;
    public final Provider<Set<ProviderBinding<AdEventListener>>> eventListenersProvider;
    public final Provider<AdEventEmitter> eventEmitterProvider;
    public final Provider<AdMetadataListener> metadataListenerProvider;
    public final Provider<ProviderBinding<AdMetadataListener>> metadataListenerEntryProvider;
    public final Provider<Set<ProviderBinding<AdMetadataListener>>> metadataListenersProvider;
    public final Provider<AdMetadataEmitter> metadataEmitterProvider;
    public final Provider<ProviderBinding<AppEventListener>> registryAppEventListenerProvider;
    public final Provider<Set<ProviderBinding<AppEventListener>>> appEventListenersProvider;
    public final Provider<AppEventEmitter> appEventEmitterProvider;
    public final Provider<ProviderBinding<AdCloseListener>> pooledCloseListenerProvider;
    public final Provider<ProviderBinding<AdCloseListener>> viewManagerCloseListenerProvider;
    public final Provider<Set<ProviderBinding<AdCloseListener>>> closeListenersProvider;
    public final Provider<AdCloseEmitter> closeEmitterProvider;
    public final Provider<ClickTracker> clickTrackerProvider;
    public final Provider<ProviderBinding<logging.LogEntry>> clickTrackerLogEntryProvider;
    public final Provider<ProviderBinding<logging.LogEntry>> registryLogEntryProvider;
    public final Provider<Set<ProviderBinding<logging.LogEntry>>> logEntriesProvider;
    public final Provider<LogEntryEmitter> logEntryEmitterProvider;
    public final Provider<Set<ProviderBinding<callback.AdCallback.Listener>>> adCallbackListenersProvider;
    public final Provider<AdCallbackEmitter> adCallbackEmitterProvider;
    public final Provider<ProviderBinding<RewardListener>> trackerRewardListenerProvider;
    public final Provider<Set<ProviderBinding<RewardListener>>> rewardListenersProvider;
    public final Provider<RewardEmitter> rewardEmitterProvider;
    public final Provider<ProviderBinding<AdFailListener>> registryFailListenerProvider;
    public final Provider<ProviderBinding<AdFailListener>> viewManagerFailListenerProvider;
    public final Provider<Set<ProviderBinding<AdFailListener>>> failListenersProvider;
    public final Provider<AdFailEmitter> failEmitterProvider;
    public final Provider<ProviderBinding<AdExposureListener>> trackerExposureListenerProvider;
    public final Provider<Set<ProviderBinding<AdExposureListener>>> exposureListenersProvider;
    public final Provider<AdExposureEmitter> exposureEmitterProvider;
    /**
     * Built from the session source; read by the request params factory and by the click, gesture
     * and scroll handler factories.
     */
    public final Provider<String> adUnitIdProvider;
    public final Provider<RequestParams> requestParamsProvider;
    public final Provider<Set<ProviderBinding<AdDisplayListener>>> displayListenersProvider;
    public final Provider<AdDisplayEmitter> displayEmitterProvider;
    public final Provider<AdLoader> adLoaderProvider;
    public final Provider<ConfigHolder> configHolderProvider;
    public final Provider<ConfigRefresher> configRefresherProvider;
    public final Provider<Set<ProviderBinding<AdSwipeListener>>> cacheSwipeListenersProvider;
    public final Provider<Set<ProviderBinding<AdSwipeListener>>> swipeListenersProvider;
    public final Provider<SwipeHandler> swipeHandlerProvider;
    public final Provider<AdRenderer> adRendererProvider;
    public final Provider<RenderResult> renderResultProvider;
    public final Provider<AdCache> storeCacheProvider;
    public final Provider<CacheFetcher> cacheFetcherProvider;
    public final Provider<WebViewLoader> webViewLoaderProvider;
    public final Provider<WebViewBinder> webViewBinderProvider;
    public final Provider<ContainerState> containerStateProvider;
    public final Provider<ContainerMonitor> containerMonitorProvider;
    public final Provider<AdPresenter> adPresenterProvider;
    /**
     * Holds a DelegateProvider from the moment it is assigned, so handler factories can take it
     * before the real controller factory exists. The delegate is set near the end of the
     * constructor.
     */
    public final Provider<AdController> adControllerProvider;
    public final Provider<ClickHandler> clickHandlerProvider;
    public final Provider<GestureHandler> gestureHandlerProvider;
    public final Provider<ScrollHandler> scrollHandlerProvider;
    public final Provider<TouchHandler> touchHandlerProvider;
    public final Provider<InteractionHandler> interactionHandlerProvider;
    public final Provider<ContainerInfo> containerInfoProvider;
    public final Provider<AdEventRouter> adEventRouterProvider;
    public final Provider<SwipeHandler> contextSwipeHandlerProvider;
    public final Provider<CacheCoordinator> cacheCoordinatorProvider;
    public final Provider<EventReporter> eventReporterProvider;

    /**
     * sessionSource is not stored. It is passed straight to exactly four factories:
     * ConfigProvider, AdSizeFactory, AdFormatFactory and AdUnitIdFactory.
     */
    public AppComponent(
            AdsComponent3 appModule,
            ContextModule contextModule,
            SessionSource sessionSource,
            StorageModule storageModule,
            ConfigModule configModule
    ) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.lockPool = new ObjectPool(7);
        this.storageModule = storageModule;
        this.configModule = configModule;
        Provider<AppSettings> appSettings = appModule.appSettingsProvider;
        ProviderMapper settingsReader = new ProviderMapper(appSettings, 11);
        // Shows the wrapping idiom used throughout the constructor: a factory is wrapped in
        // SingleCheck unless it already is one, so a SingleCheck is never nested in another. The
        // double cast through raw Provider reconciles the factory's declared type with the field's
        // generic type.
        settingsReaderProvider = (Object) settingsReader instanceof SingleCheck ? (Provider<SettingsReader>) (Provider) settingsReader : new SingleCheck<>(settingsReader);
        requestConfigurationProvider = new ConfigProvider(sessionSource);
        settingsJsonProvider = new SettingsFactory(configModule);
        // Starts a dependency chain that must run in this order: the snapshot joins request
        // configuration and settings JSON, the config entry adapter reads the snapshot, and the
        // config JSON binder reads the config entry.
        Provider configSnapshot = new ProviderJoin(requestConfigurationProvider, settingsJsonProvider, 15);
        configSnapshotProvider = !(configSnapshot instanceof SingleCheck) ? new SingleCheck<>(configSnapshot) : configSnapshot;
        this.configEntryProvider = new ConfigAdapter(configModule, configSnapshotProvider);
        Binder configJson = new Binder(configModule, this.configEntryProvider);
        configJsonProvider = (Object) configJson instanceof SingleCheck ? (Provider<JSONObject>) (Provider) configJson : new SingleCheck<>(configJson);
        Provider<AdStore> adStore = appModule.adStoreProvider;
        // Read once from the singleton holder. The assignment inside the ProviderChain call at 156
        // keeps it in cacheKey, so storeCacheProvider at 417 receives this very same instance.
        CacheKey defaultCacheKey = CacheKeyHolder.INSTANCE;
        CacheKey cacheKey;
        ProviderChain adCache = new ProviderChain(requestConfigurationProvider, adStore, configJsonProvider, cacheKey = defaultCacheKey, 0);
        adCacheProvider = (Object) adCache instanceof SingleCheck ? adCache : new SingleCheck<>(adCache);
        Provider<Context> context = contextModule.contextProvider;
        Provider cacheLoader = new ProviderList(context, adCacheProvider, 1);
        cacheLoaderProvider = !(cacheLoader instanceof SingleCheck) ? new SingleCheck<>(cacheLoader) : cacheLoader;
        TimeSource timeSource = TimeSourceHolder.INSTANCE;
        // The cache writer reads the ad cache, the settings reader and a singleton time source;
        // all three must already exist at this point.
        Provider cacheWriter = new wiring.TriFactory(adCacheProvider, settingsReaderProvider, timeSource, 4);
        cacheWriterProvider = !(cacheWriter instanceof SingleCheck) ? new SingleCheck<>(cacheWriter) : cacheWriter;
        Provider<Executor> executor = appModule.executorProvider;
        Provider<time.Clock> clock = appModule.clockProvider;
        // The cache manager needs the settings reader, cache loader, executor, cache writer and
        // clock, so it comes after all of them. It in turn feeds three set providers (load at 169,
        // event at 252 and swipe at 396) as well as the renderer.
        Provider cacheManager = new ManagerFactory(settingsReaderProvider, cacheLoaderProvider, executor, cacheWriterProvider, clock, 1);
        this.cacheManagerProvider = !(cacheManager instanceof SingleCheck) ? new SingleCheck<>(cacheManager) : cacheManager;
        // A single holder instance passed as the executor argument to many listener bindings
        // below, and reused under the alias exposureExecutor from 379 onward.
        BackgroundExecutorProvider backgroundExecutor = BackgroundExecutorHolder.INSTANCE;
        // Produces a whole set rather than a single entry, which is why it is added to
        // loadListenerSets and not to loadListeners.
        Provider cacheLoadListeners = new wiring.TriFactory(this.cacheManagerProvider, backgroundExecutor, configJsonProvider, 6);
        cacheLoadListenersProvider = !(cacheLoadListeners instanceof SingleCheck) ? new SingleCheck<>(cacheLoadListeners) : cacheLoadListeners;
        Provider<Context> applicationContext = contextModule.applicationContextProvider;
        Provider<sdk.SdkInfo> sdkInfo = appModule.sdkInfoProvider;
        Provider loadTracker = new wiring.TriFactory(applicationContext, requestConfigurationProvider, sdkInfo, 18);
        this.loadTrackerProvider = !(loadTracker instanceof SingleCheck) ? new SingleCheck<>(loadTracker) : loadTracker;
        // Ties the shared lockPool to the load tracker. The pooled close listener at 315 uses the
        // same pair of inputs.
        Provider loadListener = new Binder(this.lockPool, this.loadTrackerProvider);
        loadListenerProvider = !(loadListener instanceof SingleCheck) ? new SingleCheck<>(loadListener) : loadListener;
        // Every MultiProvider in the constructor is fed two lists: single-entry providers and
        // providers of whole sets. Each list capacity equals the number of adds that follow; here
        // 1 single and 3 sets.
        ArrayList loadListeners = new ArrayList<>(1);
        ArrayList loadListenerSets = new ArrayList<>(3);
        loadListenerSets.add(contextModule.customLoadListenersProvider);
        loadListenerSets.add(contextModule.defaultLoadListenersProvider);
        loadListenerSets.add(cacheLoadListenersProvider);
        loadListeners.add(loadListenerProvider);
        this.loadListenersProvider = new MultiProvider<>(loadListeners, loadListenerSets);
        Provider loadEmitter = new ProviderMapper(this.loadListenersProvider, 19);
        loadEmitterProvider = !(loadEmitter instanceof SingleCheck) ? new SingleCheck<>(loadEmitter) : loadEmitter;
        // The registry singleton is wrapped once and then reused, each time with
        // appModule.executorProvider, by the click, impression, event, open, app event, log entry
        // and fail listener bindings, and also by the ad loader.
        Provider listenerRegistry = ListenerRegistryFactory.INSTANCE;
        listenerRegistryProvider = !(listenerRegistry instanceof SingleCheck) ? new SingleCheck<>(listenerRegistry) : listenerRegistry;
        Provider<Executor> registryExecutor = appModule.executorProvider;
        ProviderJoin registryClickListener = new ProviderJoin(listenerRegistryProvider, registryExecutor, 8);
        this.registryClickListenerProvider = (Object) registryClickListener instanceof SingleCheck ? (Provider<ProviderBinding<AdClickListener>>) (Provider) registryClickListener : new SingleCheck<>(registryClickListener);
        this.adSizeProvider = new AdSizeFactory(sessionSource);
        adFormatProvider = new AdFormatFactory(sessionSource);
        Provider<NetworkState> networkState = appModule.networkStateProvider;
        Provider<AdUnitInfo> adUnitInfo = appModule.adUnitInfoProvider;
        // Local alias for the size provider. It is passed to the view manager, tracker and
        // reporter factories, though not to the layout chain just below.
        Provider<AdSize> adSize = this.adSizeProvider;
        // The layout combines network state, ad unit info, request configuration and ad format.
        ProviderChain adLayout = new ProviderChain(networkState, adUnitInfo, requestConfigurationProvider, adFormatProvider, 28);
        adLayoutProvider = (Object) adLayout instanceof SingleCheck ? (Provider<AdLayout>) (Provider) adLayout : new SingleCheck<>(adLayout);
        viewProvider = (Provider<View>) (Provider) new ViewFactory(storageModule);
        Provider<Context> viewManagerContext = contextModule.contextProvider;
        Provider<Executor> viewManagerExecutor = appModule.executorProvider;
        Provider<ScheduledExecutorService> scheduledExecutor = appModule.scheduledExecutorProvider;
        Provider<ScreenInfo> screenInfo = contextModule.screenInfoProvider;
        Provider<RequestLogger> requestLogger = appModule.requestLoggerProvider;
        // Aliases captured here and used only at 252, where the cache event listener set is built.
        Provider<CacheManager> cacheManagerRef = this.cacheManagerProvider;
        Provider<ConsentState> consentState = contextModule.consentStateProvider;
        Provider<sdk.SdkInfo> sdkVersionInfo = appModule.sdkVersionInfoProvider;
        Provider<JSONObject> configJsonRef = configJsonProvider;
        // The view manager takes twelve providers. It is then paired with backgroundExecutor to
        // back five listener bindings: click at 210, impression at 239, event at 274, close at 317
        // and fail at 363.
        Provider adViewManager = new AdViewManagerFactory(viewManagerContext, backgroundExecutor, viewManagerExecutor, scheduledExecutor, adSize, requestConfigurationProvider, screenInfo, adLayoutProvider, viewProvider, requestLogger, consentState, sdkVersionInfo, 0);
        adViewManagerProvider = !(adViewManager instanceof SingleCheck) ? new SingleCheck<>(adViewManager) : adViewManager;
        // Cast through raw Provider to fit the field type, and not wrapped in SingleCheck, unlike
        // the registry-based click listener.
        viewManagerClickListenerProvider = (Provider<ProviderBinding<AdClickListener>>) (Provider) new ProviderList(adViewManagerProvider, backgroundExecutor, 4);
        // Click set: 3 single entries (the context module's listener, the registry listener and
        // the view manager listener) plus 2 context module sets.
        ArrayList clickListeners = new ArrayList<>(3);
        ArrayList clickListenerSets = new ArrayList<>(2);
        clickListeners.add(contextModule.clickListenerProvider);
        clickListenerSets.add(contextModule.customClickListenersProvider);
        clickListenerSets.add(contextModule.defaultClickListenersProvider);
        clickListeners.add(this.registryClickListenerProvider);
        clickListeners.add(viewManagerClickListenerProvider);
        clickListenersProvider = new MultiProvider<>(clickListeners, clickListenerSets);
        // The click emitter is reused beyond click dispatch: it feeds the click tracker at 332,
        // the event router at 462 and the event reporter at 472.
        Provider clickEmitter = new ProviderMapper(clickListenersProvider, 20);
        clickEmitterProvider = !(clickEmitter instanceof SingleCheck) ? new SingleCheck<>(clickEmitter) : clickEmitter;
        Provider<Context> trackerContext = contextModule.contextProvider;
        Provider<DeviceInfo> deviceInfo = this.appModule.deviceInfoProvider;
        Provider<TrackingConfig> trackingConfig = this.appModule.trackingConfigProvider;
        Provider<NetworkState> trackerNetworkState = this.appModule.networkStateProvider;
        // The tracker and the reporter share context, device info, ad size, request configuration
        // and network state. Together they back four bindings built with backgroundExecutor in
        // between: impression at 234, event at 254, reward at 352 and exposure at 371.
        Provider adTracker = new TrackerFactory(trackerContext, deviceInfo, trackingConfig, adSize, requestConfigurationProvider, trackerNetworkState, 1);
        adTrackerProvider = !(adTracker instanceof SingleCheck) ? new SingleCheck<>(adTracker) : adTracker;
        Provider<Context> reporterContext = this.contextModule.contextProvider;
        Provider<DeviceInfo> reporterDeviceInfo = this.appModule.deviceInfoProvider;
        Provider<NetworkState> reporterNetworkState = this.appModule.networkStateProvider;
        Provider<AppInfo> appInfo = this.appModule.appInfoProvider;
        Provider<String> packageName = this.contextModule.packageNameProvider;
        Provider adReporter = new ReporterFactory(reporterContext, reporterDeviceInfo, adSize, requestConfigurationProvider, reporterNetworkState, appInfo, packageName, 2);
        adReporterProvider = !(adReporter instanceof SingleCheck) ? new SingleCheck<>(adReporter) : adReporter;
        Provider trackerImpressionListener = new wiring.TriFactory(adTrackerProvider, backgroundExecutor, adReporterProvider, 15);
        trackerImpressionListenerProvider = !(trackerImpressionListener instanceof SingleCheck) ? new SingleCheck<>(trackerImpressionListener) : trackerImpressionListener;
        Provider<Executor> impressionExecutor = this.appModule.executorProvider;
        Provider registryImpressionListener = new ProviderList(listenerRegistryProvider, impressionExecutor, 6);
        registryImpressionListenerProvider = !(registryImpressionListener instanceof SingleCheck) ? new SingleCheck<>(registryImpressionListener) : registryImpressionListener;
        viewManagerImpressionListenerProvider = (Provider<ProviderBinding<AdImpressionListener>>) (Provider) new ProviderJoin(adViewManagerProvider, backgroundExecutor, 5);
        // Impression set: 5 single entries (two from the context module, then the tracker,
        // registry and view manager listeners) plus 2 context module sets.
        ArrayList impressionListeners = new ArrayList<>(5);
        ArrayList impressionListenerSets = new ArrayList<>(2);
        impressionListeners.add(this.contextModule.impressionListenerProvider);
        impressionListeners.add(this.contextModule.impressionPingListenerProvider);
        impressionListenerSets.add(this.contextModule.customImpressionListenersProvider);
        impressionListenerSets.add(this.contextModule.defaultImpressionListenersProvider);
        impressionListeners.add(trackerImpressionListenerProvider);
        impressionListeners.add(registryImpressionListenerProvider);
        impressionListeners.add(viewManagerImpressionListenerProvider);
        impressionListenersProvider = new MultiProvider<>(impressionListeners, impressionListenerSets);
        // The impression emitter is consumed by the renderer, the event router and the event
        // reporter, so it has to exist before all three.
        Provider impressionEmitter = new ProviderMapper(impressionListenersProvider, 17);
        impressionEmitterProvider = !(impressionEmitter instanceof SingleCheck) ? new SingleCheck<>(impressionEmitter) : impressionEmitter;
        // Same inputs as the load listener set at 169 and the swipe set at 396, apart from the
        // trailing argument. Like them, it yields a set and so goes into eventListenerSets.
        Provider cacheEventListeners = new wiring.TriFactory(cacheManagerRef, backgroundExecutor, configJsonRef, 5);
        cacheEventListenersProvider = !(cacheEventListeners instanceof SingleCheck) ? new SingleCheck<>(cacheEventListeners) : cacheEventListeners;
        Provider trackerEventListener = new wiring.TriFactory(adTrackerProvider, backgroundExecutor, adReporterProvider, 16);
        trackerEventListenerProvider = !(trackerEventListener instanceof SingleCheck) ? new SingleCheck<>(trackerEventListener) : trackerEventListener;
        Provider<Executor> eventExecutor = this.appModule.executorProvider;
        Provider registryEventListener = new ProviderJoin(listenerRegistryProvider, eventExecutor, 9);
        registryEventListenerProvider = !(registryEventListener instanceof SingleCheck) ? new SingleCheck<>(registryEventListener) : registryEventListener;
        Provider<Executor> openExecutor = this.appModule.executorProvider;
        Provider registryOpenListener = new ProviderJoin(listenerRegistryProvider, openExecutor, 11);
        registryOpenListenerProvider = !(registryOpenListener instanceof SingleCheck) ? new SingleCheck<>(registryOpenListener) : registryOpenListener;
        // The open tracker singleton is wrapped here and later passed directly to
        // ControllerFactory as well.
        Provider openTracker = OpenTrackerFactory.INSTANCE;
        openTrackerProvider = !(openTracker instanceof SingleCheck) ? new SingleCheck<>(openTracker) : openTracker;
        trackerOpenListenerProvider = (Provider<ProviderBinding<AdOpenListener>>) (Provider) new ProviderJoin(openTrackerProvider, backgroundExecutor, 16);
        ArrayList openListeners = new ArrayList<>(2);
        ArrayList openListenerSets = new ArrayList<>(1);
        openListenerSets.add(this.contextModule.customOpenListenersProvider);
        openListeners.add(registryOpenListenerProvider);
        openListeners.add(trackerOpenListenerProvider);
        openListenersProvider = new MultiProvider<>(openListeners, openListenerSets);
        // The open emitter reads the open listener set together with request configuration. At 273
        // it is itself turned into an event listener, so it must be built before the event set at
        // 279.
        Provider openEmitter = new ProviderList(openListenersProvider, requestConfigurationProvider, 10);
        openEmitterProvider = !(openEmitter instanceof SingleCheck) ? new SingleCheck<>(openEmitter) : openEmitter;
        openEmitterEventListenerProvider = (Provider<ProviderBinding<AdEventListener>>) (Provider) new ProviderList(openEmitterProvider, backgroundExecutor, 2);
        viewManagerEventListenerProvider = (Provider<ProviderBinding<AdEventListener>>) (Provider) new ProviderList(adViewManagerProvider, backgroundExecutor, 5);
        adContainerProvider = new AdContainerFactory(storageModule);
        // The container binder joins the container with the config entry. The container event
        // listener then reads the binder through configModule.
        Provider containerBinder = new ProviderJoin(adContainerProvider, this.configEntryProvider, 17);
        containerBinderProvider = !(containerBinder instanceof SingleCheck) ? new SingleCheck<>(containerBinder) : containerBinder;
        containerEventListenerProvider = (Provider<ProviderBinding<AdEventListener>>) (Provider) new ContainerListenerFactory(configModule, containerBinderProvider);
        // Event set: 7 single entries and 3 sets, the widest binding in the constructor. The cache
        // event set is among the sets, and the open emitter listener is among the singles.
        ArrayList eventListeners = new ArrayList<>(7);
        ArrayList eventListenerSets = new ArrayList<>(3);
        eventListeners.add(this.contextModule.eventListenerProvider);
        eventListeners.add(this.contextModule.eventLogListenerProvider);
        eventListenerSets.add(this.contextModule.customEventListenersProvider);
        eventListenerSets.add(this.contextModule.defaultEventListenersProvider);
        eventListenerSets.add(cacheEventListenersProvider);
        eventListeners.add(trackerEventListenerProvider);
        eventListeners.add(registryEventListenerProvider);
        eventListeners.add(openEmitterEventListenerProvider);
        eventListeners.add(viewManagerEventListenerProvider);
        eventListeners.add(containerEventListenerProvider);
        eventListenersProvider = new MultiProvider<>(eventListeners, eventListenerSets);
        // The resulting event emitter is one of the emitters that the renderer at 413 takes.
        Provider eventEmitter = new ProviderMapper(eventListenersProvider, 18);
        eventEmitterProvider = !(eventEmitter instanceof SingleCheck) ? new SingleCheck<>(eventEmitter) : eventEmitter;
        Provider<AdUnitInfo> metadataAdUnitInfo = this.appModule.adUnitInfoProvider;
        // The metadata listener is built from request configuration and ad unit info. The
        // following line wraps it as a set entry with backgroundExecutor.
        Provider metadataListener = new ProviderJoin(requestConfigurationProvider, metadataAdUnitInfo, 12);
        metadataListenerProvider = !(metadataListener instanceof SingleCheck) ? new SingleCheck<>(metadataListener) : metadataListener;
        metadataListenerEntryProvider = (Provider<ProviderBinding<AdMetadataListener>>) (Provider) new ProviderList(metadataListenerProvider, backgroundExecutor, 3);
        ArrayList metadataListeners = new ArrayList<>(1);
        ArrayList metadataListenerSets = new ArrayList<>(1);
        metadataListenerSets.add(this.contextModule.customMetadataListenersProvider);
        metadataListeners.add(metadataListenerEntryProvider);
        metadataListenersProvider = new MultiProvider<>(metadataListeners, metadataListenerSets);
        // EmitterFactory is reused with differing trailing arguments for the metadata emitter, the
        // app event emitter at 313 and the container monitor at 429.
        Provider metadataEmitter = new EmitterFactory(metadataListenersProvider, 1);
        this.metadataEmitterProvider = !(metadataEmitter instanceof SingleCheck) ? new SingleCheck<>(metadataEmitter) : metadataEmitter;
        Provider<Executor> appEventExecutor = this.appModule.executorProvider;
        Provider registryAppEventListener = new ProviderList(listenerRegistryProvider, appEventExecutor, 9);
        registryAppEventListenerProvider = !(registryAppEventListener instanceof SingleCheck) ? new SingleCheck<>(registryAppEventListener) : registryAppEventListener;
        ArrayList appEventListeners = new ArrayList<>(1);
        ArrayList appEventListenerSets = new ArrayList<>(1);
        appEventListenerSets.add(this.contextModule.customAppEventListenersProvider);
        appEventListeners.add(registryAppEventListenerProvider);
        appEventListenersProvider = new MultiProvider<>(appEventListeners, appEventListenerSets);
        Provider appEventEmitter = new EmitterFactory(appEventListenersProvider, 0);
        appEventEmitterProvider = !(appEventEmitter instanceof SingleCheck) ? new SingleCheck<>(appEventEmitter) : appEventEmitter;
        // Uses the same lockPool and load tracker as loadListenerProvider at 175, but through
        // PooledListenerFactory instead of Binder.
        Provider pooledCloseListener = new PooledListenerFactory(this.lockPool, this.loadTrackerProvider, 1);
        pooledCloseListenerProvider = !(pooledCloseListener instanceof SingleCheck) ? new SingleCheck<>(pooledCloseListener) : pooledCloseListener;
        viewManagerCloseListenerProvider = (Provider<ProviderBinding<AdCloseListener>>) (Provider) new ProviderJoin(adViewManagerProvider, backgroundExecutor, 7);
        // Close set: 6 single entries (four from the context module, then the pooled and view
        // manager listeners) plus 3 context module sets.
        ArrayList closeListeners = new ArrayList<>(6);
        ArrayList closeListenerSets = new ArrayList<>(3);
        closeListeners.add(this.contextModule.closeListenerProvider);
        closeListeners.add(this.contextModule.closeLogListenerProvider);
        closeListeners.add(this.contextModule.closeStatsListenerProvider);
        closeListenerSets.add(this.contextModule.customCloseListenersProvider);
        closeListenerSets.add(this.contextModule.defaultCloseListenersProvider);
        closeListenerSets.add(this.contextModule.pendingCloseListenersProvider);
        closeListeners.add(this.contextModule.closeCleanupListenerProvider);
        closeListeners.add(pooledCloseListenerProvider);
        closeListeners.add(viewManagerCloseListenerProvider);
        this.closeListenersProvider = new MultiProvider<>(closeListeners, closeListenerSets);
        ProviderMapper closeEmitter = new ProviderMapper(this.closeListenersProvider, 21);
        // The close emitter is passed to AdLoaderFactory at 391, so it must be complete before the
        // loader is built.
        this.closeEmitterProvider = (Object) closeEmitter instanceof SingleCheck ? (Provider<AdCloseEmitter>) (Provider) closeEmitter : new SingleCheck<>(closeEmitter);
        // The click tracker is derived from the click emitter. It is then paired with lockPool to
        // produce a log entry binding, which stays unwrapped.
        Provider clickTracker = new ProviderMapper(clickEmitterProvider, 15);
        clickTrackerProvider = !(clickTracker instanceof SingleCheck) ? new SingleCheck<>(clickTracker) : clickTracker;
        clickTrackerLogEntryProvider = new PooledListenerFactory(this.lockPool, clickTrackerProvider, 0);
        Provider<Executor> logEntryExecutor = this.appModule.executorProvider;
        Provider registryLogEntry = new ProviderJoin(listenerRegistryProvider, logEntryExecutor, 10);
        registryLogEntryProvider = !(registryLogEntry instanceof SingleCheck) ? new SingleCheck<>(registryLogEntry) : registryLogEntry;
        ArrayList logEntries = new ArrayList<>(2);
        ArrayList logEntrySets = new ArrayList<>(1);
        logEntrySets.add(this.contextModule.customLogEntriesProvider);
        logEntries.add(clickTrackerLogEntryProvider);
        logEntries.add(registryLogEntryProvider);
        logEntriesProvider = new MultiProvider<>(logEntries, logEntrySets);
        Provider logEntryEmitter = new ProviderMapper(logEntriesProvider, 24);
        this.logEntryEmitterProvider = !(logEntryEmitter instanceof SingleCheck) ? new SingleCheck<>(logEntryEmitter) : logEntryEmitter;
        // No single entries here: the callback set comes only from the context module's set
        // provider.
        List adCallbackListeners = Collections.emptyList();
        ArrayList adCallbackListenerSets = new ArrayList<>(1);
        adCallbackListenerSets.add(this.contextModule.adCallbackListenersProvider);
        this.adCallbackListenersProvider = new MultiProvider<>(adCallbackListeners, adCallbackListenerSets);
        Provider adCallbackEmitter = new CallbackEmitterFactory(this.adCallbackListenersProvider);
        adCallbackEmitterProvider = !(adCallbackEmitter instanceof SingleCheck) ? new SingleCheck<>(adCallbackEmitter) : adCallbackEmitter;
        Provider trackerRewardListener = new wiring.TriFactory(adTrackerProvider, backgroundExecutor, adReporterProvider, 14);
        trackerRewardListenerProvider = !(trackerRewardListener instanceof SingleCheck) ? new SingleCheck<>(trackerRewardListener) : trackerRewardListener;
        ArrayList rewardListeners = new ArrayList<>(1);
        // The opposite case to the callback set: one single entry from the tracker/reporter pair
        // and no sets at all.
        List rewardListenerSets = Collections.emptyList();
        rewardListeners.add(trackerRewardListenerProvider);
        rewardListenersProvider = new MultiProvider<>(rewardListeners, rewardListenerSets);
        Provider rewardEmitter = new ProviderMapper(rewardListenersProvider, 26);
        rewardEmitterProvider = !(rewardEmitter instanceof SingleCheck) ? new SingleCheck<>(rewardEmitter) : rewardEmitter;
        Provider<Executor> failExecutor = this.appModule.executorProvider;
        Provider registryFailListener = new ProviderList(listenerRegistryProvider, failExecutor, 7);
        registryFailListenerProvider = !(registryFailListener instanceof SingleCheck) ? new SingleCheck<>(registryFailListener) : registryFailListener;
        this.viewManagerFailListenerProvider = (Provider<ProviderBinding<AdFailListener>>) (Provider) new ProviderJoin(adViewManagerProvider, backgroundExecutor, 6);
        ArrayList failListeners = new ArrayList<>(2);
        ArrayList failListenerSets = new ArrayList<>(1);
        failListenerSets.add(this.contextModule.customFailListenersProvider);
        failListeners.add(registryFailListenerProvider);
        failListeners.add(this.viewManagerFailListenerProvider);
        failListenersProvider = new MultiProvider<>(failListeners, failListenerSets);
        // Left unwrapped. It is consumed as the first input of the exposure emitter chain at 379.
        failEmitterProvider = new FailEmitterFactory(failListenersProvider);
        Provider trackerExposureListener = new wiring.TriFactory(adTrackerProvider, backgroundExecutor, adReporterProvider, 13);
        trackerExposureListenerProvider = !(trackerExposureListener instanceof SingleCheck) ? new SingleCheck<>(trackerExposureListener) : trackerExposureListener;
        ArrayList exposureListeners = new ArrayList<>(1);
        List exposureListenerSets = Collections.emptyList();
        exposureListeners.add(trackerExposureListenerProvider);
        exposureListenersProvider = new MultiProvider<>(exposureListeners, exposureListenerSets);
        Provider<ScheduledExecutorService> exposureScheduler = this.appModule.scheduledExecutorProvider;
        BackgroundExecutorProvider exposureExecutor;
        // The inline assignment keeps backgroundExecutor under a second name, exposureExecutor,
        // which is reused for the swipe set at 396 and, cast to raw Provider, for the presenter at
        // 434.
        Provider exposureEmitter = new ProviderChain(failEmitterProvider, exposureListenersProvider, exposureExecutor = backgroundExecutor, exposureScheduler, 5);
        exposureEmitterProvider = !(exposureEmitter instanceof SingleCheck) ? new SingleCheck<>(exposureEmitter) : exposureEmitter;
        adUnitIdProvider = new AdUnitIdFactory(sessionSource);
        Provider<PublisherSettings> publisherSettings = this.contextModule.publisherSettingsProvider;
        // Request params combine request configuration, the ad unit id, publisher settings and the
        // ad format; the loader below takes them.
        requestParamsProvider = new RequestParamsFactory(requestConfigurationProvider, adUnitIdProvider, publisherSettings, adFormatProvider);
        ArrayList displayListeners = new ArrayList<>(1);
        ArrayList displayListenerSets = new ArrayList<>(1);
        displayListenerSets.add(this.contextModule.customDisplayListenersProvider);
        displayListeners.add(this.contextModule.displayListenerProvider);
        displayListenersProvider = new MultiProvider<>(displayListeners, displayListenerSets);
        displayEmitterProvider = new DisplayEmitterFactory(displayListenersProvider);
        Provider<SdkConfig> sdkConfig = this.contextModule.sdkConfigProvider;
        // The loader pulls together size, request configuration, the load and close emitters, SDK
        // config, request params, the registry and the display emitter. It stays unwrapped.
        adLoaderProvider = new AdLoaderFactory(this.adSizeProvider, requestConfigurationProvider, loadEmitterProvider, this.closeEmitterProvider, sdkConfig, requestParamsProvider, listenerRegistryProvider, displayEmitterProvider);
        configHolderProvider = new ConfigHolderFactory(configModule);
        Provider<time.Clock> refresherClock = this.appModule.clockProvider;
        // The config refresher pairs the config holder with the clock and is one of the renderer's
        // inputs.
        ProviderList configRefresher = new ProviderList(configHolderProvider, refresherClock, 12);
        configRefresherProvider = (Object) configRefresher instanceof SingleCheck ? (Provider<ConfigRefresher>) (Provider) configRefresher : new SingleCheck<>(configRefresher);
        Provider cacheSwipeListeners = new wiring.TriFactory(this.cacheManagerProvider, exposureExecutor, configJsonProvider, 7);
        cacheSwipeListenersProvider = !(cacheSwipeListeners instanceof SingleCheck) ? new SingleCheck<>(cacheSwipeListeners) : cacheSwipeListeners;
        // Swipe set: no single entries, and 2 sets (the context module's set and the cache swipe
        // set).
        List swipeListeners = Collections.emptyList();
        ArrayList swipeListenerSets = new ArrayList<>(2);
        swipeListenerSets.add(this.contextModule.customSwipeListenersProvider);
        swipeListenerSets.add(cacheSwipeListenersProvider);
        swipeListenersProvider = new MultiProvider<>(swipeListeners, swipeListenerSets);
        Provider<Context> swipeContext = this.contextModule.applicationContextProvider;
        // The first of two SwipeHandler bindings. This one includes the swipe listener set; the
        // one at 465 takes only the application context and request configuration, and only that
        // second one feeds the cache coordinator.
        Provider swipeHandler = new wiring.TriFactory(swipeContext, swipeListenersProvider, requestConfigurationProvider, 19);
        swipeHandlerProvider = !(swipeHandler instanceof SingleCheck) ? new SingleCheck<>(swipeHandler) : swipeHandler;
        Provider<Context> rendererContext = this.contextModule.applicationContextProvider;
        Provider<RenderOptions> renderOptions = this.contextModule.renderOptionsProvider;
        Provider<RequestLogger> rendererLogger = this.appModule.requestLoggerProvider;
        Provider<AdStore> rendererStore = this.appModule.adStoreProvider;
        Provider<RuntimeInfo> runtimeInfo = this.contextModule.runtimeInfoProvider;
        Provider<time.Clock> rendererClock = this.appModule.clockProvider;
        Provider<AdUnitInfo> rendererAdUnitInfo = this.appModule.adUnitInfoProvider;
        // The renderer takes seventeen providers, including the event, impression and app event
        // emitters and the swipe handler. That is why it is built only after all of them.
        Provider adRenderer = new RendererFactory(rendererContext, renderOptions, settingsJsonProvider, configHolderProvider, adContainerProvider, rendererLogger, eventEmitterProvider, impressionEmitterProvider, appEventEmitterProvider, requestConfigurationProvider, rendererStore, runtimeInfo, this.cacheManagerProvider, configRefresherProvider, rendererClock, swipeHandlerProvider, rendererAdUnitInfo, 0);
        adRendererProvider = !(adRenderer instanceof SingleCheck) ? new SingleCheck<>(adRenderer) : adRenderer;
        // The render result reads the renderer through configModule and is consumed by the web
        // view loader and the controller.
        renderResultProvider = new RenderResultFactory(configModule, adRendererProvider);
        Provider<AdStore> storeCacheStore = this.appModule.adStoreProvider;
        // Receives the same cacheKey instance that adCacheProvider received at 156.
        ProviderJoin storeCache = new ProviderJoin(storeCacheStore, cacheKey, 14);
        storeCacheProvider = (Object) storeCache instanceof SingleCheck ? (Provider<AdCache>) (Provider) storeCache : new SingleCheck<>(storeCache);
        Provider<Executor> fetcherExecutor = this.appModule.executorProvider;
        Provider<Context> fetcherContext = this.contextModule.applicationContextProvider;
        Provider<time.Clock> fetcherClock = this.appModule.clockProvider;
        // The cache fetcher combines the store cache, executor, application context and clock. It
        // feeds both the web view loader and the cache coordinator.
        ProviderChain cacheFetcher = new ProviderChain(storeCacheProvider, fetcherExecutor, fetcherContext, fetcherClock, 7);
        cacheFetcherProvider = (Object) cacheFetcher instanceof SingleCheck ? (Provider<CacheFetcher>) (Provider) cacheFetcher : new SingleCheck<>(cacheFetcher);
        Provider<WebViewPool> loaderWebViewPool = this.contextModule.webViewPoolProvider;
        // The web view loader and binder share the context module's web view pool and the config
        // holder. Neither is wrapped in SingleCheck.
        webViewLoaderProvider = (Provider<WebViewLoader>) (Provider) new ProviderChain(loaderWebViewPool, configHolderProvider, cacheFetcherProvider, renderResultProvider, 8);
        Provider<WebViewPool> binderWebViewPool = this.contextModule.webViewPoolProvider;
        webViewBinderProvider = (Provider<WebViewBinder>) (Provider) new ProviderList(binderWebViewPool, configHolderProvider, 13);
        // The container state is derived from the container. The monitor built from it is passed
        // to both the presenter and the controller.
        containerStateProvider = new ContainerStateFactory(adContainerProvider);
        Provider containerMonitor = new EmitterFactory(containerStateProvider, 7);
        containerMonitorProvider = !(containerMonitor instanceof SingleCheck) ? new SingleCheck<>(containerMonitor) : containerMonitor;
        Provider<ui.ActivityTracker> activityTracker = this.contextModule.activityTrackerProvider;
        Provider<RuntimeInfo> presenterRuntimeInfo = this.contextModule.runtimeInfoProvider;
        Provider<Executor> presenterExecutor = this.appModule.executorProvider;
        adPresenterProvider = new PresenterFactory(activityTracker, presenterRuntimeInfo, this.configEntryProvider, adContainerProvider, webViewLoaderProvider, webViewBinderProvider, presenterExecutor, (Provider) exposureExecutor, containerMonitorProvider);
        // The controller is needed by its own handlers, so it is bound through a delegate set below.
        adControllerProvider = new DelegateProvider<>();
        // The click, gesture and scroll handlers take adControllerProvider while it is still the
        // unset delegate. This is only possible because that field was assigned first, at 436.
        wiring.TriFactory clickHandler = new wiring.TriFactory(adUnitIdProvider, adControllerProvider, adContainerProvider, 23);
        clickHandlerProvider = (Object) clickHandler instanceof SingleCheck ? (Provider<ClickHandler>) (Provider) clickHandler : new SingleCheck<>(clickHandler);
        Provider gestureHandler = new wiring.TriFactory(adUnitIdProvider, adControllerProvider, adContainerProvider, 22);
        gestureHandlerProvider = !(gestureHandler instanceof SingleCheck) ? new SingleCheck<>(gestureHandler) : gestureHandler;
        Provider scrollHandler = new wiring.TriFactory(adUnitIdProvider, adControllerProvider, adContainerProvider, 24);
        scrollHandlerProvider = !(scrollHandler instanceof SingleCheck) ? new SingleCheck<>(scrollHandler) : scrollHandler;
        ProviderList touchHandler = new ProviderList(adControllerProvider, adContainerProvider, 14);
        touchHandlerProvider = (Object) touchHandler instanceof SingleCheck ? (Provider<TouchHandler>) (Provider) touchHandler : new SingleCheck<>(touchHandler);
        Provider<Context> interactionContext = this.contextModule.contextProvider;
        // The interaction handler needs both the presenter and the controller delegate, so it
        // follows the presenter at 434.
        Provider interactionHandler = new ProviderChain(interactionContext, adContainerProvider, adPresenterProvider, adControllerProvider, 9);
        this.interactionHandlerProvider = !(interactionHandler instanceof SingleCheck) ? new SingleCheck<>(interactionHandler) : interactionHandler;
        Provider<Context> containerInfoContext = this.contextModule.contextProvider;
        Provider<RuntimeInfo> containerInfoRuntime = this.contextModule.runtimeInfoProvider;
        ContainerInfoFactory containerInfo;
        // Stored in the field and also kept in a local variable; the local is passed to
        // ControllerFactory at 458.
        this.containerInfoProvider = containerInfo = new ContainerInfoFactory(storageModule, containerInfoContext, containerInfoRuntime);
        Provider<Executor> controllerExecutor = this.appModule.executorProvider;
        Provider<RenderOptions> controllerRenderOptions = this.contextModule.renderOptionsProvider;
        Provider<RequestLogger> controllerLogger = this.appModule.requestLoggerProvider;
        Provider<AdStore> controllerStore = this.appModule.adStoreProvider;
        Provider<Context> controllerContext = this.contextModule.contextProvider;
        Provider<EventCounter> eventCounter = this.appModule.eventCounterProvider;
        // Takes nineteen arguments, including every handler created above from the controller
        // delegate. This is what makes the cycle between controller and handlers.
        Provider adController = new ControllerFactory(adLoaderProvider, controllerExecutor, adContainerProvider, renderResultProvider, adPresenterProvider, this.configEntryProvider, controllerRenderOptions, clickHandlerProvider, gestureHandlerProvider, scrollHandlerProvider, touchHandlerProvider, this.interactionHandlerProvider, containerInfo, controllerLogger, controllerStore, controllerContext, containerMonitorProvider, openTrackerProvider, eventCounter);
        // Closes the cycle by pointing the delegate at the wrapped controller factory.
        // controller() relies on this line having run, which the constructor guarantees for any
        // fully built instance.
        DelegateProvider.setDelegate(adControllerProvider, !(adController instanceof SingleCheck) ? new SingleCheck<>(adController) : adController);
        Provider<AdMonitor> adMonitor = this.contextModule.adMonitorProvider;
        Provider<RewardConfig> rewardConfig = this.contextModule.rewardConfigProvider;
        // A ReporterFactory overload fed with the impression, click and log entry emitters plus
        // monitor, reward config, request configuration and ad format. This is different input
        // from the reporter built at 232.
        Provider adEventRouter = new ReporterFactory(impressionEmitterProvider, clickEmitterProvider, adMonitor, this.logEntryEmitterProvider, rewardConfig, requestConfigurationProvider, adFormatProvider, 0);
        this.adEventRouterProvider = !(adEventRouter instanceof SingleCheck) ? new SingleCheck<>(adEventRouter) : adEventRouter;
        Provider<Context> swipeHandlerContext = this.contextModule.applicationContextProvider;
        Provider contextSwipeHandler = new ProviderList(swipeHandlerContext, requestConfigurationProvider, 11);
        this.contextSwipeHandlerProvider = !(contextSwipeHandler instanceof SingleCheck) ? new SingleCheck<>(contextSwipeHandler) : contextSwipeHandler;
        Provider<Executor> coordinatorExecutor = this.appModule.executorProvider;
        // The coordinator combines the executor, the cache fetcher and the context-only swipe
        // handler from 466.
        Provider cacheCoordinator = new wiring.TriFactory(coordinatorExecutor, cacheFetcherProvider, this.contextSwipeHandlerProvider, 21);
        this.cacheCoordinatorProvider = !(cacheCoordinator instanceof SingleCheck) ? new SingleCheck<>(cacheCoordinator) : cacheCoordinator;
        Provider<AdMonitor> reporterMonitor = this.contextModule.adMonitorProvider;
        Provider<RewardConfig> reporterRewardConfig = this.contextModule.rewardConfigProvider;
        // A TrackerFactory overload with nearly the same inputs as the event router at 462. It
        // takes the app event emitter where the router takes request configuration and ad format.
        Provider eventReporter = new TrackerFactory(impressionEmitterProvider, clickEmitterProvider, reporterMonitor, this.logEntryEmitterProvider, reporterRewardConfig, appEventEmitterProvider, 0);
        eventReporterProvider = !(eventReporter instanceof SingleCheck) ? new SingleCheck<>(eventReporter) : eventReporter;
    }

    @Override
    public final AdLoadEmitter loadEmitter() {
        throw null;
    }

    @Override
    public final AssetSet assets() {
        throw null;
    }

    @Override
    public final AssetMapper assetMapper() {
        throw null;
    }

    /**
     * Resolves through the delegate set at 459, so it returns whatever the wrapped
     * ControllerFactory yields.
     */
    @Override
    public final AdController controller() {
        return adControllerProvider.get();
    }
}
