/*
 * Builds the ads dependency graph by hand. The constructor creates one ValueSource per dependency
 * and feeds earlier sources into later factories. The RootComponent overrides either resolve a
 * provider with get() or construct a fresh object around this component. Data flows from clock and
 * version name into app settings and storage, then through the user store and request queue into
 * the loader, full-screen manager and dispatcher, and separately through zone manager and pipeline
 * into the gate. The static getters hand out raw providers, so callers resolve values later.
 * Constructor order is dependency order, so a line cannot move above the lines that assign its
 * inputs.
 */
package ads;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class AdsComponent3 extends RootComponent {
  /**
   * Alias of this, set by the field initializer before the constructor body runs, so it is already
   * non-null when the constructor wraps it into adManagerProvider and when the overrides pass it
   * to builders.
   */
  public final AdsComponent3 adsComponent3 = this;
  public final AdsModule module;
  /**
   * Filled from appFactory case 2, not from the clock constructor argument, which reaches only
   * RequestDefaultsFactory.
   */
  public final ValueSource<common.Clock> clockProvider;
  public final ValueSource<String> versionNameProvider;
  public final ValueSource<AppSettings> appSettingsProvider;
  public final ValueSource<AdStorage> storageFactoryProvider;
  /**
   * Wrapped form of storageFactoryProvider; the user-store factory reads storage through this
   * field, while storageFactoryProvider itself stays unwrapped.
   */
  public final ValueSource<AdStorage> lazyProvider;
  public final ValueSource<Context> contextProvider;
  public final ValueSource<DeviceInfo> deviceInfoProvider;
  public final ValueSource<DeviceState> deviceStateProvider;
  public final ValueSource<UserStore> userProvider;
  public final ValueSource<CacheStore> cacheProvider;
  public final ValueSource<ThreadFactory> threadFactoryProvider;
  public final ValueSource<ScheduledExecutorService> scheduledExecutorProvider;
  public final ValueSource<RequestQueue> queueProvider;
  public final ValueSource<Executor> executorProvider;
  public final ValueSource<TaskExecutor> schedulerProvider;
  public final ValueSource<time.AdIdentifier> adIdProvider;
  public final ValueSource<SettingsStore> settingsProvider;
  public final ValueSource<EventBus> eventProvider;
  public final ValueSource<AdRegistry<AdKey, AdEntry>> registryProvider;
  public final ValueSource<FormatHelper> formatProvider;
  public final ValueSource<WeakReference<Context>> weakContextProvider;
  public final ValueSource<String> requestIdProvider;
  public final ValueSource<RequestBuilder> requestBuilderProvider;
  public final ValueSource<RequestEnvelope> requestEnvelopeProvider;
  public final ValueSource<RequestTracker> requestTrackerProvider;
  public final ValueSource<Set<ListenerPair<LoadListener>>> listenerSetProvider;
  /**
   * Set-typed like listenerSetProvider, but built by SetSource from the collection list that holds
   * listenerSetProvider; LoadListenerSetFactory reads this merged form.
   */
  public final ValueSource<Set<ListenerPair<LoadListener>>> mergedListenerSetProvider;
  public final ValueSource<LoadListenerSet> loadListenerProvider;
  public final ValueSource<LoaderCore> adLoaderProvider;
  public final ValueSource<MetricsReporter> metricsProvider;
  public final ValueSource<LoadPolicy> loadPolicyProvider;
  public final ValueSource<BannerManager> bannerProvider;
  public final ValueSource<RewardManager> rewardProvider;
  public final ValueSource<InterstitialManager> interstitialProvider;
  public final ValueSource<TimerManager> timerProvider;
  public final ValueSource<FullScreenAdManager> interstitialAdProvider;
  public final ValueSource<AdDispatcher> adDispatchProvider;
  /**
   * Typed as RootComponent and holding this component, so factories such as the gate and
   * ComponentSource receive the whole component as an input.
   */
  public final ValueSource<RootComponent> adManagerProvider;
  public final ValueSource<AdLogger> loggerProvider;
  public final ValueSource<core.TaskHandler> taskProvider;
  public final ValueSource<ResultStore> resultProvider;
  public final ValueSource<TokenStore> tokenProvider;
  public final ValueSource<CallbackRegistry> callbackProvider;
  public final ValueSource<ZoneManager> zoneProvider;
  public final ValueSource<Pipeline<AdResponse>> mapProvider;
  public final ValueSource<overlay.Gate> gateProvider;
  public final ValueSource<overlay.DeviceChecker> deviceProvider;
  public final ValueSource<AdQueue> adQueueProvider;
  public final ValueSource<SessionStore> sessionStoreProvider;
  public final ValueSource<EligibilityChecker> eligibilityProvider;
  public final ValueSource<TaskExecutor> networkTaskProvider;
  /**
   * Raw-typed, so no element type is checked; its only consumer here is the cache-signal collector
   * factory.
   */
  public final ValueSource cacheSignalBuilderProvider;
  public final ValueSource<SignalCollector<CacheSignal>> cacheFlagProvider;
  public final ValueSource<PolicyRules> policyProvider;
  public final ValueSource<EventSignalBuilder> validatorProvider;
  public final ValueSource<SignalCollector<EventSignal>> eventCacheProvider;
  public final ValueSource<RewardSink> rewardedProvider;
  public final ValueSource<OpenAdState> openAdProvider;
  public final ValueSource<ConsentState> consentProvider;
  public final ValueSource<common.RewardedController> rewardedControllerProvider;
  /**
   * Same registry shape as registryProvider but with AdRecord values; both are built from module
   * and eventProvider.
   */
  public final ValueSource<AdRegistry<AdKey, AdRecord>> signalProvider;
  public final ValueSource<RootComponent> adListenerProvider;
  public final ValueSource<ConsentChecker> consentCheckerProvider;
  public final ValueSource<ArrayDeque<PendingRequest>> arrayDequeProvider;
  public final ValueSource<common.RewardedController> secondaryRewardedControllerProvider;
  public final ValueSource<RequestDefaults> requestFactoryProvider;
  public final ValueSource<extension.Discriminator> discriminatorProvider;
  public final ValueSource<ScheduledTimer> controllerProvider;
  public final ValueSource<SequenceCounter> sequenceProvider;
  public final ValueSource<ValueCache> valueProvider;
  public final ValueSource<ViolationReporter> reporterProvider;
  public final ValueSource<ParserConfig> parserConfigProvider;
  /**
   * Raw-typed like cacheSignalBuilderProvider, built from the context source.
   */
  public final ValueSource limiterProvider;

  /**
   * Each parameter has few consumers: module feeds the AdsModuleFactory cases and the
   * module-backed sources, appFactory the AppModuleFactory cases 0 to 4, analytics only
   * metricsProvider, rewardedController only adIdProvider, and clock only the request defaults.
   */
  public AdsComponent3(AdsModule module, AppModule appFactory, common.Clock clock, metrics.Analytics analytics, common.RewardedController rewardedController) {
    this.module = module;
    // The double cast through raw ValueSource is unchecked, so if the factory produces another
    // type, the ClassCastException appears only where the result of get() is used.
    clockProvider = (ValueSource<common.Clock>) (ValueSource) new AppModuleFactory(appFactory, 2);
    // Each source is wrapped in a CachedSource unless it already is one.
    ValueSource versionNameFactory = new AdsModuleFactory(module, 3);
    versionNameProvider = !(versionNameFactory instanceof CachedSource) ? new CachedSource<>(versionNameFactory) : versionNameFactory;
    // App settings use SingleCachedSource.wrap instead of the inline check; storage, request
    // builder, token store and ad queue all read this provider.
    appSettingsProvider = SingleCachedSource.wrap(new PairedFactory(clockProvider, versionNameProvider, 2));
    // This single dispatcher source goes straight into storage, format, request builder, listener
    // set, loader, load policy, results, tokens, callbacks, pipeline, gate and both signal
    // builders, and is never wrapped itself.
    DispatcherSource dispatcher = Dispatchers.DISPATCHER;
    storageFactoryProvider = (ValueSource<AdStorage>) (ValueSource) new DualFactory(dispatcher, appSettingsProvider, 8);
    lazyProvider = CachedSource.wrap(storageFactoryProvider);
    contextProvider = new ContextSource(module);
    deviceInfoProvider = new DeviceInfoSource(module);
    // Device state combines the unwrapped context and device-info sources and feeds the user
    // store, cache store and request builder.
    deviceStateProvider = new DeviceStateFactory(contextProvider, deviceInfoProvider);
    // The shared policy source is an input to the user store, the cache store and the request
    // builder.
    PolicySource policy = Policies.POLICY;
    ValueSource userFactory = new TernaryFactory(lazyProvider, policy, deviceStateProvider, 19);
    userProvider = !(userFactory instanceof CachedSource) ? new CachedSource<>(userFactory) : userFactory;
    cacheProvider = (ValueSource<CacheStore>) (ValueSource) new DualFactory(policy, deviceStateProvider, 9);
    ValueSource threadFactory = ThreadFactorySource.INSTANCE;
    threadFactoryProvider = !(threadFactory instanceof CachedSource) ? new CachedSource<>(threadFactory) : threadFactory;
    ValueSource schedulerFactory = new SchedulerFactory(threadFactoryProvider, 2);
    // The scheduled executor is read by the queue, loader, gate, controllerProvider and
    // newScheduledTimer, so it must be assigned before all of them.
    scheduledExecutorProvider = !(schedulerFactory instanceof CachedSource) ? new CachedSource<>(schedulerFactory) : schedulerFactory;
    // The request queue joins user store, cache store and scheduled executor; the tracker, zone
    // manager, gate and ad queue all take this same queueProvider field.
    TernaryFactory queueFactory = new TernaryFactory(userProvider, cacheProvider, scheduledExecutorProvider, 18);
    // The cast to Object keeps the instanceof test compiling whatever the static relation between
    // TernaryFactory and CachedSource; the result matches the negated form used elsewhere.
    queueProvider = (Object) queueFactory instanceof CachedSource ? (ValueSource<RequestQueue>) (ValueSource) queueFactory : new CachedSource<>(queueFactory);
    ValueSource executor = ExecutorSource.INSTANCE;
    executorProvider = !(executor instanceof CachedSource) ? new CachedSource<>(executor) : executor;
    ValueSource taskExecutor = TaskExecutorSource.INSTANCE;
    schedulerProvider = !(taskExecutor instanceof CachedSource) ? new CachedSource<>(taskExecutor) : taskExecutor;
    // Holds the rewardedController constructor argument as is; eligibility, both signal
    // collectors, reward sink, controllerProvider and newScheduledTimer read it.
    ValueSource adId = new FixedSource(rewardedController);
    adIdProvider = !(adId instanceof CachedSource) ? new CachedSource<>(adId) : adId;
    overlay.ConstantSource settingsSource = SettingsStoreSource.INSTANCE;
    settingsProvider = (Object) settingsSource instanceof CachedSource ? (ValueSource<SettingsStore>) (ValueSource) settingsSource : new CachedSource<>(settingsSource);
    // UnaryFactory serves several provider types told apart only by the trailing integer; here
    // settings feed the event bus, which both registries, the loader and the dispatcher depend on.
    UnaryFactory eventFactory = new UnaryFactory(settingsProvider, 12);
    eventProvider = (Object) eventFactory instanceof CachedSource ? (ValueSource<EventBus>) (ValueSource) eventFactory : new CachedSource<>(eventFactory);
    AdRegistryFactory registryFactory = new AdRegistryFactory(module, eventProvider);
    registryProvider = (Object) registryFactory instanceof CachedSource ? registryFactory : new CachedSource<>(registryFactory);
    UnaryFactory formatFactory = new UnaryFactory(dispatcher, 19);
    formatProvider = (Object) formatFactory instanceof CachedSource ? (ValueSource<FormatHelper>) (ValueSource) formatFactory : new CachedSource<>(formatFactory);
    weakContextProvider = new WeakContextSource(module);
    AdsModuleFactory requestIdFactory = new AdsModuleFactory(module, 2);
    requestIdProvider = (Object) requestIdFactory instanceof CachedSource ? (ValueSource<String>) (ValueSource) requestIdFactory : new CachedSource<>(requestIdFactory);
    ValueSource requestBuilderFactory = new QuaternaryFactory(dispatcher, appSettingsProvider, deviceStateProvider, policy, 12);
    requestBuilderProvider = !(requestBuilderFactory instanceof CachedSource) ? new CachedSource<>(requestBuilderFactory) : requestBuilderFactory;
    // Request id and request builder form the envelope the loader receives; the tracker below
    // pairs the same request id with the queue.
    BinaryFactory envelopeFactory = new BinaryFactory(requestIdProvider, requestBuilderProvider, 21);
    requestEnvelopeProvider = (Object) envelopeFactory instanceof CachedSource ? (ValueSource<RequestEnvelope>) (ValueSource) envelopeFactory : new CachedSource<>(envelopeFactory);
    ValueSource trackerFactory = new BinaryFactory(requestIdProvider, queueProvider, 28);
    requestTrackerProvider = !(trackerFactory instanceof CachedSource) ? new CachedSource<>(trackerFactory) : trackerFactory;
    // The listener set hangs off the tracker, so the load listeners depend on the request queue
    // through it.
    ValueSource listenerFactory = new BinaryFactory(requestTrackerProvider, dispatcher, 0);
    listenerSetProvider = !(listenerFactory instanceof CachedSource) ? new CachedSource<>(listenerFactory) : listenerFactory;
    // individualSources feeds nothing else; the merged set is built only from the listener set
    // below.
    List individualSources = Collections.emptyList();
    List collectionSources = new ArrayList<>(1);
    collectionSources.add(listenerSetProvider);
    mergedListenerSetProvider = new SetSource<>(individualSources, collectionSources);
    loadListenerProvider = new LoadListenerSetFactory(mergedListenerSetProvider);
    // The loader takes nine inputs, ending with the load-listener set; it must exist before the
    // timer and dispatcher, which both read adLoaderProvider.
    ValueSource loaderFactory = new NineInputFactory(executorProvider, contextProvider, weakContextProvider, dispatcher, eventProvider, scheduledExecutorProvider, requestEnvelopeProvider, deviceInfoProvider, loadListenerProvider, 2);
    adLoaderProvider = !(loaderFactory instanceof CachedSource) ? new CachedSource<>(loaderFactory) : loaderFactory;
    FixedSource metricsSource = new FixedSource(analytics);
    metricsProvider = (Object) metricsSource instanceof CachedSource ? metricsSource : new CachedSource<>(metricsSource);
    UnaryFactory loadPolicyFactory = new UnaryFactory(dispatcher, 13);
    loadPolicyProvider = (Object) loadPolicyFactory instanceof CachedSource ? (ValueSource<LoadPolicy>) (ValueSource) loadPolicyFactory : new CachedSource<>(loadPolicyFactory);
    // The banner, reward and interstitial managers come only from context and device info, while
    // the timer below needs the loader and settings; all four feed the full-screen manager.
    PairedFactory bannerFactory = new PairedFactory(contextProvider, deviceInfoProvider, 27);
    bannerProvider = (Object) bannerFactory instanceof CachedSource ? (ValueSource<BannerManager>) (ValueSource) bannerFactory : new CachedSource<>(bannerFactory);
    UnaryFactory rewardFactory = new UnaryFactory(contextProvider, 16);
    rewardProvider = (Object) rewardFactory instanceof CachedSource ? (ValueSource<RewardManager>) (ValueSource) rewardFactory : new CachedSource<>(rewardFactory);
    UnaryFactory interstitialFactory = new UnaryFactory(contextProvider, 15);
    interstitialProvider = (Object) interstitialFactory instanceof CachedSource ? (ValueSource<InterstitialManager>) (ValueSource) interstitialFactory : new CachedSource<>(interstitialFactory);
    BinaryFactory timerFactory = new BinaryFactory(adLoaderProvider, settingsProvider, 25);
    timerProvider = (Object) timerFactory instanceof CachedSource ? (ValueSource<TimerManager>) (ValueSource) timerFactory : new CachedSource<>(timerFactory);
    ValueSource fullScreenFactory = new SixInputFactory(bannerProvider, rewardProvider, interstitialProvider, contextProvider, deviceInfoProvider, timerProvider, 2);
    interstitialAdProvider = !(fullScreenFactory instanceof CachedSource) ? new CachedSource<>(fullScreenFactory) : fullScreenFactory;
    // The dispatcher comes last in the load chain, taking the registry, format helper, loader,
    // metrics, load policy and full-screen manager among its nine inputs.
    ValueSource dispatchFactory = new NineInputFactory(contextProvider, deviceInfoProvider, eventProvider, registryProvider, formatProvider, adLoaderProvider, metricsProvider, loadPolicyProvider, interstitialAdProvider, 0);
    adDispatchProvider = !(dispatchFactory instanceof CachedSource) ? new CachedSource<>(dispatchFactory) : dispatchFactory;
    // Wraps the component itself so it can be handed to factories like any other dependency.
    adManagerProvider = InstanceSource.of(this.adsComponent3);
    AdsModuleFactory loggerFactory = new AdsModuleFactory(module, 1);
    loggerProvider = (Object) loggerFactory instanceof CachedSource ? (ValueSource<AdLogger>) (ValueSource) loggerFactory : new CachedSource<>(loggerFactory);
    // AppModuleFactory providers for cases 0, 1, 3 and 4 are assigned without CachedSource
    // wrapping, as is case 2 for the clock.
    taskProvider = new AppModuleFactory(appFactory, 0);
    ValueSource resultFactory = new TwoInputFactory(contextProvider, dispatcher, 2);
    resultProvider = !(resultFactory instanceof CachedSource) ? new CachedSource<>(resultFactory) : resultFactory;
    DualFactory tokenFactory = new DualFactory(dispatcher, appSettingsProvider, 10);
    tokenProvider = (Object) tokenFactory instanceof CachedSource ? (ValueSource<TokenStore>) (ValueSource) tokenFactory : new CachedSource<>(tokenFactory);
    BinaryFactory callbackFactory = new BinaryFactory(requestBuilderProvider, dispatcher, 20);
    callbackProvider = (Object) callbackFactory instanceof CachedSource ? (ValueSource<CallbackRegistry>) (ValueSource) callbackFactory : new CachedSource<>(callbackFactory);
    overlay.ConstantSource constants = DefaultConstants.INSTANCE;
    // The zone manager takes ten inputs, among them the DefaultConstants instance passed directly,
    // plus the result, token, callback and queue providers built just above.
    ValueSource zoneFactory = new overlay.TenInputFactory(contextProvider, executorProvider, loggerProvider, deviceInfoProvider, taskProvider, constants, resultProvider, tokenProvider, callbackProvider, queueProvider, 2);
    zoneProvider = !(zoneFactory instanceof CachedSource) ? new CachedSource<>(zoneFactory) : zoneFactory;
    // The pipeline is built from the zone manager and the dispatcher and is what responsePipeline
    // returns.
    ValueSource pipelineFactory = new PairedFactory(zoneProvider, dispatcher, 1);
    mapProvider = !(pipelineFactory instanceof CachedSource) ? new CachedSource<>(pipelineFactory) : pipelineFactory;
    // The gate's first input is this component via adManagerProvider, and it reads the pipeline,
    // so the zone manager and pipeline must be assigned first.
    overlay.TenInputFactory gateFactory = new overlay.TenInputFactory(adManagerProvider, contextProvider, loggerProvider, mapProvider, dispatcher, scheduledExecutorProvider, callbackProvider, queueProvider, tokenProvider, deviceInfoProvider, 0);
    gateProvider = (Object) gateFactory instanceof CachedSource ? gateFactory : new CachedSource<>(gateFactory);
    ValueSource deviceChecker = overlay.DeviceCheckerSource.INSTANCE;
    deviceProvider = !(deviceChecker instanceof CachedSource) ? new CachedSource<>(deviceChecker) : deviceChecker;
    // The ad queue reuses the results, app settings, callbacks and request queue already shared
    // with the zone manager and gate.
    ValueSource adQueueFactory = new FiveInputFactory(contextProvider, resultProvider, appSettingsProvider, callbackProvider, queueProvider, 8);
    adQueueProvider = !(adQueueFactory instanceof CachedSource) ? new CachedSource<>(adQueueFactory) : adQueueFactory;
    ValueSource sessionFactory = new AdsModuleFactory(module, 0);
    sessionStoreProvider = !(sessionFactory instanceof CachedSource) ? new CachedSource<>(sessionFactory) : sessionFactory;
    ValueSource eligibilityFactory = new UnaryFactory(adIdProvider, 14);
    eligibilityProvider = !(eligibilityFactory instanceof CachedSource) ? new CachedSource<>(eligibilityFactory) : eligibilityFactory;
    ValueSource networkExecutor = NetworkExecutorSource.INSTANCE;
    networkTaskProvider = !(networkExecutor instanceof CachedSource) ? new CachedSource<>(networkExecutor) : networkExecutor;
    // The raw cast lets the DispatcherSource be passed where this factory takes a ValueSource; the
    // builder stays unwrapped, but the collector built from it is wrapped.
    cacheSignalBuilderProvider = new CacheSignalBuilderFactory((ValueSource) dispatcher, contextProvider);
    ValueSource cacheSignalFactory = new TwoInputFactory(cacheSignalBuilderProvider, adIdProvider, 4);
    cacheFlagProvider = !(cacheSignalFactory instanceof CachedSource) ? new CachedSource<>(cacheSignalFactory) : cacheSignalFactory;
    ValueSource policyRules = PolicyRulesSource.INSTANCE;
    policyProvider = !(policyRules instanceof CachedSource) ? new CachedSource<>(policyRules) : policyRules;
    // Mirrors the cache-signal pair: an unwrapped event-signal builder feeding a wrapped collector
    // that also reads adIdProvider.
    validatorProvider = new EventSignalBuilderFactory((ValueSource) dispatcher, contextProvider);
    ValueSource eventSignalFactory = new DualFactory(validatorProvider, adIdProvider, 4);
    eventCacheProvider = !(eventSignalFactory instanceof CachedSource) ? new CachedSource<>(eventSignalFactory) : eventSignalFactory;
    ValueSource rewardSinkFactory = new UnaryFactory(adIdProvider, 24);
    rewardedProvider = !(rewardSinkFactory instanceof CachedSource) ? new CachedSource<>(rewardSinkFactory) : rewardSinkFactory;
    openAdProvider = new OpenAdStateFactory(contextProvider);
    ValueSource consentState = ConsentStateSource.INSTANCE;
    consentProvider = !(consentState instanceof CachedSource) ? new CachedSource<>(consentState) : consentState;
    rewardedControllerProvider = (ValueSource<common.RewardedController>) (ValueSource) new AppModuleFactory(appFactory, 1);
    ValueSource recordFactory = new AdRecordRegistryFactory(module, eventProvider);
    signalProvider = !(recordFactory instanceof CachedSource) ? new CachedSource<>(recordFactory) : recordFactory;
    // Combines module with the component provider; like the context-based factories on the next
    // lines, it is assigned without wrapping.
    adListenerProvider = new ComponentSource(module, adManagerProvider);
    consentCheckerProvider = new ConsentCheckerFactory(contextProvider);
    ValueSource pendingQueue = PendingQueueSource.INSTANCE;
    arrayDequeProvider = !(pendingQueue instanceof CachedSource) ? new CachedSource<>(pendingQueue) : pendingQueue;
    secondaryRewardedControllerProvider = (ValueSource<common.RewardedController>) (ValueSource) new AppModuleFactory(appFactory, 3);
    // The only place the clock constructor argument is used.
    ValueSource defaultsFactory = new RequestDefaultsFactory(clock, contextProvider, deviceInfoProvider);
    requestFactoryProvider = !(defaultsFactory instanceof CachedSource) ? new CachedSource<>(defaultsFactory) : defaultsFactory;
    discriminatorProvider = (ValueSource<extension.Discriminator>) (ValueSource) new AppModuleFactory(appFactory, 4);
    // Built from the same two inputs that newScheduledTimer uses, and assigned without wrapping.
    controllerProvider = new ScheduledTimerFactory(scheduledExecutorProvider, adIdProvider);
    ValueSource sequenceCounter = SequenceCounterSource.INSTANCE;
    sequenceProvider = !(sequenceCounter instanceof CachedSource) ? new CachedSource<>(sequenceCounter) : sequenceCounter;
    ValueSource valueCache = ValueCacheSource.INSTANCE;
    valueProvider = !(valueCache instanceof CachedSource) ? new CachedSource<>(valueCache) : valueCache;
    ValueSource reporterFactory = new ContextFactory(contextProvider, 0);
    reporterProvider = !(reporterFactory instanceof CachedSource) ? new CachedSource<>(reporterFactory) : reporterFactory;
    ValueSource parserConfig = ParserConfigSource.INSTANCE;
    parserConfigProvider = !(parserConfig instanceof CachedSource) ? new CachedSource<>(parserConfig) : parserConfig;
    ValueSource limiterFactory = new UnaryFactory(contextProvider, 28);
    limiterProvider = !(limiterFactory instanceof CachedSource) ? new CachedSource<>(limiterFactory) : limiterFactory;
  }

  /**
   * The static accessors return the provider itself, raw-typed, for a given component; none of
   * them calls get(), leaving resolution to the caller.
   */
  public static ValueSource getContextSource(AdsComponent3 component) {
    return component.contextProvider;
  }

  public static ValueSource getDeviceInfoSource(AdsComponent3 component) {
    return component.deviceInfoProvider;
  }

  public static ValueSource getScheduledExecutorSource(AdsComponent3 component) {
    return component.scheduledExecutorProvider;
  }

  public static ValueSource getQueueSource(AdsComponent3 component) {
    return component.queueProvider;
  }

  public static ValueSource getExecutorSource(AdsComponent3 component) {
    return component.executorProvider;
  }

  public static ValueSource getAdIdSource(AdsComponent3 component) {
    return component.adIdProvider;
  }

  public static ValueSource getSettingsSource(AdsComponent3 component) {
    return component.settingsProvider;
  }

  public static ValueSource getRegistrySource(AdsComponent3 component) {
    return component.registryProvider;
  }

  public static ValueSource getRequestIdSource(AdsComponent3 component) {
    return component.requestIdProvider;
  }

  /**
   * Returns interstitialAdProvider, which holds the FullScreenAdManager assembled by the six-input
   * factory.
   */
  public static ValueSource getFullScreenAdManagerSource(AdsComponent3 component) {
    return component.interstitialAdProvider;
  }

  public static ValueSource getAdManagerSource(AdsComponent3 component) {
    return component.adManagerProvider;
  }

  public static ValueSource getLoggerSource(AdsComponent3 component) {
    return component.loggerProvider;
  }

  public static ValueSource getTaskSource(AdsComponent3 component) {
    return component.taskProvider;
  }

  public static ValueSource getTokenSource(AdsComponent3 component) {
    return component.tokenProvider;
  }

  public static ValueSource getCallbackSource(AdsComponent3 component) {
    return component.callbackProvider;
  }

  public static ValueSource getNetworkTaskSource(AdsComponent3 component) {
    return component.networkTaskProvider;
  }

  public static ValueSource getRewardSinkSource(AdsComponent3 component) {
    return component.rewardedProvider;
  }

  public static ValueSource getOpenAdSource(AdsComponent3 component) {
    return component.openAdProvider;
  }

  public static ValueSource getConsentSource(AdsComponent3 component) {
    return component.consentProvider;
  }

  public static ValueSource getRewardedControllerSource(AdsComponent3 component) {
    return component.rewardedControllerProvider;
  }

  public static ValueSource getSignalSource(AdsComponent3 component) {
    return component.signalProvider;
  }

  public static ValueSource getAdListenerSource(AdsComponent3 component) {
    return component.adListenerProvider;
  }

  public static ValueSource getConsentCheckerSource(AdsComponent3 component) {
    return component.consentCheckerProvider;
  }

  /**
   * Returns arrayDequeProvider, the pending-request deque source.
   */
  public static ValueSource getPendingQueueSource(AdsComponent3 component) {
    return component.arrayDequeProvider;
  }

  /**
   * Returns controllerProvider, which is separate from the timers newScheduledTimer creates.
   */
  public static ValueSource getScheduledTimerSource(AdsComponent3 component) {
    return component.controllerProvider;
  }

  @Override
  public final AdLoader newAdLoader(AdConfig adConfig) {
    // Creates a new AdLoader on every call, pairing this component with the given config; nothing
    // is stored.
    return new AdLoader(adsComponent3, adConfig); 
  }
  @Override
  public final FullScreenAdManager getFullScreenAdManager() {
    return interstitialAdProvider.get();
  }
  @Override
  public final AdValidator newAdValidator() {
    // Both validator methods build AdValidator around this component and differ only in the
    // integer, 8 here and 9 in newSecondaryAdValidator.
    return new AdValidator(adsComponent3, 8);
  }
  @Override 
  public final RequestQueue requestQueue() {
    return queueProvider.get();
  }
  @Override 
  public final Executor executor() {
    return executorProvider.get();
  }
  @Override 
  public final ScheduledExecutorService scheduledExecutor() {
    return scheduledExecutorProvider.get();
  }
  @Override 
  public final TaskExecutor taskExecutor() {
    return schedulerProvider.get();
  }
  @Override 
  public final ScheduledTimer newScheduledTimer() {
    // Builds a new timer on every call from the resolved executor and ad-id values, bypassing
    // controllerProvider.
    return new ScheduledTimer(scheduledExecutorProvider.get(), adIdProvider.get());
  }
  @Override 
  public final EventBus eventBus() {
    return eventProvider.get();
  }
  @Override 
  public final AdDispatcher adDispatcher() {
    return adDispatchProvider.get();
  }
  @Override 
  public final RequestComponentBuilder newRequestComponentBuilder() {
    // Each builder method returns a fresh builder bound to this component; the primary, secondary
    // and tertiary variants pass 0, 1 or 2 to the same builder class.
    return new RequestComponentBuilder(adsComponent3);
  }
  @Override 
  public final FormatComponentBuilder newFormatComponentBuilder() {
    return new FormatComponentBuilder(adsComponent3, 0);
  }
  @Override 
  public final AdComponentBuilder newSecondaryAdComponentBuilder() {
    return new AdComponentBuilder(adsComponent3, 1);
  }
  @Override 
  public final AdComponentBuilder newAdComponentBuilder() {
    return new AdComponentBuilder(adsComponent3, 0);
  }
  @Override 
  public final SlotComponentBuilder newSlotComponentBuilder() {
    return new SlotComponentBuilder(adsComponent3, 0);
  }
  @Override 
  public final RenderComponentBuilder newRenderComponentBuilder() {
    return new RenderComponentBuilder(adsComponent3);
  }
  @Override 
  public final FormatComponentBuilder newSecondaryFormatComponentBuilder() {
    return new FormatComponentBuilder(adsComponent3, 1);
  }
  @Override 
  public final SignalComponentBuilder newSignalComponentBuilder() {
    return new SignalComponentBuilder(adsComponent3);
  }
  @Override 
  public final AdComponentBuilder newTertiaryAdComponentBuilder() {
    return new AdComponentBuilder(adsComponent3, 2);
  }
  @Override 
  public final SlotComponentBuilder newSecondarySlotComponentBuilder() {
    return new SlotComponentBuilder(adsComponent3, 1);
  }
  @Override 
  public final AdValidator newSecondaryAdValidator() {
    return new AdValidator(adsComponent3, 9);
  }
  @Override 
  public final overlay.Gate gate() {
    // Resolves the gate through its provider, which triggers the zone-manager and pipeline chain
    // it was built from.
    return gateProvider.get();
  }
  @Override 
  public final overlay.DeviceChecker deviceChecker() {
    return deviceProvider.get();
  }
  @Override 
  public final AdQueue adQueue() {
    return adQueueProvider.get();
  }
  @Override 
  public final Pipeline<AdResponse> responsePipeline() {
    return mapProvider.get();
  }
}
