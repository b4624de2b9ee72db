/*
 * Builds the object graph for one interstitial ad load. The constructor turns the injected
 * modules, and the providers reachable from MobileAdsComponent, into nearly two hundred
 * ValueProvider fields, each built from providers assigned before it. Request-side providers feed
 * a signal collector and a request context. Listener providers are merged into per-event sets that
 * feed emitters. Response, renderer and transaction providers all meet in one wrapped AdLoader,
 * while a self-reference lets renderers and a per-request child component reach back into this
 * graph.
 */
package ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.LoadStage;

import consent.ConsentModule;
import environment.EnvironmentModule;
import events.EventModule;
import loader.AdLoadCallbacks;
import overlay.OverlayListener;
import params.ServerParameters;
import shared.SimpleFactory;
import shared.TripleInputFactory;
import timing.Clock;
import webview.WebViewModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Every field is public and final and is set once in the constructor, so any code holding an
 * AdsComponent can read a provider straight from its field after construction ends. The two
 * accessor overrides at the bottom return values from the cached emitter and loader providers.
 */
public final class AdsComponent extends ComponentBase {
    /**
     * Holds this same instance. Field initializers run before the constructor body, so it is
     * already non-null when the constructor wraps it in componentProvider and when
     * createBaseComponent hands it to the child component.
     */
    public final AdsComponent adsComponent = this;
    /**
     * The parent component. Its public provider fields and static getter methods supply every
     * app-wide input this graph does not build itself, such as context, clock, executors, caches,
     * version and device info.
     */
    public final MobileAdsComponent mobileAdsModule;
    /**
     * Kept as a field and also passed to seventeen ListenerModuleFactory calls, each with a
     * distinct trailing integer, plus the response loader, the event emitter, the load callbacks
     * factory and its own instance provider.
     */
    public final ListenerModule listenerModule;
    public final ValueProvider<Context> appProvider;
    public final ValueProvider<RequestConfiguration> requestConfigurationProvider;
    public final ValueProvider<RequestEnvironment> requestEnvironmentProvider;
    public final ValueProvider<ListenerPair<AdEventListener>> environmentListenerProvider;
    public final ValueProvider<String> packageNameProvider;
    public final ValueProvider<String> requestIdProvider;
    public final ValueProvider<AdRequestSettings> adRequestSettingsProvider;
    public final ValueProvider<AdSessionInfo> adSessionInfoProvider;
    public final ValueProvider<ListenerRegistry> listenerRegistryProvider;
    public final ValueProvider<ListenerPair<AdEventListener>> registryEventListenerProvider;
    public final ValueProvider<ResponseObserver> responseObserverProvider;
    public final ValueProvider<ResponseTracker> responseTrackerProvider;
    public final ValueProvider<NetworkReporter> networkReporterProvider;
    public final ValueProvider<RequestOutcomeReporter> requestOutcomeReporterProvider;
    public final ValueProvider<ListenerPair<AdEventListener>> responseEventListenerProvider;
    public final ValueProvider<ImpressionRecorder> impressionRecorderProvider;
    public final ValueProvider<Set<ListenerPair<AdEventListener>>> impressionEventListenersProvider;
    public final ValueProvider<Set<ListenerPair<AdEventListener>>> moduleEventListenersProvider;
    public final ValueProvider<AdTargeting> adTargetingProvider;
    public final ValueProvider<VisibilityMonitor> visibilityMonitorProvider;
    public final ValueProvider<ListenerPair<AdEventListener>> visibilityEventListenerProvider;
    public final ValueProvider<StageLogger> signalsStageLoggerProvider;
    public final ValueProvider<StageLogger> rendererStageLoggerProvider;
    /**
     * Keyed by LoadStage with two entries, SIGNALS then RENDERER, taken from a LinkedHashMap that
     * keeps that insertion order. It is handed to the stage logger registry factory together with
     * the request settings.
     */
    public final ValueProvider<Map<LoadStage, StageLogger>> stageLoggersProvider;
    public final ValueProvider<StageLoggerRegistry> stageLoggerRegistryProvider;
    public final ValueProvider<Set<ListenerPair<RequestStageListener>>> stageLoggerListenersProvider;
    /**
     * Declared with the raw ValueProvider type, so get() yields Object to callers. The same holds
     * for the other raw fields here, such as the timing listener set, base stage tracker, signal
     * key filter, device state and measurement consent handler.
     */
    public final ValueProvider lifecycleListenerSetProvider;
    public final ValueProvider<RequestLifecycleTracker> requestLifecycleTrackerProvider;
    public final ValueProvider timingListenerSetProvider;
    public final ValueProvider<SignalTimingTracker> signalTimingTrackerProvider;
    public final ValueProvider<ListenerPair<RequestStageListener>> lifecycleStageListenerProvider;
    public final ValueProvider<Set<ListenerPair<RequestStageListener>>> impressionStageListenersProvider;
    public final ValueProvider<ExperimentState> experimentStateProvider;
    public final ValueProvider<ExperimentStateReporter> experimentStateReporterProvider;
    public final ValueProvider<ListenerPair<RequestStageListener>> experimentStageListenerProvider;
    public final ValueProvider<Set<ListenerPair<RequestStageListener>>> requestStageListenersProvider;
    public final ValueProvider baseRequestStageTrackerProvider;
    public final ValueProvider<RequestStageTracker> requestStageTrackerProvider;
    public final ValueProvider<Context> adContextProvider;
    public final ValueProvider<ApplicationInfo> applicationInfoProvider;
    public final ValueProvider<PackageInfo> packageInfoProvider;
    public final ValueProvider<PendingResult<String>> pendingSignalProvider;
    public final ValueProvider<ServerParameters> serverParametersProvider;
    public final ValueProvider<ConsentSettings> consentSettingsProvider;
    public final ValueProvider<ConsentState> consentStateProvider;
    public final ValueProvider<String> adUnitIdProvider;
    public final ValueProvider<AdRequestSignals> adRequestSignalsProvider;
    public final ValueProvider<DeviceSignals> topicsDeviceSignalsProvider;
    public final ValueProvider<NetworkSignals> clockNetworkSignalsProvider;
    public final ValueProvider<Set<String>> signalKeysProvider;
    public final ValueProvider<AppSignals> appSignalsProvider;
    public final ValueProvider<DeviceSignals> contentDeviceSignalsProvider;
    public final ValueProvider<ContextSignals> adContextSignalsProvider;
    public final ValueProvider signalKeyFilterProvider;
    public final ValueProvider<Bundle> extrasProvider;
    public final ValueProvider<NetworkSignals> extrasNetworkSignalsProvider;
    public final ValueProvider<ContextSignals> appContextSignalsProvider;
    public final ValueProvider<PackageSignals> packageSignalsProvider;
    public final ValueProvider<SessionSignals> sessionSignalsProvider;
    public final ValueProvider<DeviceSignals> versionDeviceSignalsProvider;
    public final ValueProvider<ContextSignals> displayContextSignalsProvider;
    public final ValueProvider<PendingResult<String>> advertisingIdProvider;
    public final ValueProvider<NetworkSignals> advertisingIdNetworkSignalsProvider;
    public final ValueProvider<AppSignals> versionAppSignalsProvider;
    public final ValueProvider<LocaleSignals> localeSignalsProvider;
    public final ValueProvider<ClientSignals> clientSignalsProvider;
    public final ValueProvider<AppSignals> deviceAppSignalsProvider;
    public final ValueProvider<StorageSignals> storageSignalsProvider;
    public final ValueProvider<ScreenSignals> screenSignalsProvider;
    public final ValueProvider<NetworkSignals> configurationNetworkSignalsProvider;
    public final ValueProvider<ContentInfoSource> contentInfoSourceProvider;
    public final ValueProvider<AttestationSignals> attestationSignalsProvider;
    public final ValueProvider<ContextSignals> localContextSignalsProvider;
    public final ValueProvider<AdFormatInfo> adFormatInfoProvider;
    public final ValueProvider<StorageSignals> adFormatStorageSignalsProvider;
    public final ValueProvider<String> sdkVersionProvider;
    public final ValueProvider<NetworkSignals> sdkVersionNetworkSignalsProvider;
    public final ValueProvider<DeviceSignals> memoryDeviceSignalsProvider;
    public final ValueProvider<ScreenSignals> visibilityScreenSignalsProvider;
    public final ValueProvider<LocationSignals> locationSignalsProvider;
    public final ValueProvider<ScreenSignals> targetingScreenSignalsProvider;
    public final ValueProvider<StorageSignals> contextStorageSignalsProvider;
    /**
     * The set behind the signal collector. It is built only from single providers, thirty-two of
     * them added one by one, with no collection providers, and its element type matches the
     * Bundle-typed collector below.
     */
    public final ValueProvider<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;
    public final ValueProvider<Collector<Bundle>> signalCollectorProvider;
    public final ValueProvider<AdRequestContext> adRequestContextProvider;
    public final ValueProvider<CacheManager> cacheManagerProvider;
    public final ValueProvider<CacheLoader> cacheLoaderProvider;
    public final ValueProvider<AdRequestBuilder> adRequestBuilderProvider;
    public final ValueProvider<AdRequestResult> adRequestResultProvider;
    public final ValueProvider<ListenerPair<AdEventListener>> requestResultListenerProvider;
    public final ValueProvider<Set<ListenerPair<AdEventListener>>> adEventListenersProvider;
    public final ValueProvider<AdEventEmitter> adEventEmitterProvider;
    public final ValueProvider<ListenerPair<AdImpressionListener>> consentImpressionListenerProvider;
    public final ValueProvider<ListenerPair<AdImpressionListener>> registryImpressionListenerProvider;
    public final ValueProvider<WebViewState> webViewStateProvider;
    public final ValueProvider<ListenerPair<AdImpressionListener>> webViewImpressionListenerProvider;
    public final ValueProvider<ListenerPair<AdImpressionListener>> responseImpressionListenerProvider;
    public final ValueProvider<Set<ListenerPair<AdImpressionListener>>> impressionRecorderListenersProvider;
    public final ValueProvider<Set<ListenerPair<AdImpressionListener>>> moduleImpressionListenersProvider;
    public final ValueProvider<ListenerPair<AdImpressionListener>> visibilityImpressionListenerProvider;
    public final ValueProvider deviceStateProvider;
    public final ValueProvider<ListenerPair<AdImpressionListener>> deviceImpressionListenerProvider;
    public final ValueProvider<Set<ListenerPair<AdImpressionListener>>> impressionListenersProvider;
    public final ValueProvider<AdImpressionEmitter> adImpressionEmitterProvider;
    public final ValueProvider<ListenerPair<AdLoadListener>> adLoadListenerProvider;
    public final ValueProvider<Set<ListenerPair<AdLoadListener>>> adLoadListenersProvider;
    public final ValueProvider<AdLoadEmitter> adLoadEmitterProvider;
    public final ValueProvider<AdRequestHandler> adRequestHandlerProvider;
    public final ValueProvider measurementConsentHandlerProvider;
    public final ValueProvider<Map<String, AdSettingHandler>> settingHandlersProvider;
    public final ValueProvider<BrowserSettingHandler> cookieHandlerProvider;
    public final ValueProvider<BrowserSettingHandler> renderInBrowserHandlerProvider;
    public final ValueProvider<OptOutSettingHandler> contentUrlOptOutHandlerProvider;
    public final ValueProvider<OptOutSettingHandler> contentVerticalOptOutHandlerProvider;
    public final ValueProvider<ConsentConfigHandler> consentConfigHandlerProvider;
    public final ValueProvider<FlagSettingHandler> inspectorGestureHandlerProvider;
    public final ValueProvider<FlagSettingHandler> testModeHandlerProvider;
    public final ValueProvider<FlagSettingHandler> policyViolationsHandlerProvider;
    public final ValueProvider<Map<String, AdConfigHandler>> configHandlersProvider;
    public final ValueProvider<AdSettingsDispatcher> adSettingsDispatcherProvider;
    public final ValueProvider<ResponseParser> responseParserProvider;
    public final ValueProvider<RenderingTracker> renderingTrackerProvider;
    public final ValueProvider<AdResponseLoader> adResponseLoaderProvider;
    public final ValueProvider<AdUnitSettings> adUnitSettingsProvider;
    public final ValueProvider<AdResponseProcessor> adResponseProcessorProvider;
    /**
     * Always resolves to this component itself. The renderer context, third-party renderer config,
     * first-party renderer, custom rendering handler and custom tabs renderer factories take it as
     * an input.
     */
    public final ValueProvider<ComponentBase> componentProvider;
    public final ValueProvider<RendererContext> rendererContextProvider;
    public final ValueProvider<RendererCallbacks> rendererCallbacksProvider;
    public final ValueProvider<AdRenderer<InterstitialAd>> rtbRendererProvider;
    public final ValueProvider<ThirdPartyRendererConfig> thirdPartyRendererConfigProvider;
    public final ValueProvider<AdapterRenderer> thirdPartyRendererProvider;
    public final ValueProvider<WebViewFactory> webViewFactoryProvider;
    public final ValueProvider<RendererEventHandler> rendererEventHandlerProvider;
    public final ValueProvider<WebViewLoader> webViewLoaderProvider;
    public final ValueProvider<FirstPartyRenderer> firstPartyRendererProvider;
    public final ValueProvider<CustomRenderingConfig> customRenderingConfigProvider;
    public final ValueProvider<CustomRenderingHandler> customRenderingHandlerProvider;
    public final ValueProvider<AdapterRenderer> customRendererProvider;
    public final ValueProvider<CustomTabsRenderer> customTabsRendererProvider;
    public final ValueProvider<AdRequestModule> adRequestModuleProvider;
    public final ValueProvider<CustomRenderingHandler> moduleCustomRenderingHandlerProvider;
    public final ValueProvider<ListenerModule> listenerModuleProvider;
    public final ValueProvider<RecursiveRenderer> recursiveRendererProvider;
    /**
     * Six renderers under fixed string keys. The renderer selector is built only from this map, so
     * a renderer that is not put here under a key cannot be reached through the selector.
     */
    public final ValueProvider<Map<String, AdRenderer<InterstitialAd>>> renderersProvider;
    public final ValueProvider<RendererSelector<InterstitialAd>> rendererSelectorProvider;
    public final ValueProvider<AdLoadPipeline<InterstitialAd>> adLoadPipelineProvider;
    public final ValueProvider<ListenerPair<AdClickListener>> consentClickListenerProvider;
    public final ValueProvider<ListenerPair<AdClickListener>> registryClickListenerProvider;
    public final ValueProvider<Set<ListenerPair<AdClickListener>>> clickListenersProvider;
    public final ValueProvider<AdClickEmitter> adClickEmitterProvider;
    public final ValueProvider<RequestOverride> requestOverrideProvider;
    public final ValueProvider<TransactionStore> transactionStoreProvider;
    public final ValueProvider<TransactionClient> transactionClientProvider;
    public final ValueProvider<TransactionManager> transactionManagerProvider;
    public final ValueProvider<ResponseCache> responseCacheProvider;
    public final ValueProvider<ResponseParser> cachedResponseParserProvider;
    public final ValueProvider<MediationResponseParser> mediationResponseParserProvider;
    /**
     * The values are unresolved providers, not handlers, so the router receives a map it resolves
     * on its own. It is filled with one entry, the mediation response parser, through an add call
     * that takes no explicit key.
     */
    public final ValueProvider<Map<String, ValueProvider<ResponseHandler>>> responseHandlersProvider;
    public final ValueProvider<ResponseRouter> responseRouterProvider;
    public final ValueProvider<AdLoader<InterstitialAd>> adLoaderProvider;
    public final ValueProvider<Set<ListenerPair<AdClosedListener>>> closedListenersProvider;
    public final ValueProvider<Set<ListenerPair<AdClosedListener>>> moduleClosedListenersProvider;
    public final ValueProvider<ListenerPair<AdOpenedListener>> consentOpenedListenerProvider;
    public final ValueProvider<Set<ListenerPair<AdOpenedListener>>> openedListenersProvider;
    public final ValueProvider<Set<ListenerPair<AdOpenedListener>>> moduleOpenedListenersProvider;
    public final ValueProvider<AdOpenTracker> adOpenTrackerProvider;
    public final ValueProvider<ListenerPair<AdOpenedListener>> openTrackerListenerProvider;
    public final ValueProvider<ListenerPair<AdLeftApplicationListener>> consentLeftApplicationListenerProvider;
    public final ValueProvider<ListenerPair<AdLeftApplicationListener>> registryLeftApplicationListenerProvider;
    public final ValueProvider<Set<ListenerPair<AdLeftApplicationListener>>> leftApplicationListenersProvider;
    public final ValueProvider<Set<ListenerPair<AdLeftApplicationListener>>> moduleLeftApplicationListenersProvider;
    public final ValueProvider<Set<ListenerPair<AdMetadataListener>>> metadataListenersProvider;
    public final ValueProvider<ListenerPair<AppEventListener>> consentAppEventListenerProvider;
    public final ValueProvider<ListenerPair<AppEventListener>> registryAppEventListenerProvider;
    public final ValueProvider<Set<ListenerPair<AppEventListener>>> appEventListenersProvider;
    public final ValueProvider<Set<ListenerPair<AppEventListener>>> moduleAppEventListenersProvider;
    public final ValueProvider<Set<ListenerPair<VideoLifecycleListener>>> videoLifecycleListenersProvider;
    public final ValueProvider<Set<ListenerPair<VideoPlaybackListener>>> videoPlaybackListenersProvider;
    public final ValueProvider<ListenerPair<AdFailedListener>> consentFailedListenerProvider;
    public final ValueProvider<ListenerPair<AdFailedListener>> registryFailedListenerProvider;
    public final ValueProvider<ListenerPair<AdFailedListener>> responseFailedListenerProvider;
    public final ValueProvider<Set<ListenerPair<AdFailedListener>>> failedListenersProvider;
    public final ValueProvider<Set<ListenerPair<AdFailedListener>>> moduleFailedListenersProvider;
    public final ValueProvider<Set<ListenerPair<AdFailedListener>>> extraFailedListenersProvider;
    public final ValueProvider<ListenerPair<AdFailedListener>> requestResultFailedListenerProvider;
    public final ValueProvider<Set<ListenerPair<RewardListener>>> rewardListenersProvider;
    public final ValueProvider<Set<ListenerPair<RewardListener>>> moduleRewardListenersProvider;
    public final ValueProvider<Set<ListenerPair<RewardListener>>> allRewardListenersProvider;
    public final ValueProvider<RewardEmitter> rewardEmitterProvider;
    public final ValueProvider<Set<ListenerPair<OverlayListener>>> overlayListenersProvider;
    public final ValueProvider<Set<ListenerPair<AdLoadCallbacks.Callback>>> adLoadCallbacksProvider;
    public final ValueProvider<Set<ListenerPair<PaidEventListener>>> paidEventListenersProvider;
    public final ValueProvider<Set<ListenerPair<DelayedEventListener>>> delayedEventListenersProvider;
    public final ValueProvider<Set<ListenerPair<DelayedEventListener>>> allDelayedEventListenersProvider;
    public final ValueProvider<DelayedEventEmitter> delayedEventEmitterProvider;
    public final ValueProvider<Set<ListenerPair<AppStateListener>>> appStateListenersProvider;
    public final ValueProvider<Set<ListenerPair<ReportingListener>>> reportingListenersProvider;

    /**
     * Builds every provider in dependency order. Each factory receives providers assigned earlier
     * in this body, and a blank final field read through this before its assignment is null, so
     * moving an assignment below its first use passes null into a factory. The adSessionInfo,
     * adFormatInfo and requestOverride arguments go through ofNullable, while the modules and the
     * custom rendering handler are used as given.
     */
    public AdsComponent(MobileAdsComponent mobileAdsModule, ConsentModule consentModule, EnvironmentModule environmentModule, WebViewModule webViewModule, EventModule eventModule, ListenerModule listenerModule, AdRequestModule adRequestModule, ConfigurationModule configurationModule, CustomRenderingHandler customRenderingHandler, RequestOverride requestOverride, AdSessionInfo adSessionInfo, AdFormatInfo adFormatInfo) {
        this.mobileAdsModule = mobileAdsModule;
        this.listenerModule = listenerModule;
        // The module's context provider is passed through ContextFactory with configurationModule.
        // Most of the graph below takes the resulting appProvider, while the request settings
        // still read the module's provider directly.
        ValueProvider<Context> contextSource = mobileAdsModule.contextProvider;
        this.appProvider = new ContextFactory(configurationModule, contextSource);
        ValueProvider<RequestConfigurationHolder> configurationHolderSource = mobileAdsModule.requestConfigurationHolderProvider;
        this.requestConfigurationProvider = new RequestConfigurationFactory(configurationModule, configurationHolderSource);
        // DualDependencyFactory, like the other multi-input factory classes below, is reused for
        // unrelated products. Only the inputs and the trailing integer differ between uses, and
        // the integer is not a count of inputs: here it is 12 with two inputs, elsewhere 6, 5, 3,
        // 0 or 1.
        ValueProvider environmentFactory = new DualDependencyFactory(this.appProvider, this.requestConfigurationProvider, 12);
        // Factories not yet cached are wrapped so each value is created only once.
        requestEnvironmentProvider = !(environmentFactory instanceof CachingProvider) ? new CachingProvider<>(environmentFactory) : environmentFactory;
        // The double cast through raw ValueProvider re-types the module-bound factory as a
        // listener-pair provider. Unlike the cached environment it reads, this provider is left
        // unwrapped and goes straight into the ad event listener set.
        environmentListenerProvider = (ValueProvider<ListenerPair<AdEventListener>>) (ValueProvider) new ModuleBoundFactory(environmentModule, requestEnvironmentProvider);
        this.packageNameProvider = new PackageNameFactory(this.appProvider);
        // A singleton factory. Unless INSTANCE is itself a CachingProvider, wrapping gives this
        // component one cached request id, so the request settings, network reporter, SDK version
        // signals and request context all read the same id.
        ValueProvider requestIdFactory = RequestIdFactory.INSTANCE;
        this.requestIdProvider = !(requestIdFactory instanceof CachingProvider) ? new CachingProvider<>(requestIdFactory) : requestIdFactory;
        ValueProvider<Context> settingsContextSource = mobileAdsModule.contextProvider;
        ValueProvider<VersionInfo> versionInfoSource = mobileAdsModule.versionInfoProvider;
        SimpleFactory versionCodeFactory = VersionCodeFactory.INSTANCE;
        // Five inputs plus a trailing 6, including VersionCodeFactory.INSTANCE passed where a
        // provider is expected. The cached settings produced here feed the listener registry, the
        // stage logger registry and the web view loader.
        ValueProvider settingsFactory = new FiveInputFactory(settingsContextSource, this.packageNameProvider, versionInfoSource, versionCodeFactory, this.requestIdProvider, 6);
        this.adRequestSettingsProvider = !(settingsFactory instanceof CachingProvider) ? new CachingProvider<>(settingsFactory) : settingsFactory;
        // Wraps the constructor argument even when it is null, the same way requestOverride is
        // handled later. The listener registry and the session signals are the two readers of this
        // provider.
        adSessionInfoProvider = InstanceProvider.ofNullable(adSessionInfo);
        ValueProvider listenerRegistryFactory = new PairedProviderFactory(this.adRequestSettingsProvider, adSessionInfoProvider, 22);
        this.listenerRegistryProvider = !(listenerRegistryFactory instanceof CachingProvider) ? new CachingProvider<>(listenerRegistryFactory) : listenerRegistryFactory;
        // One direct-executor instance is passed to dozens of factories below. Every listener
        // pair, signal and tracker that takes it receives this same object, not a new executor.
        SharedValueFactory directExecutor = DirectExecutorFactory.INSTANCE;
        // The same two inputs, listener registry and direct executor, recur with
        // PairedProviderFactory at 21 and 20 and with BinaryProviderFactory at 16, 15 and 17.
        // Judging by the field types, each of these yields a registry-backed listener for a
        // different event type: ad event, impression, click, left application, app event and
        // failure.
        ValueProvider registryListenerFactory = new PairedProviderFactory(this.listenerRegistryProvider, directExecutor, 19);
        registryEventListenerProvider = !(registryListenerFactory instanceof CachingProvider) ? new CachingProvider<>(registryListenerFactory) : registryListenerFactory;
        ValueProvider<AdResponseEvents> responseEventsSource = mobileAdsModule.adResponseEventsProvider;
        // Combines the module's response-event source with request configuration. The cached
        // observer is shared by the response tracker and the request lifecycle tracker, so both
        // see one observer.
        ValueProvider responseObserverFactory = new BinaryProviderFactory(responseEventsSource, this.requestConfigurationProvider, 19);
        responseObserverProvider = !(responseObserverFactory instanceof CachingProvider) ? new CachingProvider<>(responseObserverFactory) : responseObserverFactory;
        ValueProvider<AdResponseEvents> trackerEventsSource = mobileAdsModule.adResponseEventsProvider;
        ValueProvider responseTrackerFactory = new PairedProviderFactory(responseObserverProvider, trackerEventsSource, 23);
        // Wrapped so one tracker backs four listener pairs. Those four TripleInputFactory calls
        // take the same three inputs, tracker, direct executor and outcome reporter, and differ
        // only by 28, 26, 27 and 29, giving the event, impression, load and failure listeners.
        this.responseTrackerProvider = !(responseTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(responseTrackerFactory) : responseTrackerFactory;
        ValueProvider networkReporterFactory = new SingleDependencyFactory(this.requestIdProvider, 17);
        this.networkReporterProvider = !(networkReporterFactory instanceof CachingProvider) ? new CachingProvider<>(networkReporterFactory) : networkReporterFactory;
        ValueProvider<NetworkStatus> networkStatusSource = mobileAdsModule.networkStatusProvider;
        // The outcome reporter reads the cached network reporter, the module's network status and
        // request configuration, with trailing 3. It is wrapped so the four response-tracker
        // listeners share one reporter.
        ValueProvider outcomeReporterFactory = new TripleDependencyFactory(this.networkReporterProvider, networkStatusSource, this.requestConfigurationProvider, 3);
        requestOutcomeReporterProvider = !(outcomeReporterFactory instanceof CachingProvider) ? new CachingProvider<>(outcomeReporterFactory) : outcomeReporterFactory;
        ValueProvider responseListenerFactory = new TripleInputFactory(this.responseTrackerProvider, directExecutor, requestOutcomeReporterProvider, 28);
        this.responseEventListenerProvider = !(responseListenerFactory instanceof CachingProvider) ? new CachingProvider<>(responseListenerFactory) : responseListenerFactory;
        ValueProvider<ImpressionStore> impressionStoreSource = mobileAdsModule.impressionStoreProvider;
        ValueProvider<AdSettings> adSettingsSource = mobileAdsModule.adSettingsProvider;
        ValueProvider impressionRecorderFactory = new PairedProviderFactory(impressionStoreSource, adSettingsSource, 24);
        // Built from the module's impression store and ad settings. The cached recorder is the
        // common input to all nine ModuleListenerSetFactory calls in this constructor.
        this.impressionRecorderProvider = !(impressionRecorderFactory instanceof CachingProvider) ? new CachingProvider<>(impressionRecorderFactory) : impressionRecorderFactory;
        // eventModule combines the shared recorder and direct executor into a listener set. The
        // same three inputs with integers 0 through 8, each used once, build the nine sets for
        // events, stages, impressions, closing, opening, leaving the app, app events, failures and
        // rewards.
        impressionEventListenersProvider = (ValueProvider<Set<ListenerPair<AdEventListener>>>) (ValueProvider) new ModuleListenerSetFactory(eventModule, this.impressionRecorderProvider, directExecutor, 1);
        // The first of seventeen ListenerModuleFactory calls, which all take listenerModule and
        // are told apart only by distinct trailing integers. Integers 10 and 12 are not used by
        // any of them.
        this.moduleEventListenersProvider = (ValueProvider<Set<ListenerPair<AdEventListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 5);
        // Not wrapped here. It is the one targeting source for the visibility monitor, consent
        // settings, several signal factories, the request handler, renderers, mediation parser and
        // ad loader.
        this.adTargetingProvider = new TargetingFactory(adRequestModule);
        ValueProvider<VisibilitySettings> visibilitySettingsSource = mobileAdsModule.visibilitySettingsProvider;
        ValueProvider visibilityMonitorFactory = new PairedProviderFactory(visibilitySettingsSource, this.adTargetingProvider, 26);
        // The cached monitor is shared by the visibility event listener and the visibility
        // impression listener. Neither of those two listener providers is wrapped itself.
        this.visibilityMonitorProvider = !(visibilityMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(visibilityMonitorFactory) : visibilityMonitorFactory;
        visibilityEventListenerProvider = (ValueProvider<ListenerPair<AdEventListener>>) (ValueProvider) new BinaryProviderFactory(this.visibilityMonitorProvider, directExecutor, 24);
        ValueProvider signalsLoggerFactory = SignalsStageLoggerFactory.INSTANCE;
        this.signalsStageLoggerProvider = !(signalsLoggerFactory instanceof CachingProvider) ? new CachingProvider<>(signalsLoggerFactory) : signalsLoggerFactory;
        ValueProvider rendererLoggerFactory = RendererStageLoggerFactory.INSTANCE;
        this.rendererStageLoggerProvider = !(rendererLoggerFactory instanceof CachingProvider) ? new CachingProvider<>(rendererLoggerFactory) : rendererLoggerFactory;
        // Local aliases of the two fields. configuration feeds the consent settings, and targeting
        // is copied into targetingSource inside that same call, which later signal factories
        // reuse.
        ValueProvider<AdTargeting> targeting = this.adTargetingProvider;
        ValueProvider<RequestConfiguration> configuration = this.requestConfigurationProvider;
        // Capacities.forSize(2) sizes the map for the two entries put next, and insertion order is
        // kept. A LoadStage added here needs a matching logger provider, or the registry never
        // sees it.
        LinkedHashMap map = new LinkedHashMap<>(Capacities.forSize(2));
        map.put(LoadStage.SIGNALS, this.signalsStageLoggerProvider);
        map.put(LoadStage.RENDERER, this.rendererStageLoggerProvider);
        stageLoggersProvider = new MapProvider<>(map);
        // Left unwrapped. The listener set built from it next passes the direct executor first and
        // the registry second, the reverse of the registry-first order used by the event-registry
        // listeners.
        stageLoggerRegistryProvider = new StageLoggerRegistryFactory(this.adRequestSettingsProvider, stageLoggersProvider);
        ValueProvider stageListenerFactory = new BinaryProviderFactory(directExecutor, stageLoggerRegistryProvider, 18);
        stageLoggerListenersProvider = !(stageListenerFactory instanceof CachingProvider) ? new CachingProvider<>(stageListenerFactory) : stageListenerFactory;
        // One fixed element from LifecycleListenerFactory and no collection providers.
        // Collections.emptyList() is immutable, so any later add to lifecycleCollections would
        // throw UnsupportedOperationException.
        List lifecycleProviders = new ArrayList<>(1);
        List lifecycleCollections = Collections.emptyList();
        lifecycleProviders.add(LifecycleListenerFactory.INSTANCE);
        lifecycleListenerSetProvider = new SetProvider<>(lifecycleProviders, lifecycleCollections);
        ValueProvider<Clock> clockSource = mobileAdsModule.clockProvider;
        // The lifecycle tracker reads the shared response observer, the one-element lifecycle set
        // and the module clock. It is wrapped so the lifecycle stage listener gets one tracker.
        ValueProvider lifecycleTrackerFactory = new TripleDependencyFactory(responseObserverProvider, lifecycleListenerSetProvider, clockSource, 1);
        requestLifecycleTrackerProvider = !(lifecycleTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(lifecycleTrackerFactory) : lifecycleTrackerFactory;
        List timingProviders = new ArrayList<>(1);
        List timingCollections = Collections.emptyList();
        timingProviders.add(TimingListenerFactory.INSTANCE);
        timingListenerSetProvider = new SetProvider<>(timingProviders, timingCollections);
        // Same one-element set pattern for timing listeners. The tracker combines that set with
        // the cached network reporter, which also holds the shared request id.
        ValueProvider timingTrackerFactory = new PairedProviderFactory(timingListenerSetProvider, this.networkReporterProvider, 29);
        signalTimingTrackerProvider = !(timingTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(timingTrackerFactory) : timingTrackerFactory;
        // The lifecycle stage listener joins the lifecycle tracker and the timing tracker through
        // the direct executor with trailing 0. It becomes one of the two single stage listeners
        // below.
        ValueProvider lifecycleListenerFactory = new TripleDependencyFactory(requestLifecycleTrackerProvider, directExecutor, signalTimingTrackerProvider, 0);
        lifecycleStageListenerProvider = !(lifecycleListenerFactory instanceof CachingProvider) ? new CachingProvider<>(lifecycleListenerFactory) : lifecycleListenerFactory;
        impressionStageListenersProvider = (ValueProvider<Set<ListenerPair<RequestStageListener>>>) (ValueProvider) new ModuleListenerSetFactory(eventModule, this.impressionRecorderProvider, directExecutor, 8);
        // Cached so the experiment state is one instance per component. Besides the stage
        // reporter, the request builder and the mediation response parser read this same state.
        ValueProvider experimentFactory = ExperimentStateFactory.INSTANCE;
        experimentStateProvider = !(experimentFactory instanceof CachingProvider) ? new CachingProvider<>(experimentFactory) : experimentFactory;
        experimentStateReporterProvider = new ExperimentStateReporterFactory(experimentStateProvider);
        ValueProvider experimentListenerFactory = new DualDependencyFactory(experimentStateReporterProvider, directExecutor, 0);
        experimentStageListenerProvider = !(experimentListenerFactory instanceof CachingProvider) ? new CachingProvider<>(experimentListenerFactory) : experimentListenerFactory;
        // Two single providers and two set providers. The stage-logger and impression sets go into
        // stageCollections, the lifecycle and experiment pairs into stageProviders. The
        // interleaved add calls do not mix the two lists, and the capacities of 2 match each.
        List stageProviders = new ArrayList<>(2);
        List stageCollections = new ArrayList<>(2);
        stageCollections.add(stageLoggerListenersProvider);
        stageProviders.add(lifecycleStageListenerProvider);
        stageCollections.add(impressionStageListenersProvider);
        stageProviders.add(experimentStageListenerProvider);
        requestStageListenersProvider = new SetProvider<>(stageProviders, stageCollections);
        // Left unwrapped and raw. The wrapped stage tracker built next adds the direct executor
        // and the module's scheduled executor on top of it.
        baseRequestStageTrackerProvider = new RequestStageTrackerFactory(requestStageListenersProvider);
        ValueProvider<ScheduledExecutorService> scheduledExecutorSource = mobileAdsModule.scheduledExecutorProvider;
        ValueProvider stageTrackerFactory = new TripleDependencyFactory(directExecutor, scheduledExecutorSource, baseRequestStageTrackerProvider, 17);
        // One cached stage tracker is shared by the pending signal, the request context, the RTB,
        // third-party and custom renderers, the load pipeline and the ad loader, so they all
        // report into the same tracker.
        requestStageTrackerProvider = !(stageTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(stageTrackerFactory) : stageTrackerFactory;
        ModuleBoundFactory adContextFactory = new ModuleBoundFactory(adRequestModule, this.appProvider);
        // Same wrap-once rule with the ternary reversed. The cast to Object lets instanceof
        // compile even when ModuleBoundFactory and CachingProvider are unrelated classes, which
        // would otherwise be an inconvertible-types error.
        adContextProvider = (Object) adContextFactory instanceof CachingProvider ? (ValueProvider<Context>) (ValueProvider) adContextFactory : new CachingProvider<>(adContextFactory);
        applicationInfoProvider = new ApplicationInfoFactory(adContextProvider);
        ValueProvider packageInfoFactory = new BinaryProviderFactory(adContextProvider, applicationInfoProvider, 27);
        // Package info needs both the ad context and the application info derived from that same
        // context. It is wrapped, while application info is not.
        packageInfoProvider = !(packageInfoFactory instanceof CachingProvider) ? new CachingProvider<>(packageInfoFactory) : packageInfoFactory;
        ValueProvider pendingSignalFactory = new BinaryProviderFactory(requestStageTrackerProvider, adContextProvider, 26);
        // A cached pending string result built from the stage tracker and ad context. It reaches
        // the request context through the pendingSignal local alias.
        pendingSignalProvider = !(pendingSignalFactory instanceof CachingProvider) ? new CachingProvider<>(pendingSignalFactory) : pendingSignalFactory;
        ValueProvider<RequestConfigurationHolder> parametersHolderSource = mobileAdsModule.requestConfigurationHolderProvider;
        // Passed through configurationModule like the request configuration, and not wrapped. It
        // feeds the request context, request builder, request result, web view state and both
        // content opt-out handlers.
        serverParametersProvider = new ServerParametersFactory(configurationModule, parametersHolderSource);
        ValueProvider<Clock> consentClockSource = this.mobileAdsModule.clockProvider;
        ValueProvider<AdTargeting> targetingSource;
        // The assignment inside the argument list sets targetingSource to the adTargetingProvider
        // alias before the factory is built. Consent settings take the module clock, request
        // configuration and targeting, with trailing 12.
        ValueProvider consentSettingsFactory = new TripleInputFactory(consentClockSource, configuration, targetingSource = targeting, 12);
        consentSettingsProvider = !(consentSettingsFactory instanceof CachingProvider) ? new CachingProvider<>(consentSettingsFactory) : consentSettingsFactory;
        ValueProvider<Clock> consentStateClockSource = this.mobileAdsModule.clockProvider;
        ValueProvider consentStateFactory = new PairedProviderFactory(consentStateClockSource, consentSettingsProvider, 4);
        // Consent state combines the clock with the cached consent settings. The cached result is
        // read by the ad unit id, the request signals and all six consent listener factories.
        consentStateProvider = !(consentStateFactory instanceof CachingProvider) ? new CachingProvider<>(consentStateFactory) : consentStateFactory;
        // The ad unit id is derived from adRequestModule together with consent state. It is left
        // unwrapped and read by the request signals and the response processor.
        adUnitIdProvider = new AdUnitIdFactory(adRequestModule, consentStateProvider);
        ValueProvider<String> appVersionNameSource = this.mobileAdsModule.appVersionNameProvider;
        // The first entry of the signal list. Its five inputs are the ad unit id, the app version
        // name, consent state, the cached request environment and targeting, with trailing 11.
        adRequestSignalsProvider = (ValueProvider<AdRequestSignals>) (ValueProvider) new FiveInputFactory(adUnitIdProvider, appVersionNameSource, consentStateProvider, requestEnvironmentProvider, targetingSource, 11);
        ValueProvider<SignalCache<TopicsSignal>> topicsCacheSource = this.mobileAdsModule.topicsSignalCacheProvider;
        ValueProvider<RequestConfigurationHolder> topicsHolderSource = this.mobileAdsModule.requestConfigurationHolderProvider;
        topicsDeviceSignalsProvider = (ValueProvider<DeviceSignals>) (ValueProvider) new FourInputFactory(topicsCacheSource, targetingSource, this.appProvider, topicsHolderSource, 21);
        ValueProvider<Clock> networkClockSource = this.mobileAdsModule.clockProvider;
        clockNetworkSignalsProvider = (ValueProvider<NetworkSignals>) (ValueProvider) new TwoInputFactory(networkClockSource, targetingSource, 1);
        List signalKeyProviders = new ArrayList<>(1);
        List signalKeyCollections = Collections.emptyList();
        // One constant provider is used twice. It is the only element of the signal-key set, and
        // it is also a direct input to the attestation, memory and location signal factories and
        // to the request handler.
        ConstantProvider signalExecutor = SignalExecutorFactory.INSTANCE;
        signalKeyProviders.add(signalExecutor);
        ValueProvider<ServerParameters> serverParameters = serverParametersProvider;
        // A one-element set with an immutable empty collection list. App signals and the signal
        // key filter both read it.
        this.signalKeysProvider = new SetProvider<>(signalKeyProviders, signalKeyCollections);
        this.appSignalsProvider = (ValueProvider<AppSignals>) (ValueProvider) new TripleDependencyFactory(directExecutor, this.appProvider, this.signalKeysProvider, 10);
        ValueProvider<ContentInfoStore> contentInfoSource = this.mobileAdsModule.contentInfoStoreProvider;
        ValueProvider<CookieManagerHolder> cookieManagerSource = this.mobileAdsModule.cookieManagerProvider;
        ValueProvider<SignalConfig> signalConfigSource = this.mobileAdsModule.signalConfigProvider;
        // These locals only shorten references for the long signal list. Each names the same
        // provider as its field, so the list holds the field's object.
        ValueProvider<PendingResult<String>> pendingSignal = pendingSignalProvider;
        ValueProvider<RequestStageTracker> stageTracker = requestStageTrackerProvider;
        ValueProvider<AppSignals> appSignals = this.appSignalsProvider;
        // Content device signals take the executor, the module's content info store, its cookie
        // manager and its signal config, with trailing 22.
        contentDeviceSignalsProvider = (ValueProvider<DeviceSignals>) (ValueProvider) new FourInputFactory(directExecutor, contentInfoSource, cookieManagerSource, signalConfigSource, 22);
        this.adContextSignalsProvider = (ValueProvider<ContextSignals>) (ValueProvider) new DualDependencyFactory(adContextProvider, directExecutor, 6);
        this.signalKeyFilterProvider = new SingleDependencyFactory(this.signalKeysProvider, 21);
        // Extras come from adRequestModule, unwrapped. The extras network signals pair them with
        // the direct executor.
        extrasProvider = new ExtrasFactory(adRequestModule);
        this.extrasNetworkSignalsProvider = (ValueProvider<NetworkSignals>) (ValueProvider) new TwoInputFactory(directExecutor, extrasProvider, 6);
        this.appContextSignalsProvider = (ValueProvider<ContextSignals>) (ValueProvider) new DualDependencyFactory(this.appProvider, directExecutor, 5);
        // Package signals read both the unwrapped application info and the cached package info.
        // Session signals read the adSessionInfo argument, which may have been null.
        this.packageSignalsProvider = (ValueProvider<PackageSignals>) (ValueProvider) new TwoInputFactory(applicationInfoProvider, packageInfoProvider, 5);
        this.sessionSignalsProvider = (ValueProvider<SessionSignals>) (ValueProvider) new SingleDependencyFactory(adSessionInfoProvider, 27);
        ValueProvider<VersionInfo> deviceVersionSource = this.mobileAdsModule.versionInfoProvider;
        ValueProvider<PackageInfo> packageInfo = packageInfoProvider;
        ValueProvider<ApplicationInfo> applicationInfo = applicationInfoProvider;
        ValueProvider<NetworkSignals> extrasNetworkSignals = this.extrasNetworkSignalsProvider;
        ValueProvider<SessionSignals> sessionSignals = this.sessionSignalsProvider;
        ValueProvider signalKeyFilter = this.signalKeyFilterProvider;
        ValueProvider<PackageSignals> packageSignals = this.packageSignalsProvider;
        // Version device signals combine the executor, targeting, the module's version info and
        // request configuration, with trailing 23.
        this.versionDeviceSignalsProvider = (ValueProvider<DeviceSignals>) (ValueProvider) new FourInputFactory(directExecutor, targetingSource, deviceVersionSource, this.requestConfigurationProvider, 23);
        ValueProvider<DeviceSignals> versionDeviceSignals = this.versionDeviceSignalsProvider;
        this.displayContextSignalsProvider = (ValueProvider<ContextSignals>) (ValueProvider) new DualDependencyFactory(directExecutor, this.appProvider, 3);
        ValueProvider<AdvertisingIdClient> advertisingIdSource = this.mobileAdsModule.advertisingIdClientProvider;
        ValueProvider<ContextSignals> displayContextSignals = this.displayContextSignalsProvider;
        ValueProvider<ContextSignals> appContextSignals = this.appContextSignalsProvider;
        ValueProvider advertisingIdFactory = new TripleDependencyFactory(advertisingIdSource, this.appProvider, directExecutor, 2);
        // Wrapped so the advertising-id result, built from the module's advertising id client, the
        // app context and the executor, is requested once per component. Its network signals read
        // that cached result.
        advertisingIdProvider = !(advertisingIdFactory instanceof CachingProvider) ? new CachingProvider<>(advertisingIdFactory) : advertisingIdFactory;
        this.advertisingIdNetworkSignalsProvider = (ValueProvider<NetworkSignals>) (ValueProvider) new TwoInputFactory(advertisingIdProvider, directExecutor, 2);
        ValueProvider<VersionInfo> appVersionSource = this.mobileAdsModule.versionInfoProvider;
        ValueProvider<NetworkSignals> advertisingIdNetworkSignals = this.advertisingIdNetworkSignalsProvider;
        // Three AppSignals providers exist in this component: from signal keys, from version info
        // here, and from device info below. All three go into the signal list.
        this.versionAppSignalsProvider = (ValueProvider<AppSignals>) (ValueProvider) new TripleDependencyFactory(directExecutor, this.appProvider, appVersionSource, 12);
        this.localeSignalsProvider = (ValueProvider<LocaleSignals>) (ValueProvider) new TwoInputFactory(directExecutor, this.appProvider, 7);
        this.clientSignalsProvider = (ValueProvider<ClientSignals>) (ValueProvider) new SingleDependencyFactory(directExecutor, 26);
        ValueProvider<DeviceInfo> deviceInfoSource = this.mobileAdsModule.deviceInfoProvider;
        ValueProvider<AppSignals> versionAppSignals = this.versionAppSignalsProvider;
        ValueProvider<ClientSignals> clientSignals = this.clientSignalsProvider;
        ValueProvider<LocaleSignals> localeSignals = this.localeSignalsProvider;
        this.deviceAppSignalsProvider = (ValueProvider<AppSignals>) (ValueProvider) new TripleDependencyFactory(deviceInfoSource, directExecutor, this.appProvider, 11);
        this.storageSignalsProvider = (ValueProvider<StorageSignals>) (ValueProvider) new SingleDependencyFactory(directExecutor, 25);
        ValueProvider<ScreenInfo> screenInfoSource = this.mobileAdsModule.screenInfoProvider;
        ValueProvider<StorageSignals> storageSignals = this.storageSignalsProvider;
        this.screenSignalsProvider = (ValueProvider<ScreenSignals>) (ValueProvider) new DualDependencyFactory(directExecutor, screenInfoSource, 9);
        ValueProvider<RequestConfigurationHolder> networkHolderSource = this.mobileAdsModule.requestConfigurationHolderProvider;
        ValueProvider<ScreenSignals> screenSignals = this.screenSignalsProvider;
        this.configurationNetworkSignalsProvider = (ValueProvider<NetworkSignals>) (ValueProvider) new TwoInputFactory(directExecutor, networkHolderSource, 3);
        ValueProvider<ContentInfoStore> contentInfoStoreSource = this.mobileAdsModule.contentInfoStoreProvider;
        ValueProvider<NetworkSignals> configurationNetworkSignals = this.configurationNetworkSignalsProvider;
        SingleDependencyFactory contentInfoFactory = new SingleDependencyFactory(contentInfoStoreSource, 18);
        // Wrapped with the reversed ternary form. The one content info source is shared by
        // attestation signals and renderer callbacks.
        contentInfoSourceProvider = (Object) contentInfoFactory instanceof CachingProvider ? (ValueProvider<ContentInfoSource>) (ValueProvider) contentInfoFactory : new CachingProvider<>(contentInfoFactory);
        ValueProvider<ScheduledExecutorService> attestationExecutorSource = this.mobileAdsModule.scheduledExecutorProvider;
        ValueProvider<AttestationClient> attestationClientSource = this.mobileAdsModule.attestationClientProvider;
        ValueProvider<AppSignals> deviceAppSignals = this.deviceAppSignalsProvider;
        ValueProvider<ContentInfoStore> attestationContentSource = this.mobileAdsModule.contentInfoStoreProvider;
        // Eight inputs. The module's content info store is passed both through the cached source
        // just built and directly as the last provider.
        attestationSignalsProvider = (ValueProvider<AttestationSignals>) (ValueProvider) new EightInputFactory(directExecutor, attestationExecutorSource, signalExecutor, attestationClientSource, adContextProvider, this.adTargetingProvider, contentInfoSourceProvider, attestationContentSource, 1);
        this.localContextSignalsProvider = (ValueProvider<ContextSignals>) (ValueProvider) new DualDependencyFactory(directExecutor, this.appProvider, 11);
        // Wraps the constructor argument even when it is null. Only the ad-format storage signals
        // read it.
        adFormatInfoProvider = InstanceProvider.ofNullable(adFormatInfo);
        this.adFormatStorageSignalsProvider = (ValueProvider<StorageSignals>) (ValueProvider) new SingleDependencyFactory(adFormatInfoProvider, 23);
        ValueProvider sdkVersionFactory = SdkVersionFactory.INSTANCE;
        // The cached SDK version is paired with the shared request id to form one network signal.
        sdkVersionProvider = !(sdkVersionFactory instanceof CachingProvider) ? new CachingProvider<>(sdkVersionFactory) : sdkVersionFactory;
        ValueProvider<ContextSignals> localContextSignals = this.localContextSignalsProvider;
        ValueProvider<StorageSignals> adFormatStorageSignals = this.adFormatStorageSignalsProvider;
        sdkVersionNetworkSignalsProvider = (ValueProvider<NetworkSignals>) (ValueProvider) new DualDependencyFactory(this.requestIdProvider, sdkVersionProvider, 10);
        ValueProvider<MemoryInfo> memoryInfoSource = this.mobileAdsModule.memoryInfoProvider;
        ValueProvider<NetworkSignals> sdkVersionNetworkSignals = sdkVersionNetworkSignalsProvider;
        FourInputFactory memorySignalsFactory;
        // Two locals hold one FourInputFactory. The field gets one reference and the signal list
        // gets the other, so both refer to the same object.
        FourInputFactory memorySignalsEntry = memorySignalsFactory = new FourInputFactory(directExecutor, memoryInfoSource, this.adTargetingProvider, signalExecutor, 24);
        memoryDeviceSignalsProvider = (ValueProvider<DeviceSignals>) (ValueProvider) memorySignalsFactory;
        ValueProvider<VisibilitySettings> screenVisibilitySource = this.mobileAdsModule.visibilitySettingsProvider;
        visibilityScreenSignalsProvider = (ValueProvider<ScreenSignals>) (ValueProvider) new DualDependencyFactory(directExecutor, screenVisibilitySource, 8);
        ValueProvider<ScheduledExecutorService> locationExecutorSource = this.mobileAdsModule.scheduledExecutorProvider;
        ValueProvider<AdSettings> locationSettingsSource = this.mobileAdsModule.adSettingsProvider;
        ValueProvider<ScreenSignals> visibilityScreenSignals = visibilityScreenSignalsProvider;
        // Location signals take six inputs: the executor, the scheduled executor, the constant
        // provider, ad context, targeting and ad settings.
        locationSignalsProvider = (ValueProvider<LocationSignals>) (ValueProvider) new SixInputFactory(directExecutor, locationExecutorSource, signalExecutor, adContextProvider, this.adTargetingProvider, locationSettingsSource, 4);
        targetingScreenSignalsProvider = (ValueProvider<ScreenSignals>) (ValueProvider) new DualDependencyFactory(directExecutor, this.adTargetingProvider, 7);
        contextStorageSignalsProvider = (ValueProvider<StorageSignals>) (ValueProvider) new SingleDependencyFactory(this.appProvider, 22);
        // The capacity of 32 matches the thirty-two add calls that follow. Two entries, the topics
        // signal cache and the extra signal source, come straight from mobileAdsModule rather than
        // from fields of this component.
        List signalSourceProviders = new ArrayList<>(32);
        List signalSourceCollections = Collections.emptyList();
        signalSourceProviders.add(adRequestSignalsProvider);
        signalSourceProviders.add(topicsDeviceSignalsProvider);
        signalSourceProviders.add(clockNetworkSignalsProvider);
        signalSourceProviders.add(appSignals);
        signalSourceProviders.add(contentDeviceSignalsProvider);
        signalSourceProviders.add(this.adContextSignalsProvider);
        signalSourceProviders.add(signalKeyFilter);
        signalSourceProviders.add(extrasNetworkSignals);
        signalSourceProviders.add(appContextSignals);
        signalSourceProviders.add(packageSignals);
        signalSourceProviders.add(sessionSignals);
        signalSourceProviders.add(versionDeviceSignals);
        signalSourceProviders.add(displayContextSignals);
        signalSourceProviders.add(advertisingIdNetworkSignals);
        signalSourceProviders.add(versionAppSignals);
        signalSourceProviders.add(this.mobileAdsModule.topicsSignalCacheProvider);
        signalSourceProviders.add(localeSignals);
        signalSourceProviders.add(this.mobileAdsModule.extraSignalSourceProvider);
        signalSourceProviders.add(clientSignals);
        signalSourceProviders.add(deviceAppSignals);
        signalSourceProviders.add(storageSignals);
        signalSourceProviders.add(screenSignals);
        signalSourceProviders.add(configurationNetworkSignals);
        signalSourceProviders.add(attestationSignalsProvider);
        signalSourceProviders.add(localContextSignals);
        signalSourceProviders.add(adFormatStorageSignals);
        signalSourceProviders.add(sdkVersionNetworkSignals);
        signalSourceProviders.add(memorySignalsEntry);
        signalSourceProviders.add(visibilityScreenSignals);
        signalSourceProviders.add(locationSignalsProvider);
        signalSourceProviders.add(targetingScreenSignalsProvider);
        signalSourceProviders.add(contextStorageSignalsProvider);
        signalSourcesProvider = new SetProvider<>(signalSourceProviders, signalSourceCollections);
        // Combines the direct executor with the thirty-two-source set. The raw casts let the
        // generic factory accept these providers.
        signalCollectorProvider = new SignalCollectorFactory<>((ValueProvider) directExecutor, signalSourcesProvider);
        ValueProvider<VersionInfo> contextVersionSource = this.mobileAdsModule.versionInfoProvider;
        SharedValueFactory appVersionFactory = AppVersionFactory.INSTANCE;
        // Ten providers: stage tracker, version info, application info, package name, app version,
        // package info, pending signal, server parameters, request id and the signal collector. It
        // is left unwrapped and read by the request builder and the ad loader.
        adRequestContextProvider = new AdRequestContextFactory(stageTracker, contextVersionSource, applicationInfo, this.packageNameProvider, (ValueProvider) appVersionFactory, packageInfo, pendingSignal, serverParameters, this.requestIdProvider, signalCollectorProvider);
        cacheManagerProvider = new CacheManagerFactory(this.appProvider);
        ValueProvider<BackgroundExecutor> backgroundExecutorSource = this.mobileAdsModule.backgroundExecutorProvider;
        // The cache manager reads the app context, and the loader pairs it with the module's
        // background executor. Neither is wrapped here.
        cacheLoaderProvider = new CacheLoaderFactory(cacheManagerProvider, backgroundExecutorSource);
        adRequestBuilderProvider = new AdRequestBuilderFactory(this.appProvider, adRequestContextProvider, experimentStateProvider, cacheLoaderProvider, serverParameters);
        ValueProvider requestResultFactory = new DualDependencyFactory(adRequestBuilderProvider, serverParametersProvider, 1);
        // The request builder is unwrapped, but the result built from it and the server parameters
        // is cached. Both the request-result event listener and the request-result failure
        // listener share that one result.
        adRequestResultProvider = !(requestResultFactory instanceof CachingProvider) ? new CachingProvider<>(requestResultFactory) : requestResultFactory;
        ValueProvider resultListenerFactory = new BinaryProviderFactory(adRequestResultProvider, directExecutor, 29);
        requestResultListenerProvider = !(resultListenerFactory instanceof CachingProvider) ? new CachingProvider<>(resultListenerFactory) : resultListenerFactory;
        // The capacities of 5 and 2 match the five single listener pairs and the two listener sets
        // added next.
        List eventListenerProviders = new ArrayList<>(5);
        List eventListenerCollections = new ArrayList<>(2);
        eventListenerProviders.add(environmentListenerProvider);
        eventListenerProviders.add(registryEventListenerProvider);
        eventListenerProviders.add(this.responseEventListenerProvider);
        eventListenerCollections.add(impressionEventListenersProvider);
        eventListenerCollections.add(this.moduleEventListenersProvider);
        eventListenerProviders.add(visibilityEventListenerProvider);
        eventListenerProviders.add(requestResultListenerProvider);
        adEventListenersProvider = new SetProvider<>(eventListenerProviders, eventListenerCollections);
        ValueProvider eventEmitterFactory = new ModuleBoundFactory(listenerModule, adEventListenersProvider);
        // The event emitter is built from listenerModule and the merged event set, and wrapped.
        // getAdEventEmitter and the load pipeline both read this provider.
        adEventEmitterProvider = !(eventEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(eventEmitterFactory) : eventEmitterFactory;
        // The first of the consent-bound listeners. ConsentListenerFactory and
        // ConsentEventListenerFactory are each called three times with consentModule and consent
        // state, using integers 0, 1 and 2.
        consentImpressionListenerProvider = (ValueProvider<ListenerPair<AdImpressionListener>>) (ValueProvider) new ConsentListenerFactory(consentModule, consentStateProvider, 2);
        ValueProvider registryImpressionFactory = new PairedProviderFactory(this.listenerRegistryProvider, directExecutor, 21);
        registryImpressionListenerProvider = !(registryImpressionFactory instanceof CachingProvider) ? new CachingProvider<>(registryImpressionFactory) : registryImpressionFactory;
        ValueProvider<VersionInfo> webViewVersionSource = this.mobileAdsModule.versionInfoProvider;
        ValueProvider<CookieManagerHolder> webViewCookieSource = this.mobileAdsModule.cookieManagerProvider;
        ValueProvider webViewStateFactory = new FiveInputFactory(this.appProvider, this.adTargetingProvider, webViewVersionSource, serverParametersProvider, webViewCookieSource, 2);
        // Web view state gathers the app context, targeting, version info, server parameters and
        // cookie manager, and is cached. webViewModule then turns it into a cached impression
        // listener.
        webViewStateProvider = !(webViewStateFactory instanceof CachingProvider) ? new CachingProvider<>(webViewStateFactory) : webViewStateFactory;
        ValueProvider webViewListenerFactory = new ModuleBoundFactory(webViewModule, webViewStateProvider);
        webViewImpressionListenerProvider = !(webViewListenerFactory instanceof CachingProvider) ? new CachingProvider<>(webViewListenerFactory) : webViewListenerFactory;
        ValueProvider responseImpressionFactory = new TripleInputFactory(this.responseTrackerProvider, directExecutor, requestOutcomeReporterProvider, 26);
        responseImpressionListenerProvider = !(responseImpressionFactory instanceof CachingProvider) ? new CachingProvider<>(responseImpressionFactory) : responseImpressionFactory;
        impressionRecorderListenersProvider = (ValueProvider<Set<ListenerPair<AdImpressionListener>>>) (ValueProvider) new ModuleListenerSetFactory(eventModule, this.impressionRecorderProvider, directExecutor, 4);
        moduleImpressionListenersProvider = (ValueProvider<Set<ListenerPair<AdImpressionListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 14);
        visibilityImpressionListenerProvider = (ValueProvider<ListenerPair<AdImpressionListener>>) (ValueProvider) new PairedProviderFactory(this.visibilityMonitorProvider, directExecutor, 25);
        ValueProvider<DeviceInfo> deviceStateInfoSource = this.mobileAdsModule.deviceInfoProvider;
        // Device state reads the app context and the module's device info. It is left unwrapped,
        // while the impression listener built on it is wrapped.
        deviceStateProvider = new DeviceStateFactory(this.appProvider, deviceStateInfoSource);
        ValueProvider deviceImpressionFactory = new PairedProviderFactory(deviceStateProvider, directExecutor, 28);
        this.deviceImpressionListenerProvider = !(deviceImpressionFactory instanceof CachingProvider) ? new CachingProvider<>(deviceImpressionFactory) : deviceImpressionFactory;
        // Six single impression listeners and two listener sets, matching the capacities of 6 and
        // 2.
        List impressionProviders = new ArrayList<>(6);
        List impressionCollections = new ArrayList<>(2);
        impressionProviders.add(consentImpressionListenerProvider);
        impressionProviders.add(registryImpressionListenerProvider);
        impressionProviders.add(webViewImpressionListenerProvider);
        impressionProviders.add(responseImpressionListenerProvider);
        impressionCollections.add(impressionRecorderListenersProvider);
        impressionCollections.add(moduleImpressionListenersProvider);
        impressionProviders.add(visibilityImpressionListenerProvider);
        impressionProviders.add(this.deviceImpressionListenerProvider);
        this.impressionListenersProvider = new SetProvider<>(impressionProviders, impressionCollections);
        // Not wrapped. The request handler and the response router both take this same emitter
        // provider.
        this.adImpressionEmitterProvider = new AdImpressionEmitterFactory(this.impressionListenersProvider);
        // CachingProvider.wrap is the static form of the wrap-once rule, used from here on. This
        // TripleInputFactory shares its three inputs with the response event, impression and
        // failure listeners and differs only by 27.
        adLoadListenerProvider = CachingProvider.wrap(new TripleInputFactory(this.responseTrackerProvider, directExecutor, requestOutcomeReporterProvider, 27));
        // The builder's two arguments match the number of each kind of add call: here one single
        // provider and no set providers. The later builders follow the same pattern: two and zero
        // for clicks, zero and two for rewards, zero and one for delayed events.
        Collector loadListenersBuilder = SetProvider.builder(1, 0);
        loadListenersBuilder.addProvider(adLoadListenerProvider);
        adLoadListenersProvider = loadListenersBuilder.build();
        adLoadEmitterProvider = new AdLoadEmitterFactory(adLoadListenersProvider);
        ValueProvider<AdSettings> handlerSettingsSource = this.mobileAdsModule.adSettingsProvider;
        ValueProvider handlerExecutor = MobileAdsComponent.getMainThreadExecutorProvider(this.mobileAdsModule);
        // The request handler takes eight providers: ad settings, app context, the
        // getMainThreadExecutorProvider result, targeting, the direct executor, the constant
        // provider, the impression emitter and the load emitter.
        adRequestHandlerProvider = new AdRequestHandlerFactory(handlerSettingsSource, this.appProvider, handlerExecutor, this.adTargetingProvider, (ValueProvider) directExecutor, (ValueProvider) signalExecutor, this.adImpressionEmitterProvider, adLoadEmitterProvider);
        ValueProvider measurementClient = MobileAdsComponent.getMeasurementClientProvider(this.mobileAdsModule);
        measurementConsentHandlerProvider = new IndexedFactory(measurementClient, 8);
        MapProviderBuilder settingHandlers = MapProvider.builder(1);
        // A one-entry map. The string key is the only name under which this handler is passed to
        // the settings dispatcher.
        settingHandlers.put("setAppMeasurementNPA", measurementConsentHandlerProvider);
        this.settingHandlersProvider = settingHandlers.build();
        this.cookieHandlerProvider = (ValueProvider<BrowserSettingHandler>) (ValueProvider) new IndexedFactory(adContextProvider, 9);
        ValueProvider browserSettings = MobileAdsComponent.getBrowserSettingsProvider(this.mobileAdsModule);
        renderInBrowserHandlerProvider = (ValueProvider<BrowserSettingHandler>) (ValueProvider) new IndexedFactory(browserSettings, 7);
        // Both content opt-out handlers come from server parameters, with indices 2 and 3, but
        // only the URL handler is wrapped.
        contentUrlOptOutHandlerProvider = CachingProvider.wrap(new IndexedFactory(serverParametersProvider, 2));
        contentVerticalOptOutHandlerProvider = (ValueProvider<OptOutSettingHandler>) (ValueProvider) new IndexedFactory(serverParametersProvider, 3);
        consentConfigHandlerProvider = (ValueProvider<ConsentConfigHandler>) (ValueProvider) new IndexedFactory(this.appProvider, 6);
        // getDebugSettingsProvider is called once per handler. The three flag handlers take
        // whatever it returns and differ only by indices 4, 10 and 5.
        ValueProvider inspectorSettings = MobileAdsComponent.getDebugSettingsProvider(this.mobileAdsModule);
        this.inspectorGestureHandlerProvider = (ValueProvider<FlagSettingHandler>) (ValueProvider) new IndexedFactory(inspectorSettings, 4);
        ValueProvider testModeSettings = MobileAdsComponent.getDebugSettingsProvider(this.mobileAdsModule);
        testModeHandlerProvider = (ValueProvider<FlagSettingHandler>) (ValueProvider) new IndexedFactory(testModeSettings, 10);
        ValueProvider policySettings = MobileAdsComponent.getDebugSettingsProvider(this.mobileAdsModule);
        policyViolationsHandlerProvider = (ValueProvider<FlagSettingHandler>) (ValueProvider) new IndexedFactory(policySettings, 5);
        // builder(8) matches the eight keys put next. The dispatcher combines this map with the
        // one-entry settings map.
        MapProviderBuilder configHandlers = MapProvider.builder(8);
        configHandlers.put("setCookie", this.cookieHandlerProvider);
        configHandlers.put("setRenderInBrowser", renderInBrowserHandlerProvider);
        configHandlers.put("contentUrlOptedOutSetting", contentUrlOptOutHandlerProvider);
        configHandlers.put("contentVerticalOptedOutSetting", contentVerticalOptOutHandlerProvider);
        configHandlers.put("setAppMeasurementConsentConfig", consentConfigHandlerProvider);
        configHandlers.put("setInspectorGesture", this.inspectorGestureHandlerProvider);
        configHandlers.put("setTestMode", testModeHandlerProvider);
        configHandlers.put("setPolicyViolations", policyViolationsHandlerProvider);
        configHandlersProvider = configHandlers.build();
        this.adSettingsDispatcherProvider = new AdSettingsDispatcherFactory(this.settingHandlersProvider, configHandlersProvider);
        ValueProvider requestLogger = MobileAdsComponent.getRequestLoggerProvider(this.mobileAdsModule);
        ValueProvider jsonParser = MobileAdsComponent.getJsonParserProvider(this.mobileAdsModule);
        ValueProvider responseValidator = MobileAdsComponent.getResponseValidatorProvider(this.mobileAdsModule);
        ValueProvider responseTimeout = MobileAdsComponent.getResponseTimeoutProvider(this.mobileAdsModule);
        // Four providers come from static getters on the module and go into the parser. The parser
        // is not wrapped.
        responseParserProvider = new ResponseParserFactory(requestLogger, jsonParser, responseValidator, responseTimeout);
        // The cached rendering tracker is shared by the response loader, the load pipeline and the
        // ad loader, so all three hold one tracker.
        this.renderingTrackerProvider = CachingProvider.wrap(RenderingTrackerFactory.INSTANCE);
        ValueProvider responseCache = MobileAdsComponent.getAdResponseCacheProvider(this.mobileAdsModule);
        // This FourInputFactory call has no trailing integer and takes listenerModule itself
        // rather than a provider. Its result is cached for both the response processor and the
        // pipeline.
        adResponseLoaderProvider = CachingProvider.wrap(new FourInputFactory(listenerModule, responseCache, responseParserProvider, this.renderingTrackerProvider));
        this.adUnitSettingsProvider = new AdUnitSettingsFactory(adRequestModule);
        ValueProvider processorExecutor = MobileAdsComponent.getMainThreadExecutorProvider(this.mobileAdsModule);
        ValueProvider adSize = MobileAdsComponent.getAdSizeProvider(this.mobileAdsModule);
        ValueProvider processorCache = MobileAdsComponent.getAdResponseCacheProvider(this.mobileAdsModule);
        ValueProvider webViewCache = MobileAdsComponent.getWebViewCacheProvider(this.mobileAdsModule);
        // Eight inputs with trailing 2: response loader, executor, ad unit id, ad size, ad
        // context, ad unit settings, response cache and web view cache. The result is cached.
        adResponseProcessorProvider = CachingProvider.wrap(new EightInputFactory(adResponseLoaderProvider, processorExecutor, adUnitIdProvider, adSize, adContextProvider, this.adUnitSettingsProvider, processorCache, webViewCache, 2));
        // The non-nullable instance form is used because this.adsComponent is already set by the
        // field initializer.
        componentProvider = InstanceProvider.of(this.adsComponent);
        this.rendererContextProvider = new RendererContextFactory(adContextProvider, componentProvider);
        rendererCallbacksProvider = new RendererCallbacksFactory(contentInfoSourceProvider);
        ValueProvider rtbAdapterFactory = MobileAdsComponent.getAdapterFactoryProvider(this.mobileAdsModule);
        // The RTB renderer reads the stage tracker, an adapter factory from the module, the
        // renderer context and the renderer callbacks. It is registered under
        // "RtbRendererInterstitial".
        rtbRendererProvider = (ValueProvider<AdRenderer<InterstitialAd>>) (ValueProvider) new FourInputFactory(requestStageTrackerProvider, rtbAdapterFactory, this.rendererContextProvider, rendererCallbacksProvider, 6);
        ValueProvider configExecutor = MobileAdsComponent.getMainThreadExecutorProvider(this.mobileAdsModule);
        thirdPartyRendererConfigProvider = (ValueProvider<ThirdPartyRendererConfig>) (ValueProvider) new FourInputFactory(adContextProvider, configExecutor, componentProvider, directExecutor, 15);
        ValueProvider thirdPartyAdapterFactory = MobileAdsComponent.getAdapterFactoryProvider(this.mobileAdsModule);
        ValueProvider adapterExecutor = MobileAdsComponent.getAdapterExecutorProvider(this.mobileAdsModule);
        // The adapter renderer reuses the stage tracker and takes a second adapter factory and the
        // adapter executor from the module, plus the third-party config built just above.
        thirdPartyRendererProvider = new AdapterRendererFactory<>(requestStageTrackerProvider, thirdPartyAdapterFactory, adapterExecutor, thirdPartyRendererConfigProvider);
        ValueProvider userAgent = MobileAdsComponent.getUserAgentProvider(this.mobileAdsModule);
        ValueProvider webViewConfig = MobileAdsComponent.getWebViewConfigProvider(this.mobileAdsModule);
        webViewFactoryProvider = CachingProvider.wrap(new TripleInputFactory(this.appProvider, userAgent, webViewConfig, 1));
        ValueProvider rendererEventConfig = MobileAdsComponent.getRendererEventConfigProvider(this.mobileAdsModule);
        rendererEventHandlerProvider = (ValueProvider<RendererEventHandler>) (ValueProvider) new IndexedFactory(rendererEventConfig, 16);
        SimpleFactory listenerExecutorFactory = ListenerExecutorFactory.instance();
        ValueProvider loaderWebViewCache = MobileAdsComponent.getWebViewCacheProvider(this.mobileAdsModule);
        ValueProvider loaderExecutor = MobileAdsComponent.getMainThreadExecutorProvider(this.mobileAdsModule);
        ValueProvider webViewDefaults = MobileAdsComponent.getWebViewDefaultsProvider(this.mobileAdsModule);
        // Eight inputs with trailing 0 and cached. The first is the ListenerExecutorFactory
        // singleton. The rendering event handler and the cached web view factory both come in
        // here.
        webViewLoaderProvider = CachingProvider.wrap(new EightInputFactory(listenerExecutorFactory, adContextProvider, loaderWebViewCache, webViewFactoryProvider, loaderExecutor, webViewDefaults, this.adRequestSettingsProvider, rendererEventHandlerProvider, 0));
        ValueProvider firstPartyExecutor = MobileAdsComponent.getMainThreadExecutorProvider(this.mobileAdsModule);
        ValueProvider deviceConfig = MobileAdsComponent.getDeviceConfigProvider(this.mobileAdsModule);
        SimpleFactory measurementFactory = MeasurementFactory.INSTANCE;
        ValueProvider<AdapterRenderer> thirdPartyRenderer = thirdPartyRendererProvider;
        // Seven inputs with trailing 4. The web view loader and MeasurementFactory.INSTANCE are
        // the last two. The thirdPartyRenderer alias only shortens the map entry below.
        firstPartyRendererProvider = (ValueProvider<FirstPartyRenderer>) (ValueProvider) new SevenInputFactory(adContextProvider, firstPartyExecutor, this.adTargetingProvider, deviceConfig, componentProvider, webViewLoaderProvider, measurementFactory, 4);
        // Both custom rendering providers read the constructor's customRenderingHandler. The
        // custom renderer then combines the handler factory with the stage tracker and an adapter
        // factory.
        customRenderingConfigProvider = new CustomRenderingConfigFactory(customRenderingHandler);
        customRenderingHandlerProvider = new CustomRenderingHandlerFactory(adContextProvider, componentProvider);
        ValueProvider customAdapterFactory = MobileAdsComponent.getAdapterFactoryProvider(this.mobileAdsModule);
        customRendererProvider = (ValueProvider<AdapterRenderer>) (ValueProvider) new FourInputFactory(requestStageTrackerProvider, customAdapterFactory, customRenderingConfigProvider, customRenderingHandlerProvider, 18);
        ValueProvider customTabsConfig = MobileAdsComponent.getDeviceConfigProvider(this.mobileAdsModule);
        ValueProvider customTabsBrowserSettings = MobileAdsComponent.getBrowserSettingsProvider(this.mobileAdsModule);
        customTabsRendererProvider = (ValueProvider<CustomTabsRenderer>) (ValueProvider) new FourInputFactory(adContextProvider, customTabsConfig, componentProvider, customTabsBrowserSettings, 14);
        adRequestModuleProvider = new AdRequestModuleFactory(adRequestModule);
        moduleCustomRenderingHandlerProvider = new CustomRenderingModuleFactory(customRenderingHandler);
        listenerModuleProvider = new ListenerModuleInstanceFactory(listenerModule);
        ValueProvider rendererRegistry = MobileAdsComponent.getRendererRegistryProvider(this.mobileAdsModule);
        // The recursive renderer reads the module's renderer registry plus instance providers for
        // adRequestModule, the custom rendering handler and listenerModule.
        recursiveRendererProvider = (ValueProvider<RecursiveRenderer>) (ValueProvider) new FourInputFactory(rendererRegistry, adRequestModuleProvider, moduleCustomRenderingHandlerProvider, listenerModuleProvider, 17);
        MapProviderBuilder renderers = MapProvider.builder(6);
        renderers.put("RtbRendererInterstitial", rtbRendererProvider);
        renderers.put("ThirdPartyRenderer", thirdPartyRenderer);
        renderers.put("FirstPartyRenderer", firstPartyRendererProvider);
        renderers.put("CustomRenderer", customRendererProvider);
        renderers.put("CustomTabsRenderer", customTabsRendererProvider);
        renderers.put("RecursiveRenderer", recursiveRendererProvider);
        renderersProvider = renderers.build();
        // Index 14 with the six-renderer map gives the selector, which is cached so the pipeline
        // keeps one selector.
        rendererSelectorProvider = CachingProvider.wrap(new IndexedFactory(renderersProvider, 14));
        ValueProvider loadTimeout = MobileAdsComponent.getAdLoadTimeoutProvider(this.mobileAdsModule);
        ValueProvider pipelineUserAgent = MobileAdsComponent.getUserAgentProvider(this.mobileAdsModule);
        // The pipeline joins the stage tracker, response loader, event emitter, response
        // processor, load timeout, renderer selector, executor, user agent and rendering tracker.
        adLoadPipelineProvider = new AdLoadPipelineFactory<>(requestStageTrackerProvider, adResponseLoaderProvider, adEventEmitterProvider, adResponseProcessorProvider, loadTimeout, rendererSelectorProvider, (ValueProvider) directExecutor, pipelineUserAgent, this.renderingTrackerProvider);
        consentClickListenerProvider = (ValueProvider<ListenerPair<AdClickListener>>) (ValueProvider) new ConsentEventListenerFactory(consentModule, consentStateProvider, 2);
        registryClickListenerProvider = CachingProvider.wrap(new PairedProviderFactory(this.listenerRegistryProvider, directExecutor, 20));
        // The click set holds the consent and registry listeners, and the cached click emitter is
        // built from it with index 28.
        Collector clickListenersBuilder = SetProvider.builder(2, 0);
        clickListenersBuilder.addProvider(consentClickListenerProvider);
        clickListenersBuilder.addProvider(registryClickListenerProvider);
        clickListenersProvider = clickListenersBuilder.build();
        adClickEmitterProvider = CachingProvider.wrap(new IndexedFactory(clickListenersProvider, 28));
        // The request override passed to the constructor may be null, so the loader must accept a
        // missing one.
        requestOverrideProvider = InstanceProvider.ofNullable(requestOverride);
        ValueProvider transactionDatabase = MobileAdsComponent.getTransactionDatabaseProvider(this.mobileAdsModule);
        // The store and the client each call getTransactionDatabaseProvider separately. The
        // manager combines the store, the client and the direct executor.
        transactionStoreProvider = new TransactionStoreFactory(transactionDatabase);
        ValueProvider clientDatabase = MobileAdsComponent.getTransactionDatabaseProvider(this.mobileAdsModule);
        ValueProvider clientDeviceConfig = MobileAdsComponent.getDeviceConfigProvider(this.mobileAdsModule);
        UserAgentSupplier userAgentSupplier = UserAgentFactory.instance();
        ValueProvider transactionExecutor = MobileAdsComponent.getTransactionExecutorProvider(this.mobileAdsModule);
        ValueProvider transactionConfig = MobileAdsComponent.getTransactionConfigProvider(this.mobileAdsModule);
        ValueProvider transactionCallback = MobileAdsComponent.getTransactionCallbackProvider(this.mobileAdsModule);
        TransactionTimeout transactionTimeout = TransactionDefaults.INSTANCE;
        // Seven inputs with trailing 1. UserAgentFactory.instance() and
        // TransactionDefaults.INSTANCE are passed where providers are expected.
        transactionClientProvider = (ValueProvider<TransactionClient>) (ValueProvider) new SevenInputFactory(clientDatabase, clientDeviceConfig, userAgentSupplier, transactionExecutor, transactionConfig, transactionCallback, transactionTimeout, 1);
        this.transactionManagerProvider = new TransactionManagerFactory((ValueProvider) directExecutor, transactionStoreProvider, transactionClientProvider);
        responseCacheProvider = new ResponseCacheFactory(adContextProvider);
        SimpleFactory timeoutFactory = TimeoutFactory.INSTANCE;
        // The cached response parser reads TimeoutFactory.INSTANCE, the executor, a response cache
        // built on the ad context, and the transaction client.
        this.cachedResponseParserProvider = new CachedResponseParserFactory((ValueProvider) timeoutFactory, (ValueProvider) directExecutor, responseCacheProvider, transactionClientProvider);
        ValueProvider mediationUserAgent = MobileAdsComponent.getUserAgentProvider(this.mobileAdsModule);
        mediationResponseParserProvider = (ValueProvider<MediationResponseParser>) (ValueProvider) new FiveInputFactory(this.adTargetingProvider, this.cachedResponseParserProvider, directExecutor, mediationUserAgent, experimentStateProvider, 7);
        ProviderMapBuilder responseHandlers = ProviderMapProvider.builder(1);
        responseHandlers.add(mediationResponseParserProvider);
        responseHandlersProvider = responseHandlers.build();
        responseRouterProvider = new ResponseRouterFactory(responseHandlersProvider, (ValueProvider) directExecutor, this.adImpressionEmitterProvider);
        // Twelve providers plus trailing 1, wrapped. getAdLoader returns this one cached loader,
        // so the request handler, pipeline, transaction manager, router and rendering tracker it
        // holds stay fixed for the component.
        adLoaderProvider = CachingProvider.wrap(new AdLoaderFactory(adRequestHandlerProvider, this.adTargetingProvider, requestStageTrackerProvider, this.adSettingsDispatcherProvider, adLoadPipelineProvider, adClickEmitterProvider, requestOverrideProvider, this.transactionManagerProvider, adRequestContextProvider, directExecutor, responseRouterProvider, this.renderingTrackerProvider, 1));
        // These listener sets are exposed as public fields for code that holds this component.
        // Each pairs either eventModule with the impression recorder, or listenerModule with a
        // distinct integer.
        closedListenersProvider = (ValueProvider<Set<ListenerPair<AdClosedListener>>>) (ValueProvider) new ModuleListenerSetFactory(eventModule, this.impressionRecorderProvider, directExecutor, 2);
        this.moduleClosedListenersProvider = new ListenerModuleFactory(listenerModule, 0);
        this.consentOpenedListenerProvider = new ConsentEventListenerFactory(consentModule, consentStateProvider, 0);
        openedListenersProvider = new ModuleListenerSetFactory(eventModule, this.impressionRecorderProvider, directExecutor, 0);
        moduleOpenedListenersProvider = (ValueProvider<Set<ListenerPair<AdOpenedListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 8);
        adOpenTrackerProvider = CachingProvider.wrap(AdOpenTrackerFactory.INSTANCE);
        openTrackerListenerProvider = (ValueProvider<ListenerPair<AdOpenedListener>>) (ValueProvider) new SingleDependencyFactory(adOpenTrackerProvider, 4);
        this.consentLeftApplicationListenerProvider = (ValueProvider<ListenerPair<AdLeftApplicationListener>>) (ValueProvider) new ConsentListenerFactory(consentModule, consentStateProvider, 1);
        registryLeftApplicationListenerProvider = CachingProvider.wrap(new BinaryProviderFactory(this.listenerRegistryProvider, directExecutor, 16));
        leftApplicationListenersProvider = (ValueProvider<Set<ListenerPair<AdLeftApplicationListener>>>) (ValueProvider) new ModuleListenerSetFactory(eventModule, this.impressionRecorderProvider, directExecutor, 7);
        moduleLeftApplicationListenersProvider = (ValueProvider<Set<ListenerPair<AdLeftApplicationListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 7);
        this.metadataListenersProvider = (ValueProvider<Set<ListenerPair<AdMetadataListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 13);
        consentAppEventListenerProvider = new ConsentListenerFactory(consentModule, consentStateProvider, 0);
        this.registryAppEventListenerProvider = CachingProvider.wrap(new BinaryProviderFactory(this.listenerRegistryProvider, directExecutor, 15));
        appEventListenersProvider = (ValueProvider<Set<ListenerPair<AppEventListener>>>) (ValueProvider) new ModuleListenerSetFactory(eventModule, this.impressionRecorderProvider, directExecutor, 6);
        moduleAppEventListenersProvider = (ValueProvider<Set<ListenerPair<AppEventListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 4);
        videoLifecycleListenersProvider = (ValueProvider<Set<ListenerPair<VideoLifecycleListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 18);
        videoPlaybackListenersProvider = (ValueProvider<Set<ListenerPair<VideoPlaybackListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 16);
        consentFailedListenerProvider = CachingProvider.wrap(new ConsentEventListenerFactory(consentModule, consentStateProvider, 1));
        registryFailedListenerProvider = CachingProvider.wrap(new BinaryProviderFactory(this.listenerRegistryProvider, directExecutor, 17));
        responseFailedListenerProvider = CachingProvider.wrap(new TripleInputFactory(this.responseTrackerProvider, directExecutor, requestOutcomeReporterProvider, 29));
        failedListenersProvider = (ValueProvider<Set<ListenerPair<AdFailedListener>>>) (ValueProvider) new ModuleListenerSetFactory(eventModule, this.impressionRecorderProvider, directExecutor, 3);
        moduleFailedListenersProvider = (ValueProvider<Set<ListenerPair<AdFailedListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 9);
        extraFailedListenersProvider = (ValueProvider<Set<ListenerPair<AdFailedListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 1);
        requestResultFailedListenerProvider = CachingProvider.wrap(new TwoInputFactory(adRequestResultProvider, directExecutor, 0));
        rewardListenersProvider = (ValueProvider<Set<ListenerPair<RewardListener>>>) (ValueProvider) new ModuleListenerSetFactory(eventModule, this.impressionRecorderProvider, directExecutor, 5);
        moduleRewardListenersProvider = (ValueProvider<Set<ListenerPair<RewardListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 15);
        // Reward listeners come only from two set providers. The reward emitter built on their
        // union is cached with index 27.
        Collector rewardListenersBuilder = SetProvider.builder(0, 2);
        rewardListenersBuilder.addCollectionProvider(rewardListenersProvider);
        rewardListenersBuilder.addCollectionProvider(moduleRewardListenersProvider);
        allRewardListenersProvider = rewardListenersBuilder.build();
        rewardEmitterProvider = CachingProvider.wrap(new IndexedFactory(allRewardListenersProvider, 27));
        overlayListenersProvider = (ValueProvider<Set<ListenerPair<OverlayListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 2);
        // The load callbacks set comes from listenerModule directly, with no trailing integer.
        adLoadCallbacksProvider = new AdLoadCallbacksFactory(listenerModule);
        paidEventListenersProvider = (ValueProvider<Set<ListenerPair<PaidEventListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 6);
        delayedEventListenersProvider = (ValueProvider<Set<ListenerPair<DelayedEventListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 11);
        // One set provider, the delayed events from listenerModule, backs a cached delayed-event
        // emitter with index 22.
        Collector delayedListenersBuilder = SetProvider.builder(0, 1);
        delayedListenersBuilder.addCollectionProvider(delayedEventListenersProvider);
        allDelayedEventListenersProvider = delayedListenersBuilder.build();
        delayedEventEmitterProvider = CachingProvider.wrap(new IndexedFactory(allDelayedEventListenersProvider, 22));
        appStateListenersProvider = (ValueProvider<Set<ListenerPair<AppStateListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 17);
        reportingListenersProvider = (ValueProvider<Set<ListenerPair<ReportingListener>>>) (ValueProvider) new ListenerModuleFactory(listenerModule, 3);
    }

    /**
     * Returns the value of the cached event emitter provider, so repeated calls on one component
     * give the same emitter.
     */
    @Override
    public final AdEventEmitter getAdEventEmitter() {
        return adEventEmitterProvider.get();
    }

    /**
     * Returns the value of the cached loader provider, which ties together the request, rendering,
     * transaction and response-routing graph built above.
     */
    @Override
    public final AdLoader<InterstitialAd> getAdLoader() {
        return adLoaderProvider.get();
    }

    /**
     * Creates a new ApplicationComponent on every call, not cached, passing the parent module,
     * this component, and the request spec and terrain given by the caller.
     */
    @Override
    public final BaseComponent createBaseComponent(AdRequestSpec adRequestSpec, NormalTerrain normalTerrain) {
        return new ApplicationComponent(mobileAdsModule, adsComponent, adRequestSpec, normalTerrain);
    }
}
