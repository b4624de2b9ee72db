/*
 * Builds a fixed graph of providers for one ad in its constructor. Each object comes from a
 * factory whose inputs are other providers of this class, shared providers of the parent
 * component, or providers of the context and data modules, and most factories are wrapped in a
 * CachingProvider. Listener bindings from several places are merged per listener type by
 * CombinedSetProvider and turned into sources and stores, which then feed two large factories for
 * the report and logger components. The overridden accessors call get() on these fields, while
 * buildCore and buildState assemble their results at call time from provider values and module
 * fields. Every field is final and set only in the constructor, so the graph cannot be rewired
 * after construction.
 */
package ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.AdsConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import buffers.BufferPool;
import client.ClientInfo;
import errors.ErrorListener;
import factories.TripleFactory;
import pending.PendingNotifier;
import pool.ObjectPool;
import requests.RequestPool;
import state.StateInfo;
import timing.TimeSource;

/**
 * Wires the providers of one ad graph once and hands out the assembled sources and components.
 */
public final class AdsComponent2 extends ComponentBase2 {

    /**
     * Parent graph that supplies the shared inputs: executors, the scheduled executor, config
     * loader, auction cache and parser, web view cache, preferences, task runner, token service,
     * two buffer pools, device capabilities, time source, client info and SDK info. It is only
     * read, here and in buildCore.
     */
    public final AdsComponent3 parentComponent;
    /**
     * Source of the context, app id, config and layout providers, and of every listener and
     * listener-set provider that comes from outside this graph. buildCore and buildState also read
     * it directly at call time, for example baseModule.requestInfo and adBinderProvider.
     */
    public final ContextModule contextModule;
    /**
     * Created with 7 in the constructor and shared by three factories: the ModuleProviderFactory
     * behind signalRequestProvider and the PoolBindingFactory instances behind cacheBindings and
     * errorProvider.
     */
    public final ObjectPool objectPool;
    /**
     * Read at wiring time by the settings, view info and tracker factories, and again in
     * buildCore, where settings is fetched and null-checked three times and adViewInfo once.
     */
    public final DataModule dataModule;
    /**
     * Passed to the lifecycle, view holder, token, holder set, holder binding and contextual
     * factories, and read again in buildCore for its lifecycle and logger and for the holder
     * listener set.
     */
    public final AdHolder holder;
    /**
     * Created with 5 and used only by the ModuleBindingFactory behind adStateSource2.
     */
    public final LazyBox lazyBox;
    /**
     * Created with 9 and used only by the ContextualFactory behind adStateStore. It is separate
     * from the parent's bufferPoolProvider and sharedBufferPoolProvider, which feed the signal and
     * loader factories.
     */
    public final BufferPool bufferPool;
    /**
     * Stored as built, without the CachingProvider check. It is the most widely shared input,
     * feeding the config, JSON, ad, renderer, loader, store, logger and state factories.
     */
    public final Provider<Settings> settingsProvider;
    public final Provider signalProvider;
    public final Provider<ProviderBinding<SignalRequest>> signalRequestProvider;
    public final Provider<DeviceInfo> deviceProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<AdConfig> configProvider;
    public final Provider<ConfigCache> configCacheProvider;
    public final Provider<NetworkConfig> networkProvider;
    public final Provider<FetchManager> fetchProvider;
    public final Provider<Set<ProviderBinding<SignalRequest>>> signalSetProvider;
    public final Provider<AdLifecycle> lifecycleProvider;
    public final Provider<AdState> stateProvider;
    /**
     * Same type as signalRequestProvider, but built from the local RequestPool of 9 and
     * stateProvider rather than from objectPool and signalProvider, and stored without a
     * CachingProvider wrapper.
     */
    public final Provider<ProviderBinding<SignalRequest>> signalRequestPool;
    /**
     * Merged set behind signalSourceProvider. It combines two single bindings,
     * signalRequestProvider and signalRequestPool, with three sets: the two signal request sets
     * from contextModule plus signalSetProvider.
     */
    public final Provider<Set<ProviderBinding<SignalRequest>>> signalSets;
    public final Provider<SignalSource> signalSourceProvider;
    /**
     * Taken from Workers.PROVIDER rather than built here. Paired with the parent executor, it
     * backs seven bindings: adBindingProvider, adEventBindings, adEventRequestProvider,
     * reportAdapterProvider, hostProvider, errorBindings and eventBindings.
     */
    public final Provider<Worker> workerProvider;
    public final Provider<ProviderBinding<AdEventListener>> adBindingProvider;
    public final Provider<AdViewInfo> viewProvider;
    public final Provider<Tracker> trackerProvider;
    public final Provider<AdInfo> adProvider;
    public final Provider<View> viewHolderProvider;
    /**
     * Paired with listenerExecutors, it yields five bindings: adLoaderBindings, bannerBindings,
     * reportBindings, loggerBindings and eventBindings2. Each of these belongs to a different
     * listener group.
     */
    public final Provider<AdLoader> adLoaderProvider;
    public final Provider<ProviderBinding<AdEventListener>> adLoaderBindings;
    /**
     * rendererProvider and rendererSetProvider are always used together with listenerExecutors in
     * a TripleFactory, with trailing values 16, 15, 14 and 13. They produce the ad event, report,
     * pending and event source bindings.
     */
    public final Provider<Renderer> rendererProvider;
    public final Provider<RendererSet> rendererSetProvider;
    public final Provider<ProviderBinding<BannerListener>> adEventProvider;
    public final Provider<ProviderBinding<BannerListener>> adEventBindings;
    public final Provider<ProviderBinding<EventRequestListener>> adEventRequestProvider;
    public final Provider<Set<ProviderBinding<EventRequestListener>>> adEventRequestSet;
    public final Provider<EventRequestStore> adEventRequestStore;
    public final Provider<ProviderBinding<BannerListener>> bannerProvider;
    public final Provider<ProviderBinding<BannerListener>> bannerBindings;
    public final Provider<Set<ProviderBinding<BannerListener>>> bannerSetProvider;
    public final Provider<Set<ProviderBinding<BannerListener>>> bannerSets;
    public final Provider<SlotSource> slotProvider;
    /**
     * Read by buildCore directly and by three holder factories: HolderSetFactory with 2 for
     * adBindingSets, HolderSetFactory with 0 for pendingSetBindings, and HolderFactory with 0 for
     * eventSetBindings.
     */
    public final Provider<SlotSet> slotSetProvider;
    public final Provider<Set<ProviderBinding<AdEventListener>>> adBindingSets;
    public final Provider<Token> tokenProvider;
    public final Provider<View> tokenViewProvider;
    /**
     * Read by ModuleBindingFactory for tokenBindings and by buildCore, which binds the same store
     * to HOLDER_EXECUTOR in the holder listener set.
     */
    public final Provider<TokenStore> tokenStore;
    public final Provider<ProviderBinding<AdEventListener>> tokenBindings;
    public final Provider<Set<ProviderBinding<AdEventListener>>> tokenSets;
    public final Provider<EventSource> eventProvider;
    public final Provider<ProviderBinding<ReportListener>> reportProvider;
    public final Provider<ProviderBinding<ReportListener>> reportAdapterProvider;
    public final Provider<ProviderBinding<ReportListener>> reportBindings;
    public final Provider<Set<ProviderBinding<ReportListener>>> reportSets;
    public final Provider<ConfigSource> configSetProvider;
    public final Provider<SourceListener> sourceProvider;
    public final Provider<ProviderBinding<SourceListener>> sourceBindings;
    public final Provider<Set<ProviderBinding<SourceListener>>> sourceSets;
    public final Provider<SourceStore> sourceStore;
    public final Provider<ProviderBinding<HostListener>> hostProvider;
    public final Provider<Set<ProviderBinding<HostListener>>> hostSets;
    public final Provider<HostStore> hostStore;
    public final Provider<ProviderBinding<LoggerListener>> cacheBindings;
    public final Provider<ProviderBinding<LoggerListener>> loggerBindings;
    /**
     * Reached through the holder twice: by HolderFactory for loggerSetBindings and by
     * HolderSetFactory for errorSetBindings. The logger and error listener groups therefore both
     * draw on this one store.
     */
    public final Provider<LoggerStore> loggerStore;
    public final Provider<ProviderBinding<LoggerListener>> loggerSetBindings;
    public final Provider<ProviderBinding<LoggerListener>> loggerImplProvider;
    public final Provider<Set<ProviderBinding<LoggerListener>>> loggerSets;
    public final Provider<LoggerSet> loggerSetStore;
    /**
     * Built from eventProvider, not from errorSets. errorSets instead feeds bannerSourceProvider.
     * This provider feeds errorProvider and is also read directly in buildCore.
     */
    public final Provider<ErrorSet> errorSetProvider;
    public final Provider<ProviderBinding<ErrorListener>> errorProvider;
    public final Provider<ProviderBinding<ErrorListener>> errorBindings;
    public final Provider<Set<ProviderBinding<ErrorListener>>> errorMap;
    public final Provider<ProviderBinding<ErrorListener>> errorSetBindings;
    public final Provider<Set<ProviderBinding<ErrorListener>>> errorSets;
    public final Provider<BannerSource> bannerSourceProvider;
    /**
     * Has no single bindings, only the pending notifier listener set taken from contextModule.
     */
    public final Provider<Set<ProviderBinding<PendingNotifier.Listener>>> pendingSets;
    public final Provider<PendingStore> pendingProvider;
    public final Provider<ProviderBinding<PendingListener>> pendingBindings;
    public final Provider<Set<ProviderBinding<PendingListener>>> pendingSetBindings;
    public final Provider<Set<ProviderBinding<PendingListener>>> pendingSets2;
    public final Provider<PendingSource> pendingSourceProvider;
    public final Provider<ProviderBinding<EventListener>> eventBindings;
    public final Provider<ProviderBinding<EventListener>> eventBindings2;
    public final Provider<Set<ProviderBinding<EventListener>>> eventSetBindings;
    public final Provider<Set<ProviderBinding<EventListener>>> eventSets;
    /**
     * Built by EventStoreFactory without the CachingProvider check. It is read only by the
     * QuadFactory behind eventSourceStore.
     */
    public final Provider<EventStore> eventStore;
    public final Provider<ProviderBinding<EventSourceListener>> eventSourceProvider;
    public final Provider<Set<ProviderBinding<EventSourceListener>>> eventSourceSets;
    public final Provider<EventSourceStore> eventSourceStore;
    public final Provider<AdUnitListener> adUnitProvider;
    public final Provider<Set<ProviderBinding<AdUnitListener>>> adUnitBindings;
    public final Provider<Set<ProviderBinding<AdUnitListener>>> adUnitSets;
    public final Provider<AdUnitSource> adUnitSourceProvider;
    /**
     * Despite its name, it holds the ViewSource returned by viewSource(). It is built from
     * bannerSourceProvider and adUnitSourceProvider.
     */
    public final Provider<ViewSource> adUnitStore;
    public final Provider<AdStateManager> adStateProvider;
    public final Provider<ProviderBinding<StateListener>> adStateBindings;
    public final Provider<Set<ProviderBinding<StateListener>>> adStateSets;
    public final Provider<AdSource> adStateSource;
    public final Provider<Set<ProviderBinding<RefreshListener>>> adStateSetBindings;
    public final Provider<Set<ProviderBinding<RefreshListener>>> adStateSets2;
    public final Provider<AdStateLoader> adStateLoaderProvider;
    public final Provider<AdStateStore> adStateStore;
    /**
     * Built from lazyBox, the application context and adStateStore. It is read only by the report
     * component factory.
     */
    public final Provider<StateInfo> adStateSource2;
    public final Provider<ProviderBinding<WorkerListener>> adStateBindings2;
    public final Provider<Set<ProviderBinding<WorkerListener>>> adStateSets3;
    public final Provider<WorkerSource> adStateBindings3;
    /**
     * Each of these two components is built by a factory that takes many of the sources above.
     * loggerComponentProvider's inputs match, one for one, the values buildState passes to
     * StateComponent.
     */
    public final Provider<ReportComponent> reportComponentProvider;
    public final Provider<LoggerComponent> loggerComponentProvider;

    /**
     * Assigns every field in dependency order. Java rejects reading a final field, even as this.x,
     * before it is definitely assigned, so moving a block above the blocks whose fields it reads
     * will not compile. Locals such as executor3 or rendererContext are just reads of module and
     * parent providers taken at wiring time; they do not call get().
     */
    public AdsComponent2(AdsComponent3 parentComponent3, ContextModule contextModule, DataModule dataModule,
                         AdHolder holder) {

        this.parentComponent = parentComponent3;
        this.contextModule = contextModule;
        this.objectPool = new ObjectPool(7);
        // Kept local because its only use is the ModuleProviderFactory behind signalRequestPool.
        RequestPool requestPool = new RequestPool(9);

        this.dataModule = dataModule;
        this.holder = holder;
        this.lazyBox = new LazyBox(5);
        this.bufferPool = new BufferPool(9);

        this.settingsProvider = new SettingsFactory(dataModule);

        Provider<Context> appContext = contextModule.applicationContextProvider;
        Provider<BufferPool> parentBufferPool = parentComponent3.bufferPoolProvider;

        // Raw Provider so the instanceof check and cast below can narrow it to the field type.
        // Like every trailing integer passed to a factory here, 18 goes through unchanged.
        Provider signalFactory = new TripleFactory(appContext, this.settingsProvider, parentBufferPool, 18);

        // A factory is wrapped in a CachingProvider only if it is not one already, so no provider
        // is ever wrapped twice. The else branch only casts, because a raw Provider must be
        // narrowed to the field's generic type. The same check repeats for every wrapped field
        // below, while fields assigned without it keep the factory as built.
        if (!(signalFactory instanceof CachingProvider)) {
            this.signalProvider = new CachingProvider(signalFactory);
        } else {
            this.signalProvider = signalFactory;
        }

        // Reads this.signalProvider, which by now holds the wrapped form, not signalFactory.
        // Downstream factories therefore share the wrapper.
        Provider signalRequestFactory = new ModuleProviderFactory(this.objectPool, this.signalProvider);

        if (!(signalRequestFactory instanceof CachingProvider)) {
            this.signalRequestProvider = new CachingProvider(signalRequestFactory);
        } else {
            this.signalRequestProvider = (Provider<ProviderBinding<SignalRequest>>) signalRequestFactory;
        }

        // Device info comes from the parent's capabilities. It feeds both networkProvider and
        // fetchProvider.
        Provider<DeviceCapabilities> deviceCapabilitiesProvider = parentComponent3.deviceCapabilitiesProvider;
        Provider deviceFactory = new SourceFactory(deviceCapabilitiesProvider, 11);

        if (!(deviceFactory instanceof CachingProvider)) {
            this.deviceProvider = new CachingProvider(deviceFactory);
        } else {
            this.deviceProvider = (Provider<DeviceInfo>) deviceFactory;
        }

        Provider jsonFactory = new SourceFactory(this.settingsProvider, 12);

        if (!(jsonFactory instanceof CachingProvider)) {
            this.jsonProvider = new CachingProvider(jsonFactory);
        } else {
            this.jsonProvider = (Provider<JSONObject>) jsonFactory;
        }

        // Config is built from settings, the parent's config loader, the JSON built from settings,
        // and the context's request id.
        Provider configFactory = new QuadFactory(this.settingsProvider, parentComponent3.configLoaderProvider,
                this.jsonProvider, contextModule.requestIdProvider, 0);

        if (!(configFactory instanceof CachingProvider)) {
            this.configProvider = new CachingProvider(configFactory);
        } else {
            this.configProvider = (Provider<AdConfig>) configFactory;
        }

        // Uses contextModule.contextProvider, while signalFactory above uses
        // applicationContextProvider. The two context providers are kept apart throughout this
        // constructor.
        Provider configCacheFactory = new PairFactory(contextModule.contextProvider, this.configProvider, 1);

        if (!(configCacheFactory instanceof CachingProvider)) {
            this.configCacheProvider = new CachingProvider(configCacheFactory);
        } else {
            this.configCacheProvider = (Provider<ConfigCache>) configCacheFactory;
        }

        // A static factory passed in as the third provider argument, alongside config and device
        // info.
        NetworkDefaultsFactory networkDefaults = NetworkDefaults.FACTORY;

        Provider networkFactory = new TripleFactory(this.configProvider, this.deviceProvider, networkDefaults, 4);

        if (!(networkFactory instanceof CachingProvider)) {
            this.networkProvider = new CachingProvider(networkFactory);
        } else {
            this.networkProvider = (Provider<NetworkConfig>) networkFactory;
        }

        Provider<Executor> executor = parentComponent3.executorProvider;
        Provider<TimeSource> timeSourceProvider = parentComponent3.timeSourceProvider;

        // Fetch combines device info, config cache, the parent executor, network config and the
        // time source. Its result then feeds four TripleFactory uses with listenerExecutors and
        // JSON, with trailing values 6, 5, 8 and 7, for the signal, banner, error and refresh
        // sets.
        Provider fetchFactory = new QuintFactory(this.deviceProvider, this.configCacheProvider, executor,
                this.networkProvider, timeSourceProvider, 1);

        if (!(fetchFactory instanceof CachingProvider)) {
            this.fetchProvider = new CachingProvider(fetchFactory);
        } else {
            this.fetchProvider = (Provider<FetchManager>) fetchFactory;
        }

        // The static listener executor factory is used as a provider argument in every binding
        // built from listenerExecutors below.
        ListenerExecutorFactory listenerExecutors = ListenerExecutors.FACTORY;

        // This local shadows the field with the same object. Later code reads it by either name:
        // bannerSetFactory uses the local, while errorMapFactory and refreshFactory use
        // this.jsonProvider.
        Provider<JSONObject> jsonProvider = this.jsonProvider;
        Provider signalSetFactory = new TripleFactory(this.fetchProvider, listenerExecutors, jsonProvider, 6);

        if (!(signalSetFactory instanceof CachingProvider)) {
            this.signalSetProvider = new CachingProvider(signalSetFactory);
        } else {
            this.signalSetProvider = (Provider<Set<ProviderBinding<SignalRequest>>>) signalSetFactory;
        }

        // lifecycleProvider and stateProvider come only from the holder and are stored without
        // wrapping. stateProvider's sole use is signalRequestPool.
        this.lifecycleProvider = new LifecycleFactory(holder);

        this.stateProvider = new AdStateFactory(this.lifecycleProvider);

        // The double cast through raw Provider is unchecked. Generic types are erased at runtime,
        // so a wrong element type would surface only as a ClassCastException where the value is
        // used.
        this.signalRequestPool = (Provider<ProviderBinding<SignalRequest>>) (Provider) new ModuleProviderFactory(
                requestPool, this.stateProvider);


        // The first list takes single bindings, the second one whole binding sets.
        ArrayList signalRequests = new ArrayList<>(2);
        // The initial capacities match the adds that follow: two single bindings and three sets.
        // Capacity only sizes the backing array and does not limit the list.
        ArrayList signalRequestSets = new ArrayList<>(3);
        signalRequestSets.add(contextModule.firstSignalRequestSetProvider);
        signalRequestSets.add(contextModule.secondSignalRequestSetProvider);
        signalRequests.add(this.signalRequestProvider);
        signalRequestSets.add(this.signalSetProvider);
        signalRequests.add(this.signalRequestPool);

        this.signalSets = new CombinedSetProvider<>(signalRequests, signalRequestSets);

        // Wraps the merged signal set as a SignalSource. This is the value signalSource() returns
        // and buildCore puts into CoreModule.
        Provider signalSourceFactory = new SourceFactory(this.signalSets, 19);

        if (!(signalSourceFactory instanceof CachingProvider)) {
            this.signalSourceProvider = new CachingProvider(signalSourceFactory);
        } else {
            this.signalSourceProvider = (Provider<SignalSource>) signalSourceFactory;
        }

        // When Workers.PROVIDER is itself a CachingProvider, the field holds that static object
        // directly, not a wrapper of its own.
        Provider workerFactory = Workers.PROVIDER;

        if (!(workerFactory instanceof CachingProvider)) {
            this.workerProvider = new CachingProvider(workerFactory);
        } else {
            this.workerProvider = (Provider<Worker>) workerFactory;
        }

        Provider<Executor> executor2 = parentComponent3.executorProvider;
        Provider adBindingFactory = new BindingFactory(this.workerProvider, executor2, 8);

        if (!(adBindingFactory instanceof CachingProvider)) {
            this.adBindingProvider = new CachingProvider(adBindingFactory);
        } else {
            this.adBindingProvider = (Provider<ProviderBinding<AdEventListener>>) adBindingFactory;
        }

        // viewProvider and trackerProvider read the data module and are stored without wrapping.
        // The view provider goes on to feed the loader, renderer and renderer-set factories.
        this.viewProvider = new AdViewInfoFactory(dataModule);

        this.trackerProvider = new TrackerFactory(dataModule);

        Provider<AuctionCache> auctionCacheProvider = parentComponent3.auctionCacheProvider;
        Provider<AuctionParser> auctionParserProvider = parentComponent3.auctionParserProvider;
        // Local copy of the field, used later by the loader, renderer and renderer-set factories.
        // adFactory below does not use it.
        Provider<AdViewInfo> viewProvider = this.viewProvider;

        // The ad combines the parent's auction cache and parser with settings and the tracker.
        Provider adFactory = new QuadFactory(auctionCacheProvider, auctionParserProvider, this.settingsProvider,
                this.trackerProvider, 28);

        if (!(adFactory instanceof CachingProvider)) {
            this.adProvider = new CachingProvider(adFactory);
        } else {
            this.adProvider = (Provider<AdInfo>) adFactory;
        }

        // The view for the loader comes from the holder, cast through raw Provider to
        // Provider<View>.
        this.viewHolderProvider = (Provider<View>) (Provider) new HolderViewFactory(holder);

        Provider<Context> loaderContext = contextModule.contextProvider;

        Provider<Executor> executor3 = parentComponent3.executorProvider;
        Provider<ScheduledExecutorService> scheduledExecutor = parentComponent3.scheduledExecutorProvider;

        Provider<AdFactories> adFactories = contextModule.adFactoriesProvider;

        Provider<TaskRunner> taskRunner = parentComponent3.taskRunnerProvider;

        Provider<ClientParams> clientParams = contextModule.clientParamsProvider;

        Provider<BufferPool> sharedBufferPool = parentComponent3.sharedBufferPoolProvider;

        // The loader takes twelve providers plus a trailing 0, mixing context, executors, the
        // scheduler, view info, settings, ad factories, the ad, the holder view, the task runner,
        // client params and the parent's shared buffer pool.
        Provider adLoaderFactory = new AdLoaderFactory(loaderContext, listenerExecutors, executor3, scheduledExecutor,
                viewProvider, this.settingsProvider, adFactories, this.adProvider, this.viewHolderProvider,
                taskRunner, clientParams, sharedBufferPool, 0);

        if (!(adLoaderFactory instanceof CachingProvider)) {
            this.adLoaderProvider = new CachingProvider(adLoaderFactory);
        } else {
            this.adLoaderProvider = (Provider<AdLoader>) adLoaderFactory;
        }

        // Same inputs as bannerBindings below, which uses trailing 5 instead of 4. Only the
        // trailing value and the cast type distinguish them.
        this.adLoaderBindings = (Provider<ProviderBinding<AdEventListener>>) (Provider) new PairFactory(
                this.adLoaderProvider, listenerExecutors, 4);

        Provider<Context> rendererContext = contextModule.contextProvider;
        Provider<AdaptationLoader> adaptationLoaderProvider = parentComponent3.adaptationLoaderProvider;

        Provider<WebViewCache> webViewCache = parentComponent3.webViewCacheProvider;

        Provider<AuctionCache> auctionCache = parentComponent3.auctionCacheProvider;

        // The renderer takes the parent's web view cache. The renderer set below does not take it,
        // but adds preferences and the app id.
        Provider rendererFactory = new RendererFactory(rendererContext, adaptationLoaderProvider, webViewCache,
                viewProvider, this.settingsProvider, auctionCache, 1);

        if (!(rendererFactory instanceof CachingProvider)) {
            this.rendererProvider = new CachingProvider(rendererFactory);
        } else {
            this.rendererProvider = (Provider<Renderer>) rendererFactory;
        }

        Provider<Context> rendererSetContext = contextModule.contextProvider;
        Provider<AdaptationLoader> adaptationLoader = parentComponent3.adaptationLoaderProvider;

        Provider<AuctionCache> rendererAuctionCache = parentComponent3.auctionCacheProvider;
        Provider<AppPreferences> preferences = parentComponent3.preferencesProvider;

        Provider<String> appId = contextModule.appIdProvider;
        Provider rendererSetFactory = new RendererSetFactory(rendererSetContext, adaptationLoader, viewProvider,
                this.settingsProvider, rendererAuctionCache, preferences, appId, 2);

        if (!(rendererSetFactory instanceof CachingProvider)) {
            this.rendererSetProvider = new CachingProvider(rendererSetFactory);
        } else {
            this.rendererSetProvider = (Provider<RendererSet>) rendererSetFactory;
        }

        Provider adEventFactory = new TripleFactory(this.rendererProvider, listenerExecutors,
                this.rendererSetProvider, 16);

        if (!(adEventFactory instanceof CachingProvider)) {
            this.adEventProvider = new CachingProvider(adEventFactory);
        } else {
            this.adEventProvider = (Provider<ProviderBinding<BannerListener>>) adEventFactory;
        }

        Provider<Executor> executor22 = parentComponent3.executorProvider;

        // adEventBindings and adEventRequestProvider below reuse the worker and parent executor
        // pairing used for adBindingProvider, with trailing 9 and 11 instead of 8.
        Provider adEventBindingFactory = new BindingFactory(this.workerProvider, executor22, 9);

        if (!(adEventBindingFactory instanceof CachingProvider)) {
            this.adEventBindings = new CachingProvider(adEventBindingFactory);
        } else {
            this.adEventBindings = (Provider<ProviderBinding<BannerListener>>) adEventBindingFactory;
        }

        Provider<Executor> executor4 = parentComponent3.executorProvider;
        Provider adEventRequestFactory = new BindingFactory(this.workerProvider, executor4, 11);

        if (!(adEventRequestFactory instanceof CachingProvider)) {
            this.adEventRequestProvider = new CachingProvider(adEventRequestFactory);
        } else {
            this.adEventRequestProvider = (Provider<ProviderBinding<EventRequestListener>>) adEventRequestFactory;
        }

        // The event request group has one single binding, adEventRequestProvider, and one set from
        // contextModule.
        ArrayList eventRequests = new ArrayList<>(1);
        ArrayList eventRequestSets = new ArrayList<>(1);
        eventRequestSets.add(contextModule.eventRequestListenersProvider);
        eventRequests.add(this.adEventRequestProvider);

        this.adEventRequestSet = new CombinedSetProvider<>(eventRequests, eventRequestSets);

        // Pairs the merged event request listeners with settings. bannerProvider then binds this
        // store to listenerExecutors.
        Provider eventRequestStoreFactory = new PairFactory(this.adEventRequestSet, this.settingsProvider, 10);

        if (!(eventRequestStoreFactory instanceof CachingProvider)) {
            this.adEventRequestStore = new CachingProvider(eventRequestStoreFactory);
        } else {
            this.adEventRequestStore = (Provider<EventRequestStore>) eventRequestStoreFactory;
        }

        this.bannerProvider = (Provider<ProviderBinding<BannerListener>>) (Provider) new PairFactory(
                this.adEventRequestStore, listenerExecutors, 2);

        this.bannerBindings = (Provider<ProviderBinding<BannerListener>>) (Provider) new PairFactory(
                this.adLoaderProvider, listenerExecutors, 5);

        // Same three inputs as signalSetFactory and errorMapFactory; only the trailing 5 differs.
        Provider bannerSetFactory = new TripleFactory(this.fetchProvider, listenerExecutors, jsonProvider, 5);

        if (!(bannerSetFactory instanceof CachingProvider)) {
            this.bannerSetProvider = new CachingProvider(bannerSetFactory);
        } else {
            this.bannerSetProvider = (Provider<Set<ProviderBinding<BannerListener>>>) bannerSetFactory;
        }

        // Capacities 6 and 3 match the adds: two context bindings plus adEvent, adEventBindings,
        // banner and bannerBindings, and three sets. The adds are interleaved, and the list order
        // follows the order of the calls below.
        ArrayList banners = new ArrayList<>(6);
        ArrayList bannerSetList = new ArrayList<>(3);
        banners.add(this.contextModule.firstBannerListenerProvider);
        banners.add(this.contextModule.secondBannerListenerProvider);
        bannerSetList.add(this.contextModule.firstBannerListenerSetProvider);
        bannerSetList.add(this.contextModule.secondBannerListenerSetProvider);
        banners.add(this.adEventProvider);
        banners.add(this.adEventBindings);
        banners.add(this.bannerProvider);
        banners.add(this.bannerBindings);
        bannerSetList.add(this.bannerSetProvider);

        this.bannerSets = new CombinedSetProvider<>(banners, bannerSetList);

        // The slot source wraps all banner listeners. It feeds slotSetProvider and the logger
        // component, and is returned by slotSource() and buildState.
        Provider slotFactory = new SourceFactory(this.bannerSets, 18);

        if (!(slotFactory instanceof CachingProvider)) {
            this.slotProvider = new CachingProvider(slotFactory);
        } else {
            this.slotProvider = (Provider<SlotSource>) slotFactory;
        }

        Provider<ScheduledExecutorService> slotScheduler = this.parentComponent.scheduledExecutorProvider;
        // The slot set adds settings, the parent scheduler and listenerExecutors to the slot
        // source.
        Provider slotSetFactory = new QuadFactory(this.slotProvider, this.settingsProvider, slotScheduler,
                listenerExecutors, 4);

        if (!(slotSetFactory instanceof CachingProvider)) {
            this.slotSetProvider = new CachingProvider(slotSetFactory);
        } else {
            this.slotSetProvider = (Provider<SlotSet>) slotSetFactory;
        }

        // Binds the slot set through the holder. This is the third set in the ad event group
        // below.
        this.adBindingSets = (Provider<Set<ProviderBinding<AdEventListener>>>) (Provider) new HolderSetFactory(
                holder, this.slotSetProvider, 2);

        Provider<Context> tokenContext = this.contextModule.contextProvider;
        Provider<ViewSettings> viewSettings = this.contextModule.viewSettingsProvider;

        // The token, token view and token store form a chain from the holder. The token store also
        // adds the context, the parent token service and the ads config.
        this.tokenProvider = new TokenFactory(holder, tokenContext, viewSettings);

        this.tokenViewProvider = new TokenViewFactory(holder);

        Provider<Context> tokenStoreContext = this.contextModule.contextProvider;
        Provider<TokenService> tokenService = this.parentComponent.tokenServiceProvider;
        Provider<AdsConfig> adsConfig = this.contextModule.adsConfigProvider;

        Provider tokenStoreFactory = new QuintFactory(this.tokenProvider, tokenStoreContext, tokenService,
                this.tokenViewProvider, adsConfig, 4);

        if (!(tokenStoreFactory instanceof CachingProvider)) {
            this.tokenStore = new CachingProvider(tokenStoreFactory);
        } else {
            this.tokenStore = (Provider<TokenStore>) tokenStoreFactory;
        }

        // Binds the token store through the holder to listenerExecutors. This is the last single
        // binding in the ad event group.
        this.tokenBindings = (Provider<ProviderBinding<AdEventListener>>) (Provider) new ModuleBindingFactory(
                holder, this.tokenStore, listenerExecutors);

        // Capacities 5 and 3 match the adds. The five singles are two from contextModule plus
        // adBindingProvider, adLoaderBindings and tokenBindings; the three sets are two from
        // contextModule plus adBindingSets.
        ArrayList adEvents = new ArrayList<>(5);
        ArrayList adEventSets = new ArrayList<>(3);
        adEvents.add(this.contextModule.firstAdEventListenerProvider);
        adEventSets.add(this.contextModule.firstAdEventListenerSetProvider);
        adEventSets.add(this.contextModule.secondAdEventListenerSetProvider);
        adEvents.add(this.contextModule.secondAdEventListenerProvider);
        adEvents.add(this.adBindingProvider);
        adEvents.add(this.adLoaderBindings);
        adEventSets.add(this.adBindingSets);
        adEvents.add(this.tokenBindings);

        this.tokenSets = new CombinedSetProvider<>(adEvents, adEventSets);

        // Despite the field name tokenSets, this merged set holds every ad event listener. The
        // resulting eventProvider feeds errorSetProvider, adStateProvider, both component
        // factories, buildState and eventSource().
        Provider eventFactory = new SourceFactory(this.tokenSets, 20);

        if (!(eventFactory instanceof CachingProvider)) {
            this.eventProvider = new CachingProvider(eventFactory);
        } else {
            this.eventProvider = (Provider<EventSource>) eventFactory;
        }

        Provider reportFactory = new TripleFactory(this.rendererProvider, listenerExecutors,
                this.rendererSetProvider, 15);

        if (!(reportFactory instanceof CachingProvider)) {
            this.reportProvider = new CachingProvider(reportFactory);
        } else {
            this.reportProvider = (Provider<ProviderBinding<ReportListener>>) reportFactory;
        }

        Provider<Executor> executor5 = this.parentComponent.executorProvider;

        // Unlike the worker bindings built with BindingFactory, this one and hostProvider and
        // eventBindings use PairFactory with the same two inputs.
        Provider reportAdapterFactory = new PairFactory(this.workerProvider, executor5, 6);

        if (!(reportAdapterFactory instanceof CachingProvider)) {
            this.reportAdapterProvider = new CachingProvider(reportAdapterFactory);
        } else {
            this.reportAdapterProvider = (Provider<ProviderBinding<ReportListener>>) reportAdapterFactory;
        }

        this.reportBindings = (Provider<ProviderBinding<ReportListener>>) (Provider) new BindingFactory(
                this.adLoaderProvider, listenerExecutors, 5);

        // Capacities 5 and 2 match: two context singles plus report, reportAdapter and
        // reportBindings, and two context sets.
        ArrayList reports = new ArrayList<>(5);
        ArrayList reportSetList = new ArrayList<>(2);
        reports.add(this.contextModule.firstReportListenerProvider);
        reports.add(this.contextModule.secondReportListenerProvider);
        reportSetList.add(this.contextModule.firstReportListenerSetProvider);
        reportSetList.add(this.contextModule.secondReportListenerSetProvider);
        reports.add(this.reportProvider);
        reports.add(this.reportAdapterProvider);
        reports.add(this.reportBindings);

        this.reportSets = new CombinedSetProvider<>(reports, reportSetList);

        // The ConfigSource returned by configSource() is built from the report listener set. It is
        // also the first input of both component factories.
        Provider configSetFactory = new SourceFactory(this.reportSets, 17);

        if (!(configSetFactory instanceof CachingProvider)) {
            this.configSetProvider = new CachingProvider(configSetFactory);
        } else {
            this.configSetProvider = (Provider<ConfigSource>) configSetFactory;
        }

        Provider<AuctionParser> sourceParser = this.parentComponent.auctionParserProvider;
        // sourceProvider pairs settings with the parent's auction parser, and sourceBindings then
        // binds it to listenerExecutors.
        Provider sourceFactory = new BindingFactory(this.settingsProvider, sourceParser, 12);

        if (!(sourceFactory instanceof CachingProvider)) {
            this.sourceProvider = new CachingProvider(sourceFactory);
        } else {
            this.sourceProvider = (Provider<SourceListener>) sourceFactory;
        }

        this.sourceBindings = (Provider<ProviderBinding<SourceListener>>) (Provider) new PairFactory(
                this.sourceProvider, listenerExecutors, 3);

        // The source group has one single binding and one context set. StoreFactory then turns it
        // into sourceStore.
        ArrayList sources = new ArrayList<>(1);
        ArrayList sourceSetList = new ArrayList<>(1);
        sourceSetList.add(this.contextModule.sourceListenersProvider);
        sources.add(this.sourceBindings);

        this.sourceSets = new CombinedSetProvider<>(sources, sourceSetList);

        // sourceStore is assigned here but is not read by any other line of this class.
        Provider sourceStoreFactory = new StoreFactory(this.sourceSets, 1);

        if (!(sourceStoreFactory instanceof CachingProvider)) {
            this.sourceStore = new CachingProvider(sourceStoreFactory);
        } else {
            this.sourceStore = (Provider<SourceStore>) sourceStoreFactory;
        }

        Provider<Executor> executor6 = this.parentComponent.executorProvider;
        Provider hostFactory = new PairFactory(this.workerProvider, executor6, 9);

        if (!(hostFactory instanceof CachingProvider)) {
            this.hostProvider = new CachingProvider(hostFactory);
        } else {
            this.hostProvider = (Provider<ProviderBinding<HostListener>>) hostFactory;
        }

        // The host group merges hostProvider with the host listener set from contextModule. The
        // resulting hostStore is used by both component factories and by buildState.
        ArrayList hosts = new ArrayList<>(1);
        ArrayList hostSetList = new ArrayList<>(1);
        hostSetList.add(this.contextModule.hostListenersProvider);
        hosts.add(this.hostProvider);

        this.hostSets = new CombinedSetProvider<>(hosts, hostSetList);

        Provider hostStoreFactory = new StoreFactory(this.hostSets, 0);

        if (!(hostStoreFactory instanceof CachingProvider)) {
            this.hostStore = new CachingProvider(hostStoreFactory);
        } else {
            this.hostStore = (Provider<HostStore>) hostStoreFactory;
        }

        // The same objectPool and signalProvider pairing that built signalRequestProvider is used
        // here through PoolBindingFactory. The result goes into the logger group rather than the
        // signal group.
        Provider cacheBindingFactory = new PoolBindingFactory(this.objectPool, this.signalProvider, 1);

        if (!(cacheBindingFactory instanceof CachingProvider)) {
            this.cacheBindings = new CachingProvider(cacheBindingFactory);
        } else {
            this.cacheBindings = (Provider<ProviderBinding<LoggerListener>>) cacheBindingFactory;
        }

        this.loggerBindings = (Provider<ProviderBinding<LoggerListener>>) (Provider) new BindingFactory(
                this.adLoaderProvider, listenerExecutors, 7);

        Provider<Context> loggerContext = this.contextModule.contextProvider;
        Provider<ConfigLoader> loggerConfigLoader = this.parentComponent.configLoaderProvider;
        Provider<AdsConfig> loggerAdsConfig = this.contextModule.adsConfigProvider;

        // The logger store combines context, lifecycle, settings, the parent config loader and the
        // ads config. It is read only through holder-based factories.
        Provider loggerStoreFactory = new QuintFactory(loggerContext, this.lifecycleProvider,
                this.settingsProvider, loggerConfigLoader, loggerAdsConfig, 3);

        if (!(loggerStoreFactory instanceof CachingProvider)) {
            this.loggerStore = new CachingProvider(loggerStoreFactory);
        } else {
            this.loggerStore = (Provider<LoggerStore>) loggerStoreFactory;
        }

        this.loggerSetBindings = (Provider<ProviderBinding<LoggerListener>>) (Provider) new HolderFactory(
                holder, this.loggerStore, 1);

        Provider<Context> loggerAppContext = this.contextModule.applicationContextProvider;
        Provider<ConfigLoader> loggerImplConfigLoader = this.parentComponent.configLoaderProvider;
        Provider<ViewSettings> loggerViewSettings = this.contextModule.viewSettingsProvider;

        // Built with ContextualFactory from the holder. adStateStore later uses the same factory
        // class with bufferPool in place of the holder and client info in place of view settings.
        this.loggerImplProvider = new ContextualFactory(holder, loggerAppContext, loggerImplConfigLoader,
                this.settingsProvider, loggerViewSettings);

        // Capacities 8 and 3 match the adds: four context singles plus cacheBindings,
        // loggerBindings, loggerSetBindings and loggerImplProvider, and three context sets.
        ArrayList loggers = new ArrayList<>(8);
        ArrayList loggerSetList = new ArrayList<>(3);
        loggers.add(this.contextModule.firstLoggerListenerProvider);
        loggers.add(this.contextModule.secondLoggerListenerProvider);
        loggers.add(this.contextModule.thirdLoggerListenerProvider);
        loggerSetList.add(this.contextModule.firstLoggerListenerSetProvider);
        loggerSetList.add(this.contextModule.secondLoggerListenerSetProvider);
        loggerSetList.add(this.contextModule.thirdLoggerListenerSetProvider);
        loggers.add(this.contextModule.fourthLoggerListenerProvider);
        loggers.add(this.cacheBindings);
        loggers.add(this.loggerBindings);
        loggers.add(this.loggerSetBindings);
        loggers.add(this.loggerImplProvider);

        this.loggerSets = new CombinedSetProvider<>(loggers, loggerSetList);

        // loggerSetStore is read by the logger component factory, by buildCore for CoreModule, and
        // by buildState.
        Provider loggerSetProvider = new SourceFactory(this.loggerSets, 21);

        if (!(loggerSetProvider instanceof CachingProvider)) {
            this.loggerSetStore = new CachingProvider(loggerSetProvider);
        } else {
            this.loggerSetStore = (Provider<LoggerSet>) loggerSetProvider;
        }

        // The error set is derived from the event source built above, not from the error listener
        // group.
        Provider errorSetFactory = new SourceFactory(this.eventProvider, 15);

        if (!(errorSetFactory instanceof CachingProvider)) {
            this.errorSetProvider = new CachingProvider(errorSetFactory);
        } else {
            this.errorSetProvider = (Provider<ErrorSet>) errorSetFactory;
        }

        // Stored without the CachingProvider check. It binds the error set through the shared
        // objectPool.
        this.errorProvider = new PoolBindingFactory(this.objectPool, this.errorSetProvider, 0);

        Provider<Executor> executor7 = this.parentComponent.executorProvider;
        Provider errorBindingFactory = new BindingFactory(this.workerProvider, executor7, 10);

        if (!(errorBindingFactory instanceof CachingProvider)) {
            this.errorBindings = new CachingProvider(errorBindingFactory);
        } else {
            this.errorBindings = (Provider<ProviderBinding<ErrorListener>>) errorBindingFactory;
        }

        Provider errorMapFactory = new TripleFactory(this.fetchProvider, listenerExecutors, this.jsonProvider, 8);

        if (!(errorMapFactory instanceof CachingProvider)) {
            this.errorMap = new CachingProvider(errorMapFactory);
        } else {
            this.errorMap = (Provider<Set<ProviderBinding<ErrorListener>>>) errorMapFactory;
        }

        this.errorSetBindings = (Provider<ProviderBinding<ErrorListener>>) (Provider) new HolderSetFactory(
                holder, this.loggerStore, 1);

        // Capacities 3 and 2 match: errorProvider, errorBindings and errorSetBindings as singles,
        // and the context error set plus errorMap as sets.
        ArrayList errors = new ArrayList<>(3);
        ArrayList errorSetList = new ArrayList<>(2);
        errorSetList.add(this.contextModule.errorListenersProvider);
        errors.add(this.errorProvider);
        errors.add(this.errorBindings);
        errorSetList.add(this.errorMap);
        errors.add(this.errorSetBindings);

        this.errorSets = new CombinedSetProvider<>(errors, errorSetList);

        // bannerSourceProvider, built from the error group, is returned by bannerSource() and
        // feeds adUnitStore and both component factories.
        Provider bannerSourceFactory = new SourceFactory(this.errorSets, 24);

        if (!(bannerSourceFactory instanceof CachingProvider)) {
            this.bannerSourceProvider = new CachingProvider(bannerSourceFactory);
        } else {
            this.bannerSourceProvider = (Provider<BannerSource>) bannerSourceFactory;
        }

        // An empty list means the pending notifier group has no single bindings, only the context
        // set.
        List emptyList = Collections.emptyList();
        ArrayList pendingSetList = new ArrayList<>(1);
        pendingSetList.add(this.contextModule.pendingNotifierListenersProvider);

        this.pendingSets = new CombinedSetProvider<>(emptyList, pendingSetList);

        // pendingProvider is read by the logger component factory and by buildState.
        Provider pendingStoreFactory = new PendingStoreFactory(this.pendingSets);

        if (!(pendingStoreFactory instanceof CachingProvider)) {
            this.pendingProvider = new CachingProvider(pendingStoreFactory);
        } else {
            this.pendingProvider = (Provider<PendingStore>) pendingStoreFactory;
        }

        Provider pendingBindingFactory = new TripleFactory(this.rendererProvider, listenerExecutors,
                this.rendererSetProvider, 14);

        if (!(pendingBindingFactory instanceof CachingProvider)) {
            this.pendingBindings = new CachingProvider(pendingBindingFactory);
        } else {
            this.pendingBindings = (Provider<ProviderBinding<PendingListener>>) pendingBindingFactory;
        }

        // Stored without wrapping. It is the only set in the second pending group.
        this.pendingSetBindings = new HolderSetFactory(holder, this.slotSetProvider, 0);

        ArrayList pendings = new ArrayList<>(1);
        ArrayList pendingSetList2 = new ArrayList<>(1);
        pendings.add(this.pendingBindings);
        pendingSetList2.add(this.pendingSetBindings);

        this.pendingSets2 = new CombinedSetProvider<>(pendings, pendingSetList2);

        // The second pending group (pendingBindings plus the holder slot set) becomes
        // pendingSourceProvider, which is used by the logger component and buildState.
        Provider pendingSourceFactory = new SourceFactory(this.pendingSets2, 26);

        if (!(pendingSourceFactory instanceof CachingProvider)) {
            this.pendingSourceProvider = new CachingProvider(pendingSourceFactory);
        } else {
            this.pendingSourceProvider = (Provider<PendingSource>) pendingSourceFactory;
        }

        Provider<Executor> executor8 = this.parentComponent.executorProvider;
        Provider eventBindingFactory = new PairFactory(this.workerProvider, executor8, 7);

        if (!(eventBindingFactory instanceof CachingProvider)) {
            this.eventBindings = new CachingProvider(eventBindingFactory);
        } else {
            this.eventBindings = (Provider<ProviderBinding<EventListener>>) eventBindingFactory;
        }

        this.eventBindings2 = (Provider<ProviderBinding<EventListener>>) (Provider) new BindingFactory(
                this.adLoaderProvider, listenerExecutors, 6);

        // Stored without wrapping. Unlike pendingSetBindings it uses HolderFactory, though it
        // still holds a set and goes into the set list below.
        this.eventSetBindings = new HolderFactory(holder, this.slotSetProvider, 0);

        // Capacities 2 and 2 match: eventBindings and eventBindings2 as singles, and the context
        // event set plus eventSetBindings as sets.
        ArrayList events = new ArrayList<>(2);
        ArrayList eventSetList = new ArrayList<>(2);
        eventSetList.add(this.contextModule.eventListenersProvider);
        events.add(this.eventBindings);
        events.add(this.eventBindings2);
        eventSetList.add(this.eventSetBindings);

        this.eventSets = new CombinedSetProvider<>(events, eventSetList);

        this.eventStore = new EventStoreFactory(this.eventSets);

        Provider eventSourceFactory = new TripleFactory(this.rendererProvider, listenerExecutors,
                this.rendererSetProvider, 13);

        if (!(eventSourceFactory instanceof CachingProvider)) {
            this.eventSourceProvider = new CachingProvider(eventSourceFactory);
        } else {
            this.eventSourceProvider = (Provider<ProviderBinding<EventSourceListener>>) eventSourceFactory;
        }

        // The mirror case of the pending group: one single binding and an empty set list.
        ArrayList eventSources = new ArrayList<>(1);
        List emptyList1 = Collections.emptyList();
        eventSources.add(this.eventSourceProvider);

        this.eventSourceSets = new CombinedSetProvider<>(eventSources, emptyList1);

        Provider<ScheduledExecutorService> eventScheduler = this.parentComponent.scheduledExecutorProvider;
        // The event source store joins the event store, the event source bindings,
        // listenerExecutors and the parent scheduler. buildCore and buildState both read it.
        Provider eventSourceStoreProvider = new QuadFactory(this.eventStore, this.eventSourceSets,
                listenerExecutors, eventScheduler, 5);

        if (!(eventSourceStoreProvider instanceof CachingProvider)) {
            this.eventSourceStore = new CachingProvider(eventSourceStoreProvider);
        } else {
            this.eventSourceStore = (Provider<EventSourceStore>) eventSourceStoreProvider;
        }

        // The ad unit chain starts from the signal source, not from the banner or event groups.
        Provider adUnitFactory = new StoreFactory(this.signalSourceProvider, 5);

        if (!(adUnitFactory instanceof CachingProvider)) {
            this.adUnitProvider = new CachingProvider(adUnitFactory);
        } else {
            this.adUnitProvider = (Provider<AdUnitListener>) adUnitFactory;
        }

        // A StoreFactory result stored as a binding set, then used below as the only set of the ad
        // unit group.
        this.adUnitBindings = (Provider<Set<ProviderBinding<AdUnitListener>>>) (Provider) new StoreFactory(
                this.adUnitProvider, 3);

        List emptyList2 = Collections.emptyList();
        ArrayList adUnitSetList = new ArrayList<>(1);
        adUnitSetList.add(this.adUnitBindings);

        this.adUnitSets = new CombinedSetProvider<>(emptyList2, adUnitSetList);

        Provider adUnitSourceFactory = new SourceFactory(this.adUnitSets, 29);

        if (!(adUnitSourceFactory instanceof CachingProvider)) {
            this.adUnitSourceProvider = new CachingProvider(adUnitSourceFactory);
        } else {
            this.adUnitSourceProvider = (Provider<AdUnitSource>) adUnitSourceFactory;
        }

        // Joins the banner source with the ad unit source. The result is the ViewSource returned
        // by viewSource().
        Provider adUnitStoreFactory = new BindingFactory(this.bannerSourceProvider, this.adUnitSourceProvider, 13);

        if (!(adUnitStoreFactory instanceof CachingProvider)) {
            this.adUnitStore = new CachingProvider(adUnitStoreFactory);
        } else {
            this.adUnitStore = (Provider<ViewSource>) adUnitStoreFactory;
        }

        // The state manager is built from the event source and settings, then bound through the
        // holder as the only single binding of adStateSets.
        Provider adStateBinding = new BindingFactory(this.eventProvider, this.settingsProvider, 18);

        if (!(adStateBinding instanceof CachingProvider)) {
            this.adStateProvider = new CachingProvider(adStateBinding);
        } else {
            this.adStateProvider = (Provider<AdStateManager>) adStateBinding;
        }

        this.adStateBindings = (Provider<ProviderBinding<StateListener>>) (Provider) new HolderFactory(
                holder, this.adStateProvider, 2);

        ArrayList adStates = new ArrayList<>(1);
        List emptyList3 = Collections.emptyList();
        adStates.add(this.adStateBindings);

        this.adStateSets = new CombinedSetProvider<>(adStates, emptyList3);

        // adStateSource is returned by adSource() and buildState, and it feeds the logger
        // component.
        Provider adStateSourceFactory = new StoreFactory(this.adStateSets, 2);

        if (!(adStateSourceFactory instanceof CachingProvider)) {
            this.adStateSource = new CachingProvider(adStateSourceFactory);
        } else {
            this.adStateSource = (Provider<AdSource>) adStateSourceFactory;
        }

        Provider refreshFactory = new TripleFactory(this.fetchProvider, listenerExecutors, this.jsonProvider, 7);

        if (!(refreshFactory instanceof CachingProvider)) {
            this.adStateSetBindings = new CachingProvider(refreshFactory);
        } else {
            this.adStateSetBindings = (Provider<Set<ProviderBinding<RefreshListener>>>) refreshFactory;
        }

        // The refresh group has no single bindings. Its two sets are the context refresh listeners
        // and adStateSetBindings.
        List emptyList4 = Collections.emptyList();
        ArrayList refreshSetList = new ArrayList<>(2);
        refreshSetList.add(this.contextModule.refreshListenersProvider);
        refreshSetList.add(this.adStateSetBindings);

        this.adStateSets2 = new CombinedSetProvider<>(emptyList4, refreshSetList);

        Provider<Context> stateLoaderContext = this.contextModule.applicationContextProvider;

        // The state loader combines the application context, the merged refresh listeners and
        // settings. It is read only by the report component factory.
        Provider adStateLoaderFactory = new TripleFactory(stateLoaderContext, this.adStateSets2,
                this.settingsProvider, 19);

        if (!(adStateLoaderFactory instanceof CachingProvider)) {
            this.adStateLoaderProvider = new CachingProvider(adStateLoaderFactory);
        } else {
            this.adStateLoaderProvider = (Provider<AdStateLoader>) adStateLoaderFactory;
        }

        Provider<Context> stateStoreContext = this.contextModule.applicationContextProvider;
        Provider<ConfigLoader> stateConfigLoader = this.parentComponent.configLoaderProvider;
        Provider<ClientInfo> clientInfo = this.parentComponent.clientInfoProvider;

        // The store combines this graph's bufferPool with the application context, the parent
        // config loader, settings and client info.
        Provider adStateStoreFactory = new ContextualFactory(this.bufferPool, stateStoreContext, stateConfigLoader,
                this.settingsProvider, clientInfo);

        if (!(adStateStoreFactory instanceof CachingProvider)) {
            this.adStateStore = new CachingProvider(adStateStoreFactory);
        } else {
            this.adStateStore = (Provider<AdStateStore>) adStateStoreFactory;
        }

        Provider<Context> stateInfoContext = this.contextModule.applicationContextProvider;
        Provider stateInfoFactory = new ModuleBindingFactory(this.lazyBox, stateInfoContext, this.adStateStore);

        if (!(stateInfoFactory instanceof CachingProvider)) {
            this.adStateSource2 = new CachingProvider(stateInfoFactory);
        } else {
            this.adStateSource2 = (Provider<StateInfo>) stateInfoFactory;
        }

        Provider<Executor> executor9 = this.parentComponent.executorProvider;
        // The worker listener binding is built from the holder and the parent executor alone, with
        // no worker provider involved.
        this.adStateBindings2 = (Provider<ProviderBinding<WorkerListener>>) (Provider) new HolderFactory(
                holder, executor9, 3);

        ArrayList workerBindings = new ArrayList<>(1);
        ArrayList workerSetList = new ArrayList<>(1);
        workerSetList.add(this.contextModule.workerListenersProvider);
        workerBindings.add(this.adStateBindings2);

        this.adStateSets3 = new CombinedSetProvider<>(workerBindings, workerSetList);

        // adStateBindings3 holds a WorkerSource despite its name. It is passed to the report
        // component factory.
        Provider workerSourceFactory = new SourceFactory(this.adStateSets3, 25);

        if (!(workerSourceFactory instanceof CachingProvider)) {
            this.adStateBindings3 = new CachingProvider(workerSourceFactory);
        } else {
            this.adStateBindings3 = (Provider<WorkerSource>) workerSourceFactory;
        }

        Provider<AdLayout> adLayout = this.contextModule.adLayoutProvider;

        Provider<AdBinder> adBinder = this.contextModule.adBinderProvider;

        Provider<Executor> executor10 = this.parentComponent.executorProvider;

        Provider<TaskRunner> reportTaskRunner = this.parentComponent.taskRunnerProvider;

        Provider<AuctionCache> reportAuctionCache = this.parentComponent.auctionCacheProvider;

        Provider<AuctionParser> reportAuctionParser = this.parentComponent.auctionParserProvider;

        Provider<WebViewCache> webViewCacheProvider = this.parentComponent.webViewCacheProvider;

        Provider<AppPreferences> reportPreferences = this.parentComponent.preferencesProvider;

        // The report component takes seventeen providers plus a trailing 1. Several, such as
        // adLayout, adBinder and the parent caches, are read here directly from the modules rather
        // than through fields.
        Provider reportComponentFactory = new ReportComponentFactory(this.configSetProvider, this.eventProvider,
                adLayout, this.bannerSourceProvider, adBinder, executor10, this.adStateLoaderProvider,
                this.fetchProvider, this.adStateSource2, this.adStateStore, reportTaskRunner, this.adStateBindings3,
                reportAuctionCache, reportAuctionParser, webViewCacheProvider, reportPreferences, this.hostStore,
                1);
        if (!(reportComponentFactory instanceof CachingProvider)) {
            this.reportComponentProvider = new CachingProvider(reportComponentFactory);
        } else {
            this.reportComponentProvider = (Provider<ReportComponent>) reportComponentFactory;
        }

        Provider<AdBinder> loggerAdBinder = this.contextModule.adBinderProvider;

        // Its eleven inputs appear in the same order as the arguments buildState passes to
        // StateComponent.
        Provider loggerComponentFactory = new LoggerComponentFactory(this.configSetProvider, this.hostStore,
                this.slotProvider, this.eventProvider, this.loggerSetStore, this.eventSourceStore, loggerAdBinder,
                this.pendingProvider, this.bannerSourceProvider, this.adStateSource, this.pendingSourceProvider);

        if (!(loggerComponentFactory instanceof CachingProvider)) {
            this.loggerComponentProvider = new CachingProvider(loggerComponentFactory);
        } else {
            this.loggerComponentProvider = (Provider<LoggerComponent>) loggerComponentFactory;
        }
    }

    /**
     * Builds a new CoreComponent on each call. Module fields are read directly and null-checked
     * with Objects.requireNonNull, which throws NullPointerException with the given message.
     * Sources come from the providers wired in the constructor.
     */
    @Override
    public final CoreComponent buildCore() {
        AdViewInfo adViewInfo = (AdViewInfo) dataModule.adViewInfo;
        Objects.requireNonNull(adViewInfo, "Cannot return null from a non-@Nullable @Provides method");

        Settings coreModuleSettings = (Settings) dataModule.settings;
        Objects.requireNonNull(coreModuleSettings, "Cannot return null from a non-@Nullable @Provides method");

        SignalSource signalSource = signalSourceProvider.get();

        LoggerSet loggerSet = loggerSetStore.get();

        // Taken straight from the base module field rather than through a provider.
        RequestInfo requestInfo = contextModule.baseModule.requestInfo;

        // Settings is read and checked again for SessionInfo, separately from coreModuleSettings
        // above, though both come from the same field.
        Settings setting = (Settings) dataModule.settings;
        Objects.requireNonNull(setting, "Cannot return null from a non-@Nullable @Provides method");

        String adId = (String) dataModule.adId;
        ConnectivityInfo connectivity = contextModule.connectivityProvider.get();

        Tracker tracker = dataModule.tracker();
        SessionInfo sessionInfo = new SessionInfo(setting, adId, connectivity, tracker);

        Worker worker = workerProvider.get();

        // The builder starts from every base listener binding and then adds one impression
        // listener bound to DEFAULT_EXECUTOR. Two is only its starting size.
        FrozenSetBuilder builder = new FrozenSetBuilder<>(2);
        builder.addAll(contextModule.baseModule.listenerBindings);

        ImpressionListener impressionListener = contextModule.impressionListenerProvider.get();

        ListenerExecutor defaultExecutor = AdExecutors.DEFAULT_EXECUTOR;
        // A static executor is checked like a provided value, so a null here fails with the same
        // message.
        Objects.requireNonNull(defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");

        builder.add(new ProviderBinding<>(impressionListener, defaultExecutor));

        FrozenSet set = builder.build();
        CoreListeners coreListeners = new CoreListeners(set);

        // CoreModule gathers eight values: view info, settings, the signal source, the logger set,
        // request info, session info, the worker and the core listeners.
        CoreModule coreModule = new CoreModule(adViewInfo, coreModuleSettings, signalSource, loggerSet, requestInfo,
                sessionInfo, worker, coreListeners);

        Context context = contextModule.applicationContextProvider.get();

        HolderBase holderBase = this.holder;
        // The lifecycle is cast from the holder base. The logger is the holder value checked for
        // null below.
        AdLifecycle lifecycle = (AdLifecycle) holderBase.lifecycle;

        AdLogger logger = (AdLogger) holderBase.logger;
        Objects.requireNonNull(logger, "Cannot return null from a non-@Nullable @Provides method");

        // The holder listener set gets exactly two bindings, the slot set and the token store,
        // both on HOLDER_EXECUTOR, which matches its starting size of 2.
        FrozenSetBuilder holderListeners = new FrozenSetBuilder<>(2);
        AdHolder adHolder = this.holder;

        SlotSet slotSet = slotSetProvider.get();

        // Without a message, a null holder here throws a plain NullPointerException.
        Objects.requireNonNull(adHolder);

        ListenerExecutor holderExecutor = AdExecutors.HOLDER_EXECUTOR;

        // The slot set is wrapped in a single-element set so it can go through addAll like the
        // base bindings above.
        Set slotListeners = Collections.singleton(new ProviderBinding<>(slotSet, holderExecutor));
        Objects.requireNonNull(slotListeners, "Cannot return null from a non-@Nullable @Provides method");
        holderListeners.addAll(slotListeners);

        TokenStore tokens = tokenStore.get();

        holderListeners.add(new ProviderBinding<>(tokens, holderExecutor));
        FrozenSet holderSet = holderListeners.build();

        ListenerRegistry listenerRegistry = new ListenerRegistry(holderSet);

        EventSourceStore eventSources = eventSourceStore.get();

        AdLayout adLayout = contextModule.adLayoutProvider.get();

        ErrorSet errorSet = errorSetProvider.get();

        // Settings is read a fourth time, for the CoreComponent itself.
        Settings componentSettings = (Settings) dataModule.settings;
        Objects.requireNonNull(componentSettings, "Cannot return null from a non-@Nullable @Provides method");

        SdkInfo sdkInfo = parentComponent.sdkInfoProvider.get();

        // The order of the ten arguments must match the CoreComponent constructor: core module,
        // context, lifecycle, logger, holder listeners, event sources, layout, error set, settings
        // and SDK info.
        return new CoreComponent(coreModule, context, lifecycle, logger, listenerRegistry, eventSources,
                adLayout, errorSet, componentSettings, sdkInfo);
    }

    /**
     * Reads the same eleven values the logger component factory takes, in the same order, but
     * resolves them at call time with get().
     */
    @Override
    public final StateComponent buildState() {
        return new StateComponent(
                this.configSetProvider.get(),
                this.hostStore.get(),
                this.slotProvider.get(),
                this.eventProvider.get(),
                this.loggerSetStore.get(),
                this.eventSourceStore.get(),
                this.contextModule.adBinderProvider.get(),
                this.pendingProvider.get(),
                this.bannerSourceProvider.get(),
                this.adStateSource.get(),
                this.pendingSourceProvider.get());
    }

    @Override
    public final SignalSource signalSource() {
        return this.signalSourceProvider.get();
    }

    @Override
    public final EventSource eventSource() {
        return this.eventProvider.get();
    }

    @Override
    public final ConfigSource configSource() {
        return this.configSetProvider.get();
    }

    @Override
    public final SlotSource slotSource() {
        return this.slotProvider.get();
    }

    @Override
    public final BannerSource bannerSource() {
        return this.bannerSourceProvider.get();
    }

    /**
     * Returns the value behind adUnitStore, built from the banner source and the ad unit source.
     */
    @Override
    public final ViewSource viewSource() {
        return this.adUnitStore.get();
    }

    /**
     * Returns the value behind adStateSource, built by StoreFactory from the state manager bound
     * through the holder.
     */
    @Override
    public final AdSource adSource() {
        return this.adStateSource.get();
    }

    @Override
    public final ReportComponent reportComponent() {
        return this.reportComponentProvider.get();
    }

    /**
     * Calls get() on the wrapped logger component factory.
     */
    @Override
    public final LoggerComponent loggerComponent() {
        return this.loggerComponentProvider.get();
    }
}
