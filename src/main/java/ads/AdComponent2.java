/*
 * Builds the ad component's object graph. The constructor turns fifteen inputs into a chain of
 * Provider fields, and each binding wraps providers assigned before it. Data flows from the raw
 * inputs (module, holder, environment, registry, config and the nullable sources) through context,
 * session and settings providers, then through request, preload, page, web view, renderer and
 * signal bindings. It ends in adCacheProvider and signalsProvider. Every field is final and later
 * factories read earlier fields, so the constructor's assignment order is a hard rule: a field
 * read before it is assigned would hand null to a factory. getAdCache and getSignalsHandler call
 * get() on their providers each time, while createWebView and createRenderer pass the module and
 * this component to a new child object.
 */
package ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.LoadStage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every binding is a public final field, so any code holding this component can read a binding
 * directly instead of going through one of the four overridden methods. That includes the child
 * components that receive self.
 */
public final class AdComponent2 extends AdComponent {
    public final Environment environment;
    public final Registry registry;
    /**
     * The field initializer runs before the constructor body, so this already refers to the
     * finished object reference when wiring starts. createWebView and createRenderer pass it to
     * each child they create.
     */
    public final AdComponent2 self = this;
    public final ConfigSource config;
    /**
     * Supplies most of the shared providers used during wiring (context, clock, network,
     * executors, session store). It is also the argument to the AdsComponent3 static accessors
     * that supply the scheduler, timer, executors, settings store and GPS inputs.
     */
    public final AdsComponent3 module;

    /**
     * Built from holder and module.contextProvider. Nearly every later binding depends on it,
     * either directly or through appContextProvider.
     */
    public final Provider<Context> contextProvider;
    public final Provider<Session> sessionProvider;
    public final Provider<NetworkClient> networkProvider;
    /**
     * Single-element contribution to webViewSet, produced by a shared ListenerFactory over
     * listSource and the network client.
     */
    public final Provider<ListenerHolder<AdEventListener>> eventSetProvider;
    public final Provider<String> packageNameProvider;
    public final Provider<String> userAgentProvider;
    public final Provider<Settings> settingsProvider;
    /**
     * May yield null, because it wraps the stateSource argument through
     * InstanceProvider.ofNullable. requestProvider and cacheProvider receive whatever it yields.
     */
    public final Provider<AppState> stateProvider;
    public final Provider<AdRequest> requestProvider;
    public final Provider<ListenerHolder<AdEventListener>> loaderProvider;
    public final Provider<Fetcher> fetchProvider;
    public final Provider<DispatchHandler> dispatchProvider;
    public final Provider<Rules> rulesProvider;
    public final Provider<ResultHandler> resultProvider;
    public final Provider<ListenerHolder<AdEventListener>> bidProvider;
    public final Provider<AdUnit> adUnitProvider;
    /**
     * Collection contributions merged into webViewSet alongside the five single holders.
     * interceptorSet comes from the object pool and listenerSet from the registry.
     */
    public final Provider<Set<ListenerHolder<AdEventListener>>> interceptorSet;
    public final Provider<Set<ListenerHolder<AdEventListener>>> listenerSet;
    public final Provider<Bridge> bridgeProvider;
    public final Provider<Template> templateProvider;
    public final Provider<ListenerHolder<AdEventListener>> signalProvider;
    public final Provider<SignalHandler> signalsHandler;
    public final Provider<SignalHandler> rendererHandler;
    /**
     * Maps each LoadStage to its handler provider. Only SIGNALS and RENDERER have entries, and the
     * signal dispatcher is built from this map together with the settings.
     */
    public final Provider<Map<LoadStage, SignalHandler>> handlersByType;
    public final Provider<SignalDispatcher> dispatcher;
    public final Provider<Set<ListenerHolder<PreloadListener>>> preloadSet;
    /**
     * Declared raw. It holds a one-element set containing ExtrasFactory.INSTANCE and is consumed
     * by loadProvider, so reads need a cast.
     */
    public final Provider extrasProvider;
    public final Provider<Loader> loadProvider;
    /**
     * Declared raw. It holds a one-element set containing FallbackFactory.INSTANCE, which
     * parserProvider combines with the rules provider.
     */
    public final Provider fallbackProvider;
    public final Provider<Parser> parserProvider;
    public final Provider<ListenerHolder<PreloadListener>> adLoaderProvider;
    public final Provider<Set<ListenerHolder<PreloadListener>>> adLoaderSet;
    public final Provider<Relay> relayProvider;
    public final Provider<RelayFactory> relayFactory;
    public final Provider<ListenerHolder<PreloadListener>> relayHolder;
    public final Provider<Set<ListenerHolder<PreloadListener>>> relaySet;
    /**
     * Declared raw. It wraps relaySet and is the third input of executorProvider, which ties the
     * executor to the whole preload chain.
     */
    public final Provider relayScheduler;
    public final Provider<PreloadExecutor> executorProvider;
    public final Provider<Context> appContextProvider;
    public final Provider<ApplicationInfo> appInfoProvider;
    public final Provider<PackageInfo> packageInfoProvider;
    /**
     * Cached future value built from executorProvider and appContextProvider. pageProvider reads
     * it as one of its ten inputs.
     */
    public final Provider<FutureValue<String>> tokenProvider;
    public final Provider<network.Connectivity> connectivityProvider;
    public final Provider<ViewGroup> viewGroupProvider;
    public final Provider<BannerSignal> bannerProvider;
    public final Provider<Set<String>> keywordSet;
    public final Provider<BindingSignal> bindingProvider;
    public final Provider<Cookie> cookieProvider;
    public final Provider<Client> clientProvider;
    public final Provider<String> urlProvider;
    public final Provider<CallbackSignal> callbackProvider;
    public final Provider<BannerSignal> receiverProvider;
    public final Provider<HandlerSignal> handlerFactory;
    public final Provider<SessionSignal> sessionHandler;
    public final Provider<BannerSignal> listenerProvider;
    public final Provider<InjectorSignal> injectorProvider;
    /**
     * Declared raw. It is a RulesFactory binding over keywordSet and is used only as one of the
     * plugin signal sources.
     */
    public final Provider storageProvider;
    public final Provider<Bundle> bundleProvider;
    public final Provider<HandlerSignal> eventHandler;
    public final Provider<InjectorSignal> sinkProvider;
    public final Provider<AuthSignal> authProvider;
    public final Provider<CacheSignal> cacheProvider;
    public final Provider<BannerSignal> reporterProvider;
    public final Provider<InjectorSignal> tracerProvider;
    public final Provider<FutureValue<String>> mediatorProvider;
    public final Provider<HandlerSignal> mediatorHandler;
    public final Provider<SessionSignal> rendererFactory;
    public final Provider<InspectorSignal> inspectorHandler;
    public final Provider<ErrorSignal> errorProvider;
    public final Provider<SessionSignal> trackerFactory;
    public final Provider<StoreSignal> cookieStore;
    public final Provider<PollerSignal> pollerProvider;
    public final Provider<HandlerSignal> pollerHandler;
    public final Provider<EventFactory> eventFactory;
    public final Provider<CoordinatorSignal> adsCoordinator;
    public final Provider<InjectorSignal> sessionTracer;
    /**
     * Holds the nullable sessionSource argument, not a component. componentProviderRef is the one
     * that wraps this component itself.
     */
    public final Provider<SessionSource> componentProvider;
    public final Provider<StoreSignal> optionsStore;
    public final Provider<String> networkInfoProvider;
    public final Provider<HandlerSignal> consentHandler;
    public final Provider<BannerSignal> timingProvider;
    public final Provider<PollerSignal> timingPoller;
    public final Provider<BridgeSignal> bridgeFactory;
    public final Provider<PollerSignal> bridgePoller;
    public final Provider<StoreSignal> bridgeStore;
    /**
     * Thirty-four signal source providers in list order. pluginRegistry collects them with the
     * shared executor and passes the result to pageProvider.
     */
    public final Provider<Set<SignalSource<? extends Signal<Bundle>>>> pluginSet;
    public final Provider<Collector<Bundle>> pluginRegistry;
    public final Provider<PageInfo> pageProvider;
    public final Provider<PageFactory> pageFactory;
    public final Provider<SessionToken> sessionTokenProvider;
    public final Provider<WebViewLoader> webViewProvider;
    public final Provider<WebViewHolder> webViewHolder;
    public final Provider<ListenerHolder<AdEventListener>> webViewSetProvider;
    public final Provider<Set<ListenerHolder<AdEventListener>>> webViewSet;
    public final Provider<AdCache> adCacheProvider;
    public final Provider<ListenerHolder<AnalyticsListener>> analyticsProvider;
    public final Provider<ListenerHolder<AnalyticsListener>> analyticsHolder;
    public final Provider<AnalyticsFactory> analyticsFactory;
    public final Provider<ListenerHolder<AnalyticsListener>> deviceInfoHolder;
    public final Provider<ListenerHolder<AnalyticsListener>> deviceInfoProvider;
    public final Provider<Set<ListenerHolder<AnalyticsListener>>> deviceSet;
    public final Provider<Set<ListenerHolder<AnalyticsListener>>> deviceInfoSet;
    public final Provider<ListenerHolder<AnalyticsListener>> locationProvider;
    public final Provider locationFactory;
    public final Provider<ListenerHolder<AnalyticsListener>> locationHolder;
    public final Provider<Set<ListenerHolder<AnalyticsListener>>> locationSet;
    public final Provider<SignalFactory> signalFactory;
    public final Provider<ListenerHolder<SignalListener>> signalHolder;
    public final Provider<Set<ListenerHolder<SignalListener>>> signalSet;
    public final Provider<SignalCollector> signalCollector;
    public final Provider<AdSurface> surfaceProvider;
    /**
     * Declared raw. It is the only entry of nativeHandlers, registered under the key
     * setAppMeasurementNPA and built from the module's measurement config provider.
     */
    public final Provider appMeasurementSwitch;
    public final Provider<Map<String, NativeHandler>> nativeHandlers;
    public final Provider<CookieHandler> cookieHandler;
    public final Provider<CookieHandler> renderHandler;
    public final Provider<OptOutHandler> optedOutHandler;
    public final Provider<OptOutHandler> verticalOptedOutHandler;
    public final Provider<ConsentConfigHandler> consentConfigHandler;
    public final Provider<SettingHandler> inspectorHandlerProvider;
    public final Provider<SettingHandler> testModeHandler;
    public final Provider<SettingHandler> policyHandler;
    public final Provider<Map<String, JsHandler>> jsHandlers;
    public final Provider<BridgeRegistry> bridgeRegistry;
    public final Provider<AdSettings> settingsSource;
    public final Provider<SdkConfig> sdkConfigProvider;
    public final Provider<LoaderHolder> loaderHolder;
    public final Provider<TimeSource> timeProvider;
    public final Provider<EventLogger> eventLoggerProvider;
    /**
     * Wraps this very component so that factories such as the event dispatcher, router, delayed
     * renderer, third-party renderer and custom renderer can receive it as an ordinary provider.
     */
    public final Provider<AdComponent> componentProviderRef;
    public final Provider<EventDispatcher> eventDispatcher;
    public final Provider<SharedPrefsHolder> sharedPrefsHolder;
    public final Provider<Renderer<BannerAd>> rtbRenderer;
    public final Provider<FileCache> fileCacheProvider;
    public final Provider<SslSource> sslProvider;
    public final Provider<RequestHandler> requestHandlerProvider;
    public final Provider<TypeResolver<TypeKey, network.TypeInfo>> typeResolver;
    public final Provider<Router> routerProvider;
    public final Provider<DelayedRenderer> delayedRenderer;
    public final Provider<Renderer<BannerAd>> firstPartyRenderer;
    public final Provider<Boolean> debugEnabled;
    public final Provider<Environment> randomProvider;
    public final Provider<ViewState> userInfoProvider;
    public final Provider<Registry> loggerProvider;
    public final Provider<ConfigSource> rawLoggerProvider;
    public final Provider<RecursiveBannerRenderer> recursiveBannerRenderer;
    public final Provider<ThirdPartyRenderer> thirdPartyRenderer;
    public final Provider<ThirdPartyBannerRenderer> thirdPartyBannerRenderer;
    public final Provider<Renderer<BannerAd>> recursiveSwitcher;
    public final Provider<Persistence> persistenceProvider;
    public final Provider<DelayedRenderer> customRenderer;
    /**
     * Seven banner renderers keyed by name strings. rendererProvider is built from this map.
     */
    public final Provider<Map<String, Renderer<BannerAd>>> rendererMap;
    public final Provider<RendererSelector<BannerAd>> rendererProvider;
    public final Provider<RendererSet<BannerAd>> rendererSetProvider;
    public final Provider<ListenerHolder<AdViewListener>> adViewProvider;
    public final Provider<ListenerHolder<AdViewListener>> adViewHolder;
    public final Provider<Set<ListenerHolder<AdViewListener>>> adViewSet;
    public final Provider<AdViewFactory> adViewFactory;
    /**
     * Wraps the adSignalSource argument, so it may yield null. signalsProvider is one of its
     * consumers.
     */
    public final Provider<AdSignalSource> nullableProvider;
    public final Provider<NetworkState> networkStateProvider;
    public final Provider<GpsSource> gpsProvider;
    public final Provider<CacheManager> cacheManager;
    public final Provider<HeaderSource> headerProvider;
    public final Provider<AdSettings> adSettingsSource;
    public final Provider<SdkToken> sdkTokenProvider;
    /**
     * Holds a single entry, the SDK token provider. serviceRegistry reads it together with the
     * executor and the signal factory.
     */
    public final Provider<Map<String, Provider<Service>>> serviceMap;
    public final Provider<ServiceRegistry> serviceRegistry;
    /**
     * The binding returned by getSignalsHandler. It combines surface, bridge, executor, bridge
     * registry, renderer set, ad view factory, nullable signal source, cache manager, page info,
     * service registry and SDK config.
     */
    public final Provider<SignalsHandler<BannerAd>> signalsProvider;
    public final Provider<Set<ListenerHolder<HeaderListener>>> headerSet;
    public final Provider<Set<ListenerHolder<HeaderListener>>> extraHeaderSet;
    public final Provider<ListenerHolder<ClientListener>> clientHolder;
    public final Provider<Set<ListenerHolder<ClientListener>>> clientSet;
    public final Provider<Set<ListenerHolder<ClientListener>>> clientFactorySet;
    public final Provider<ListenerHolder<CookieListener>> cookieProviderHolder;
    public final Provider<ListenerHolder<CookieListener>> cookieSetProvider;
    public final Provider<Set<ListenerHolder<CookieListener>>> cookieSet;
    public final Provider<Set<ListenerHolder<CookieListener>>> cookieListenerSet;
    public final Provider<ListenerHolder<LoaderListener>> loaderHolderProvider;
    public final Provider<ListenerHolder<LoaderListener>> loaderSetProvider;
    public final Provider<Set<ListenerHolder<LoaderListener>>> loaderSet;
    public final Provider<Set<ListenerHolder<LoaderListener>>> loaderListenerSet;
    public final Provider<Set<ListenerHolder<ParserListener>>> parserSet;
    public final Provider<Set<ListenerHolder<UrlListener>>> urlSet;
    public final Provider<Set<ListenerHolder<UrlChangeListener>>> urlListenerSet;
    public final Provider<ListenerHolder<TokenListener>> tokenHolder;
    public final Provider<ListenerHolder<TokenListener>> tokenProviderHolder;
    public final Provider<ListenerHolder<TokenListener>> tokenFactoryHolder;
    public final Provider<ListenerHolder<TokenListener>> tokenHandlerHolder;
    public final Provider<Set<ListenerHolder<TokenSetListener>>> tokenSet;
    public final Provider<Set<ListenerHolder<AppEventListener>>> eventSet;
    public final Provider<Set<ListenerHolder<AppEventListener>>> eventListenerSet;
    public final Provider<Set<ListenerHolder<AppEventListener>>> eventMergedSet;
    public final Provider<EventSource> eventSource;
    public final Provider<Set<ListenerHolder<tracking.TrackingListener>>> trackingSet;
    public final Provider<Set<ListenerHolder<admob.AdOptions.Listener>>> trackingProvider;
    public final Provider<Set<ListenerHolder<TrackingEventListener>>> trackingListenerSet;
    public final Provider<AdIdSource> adIdProvider;
    public final Provider<Set<ListenerHolder<TokenListener>>> adIdSet;
    public final Provider<Set<ListenerHolder<TokenListener>>> adIdListenerSet;
    public final Provider<Set<ListenerHolder<TokenListener>>> adIdCacheSet;
    public final Provider<PersistenceRef> persistenceProviderRef;
    public final Provider<Set<ListenerHolder<PersistenceListener>>> persistenceSet;
    public final Provider<ListenerHolder<PersistenceListener>> persistenceHolder;
    public final Provider<SessionStore> sessionStoreProvider;
    public final Provider<Set<ListenerHolder<SessionListener>>> sessionSet;
    public final Provider<Set<ListenerHolder<SessionListener>>> sessionListenerSet;
    public final Provider<SessionHolder> sessionHolder;
    public final Provider<Set<ListenerHolder<LogListener>>> logSet;
    public final Provider<Set<ListenerHolder<LogEventListener>>> logListenerSet;

    /**
     * adSignalSource, stateSource and sessionSource are wrapped with InstanceProvider.ofNullable,
     * so null is accepted for them. The other inputs are captured by factories with no null check
     * in this class. eventKeys, listSource, dispatchSource and objectPool are used only inside
     * listener factories, never stored as fields.
     */
    public AdComponent2(
        AdsComponent3 module,
        ViewGroupSource viewGroupSource,
        ConfigSource config,
        events.EventKeys eventKeys,
        lists.ListSource listSource,
        dispatch.DispatchSource dispatchSource,
        pool.ObjectPool objectPool,
        Registry registry,
        Environment environment,
        ComponentHolder holder,
        ViewState viewState,
        NetworkDeps networkDeps,
        AdSignalSource adSignalSource,
        AppState stateSource,
        SessionSource sessionSource
    ) {
        // Assigned before any wiring because later steps read this.module rather than the
        // parameter. If this moved below them, those reads would see null.
        this.module = module;
        this.registry = registry;
        this.environment = environment;
        this.config = config;
        // Context and session come first because the network client, fetcher, settings and most
        // signal factories below take one of them as input.
        this.contextProvider = new ContextFactory(holder, module.contextProvider);
        this.sessionProvider = new SessionFactory(holder, module.sessionStoreProvider);
        // The trailing int of the shared factories selects which binding they provide.
        this.networkProvider = CachedProvider.of(new NetworkClientFactory(this.contextProvider, this.sessionProvider, 12));
        // ListenerFactory is shared by several bindings, so the double cast through raw Provider
        // gives it the declared type. Because of erasure, a mismatch would only surface as a
        // ClassCastException where the value is used.
        this.eventSetProvider = (Provider<ListenerHolder<AdEventListener>>) (Provider) new ListenerFactory(listSource, this.networkProvider);
        // Derived from contextProvider. It feeds settingsProvider and pageProvider.
        this.packageNameProvider = new PackageNameFactory(this.contextProvider);
        this.userAgentProvider = CachedProvider.of(UserAgentFactory.INSTANCE);
        // Settings depend on module context, package name, module clock, defaults and user agent.
        // requestProvider, the signal dispatcher and requestHandlerProvider all read this binding.
        this.settingsProvider = CachedProvider.of(new SettingsFactory(module.contextProvider, this.packageNameProvider, module.clockProvider, DefaultsFactory.INSTANCE, this.userAgentProvider, 6));
        // ofNullable lets the stateSource argument be null. No fallback value is supplied here.
        this.stateProvider = InstanceProvider.ofNullable(stateSource);
        // Request chain: settings plus app state give requestProvider. It then seeds
        // loaderProvider, analyticsHolder, adViewHolder and the cookie, loader and token holders,
        // each through its own selector.
        this.requestProvider = CachedProvider.of(new RequestFactory(this.settingsProvider, this.stateProvider, 22));
        this.loaderProvider = CachedProvider.of(new RequestFactory(this.requestProvider, ExecutorFactory.INSTANCE, 19));
        // The fetcher uses the module network and the session. dispatchProvider then layers the
        // module network again on top of the fetcher.
        this.fetchProvider = CachedProvider.of(new FetcherFactory(module.networkProvider, this.sessionProvider, 19));
        this.dispatchProvider = CachedProvider.of(new RequestFactory(this.fetchProvider, module.networkProvider, 23));
        this.rulesProvider = CachedProvider.of(new RulesFactory(this.userAgentProvider, 17));
        // The result binding combines rules, the module request queue and the session. It is
        // reused by every BidFactory binding that also takes dispatchProvider.
        this.resultProvider = CachedProvider.of(new ResultFactory(this.rulesProvider, module.requestQueueProvider, this.sessionProvider, 3));
        // bidProvider, deviceInfoProvider, signalHolder and tokenFactoryHolder all pass
        // dispatchProvider, ExecutorFactory.INSTANCE and resultProvider to common.BidFactory. They
        // differ only in the selectors 28, 26, 27 and 29.
        this.bidProvider = CachedProvider.of(new common.BidFactory(this.dispatchProvider, ExecutorFactory.INSTANCE, this.resultProvider, 28));
        // Built from the module's eligibility and ad manager providers. Every PoolSetFactory below
        // pairs this ad unit provider with the object pool.
        this.adUnitProvider = CachedProvider.of(new RequestFactory(module.eligibilityProvider, module.adManagerProvider, 24));
        // Pool and registry factories supply whole listener sets. Across this constructor
        // PoolSetFactory uses each selector from 0 to 8 once, and RegistrySetFactory uses each
        // from 0 to 18 once, so adding a set means choosing a selector the factory itself handles.
        this.interceptorSet = (Provider<Set<ListenerHolder<AdEventListener>>>) (Provider) new PoolSetFactory(objectPool, this.adUnitProvider, ExecutorFactory.INSTANCE, 1);
        this.listenerSet = (Provider<Set<ListenerHolder<AdEventListener>>>) (Provider) new RegistrySetFactory(registry, 5);
        // Bridge built from environment and left unwrapped. It is one of the most shared inputs,
        // reaching templates, signals, cookies, routers, renderers and the debug flag.
        this.bridgeProvider = new BridgeFactory(environment);
        // The template binding joins the module's interstitial provider with the bridge.
        // signalProvider, locationProvider and persistenceHolder are each derived from it with a
        // different selector.
        this.templateProvider = CachedProvider.of(new RequestFactory(module.interstitialAdProvider, this.bridgeProvider, 26));
        this.signalProvider = (Provider<ListenerHolder<AdEventListener>>) (Provider) new FetcherFactory(this.templateProvider, ExecutorFactory.INSTANCE, 24);
        this.signalsHandler = CachedProvider.of(SignalsHandlerSource.INSTANCE);
        this.rendererHandler = CachedProvider.of(RendererHandlerSource.INSTANCE);
        // LinkedHashMap keeps insertion order, so iteration sees SIGNALS before RENDERER.
        // CollectionSizes.capacity sizes it for the two entries.
        LinkedHashMap handlersMap = new LinkedHashMap<>(CollectionSizes.capacity(2));
        handlersMap.put(LoadStage.SIGNALS, this.signalsHandler);
        handlersMap.put(LoadStage.RENDERER, this.rendererHandler);
        this.handlersByType = new MapProvider<>(handlersMap);
        // The dispatcher reads settings and the stage-to-handler map. preloadSet, the first
        // collection contribution of relaySet, is built on it.
        this.dispatcher = new SignalDispatcherFactory(this.settingsProvider, this.handlersByType);
        this.preloadSet = CachedProvider.of(new FetcherFactory(ExecutorFactory.INSTANCE, this.dispatcher, 18));
        // A SetProvider takes single-element providers first, then providers of whole collections.
        List extras = new ArrayList<>(1);
        extras.add(ExtrasFactory.INSTANCE);
        // The extras set has one single-element provider and no collection contributions.
        this.extrasProvider = new SetProvider<>(extras, Collections.emptyList());
        // The loader combines fetcher, extras set and the module's ad id provider.
        // adLoaderProvider then adds the parser on top.
        this.loadProvider = CachedProvider.of(new ResultFactory(this.fetchProvider, this.extrasProvider, module.adIdProvider, 1));
        List fallbacks = new ArrayList<>(1);
        fallbacks.add(FallbackFactory.INSTANCE);
        this.fallbackProvider = new SetProvider<>(fallbacks, Collections.emptyList());
        // The parser is built from the one-element fallback set and the shared rules.
        this.parserProvider = CachedProvider.of(new RequestFactory(this.fallbackProvider, this.rulesProvider, 29));
        // Combines loader, shared executor and parser. It becomes one of the two single providers
        // in relaySet.
        this.adLoaderProvider = CachedProvider.of(new ResultFactory(this.loadProvider, ExecutorFactory.INSTANCE, this.parserProvider, 0));
        this.adLoaderSet = (Provider<Set<ListenerHolder<PreloadListener>>>) (Provider) new PoolSetFactory(objectPool, this.adUnitProvider, ExecutorFactory.INSTANCE, 8);
        // The relay instance feeds relayFactory, which in turn feeds relayHolder. The same relay
        // is also given directly to webViewProvider and sdkTokenProvider.
        this.relayProvider = CachedProvider.of(RelaySource.INSTANCE);
        this.relayFactory = new RelayFactoryProvider(this.relayProvider);
        this.relayHolder = CachedProvider.of(new NetworkClientFactory(this.relayFactory, ExecutorFactory.INSTANCE, 0));
        // The two lists are separate, so interleaving the add calls does not mix them. The singles
        // are adLoaderProvider then relayHolder; the collections are preloadSet then adLoaderSet.
        List relayProviders = new ArrayList<>(2);
        List relayCollections = new ArrayList<>(2);
        relayCollections.add(this.preloadSet);
        relayProviders.add(this.adLoaderProvider);
        relayCollections.add(this.adLoaderSet);
        relayProviders.add(this.relayHolder);
        this.relaySet = new SetProvider<>(relayProviders, relayCollections);
        // Wraps the assembled relay set. It is consumed only by executorProvider.
        this.relayScheduler = new RelayScheduler(this.relaySet);
        // Depends on relayScheduler, so the whole preload and relay chain above must be built
        // before it. executorProvider then feeds tokenProvider, pageProvider, the renderer
        // bindings and signalsProvider.
        this.executorProvider = CachedProvider.of(new ResultFactory(ExecutorFactory.INSTANCE, module.scheduledExecutorProvider, this.relayScheduler, 17));
        // Built from environment and contextProvider. App info, package info, tokens, signal
        // sources, routers and renderers below read this binding rather than contextProvider.
        this.appContextProvider = CachedProvider.of(new ListenerFactory(environment, this.contextProvider));
        this.appInfoProvider = new AppInfoFactory(this.appContextProvider);
        // Package info depends on app info, which depends on the app context. The three must stay
        // in this order.
        this.packageInfoProvider = CachedProvider.of(new FetcherFactory(this.appContextProvider, this.appInfoProvider, 27));
        this.tokenProvider = CachedProvider.of(new FetcherFactory(this.executorProvider, this.appContextProvider, 26));
        // Takes the same two inputs as sessionProvider: holder and module.sessionStoreProvider. It
        // is shared by pageProvider, webViewProvider, analyticsFactory and both opt-out handlers.
        this.connectivityProvider = new ConnectivityFactory(holder, module.sessionStoreProvider);
        this.viewGroupProvider = new ViewGroupFactory(viewGroupSource);
        // First of the plugin signal sources. BannerSignalFactory is shared, and the selectors 20
        // to 25 pick the plugin bindings built from it here.
        this.bannerProvider = (Provider<BannerSignal>) (Provider) new BannerSignalFactory(module.networkTaskProvider, this.contextProvider, this.bridgeProvider, this.viewGroupProvider, 20);
        List keywords = new ArrayList<>(1);
        keywords.add(KeywordFactory.INSTANCE);
        // One-element keyword set. The binding, session and storage signal sources read it.
        this.keywordSet = new SetProvider<>(keywords, Collections.emptyList());
        this.bindingProvider = (Provider<BindingSignal>) (Provider) new BannerSignalFactory(ExecutorFactory.INSTANCE, this.viewGroupProvider, this.appContextProvider, this.keywordSet, 25);
        // Cookie, client and URL form a chain: cookieProvider feeds clientProvider, and UrlFactory
        // combines the client with environment. clientProvider also seeds every event-key and
        // client listener holder later on.
        this.cookieProvider = CachedProvider.of(new common.BidFactory(module.adIdProvider, this.sessionProvider, this.bridgeProvider, 12));
        this.clientProvider = CachedProvider.of(new RequestFactory(module.adIdProvider, this.cookieProvider, 4));
        this.urlProvider = new UrlFactory(environment, this.clientProvider);
        // Callback signal source built from URL, module settings, client, network client and
        // bridge, with selector 11.
        this.callbackProvider = (Provider<CallbackSignal>) (Provider) new SettingsFactory(this.urlProvider, module.settingsProvider, this.clientProvider, this.networkProvider, this.bridgeProvider, 11);
        this.receiverProvider = (Provider<BannerSignal>) (Provider) new BannerSignalFactory(module.cacheFlagProvider, this.bridgeProvider, this.contextProvider, module.sessionStoreProvider, 21);
        this.handlerFactory = (Provider<HandlerSignal>) (Provider) new HandlerSignalFactory(module.adIdProvider, this.bridgeProvider, 1);
        // ResultFactory is reused here for a session signal source. The same factory class backs
        // rendererFactory, trackerFactory, mediatorProvider, thirdPartyRenderer and others, each
        // with its own selector.
        this.sessionHandler = (Provider<SessionSignal>) (Provider) new ResultFactory(ExecutorFactory.INSTANCE, this.contextProvider, this.keywordSet, 10);
        this.listenerProvider = (Provider<BannerSignal>) (Provider) new BannerSignalFactory(ExecutorFactory.INSTANCE, module.eventProvider, module.adLoaderProvider, module.policyProvider, 22);
        this.injectorProvider = (Provider<InjectorSignal>) (Provider) new NetworkClientFactory(this.appContextProvider, ExecutorFactory.INSTANCE, 6);
        this.storageProvider = new RulesFactory(this.keywordSet, 21);
        // Bundle binding from environment. It is the input of eventHandler.
        this.bundleProvider = new BundleFactory(environment);
        this.eventHandler = (Provider<HandlerSignal>) (Provider) new HandlerSignalFactory(ExecutorFactory.INSTANCE, this.bundleProvider, 6);
        this.sinkProvider = (Provider<InjectorSignal>) (Provider) new NetworkClientFactory(this.contextProvider, ExecutorFactory.INSTANCE, 5);
        this.authProvider = (Provider<AuthSignal>) (Provider) new HandlerSignalFactory(this.appInfoProvider, this.packageInfoProvider, 5);
        this.cacheProvider = (Provider<CacheSignal>) (Provider) new RulesFactory(this.stateProvider, 27);
        this.reporterProvider = (Provider<BannerSignal>) (Provider) new BannerSignalFactory(ExecutorFactory.INSTANCE, this.bridgeProvider, module.clockProvider, this.sessionProvider, 23);
        this.tracerProvider = (Provider<InjectorSignal>) (Provider) new NetworkClientFactory(ExecutorFactory.INSTANCE, this.contextProvider, 3);
        // Cached future value built from the module's request list and the context.
        // mediatorHandler turns it into a handler signal source.
        this.mediatorProvider = CachedProvider.of(new ResultFactory(module.requestListProvider, this.contextProvider, ExecutorFactory.INSTANCE, 2));
        this.mediatorHandler = (Provider<HandlerSignal>) (Provider) new HandlerSignalFactory(this.mediatorProvider, ExecutorFactory.INSTANCE, 2);
        this.rendererFactory = (Provider<SessionSignal>) (Provider) new ResultFactory(ExecutorFactory.INSTANCE, this.contextProvider, module.clockProvider, 12);
        this.inspectorHandler = (Provider<InspectorSignal>) (Provider) new HandlerSignalFactory(ExecutorFactory.INSTANCE, this.contextProvider, 7);
        this.errorProvider = (Provider<ErrorSignal>) (Provider) new RulesFactory(ExecutorFactory.INSTANCE, 26);
        this.trackerFactory = (Provider<SessionSignal>) (Provider) new ResultFactory(module.backgroundWorkerProvider, ExecutorFactory.INSTANCE, this.contextProvider, 11);
        this.cookieStore = (Provider<StoreSignal>) (Provider) new RulesFactory(ExecutorFactory.INSTANCE, 25);
        this.pollerProvider = (Provider<PollerSignal>) (Provider) new NetworkClientFactory(ExecutorFactory.INSTANCE, module.pageProvider, 9);
        this.pollerHandler = (Provider<HandlerSignal>) (Provider) new HandlerSignalFactory(ExecutorFactory.INSTANCE, module.sessionStoreProvider, 3);
        // Cached event factory over module.eventProvider. It is reused by adsCoordinator and by
        // sharedPrefsHolder.
        this.eventFactory = CachedProvider.of(new RulesFactory(module.eventProvider, 18));
        // The coordinator takes nine inputs, including executors, the keyword factory, the module
        // ad provider, app context, bridge and eventFactory, plus selector 1.
        this.adsCoordinator = (Provider<CoordinatorSignal>) (Provider) new CoordinatorFactory(ExecutorFactory.INSTANCE, module.scheduledExecutorProvider, KeywordFactory.INSTANCE, module.adProvider, this.appContextProvider, this.bridgeProvider, this.eventFactory, module.eventProvider, 1);
        this.sessionTracer = (Provider<InjectorSignal>) (Provider) new NetworkClientFactory(ExecutorFactory.INSTANCE, this.contextProvider, 11);
        // Wraps the nullable sessionSource argument. optionsStore is built from it.
        this.componentProvider = InstanceProvider.ofNullable(sessionSource);
        this.optionsStore = (Provider<StoreSignal>) (Provider) new RulesFactory(this.componentProvider, 23);
        this.networkInfoProvider = CachedProvider.of(NetworkInfoFactory.INSTANCE);
        // Consent handler combines user agent and cached network info, with selector 10.
        this.consentHandler = (Provider<HandlerSignal>) (Provider) new NetworkClientFactory(this.userAgentProvider, this.networkInfoProvider, 10);
        this.timingProvider = (Provider<BannerSignal>) (Provider) new BannerSignalFactory(ExecutorFactory.INSTANCE, module.htmlProvider, this.bridgeProvider, KeywordFactory.INSTANCE, 24);
        this.timingPoller = (Provider<PollerSignal>) (Provider) new NetworkClientFactory(ExecutorFactory.INSTANCE, module.interstitialAdProvider, 8);
        this.bridgeFactory = (Provider<BridgeSignal>) (Provider) new BridgeSignalFactory(ExecutorFactory.INSTANCE, module.scheduledExecutorProvider, KeywordFactory.INSTANCE, this.appContextProvider, this.bridgeProvider, module.adManagerProvider, 4);
        this.bridgePoller = (Provider<PollerSignal>) (Provider) new NetworkClientFactory(ExecutorFactory.INSTANCE, this.bridgeProvider, 7);
        this.bridgeStore = (Provider<StoreSignal>) (Provider) new RulesFactory(this.contextProvider, 22);
        // Capacity matches the 34 entries. The list order is the order handed to SetProvider.
        List plugins = new ArrayList<>(34);
        plugins.add(this.bannerProvider);
        plugins.add(this.bindingProvider);
        plugins.add(this.callbackProvider);
        plugins.add(this.receiverProvider);
        plugins.add(this.handlerFactory);
        plugins.add(this.sessionHandler);
        plugins.add(this.listenerProvider);
        plugins.add(this.injectorProvider);
        plugins.add(this.storageProvider);
        plugins.add(this.eventHandler);
        plugins.add(this.sinkProvider);
        plugins.add(this.authProvider);
        plugins.add(this.cacheProvider);
        plugins.add(this.reporterProvider);
        plugins.add(this.tracerProvider);
        plugins.add(this.mediatorHandler);
        plugins.add(this.rendererFactory);
        // One of two entries taken straight from the module instead of from this component. The
        // other is the event cache provider.
        plugins.add(module.cacheFlagProvider);
        plugins.add(this.inspectorHandler);
        plugins.add(module.eventCacheProvider);
        plugins.add(this.errorProvider);
        plugins.add(this.trackerFactory);
        plugins.add(this.cookieStore);
        plugins.add(this.pollerProvider);
        plugins.add(this.pollerHandler);
        plugins.add(this.adsCoordinator);
        plugins.add(this.sessionTracer);
        plugins.add(this.optionsStore);
        plugins.add(this.consentHandler);
        plugins.add(this.timingProvider);
        plugins.add(this.timingPoller);
        plugins.add(this.bridgeFactory);
        plugins.add(this.bridgePoller);
        plugins.add(this.bridgeStore);
        // A set made only of single providers, with no collection contributions.
        this.pluginSet = new SetProvider<>(plugins, Collections.emptyList());
        // The collector pairs the shared executor with the 34-source set. pageProvider receives it
        // as its last input.
        this.pluginRegistry = new CollectorFactory<>((Provider) ExecutorFactory.INSTANCE, this.pluginSet);
        // Page info gathers executor, clock, app and package info, package name, token,
        // connectivity, user agent and the plugin collector. webViewProvider and signalsProvider
        // both reuse it.
        this.pageProvider = new PageInfoFactory(
            this.executorProvider,
            module.clockProvider,
            this.appInfoProvider,
            this.packageNameProvider,
            (Provider) PageExecutorFactory.INSTANCE,
            this.packageInfoProvider,
            this.tokenProvider,
            this.connectivityProvider,
            this.userAgentProvider,
            this.pluginRegistry
        );
        // The page factory depends only on context. sessionTokenProvider joins it with the module
        // task executor.
        this.pageFactory = new PageFactoryProvider(this.contextProvider);
        this.sessionTokenProvider = new SessionTokenFactory(this.pageFactory, module.taskExecutorProvider);
        // The web view loader combines context, page info, relay, session token and connectivity.
        // webViewHolder caches it with connectivity and selector 1.
        this.webViewProvider = new WebViewLoaderFactory(
            this.contextProvider,
            this.pageProvider,
            this.relayProvider,
            this.sessionTokenProvider,
            this.connectivityProvider
        );
        this.webViewHolder = CachedProvider.of(new NetworkClientFactory(this.webViewProvider, this.connectivityProvider, 1));
        // Wraps the web view holder with selector 29. It becomes the fifth single provider in
        // webViewSet.
        this.webViewSetProvider = CachedProvider.of(new FetcherFactory(this.webViewHolder, ExecutorFactory.INSTANCE, 29));
        // Capacities 5 and 2 match the single and collection contributions added below.
        List webViewProviders = new ArrayList<>(5);
        List webViewCollections = new ArrayList<>(2);
        webViewProviders.add(this.eventSetProvider);
        webViewProviders.add(this.loaderProvider);
        webViewProviders.add(this.bidProvider);
        webViewCollections.add(this.interceptorSet);
        webViewCollections.add(this.listenerSet);
        webViewProviders.add(this.signalProvider);
        webViewProviders.add(this.webViewSetProvider);
        this.webViewSet = new SetProvider<>(webViewProviders, webViewCollections);
        // Merges the registry with webViewSet. getAdCache returns its value, and delayedRenderer
        // and rendererSetProvider also receive it.
        this.adCacheProvider = CachedProvider.of(new ListenerFactory(registry, this.webViewSet));
        // EventKeyListenerFactory and ClientListenerFactory each use selectors 0, 1 and 2 across
        // this constructor, always with eventKeys and clientProvider.
        this.analyticsProvider = (Provider<ListenerHolder<AnalyticsListener>>) (Provider) new EventKeyListenerFactory(eventKeys, this.clientProvider, 2);
        this.analyticsHolder = CachedProvider.of(new RequestFactory(this.requestProvider, ExecutorFactory.INSTANCE, 21));
        // The analytics factory takes context, bridge, clock, connectivity and the module ad
        // loader. deviceInfoHolder wraps it with dispatchSource.
        this.analyticsFactory = CachedProvider.of(new SettingsFactory(this.contextProvider, this.bridgeProvider, module.clockProvider, this.connectivityProvider, module.adLoaderProvider, 2));
        this.deviceInfoHolder = CachedProvider.of(new ListenerFactory(dispatchSource, this.analyticsFactory));
        this.deviceInfoProvider = CachedProvider.of(new common.BidFactory(this.dispatchProvider, ExecutorFactory.INSTANCE, this.resultProvider, 26));
        this.deviceSet = (Provider<Set<ListenerHolder<AnalyticsListener>>>) (Provider) new PoolSetFactory(objectPool, this.adUnitProvider, ExecutorFactory.INSTANCE, 4);
        this.deviceInfoSet = (Provider<Set<ListenerHolder<AnalyticsListener>>>) (Provider) new RegistrySetFactory(registry, 14);
        this.locationProvider = (Provider<ListenerHolder<AnalyticsListener>>) (Provider) new RequestFactory(this.templateProvider, ExecutorFactory.INSTANCE, 25);
        // Declared raw. It combines context with the module background worker, and locationHolder
        // wraps it with the executor and selector 28.
        this.locationFactory = new LocationFactory(this.contextProvider, module.backgroundWorkerProvider);
        this.locationHolder = CachedProvider.of(new RequestFactory(this.locationFactory, ExecutorFactory.INSTANCE, 28));
        // Capacities 6 and 2 match the six single holders and two collection sets added below.
        List locationProviders = new ArrayList<>(6);
        List locationCollections = new ArrayList<>(2);
        locationProviders.add(this.analyticsProvider);
        locationProviders.add(this.analyticsHolder);
        locationProviders.add(this.deviceInfoHolder);
        locationProviders.add(this.deviceInfoProvider);
        locationCollections.add(this.deviceSet);
        locationCollections.add(this.deviceInfoSet);
        locationProviders.add(this.locationProvider);
        locationProviders.add(this.locationHolder);
        this.locationSet = new SetProvider<>(locationProviders, locationCollections);
        // Built from locationSet. surfaceProvider and serviceRegistry both receive it.
        this.signalFactory = new SignalFactoryProvider(this.locationSet);
        this.signalHolder = CachedProvider.of(new common.BidFactory(this.dispatchProvider, ExecutorFactory.INSTANCE, this.resultProvider, 27));
        List signalProviders = new ArrayList<>(1);
        signalProviders.add(this.signalHolder);
        // One single provider and no collections. signalCollector wraps the resulting set.
        this.signalSet = new SetProvider<>(signalProviders, Collections.emptyList());
        this.signalCollector = new SignalCollectorFactory(this.signalSet);
        // The surface joins ad manager, context, clock, bridge, executor, keyword factory, signal
        // factory and signal collector. It is the first input of signalsProvider.
        this.surfaceProvider = new SurfaceFactory(
            module.adManagerProvider,
            this.contextProvider,
            module.clockProvider,
            this.bridgeProvider,
            (Provider) ExecutorFactory.INSTANCE,
            KeywordFactory.INSTANCE,
            this.signalFactory,
            this.signalCollector
        );
        // HandlerFactory is shared by handlers, the renderer selector, the ad view factory and the
        // event and session sources. The trailing number chooses the binding.
        this.appMeasurementSwitch = new HandlerFactory(module.measurementConfigProvider, 8);
        LinkedHashMap nativeHandlerMap = new LinkedHashMap<>(CollectionSizes.capacity(1));
        nativeHandlerMap.put("setAppMeasurementNPA", this.appMeasurementSwitch);
        this.nativeHandlers = new MapProvider<>(nativeHandlerMap);
        // The setCookie handler reads app context with selector 9.
        this.cookieHandler = (Provider<CookieHandler>) (Provider) new HandlerFactory(this.appContextProvider, 9);
        this.renderHandler = (Provider<CookieHandler>) (Provider) new HandlerFactory(module.pageProvider, 7);
        // Only this opt-out handler is wrapped in CachedProvider.of. The vertical one below uses
        // the same connectivity input without the wrapper.
        this.optedOutHandler = CachedProvider.of(new HandlerFactory(this.connectivityProvider, 2));
        this.verticalOptedOutHandler = (Provider<OptOutHandler>) (Provider) new HandlerFactory(this.connectivityProvider, 3);
        this.consentConfigHandler = (Provider<ConsentConfigHandler>) (Provider) new HandlerFactory(this.contextProvider, 6);
        // Three settings handlers share module.interstitialAdProvider and differ only in selectors
        // 4, 10 and 5.
        this.inspectorHandlerProvider = (Provider<SettingHandler>) (Provider) new HandlerFactory(module.interstitialAdProvider, 4);
        this.testModeHandler = (Provider<SettingHandler>) (Provider) new HandlerFactory(module.interstitialAdProvider, 10);
        this.policyHandler = (Provider<SettingHandler>) (Provider) new HandlerFactory(module.interstitialAdProvider, 5);
        // Eight string keys kept in insertion order. Together with nativeHandlers they form
        // bridgeRegistry, so a handler is reachable only under the key written here.
        LinkedHashMap jsHandlerMap = new LinkedHashMap<>(CollectionSizes.capacity(8));
        jsHandlerMap.put("setCookie", this.cookieHandler);
        jsHandlerMap.put("setRenderInBrowser", this.renderHandler);
        jsHandlerMap.put("contentUrlOptedOutSetting", this.optedOutHandler);
        jsHandlerMap.put("contentVerticalOptedOutSetting", this.verticalOptedOutHandler);
        jsHandlerMap.put("setAppMeasurementConsentConfig", this.consentConfigHandler);
        jsHandlerMap.put("setInspectorGesture", this.inspectorHandlerProvider);
        jsHandlerMap.put("setTestMode", this.testModeHandler);
        jsHandlerMap.put("setPolicyViolations", this.policyHandler);
        this.jsHandlers = new MapProvider<>(jsHandlerMap);
        this.bridgeRegistry = new BridgeRegistryFactory(this.nativeHandlers, this.jsHandlers);
        // The ad settings binding draws on four module providers: cookie, fetch, assembler and
        // request queue.
        this.settingsSource = new AdSettingsFactory(module.cookieProvider, module.fetchProvider, module.assemblerProvider, module.requestQueueProvider);
        this.sdkConfigProvider = CachedProvider.of(SdkConfigFactory.INSTANCE);
        // Unlike the other BannerSignalFactory uses, this one takes four inputs and no selector:
        // registry, settings store, ad settings and SDK config.
        this.loaderHolder = CachedProvider.of(new BannerSignalFactory(registry, AdsComponent3.settingsStore(module), this.settingsSource, this.sdkConfigProvider));
        this.timeProvider = new TimeSourceFactory(environment);
        // The event logger combines loaderHolder, URL, app context, time, settings store and two
        // module executors, plus selector 2. rendererSetProvider reads it.
        this.eventLoggerProvider = CachedProvider.of(
            new CoordinatorFactory(
                this.loaderHolder,
                AdsComponent3.backgroundExecutor(module),
                this.urlProvider,
                AdsComponent3.eventQueue(module),
                this.appContextProvider,
                this.timeProvider,
                AdsComponent3.settingsStore(module),
                AdsComponent3.uiExecutor(module),
                2
            )
        );
        // Uses of rather than ofNullable because this is never null. Later fields are still null
        // until the constructor returns, so calling get() and using the component's fields during
        // wiring would see them unset.
        this.componentProviderRef = InstanceProvider.of(this);
        // The event dispatcher pairs app context with this component. rtbRenderer receives it
        // together with the shared preferences holder.
        this.eventDispatcher = new EventDispatcherFactory(this.appContextProvider, this.componentProviderRef);
        this.sharedPrefsHolder = new SharedPrefsFactory(this.eventFactory);
        this.rtbRenderer = (Provider<Renderer<BannerAd>>) (Provider) new BannerSignalFactory(this.executorProvider, AdsComponent3.scheduler(module), this.eventDispatcher, this.sharedPrefsHolder, 1);
        // File cache from context, module timer and module file store. requestHandlerProvider uses
        // it.
        this.fileCacheProvider = CachedProvider.of(new common.BidFactory(this.contextProvider, AdsComponent3.timer(module), AdsComponent3.fileStore(module), 1));
        this.sslProvider = new SslFactory(networkDeps);
        // The request handler takes a default request factory, app context, both module executors,
        // file cache, module HTTP client, settings and SSL, plus selector 0.
        this.requestHandlerProvider = CachedProvider.of(
            new CoordinatorFactory(
                DefaultRequestFactory.instance(),
                this.appContextProvider,
                AdsComponent3.uiExecutor(module),
                this.fileCacheProvider,
                AdsComponent3.backgroundExecutor(module),
                AdsComponent3.httpClient(module),
                this.settingsProvider,
                this.sslProvider,
                0
            )
        );
        this.typeResolver = CachedProvider.of(
            new common.BidFactory(
                this.appContextProvider,
                AdsComponent3.backgroundExecutor(module),
                this.bridgeProvider,
                17
            )
        );
        // The router receives this component, app context, module ads settings, request handler,
        // bridge and type resolver. Both delayedRenderer and firstPartyRenderer depend on it.
        this.routerProvider = new RouterFactory(
            this.componentProviderRef,
            this.appContextProvider,
            AdsComponent3.adsSettings(module),
            this.requestHandlerProvider,
            this.bridgeProvider,
            this.typeResolver
        );
        // The delayed renderer joins the router with the ad cache, module timer and executor. It
        // appears in rendererMap under FirstPartyDelayBannerRenderer and also feeds
        // firstPartyRenderer.
        this.delayedRenderer = new DelayedRendererFactory(
            this.componentProviderRef,
            this.routerProvider,
            this.adCacheProvider,
            AdsComponent3.timer(module),
            (Provider) ExecutorFactory.INSTANCE
        );
        this.firstPartyRenderer = (Provider<Renderer<BannerAd>>) (Provider) new common.BidFactory(this.bridgeProvider, this.delayedRenderer, this.routerProvider, 9);
        // Debug flag derived from the bridge. recursiveSwitcher receives it.
        this.debugEnabled = new DebugFlagFactory(this.bridgeProvider);
        // Four plain factories wrap raw constructor inputs for the recursive renderer:
        // environment, viewState, registry and config.
        this.randomProvider = new RandomFactory(environment);
        this.userInfoProvider = new UserInfoFactory(viewState);
        this.loggerProvider = new LoggerFactory(registry);
        this.rawLoggerProvider = new RawLoggerFactory(config);
        // The recursive renderer combines a module view factory, the four wrapped inputs, SSL and
        // the view group.
        this.recursiveBannerRenderer = new RecursiveBannerRendererFactory(
            AdsComponent3.viewFactory(module),
            this.randomProvider,
            this.userInfoProvider,
            this.loggerProvider,
            this.rawLoggerProvider,
            this.sslProvider,
            this.viewGroupProvider
        );
        this.thirdPartyRenderer = (Provider<ThirdPartyRenderer>) (Provider) new ResultFactory(
            this.appContextProvider,
            this.componentProviderRef,
            AdsComponent3.adsSettings(module),
            4
        );
        // Wraps the third-party renderer with executor, module scheduler and module renderer
        // config. rendererMap registers it directly and recursiveSwitcher also receives it.
        this.thirdPartyBannerRenderer = new ThirdPartyBannerRendererFactory<>(
            this.executorProvider,
            AdsComponent3.scheduler(this.module),
            AdsComponent3.rendererConfig(this.module),
            this.thirdPartyRenderer
        );
        // Receives the debug flag together with both the recursive renderer and the third-party
        // banner renderer, with selector 10.
        this.recursiveSwitcher = (Provider<Renderer<BannerAd>>) (Provider) new common.BidFactory(this.debugEnabled, this.recursiveBannerRenderer, this.thirdPartyBannerRenderer, 10);
        this.persistenceProvider = new PersistenceFactory(viewState);
        // The custom renderer uses app context, this component, executor, module scheduler and the
        // persistence built from viewState.
        this.customRenderer = (Provider<DelayedRenderer>) (Provider) new SettingsFactory(
            this.appContextProvider,
            this.componentProviderRef,
            this.executorProvider,
            AdsComponent3.scheduler(this.module),
            this.persistenceProvider,
            10
        );
        // The builder is sized for the seven entries put below. The keys are the renderer names
        // under which each binding is stored.
        MapProviderBuilder rendererBuilder = MapProvider.builder(7);
        rendererBuilder.put("RtbRendererBanner", this.rtbRenderer);
        rendererBuilder.put("FirstPartyRendererBanner", this.firstPartyRenderer);
        rendererBuilder.put("RecursiveRendererSwitcher", this.recursiveSwitcher);
        rendererBuilder.put("ThirdPartyRendererBanner", this.thirdPartyBannerRenderer);
        rendererBuilder.put("FirstPartyDelayBannerRenderer", this.delayedRenderer);
        rendererBuilder.put("CustomRenderer", this.customRenderer);
        rendererBuilder.put("RecursiveRendererBanner", this.recursiveBannerRenderer);
        this.rendererMap = rendererBuilder.build();
        // Built from the seven-entry renderer map with selector 14. rendererSetProvider receives
        // it.
        this.rendererProvider = CachedProvider.of(new HandlerFactory(this.rendererMap, 14));
        // The renderer set combines executor, loaderHolder, ad cache, event logger, module
        // renderer timeout, renderer selector, executor, module timer and SDK config.
        // signalsProvider uses it.
        this.rendererSetProvider = new RendererSetFactory<>(
            this.executorProvider,
            this.loaderHolder,
            this.adCacheProvider,
            this.eventLoggerProvider,
            AdsComponent3.rendererTimeout(this.module),
            this.rendererProvider,
            (Provider) ExecutorFactory.INSTANCE,
            AdsComponent3.timer(this.module),
            this.sdkConfigProvider
        );
        this.adViewProvider = (Provider<ListenerHolder<AdViewListener>>) (Provider) new ClientListenerFactory(eventKeys, this.clientProvider, 2);
        this.adViewHolder = CachedProvider.of(new RequestFactory(this.requestProvider, ExecutorFactory.INSTANCE, 20));
        // The builder takes two single providers and no collections.
        Collector adViewBuilder = SetProvider.builder(2, 0);
        adViewBuilder.add(this.adViewProvider);
        adViewBuilder.add(this.adViewHolder);
        this.adViewSet = adViewBuilder.build();
        // The ad view factory is built from the two-holder ad view set with selector 28.
        // signalsProvider receives it.
        this.adViewFactory = CachedProvider.of(new HandlerFactory(this.adViewSet, 28));
        // The ad signal source passed in may be null, so the signals handler must accept a missing
        // one.
        this.nullableProvider = InstanceProvider.ofNullable(adSignalSource);
        this.networkStateProvider = new NetworkStateFactory(AdsComponent3.networkMonitor(this.module));
        // GPS source built from the module network monitor, ads settings, GPS settings, location
        // and cache accessors, plus defaults and config instances. cacheManager and
        // adSettingsSource both read it.
        this.gpsProvider = (Provider<GpsSource>) (Provider) new GpsFactory(
            AdsComponent3.networkMonitor(this.module),
            AdsComponent3.adsSettings(this.module),
            GpsDefaults.instance(),
            AdsComponent3.gpsSettings(this.module),
            AdsComponent3.gpsLocation(this.module),
            AdsComponent3.gpsCache(this.module),
            GpsConfigFactory.INSTANCE,
            1
        );
        // The cache manager joins the executor with the network state and GPS source. It is one of
        // the inputs of signalsProvider.
        this.cacheManager = new CacheManagerFactory((Provider) ExecutorFactory.INSTANCE, this.networkStateProvider, this.gpsProvider);
        this.headerProvider = new HeaderFactory(this.appContextProvider);
        // Header and GPS sources plus defaults form the ad settings source. sdkTokenProvider reads
        // it.
        this.adSettingsSource = new AdSettingsSourceFactory((Provider) AdSettingsDefaults.INSTANCE, (Provider) ExecutorFactory.INSTANCE, this.headerProvider, this.gpsProvider);
        // The SDK token depends on bridge, ad settings source, executor, module timer and relay,
        // with selector 7.
        this.sdkTokenProvider = (Provider<SdkToken>) (Provider) new SettingsFactory(
            this.bridgeProvider,
            this.adSettingsSource,
            ExecutorFactory.INSTANCE,
            AdsComponent3.timer(this.module),
            this.relayProvider,
            7
        );
        // The builder is sized for one entry. The key that put assigns is not given here.
        ProviderMapBuilder serviceBuilder = ProviderMapProvider.builder(1);
        serviceBuilder.put(this.sdkTokenProvider);
        this.serviceMap = serviceBuilder.build();
        // The service registry reads the service map, the executor and the signal factory. It is
        // the eleventh input of signalsProvider.
        this.serviceRegistry = new ServiceRegistryFactory(this.serviceMap, (Provider) ExecutorFactory.INSTANCE, this.signalFactory);
        // Gathers the surface, bridge, executor, bridge registry, renderer set, ad view factory,
        // nullable signal source, cache manager, page info, executor, service registry and SDK
        // config, with selector 1.
        this.signalsProvider = CachedProvider.of(
            new SignalsHandlerFactory(
                this.surfaceProvider,
                this.bridgeProvider,
                this.executorProvider,
                this.bridgeRegistry,
                this.rendererSetProvider,
                this.adViewFactory,
                this.nullableProvider,
                this.cacheManager,
                this.pageProvider,
                ExecutorFactory.INSTANCE,
                this.serviceRegistry,
                this.sdkConfigProvider,
                1
            )
        );
        // The remaining sets follow one pattern: a pool set over the object pool and ad unit, a
        // registry set over the registry, and sometimes a single holder from the client or request
        // chain.
        this.headerSet = (Provider<Set<ListenerHolder<HeaderListener>>>) (Provider) new PoolSetFactory(objectPool, this.adUnitProvider, ExecutorFactory.INSTANCE, 2);
        this.extraHeaderSet = new RegistrySetFactory(registry, 0);
        this.clientHolder = new ClientListenerFactory(eventKeys, this.clientProvider, 0);
        this.clientSet = new PoolSetFactory(objectPool, this.adUnitProvider, ExecutorFactory.INSTANCE, 0);
        this.clientFactorySet = (Provider<Set<ListenerHolder<ClientListener>>>) (Provider) new RegistrySetFactory(registry, 8);
        this.cookieProviderHolder = new EventKeyListenerFactory(eventKeys, this.clientProvider, 0);
        this.cookieSetProvider = CachedProvider.of(new FetcherFactory(this.requestProvider, ExecutorFactory.INSTANCE, 15));
        this.cookieSet = (Provider<Set<ListenerHolder<CookieListener>>>) (Provider) new PoolSetFactory(objectPool, this.adUnitProvider, ExecutorFactory.INSTANCE, 6);
        this.cookieListenerSet = (Provider<Set<ListenerHolder<CookieListener>>>) (Provider) new RegistrySetFactory(registry, 4);
        this.loaderHolderProvider = (Provider<ListenerHolder<LoaderListener>>) (Provider) new EventKeyListenerFactory(eventKeys, this.clientProvider, 1);
        this.loaderSetProvider = CachedProvider.of(new FetcherFactory(this.requestProvider, ExecutorFactory.INSTANCE, 16));
        this.loaderSet = (Provider<Set<ListenerHolder<LoaderListener>>>) (Provider) new PoolSetFactory(objectPool, this.adUnitProvider, ExecutorFactory.INSTANCE, 7);
        this.loaderListenerSet = (Provider<Set<ListenerHolder<LoaderListener>>>) (Provider) new RegistrySetFactory(registry, 7);
        this.parserSet = (Provider<Set<ListenerHolder<ParserListener>>>) (Provider) new RegistrySetFactory(registry, 13);
        this.urlSet = (Provider<Set<ListenerHolder<UrlListener>>>) (Provider) new RegistrySetFactory(registry, 18);
        this.urlListenerSet = (Provider<Set<ListenerHolder<UrlChangeListener>>>) (Provider) new RegistrySetFactory(registry, 16);
        this.tokenHolder = CachedProvider.of(new ClientListenerFactory(eventKeys, this.clientProvider, 1));
        this.tokenProviderHolder = CachedProvider.of(new FetcherFactory(this.requestProvider, ExecutorFactory.INSTANCE, 17));
        this.tokenFactoryHolder = CachedProvider.of(new common.BidFactory(this.dispatchProvider, ExecutorFactory.INSTANCE, this.resultProvider, 29));
        this.tokenHandlerHolder = CachedProvider.of(new HandlerSignalFactory(this.webViewHolder, ExecutorFactory.INSTANCE, 0));
        this.tokenSet = (Provider<Set<ListenerHolder<TokenSetListener>>>) (Provider) new RegistrySetFactory(registry, 12);
        this.eventSet = (Provider<Set<ListenerHolder<AppEventListener>>>) (Provider) new PoolSetFactory(objectPool, this.adUnitProvider, ExecutorFactory.INSTANCE, 5);
        this.eventListenerSet = (Provider<Set<ListenerHolder<AppEventListener>>>) (Provider) new RegistrySetFactory(registry, 15);
        // No single providers and two collections. The merged set therefore unions the pool event
        // set with the registry event set.
        Collector eventBuilder = SetProvider.builder(0, 2);
        eventBuilder.addAll(this.eventSet);
        eventBuilder.addAll(this.eventListenerSet);
        this.eventMergedSet = eventBuilder.build();
        // Built from the merged event set with selector 27.
        this.eventSource = CachedProvider.of(new HandlerFactory(this.eventMergedSet, 27));
        this.trackingSet = (Provider<Set<ListenerHolder<tracking.TrackingListener>>>) (Provider) new RegistrySetFactory(registry, 2);
        this.trackingProvider = new TrackingFactory(registry);
        this.trackingListenerSet = (Provider<Set<ListenerHolder<TrackingEventListener>>>) (Provider) new RegistrySetFactory(registry, 6);
        // The ad id source depends only on config, as does sessionStoreProvider below.
        this.adIdProvider = new AdIdFactory(config);
        this.adIdSet = (Provider<Set<ListenerHolder<TokenListener>>>) (Provider) new PoolSetFactory(objectPool, this.adUnitProvider, ExecutorFactory.INSTANCE, 3);
        this.adIdListenerSet = (Provider<Set<ListenerHolder<TokenListener>>>) (Provider) new RegistrySetFactory(registry, 9);
        this.adIdCacheSet = (Provider<Set<ListenerHolder<TokenListener>>>) (Provider) new RegistrySetFactory(registry, 1);
        this.persistenceProviderRef = new PersistenceRefFactory(registry);
        this.persistenceSet = (Provider<Set<ListenerHolder<PersistenceListener>>>) (Provider) new RegistrySetFactory(registry, 10);
        this.persistenceHolder = (Provider<ListenerHolder<PersistenceListener>>) (Provider) new FetcherFactory(this.templateProvider, ExecutorFactory.INSTANCE, 23);
        this.sessionStoreProvider = new SessionStoreFactory(config);
        this.sessionSet = (Provider<Set<ListenerHolder<SessionListener>>>) (Provider) new RegistrySetFactory(registry, 11);
        // Builds a set from one collection, the registry session set. sessionHolder wraps it with
        // selector 22.
        Collector sessionBuilder = SetProvider.builder(0, 1);
        sessionBuilder.addAll(this.sessionSet);
        this.sessionListenerSet = sessionBuilder.build();
        this.sessionHolder = CachedProvider.of(new HandlerFactory(this.sessionListenerSet, 22));
        this.logSet = (Provider<Set<ListenerHolder<LogListener>>>) (Provider) new RegistrySetFactory(registry, 17);
        this.logListenerSet = (Provider<Set<ListenerHolder<LogEventListener>>>) (Provider) new RegistrySetFactory(registry, 3);
    }

    @Override
    public final AdCache getAdCache() {
        // Calls get() on the cached provider built from the registry and webViewSet. Every call
        // goes through that provider.
        return adCacheProvider.get();
    }

    @Override
    public final WebViewComponent createWebView(AdConfig config, SessionToken sessionToken) {
        // Here config is the AdConfig argument, which shadows the ConfigSource field. A new
        // WebViewComponent is created on every call.
        return new WebViewComponent(this.module, this.self, config, sessionToken);
    }

    @Override
    public final RendererComponent createRenderer(AdConfig config, AdSettings adSettings) {
        // Like createWebView, this builds a new child on each call. The adSettings argument is
        // passed on unchanged and is separate from the settingsSource binding.
        return new RendererComponentImpl(this.module, this.self, config, adSettings);
    }

    @Override
    public final SignalsHandler<BannerAd> getSignalsHandler() {
        // Resolves the binding assembled last in the constructor, which depends on most of the
        // graph above it.
        return signalsProvider.get();
    }
}
