// Stand-in for the ad SDK (not the real SDK): types that AppComponent uses and no file holds.
package ads;

interface AdCallbackEmitter {
}

interface AdClickEmitter {
}

interface AdClickListener {
}

interface AdCloseEmitter {
}

interface AdCloseListener {
}

interface AdContainer {
}

class AdContainerFactory extends PlainFactory {
    AdContainerFactory(Object storageModule) {
    }
}

class AdController {
}

interface AdDisplayEmitter {
}

interface AdDisplayListener {
}

class AdEventEmitter {
}

interface AdEventRouter {
}

interface AdExposureEmitter {
}

interface AdExposureListener {
}

interface AdFailEmitter {
}

interface AdFailListener {
}

interface AdFormat {
}

class AdFormatFactory extends PlainFactory {
    AdFormatFactory(Object sessionSource) {
    }
}

interface AdImpressionEmitter {
}

interface AdImpressionListener {
}

interface AdLayout {
}

interface AdLoadEmitter {
}

interface AdLoadListener {
}

class AdLoaderFactory extends PlainFactory {
    AdLoaderFactory(Object adSizeProvider, Object requestConfigurationProvider, Object loadEmitterProvider, Object closeEmitterProvider, Object sdkConfig, Object requestParamsProvider, Object listenerRegistryProvider, Object displayEmitterProvider) {
        super(() -> new AdLoader<>(null, null));
    }

    AdLoaderFactory(Object adRequestHandlerProvider, Object adTargetingProvider, Object requestStageTrackerProvider, Object adSettingsDispatcherProvider, Object adLoadPipelineProvider, Object adClickEmitterProvider, Object requestOverrideProvider, Object transactionManagerProvider, Object adRequestContextProvider, Object directExecutor, Object responseRouterProvider, Object renderingTrackerProvider, int selector) {
        super(() -> new AdLoader<>(null, null));
    }

    AdLoaderFactory(Object loadDispatcherProvider, Object reportDispatcherProvider, Object loadConfig, Object eventDispatcherProvider, Object adSession, Object executor, Object responseDispatcherProvider, Object requestTrackerProvider, Object signalCollectorProvider, Object signalStoreProvider, Object tracer, Object rewardDispatcherProvider, Object analyticsClient, Object telemetryClient, Object sdkSettings, Object requestTimer, Object metadataDispatcherProvider, int selector) {
        super(() -> new AdLoader<>(null, null));
    }
}

interface AdMetadataEmitter {
}

interface AdMetadataListener {
}

interface AdMonitor {
}

interface AdOpenEmitter {
}

interface AdOpenListener {
}

interface AdPresenter {
}

interface AdRenderer<T> {
}

interface AdReporter {
}

interface AdSize {
}

class AdSizeFactory extends PlainFactory {
    AdSizeFactory(Object sessionSource) {
    }
}

interface AdStore {
}

interface AdSwipeListener {
}

interface AdTracker {
}

class AdUnitIdFactory extends PlainFactory {
    AdUnitIdFactory(Object sessionSource) {
    }

    AdUnitIdFactory(Object adRequestModule, Object consentStateProvider) {
    }
}

interface AdUnitInfo {
}

interface AdViewManager {
}

class AdViewManagerFactory extends PlainFactory {
    AdViewManagerFactory(Object viewManagerContext, Object backgroundExecutor, Object viewManagerExecutor, Object scheduledExecutor, Object adSize, Object requestConfigurationProvider, Object screenInfo, Object adLayoutProvider, Object viewProvider, Object requestLogger, Object consentState, Object sdkVersionInfo, int selector) {
    }
}

interface AppEventEmitter {
}

interface AppInfo {
}

interface AssetMapper {
}

interface AssetSet {
}

class BackgroundExecutorHolder {
    static BackgroundExecutorProvider INSTANCE;
}

interface BackgroundExecutorProvider {
}

class Binder extends PlainFactory {
    Binder(Object configModule, Object configEntryProvider) {
    }
}

interface CacheCoordinator {
}

interface CacheFetcher {
}

interface CacheKey {
}

class CacheKeyHolder {
    static CacheKey INSTANCE;
}

interface CacheLoader {
}

interface CacheWriter {
}

class CallbackEmitterFactory extends PlainFactory {
    CallbackEmitterFactory(Object adCallbackListenersProvider) {
    }
}

interface ClickHandler {
}

interface ClickTracker {
}

class ComponentBase3 {
    Object analyticsClient;
    Object clickConfig;
    Object clock;
    Object configSource;
    Object environment;
    Object executor;
    Object keyValueStore;
    ValueSource<RequestTimer> requestTimer = new PlainFactory();
    Object scheduledExecutor;
    ValueSource<SdkSettings> sdkSettings = new PlainFactory();
    Object stopwatch;
    Object systemClock;
    Object telemetryClient;
    Object tracer;
    Object viewCache;

    AssetMapper assetMapper() {
        return null;
    }

    AssetSet assets() {
        return null;
    }

    AdController controller() {
        return null;
    }

    AdLoadEmitter loadEmitter() {
        return null;
    }
}

class ConfigAdapter extends PlainFactory {
    ConfigAdapter(Object configModule, Object configSnapshotProvider) {
    }
}

interface ConfigEntry {
}

class ConfigHolder {
    Object holderConfig;
    Object layoutInfo;
}

class ConfigHolderFactory extends PlainFactory {
    ConfigHolderFactory(Object configModule) {
    }
}

class ConfigModule {
    ConfigModule(int selector) {
    }
}

class ConfigProvider extends PlainFactory {
    ConfigProvider(Object sessionSource) {
    }
}

interface ConfigRefresher {
}

interface ConfigSnapshot {
}

interface ContainerBinder {
}

interface ContainerInfo {
}

class ContainerInfoFactory extends PlainFactory {
    ContainerInfoFactory(Object storageModule, Object containerInfoContext, Object containerInfoRuntime) {
    }
}

class ContainerListenerFactory extends PlainFactory {
    ContainerListenerFactory(Object configModule, Object containerBinderProvider) {
    }
}

interface ContainerMonitor {
}

interface ContainerState {
}

class ContainerStateFactory extends PlainFactory {
    ContainerStateFactory(Object adContainerProvider) {
    }
}

class ContextModule {
    Provider activityTrackerProvider;
    Provider adBinderProvider = new PlainFactory();
    Object adCallbackListenersProvider;
    Provider adFactoriesProvider;
    ValueSource<AdLayout> adLayoutProvider = new PlainFactory();
    Provider adMonitorProvider;
    Provider adsConfigProvider;
    Provider appIdProvider;
    ValueSource<android.content.Context> applicationContextProvider = new PlainFactory();
    BaseModule baseModule;
    Object clickListenerProvider;
    Provider clientParamsProvider;
    Object closeCleanupListenerProvider;
    Object closeListenerProvider;
    Object closeLogListenerProvider;
    Object closeStatsListenerProvider;
    ValueSource<ConnectivityInfo> connectivityProvider = new PlainFactory();
    Provider consentStateProvider;
    ValueSource<android.content.Context> contextProvider;
    Object customAppEventListenersProvider;
    Object customClickListenersProvider;
    Object customCloseListenersProvider;
    Object customDisplayListenersProvider;
    Object customEventListenersProvider;
    Object customFailListenersProvider;
    Object customImpressionListenersProvider;
    Object customLoadListenersProvider;
    Object customLogEntriesProvider;
    Object customMetadataListenersProvider;
    Object customOpenListenersProvider;
    Object customSwipeListenersProvider;
    Object defaultClickListenersProvider;
    Object defaultCloseListenersProvider;
    Object defaultEventListenersProvider;
    Object defaultImpressionListenersProvider;
    Object defaultLoadListenersProvider;
    Object displayListenerProvider;
    Object errorListenersProvider;
    Object eventListenerProvider;
    Object eventListenersProvider;
    Object eventLogListenerProvider;
    Object eventRequestListenersProvider;
    Object firstAdEventListenerProvider;
    Object firstAdEventListenerSetProvider;
    Object firstBannerListenerProvider;
    Object firstBannerListenerSetProvider;
    Object firstLoggerListenerProvider;
    Object firstLoggerListenerSetProvider;
    Object firstReportListenerProvider;
    Object firstReportListenerSetProvider;
    Object firstSignalRequestSetProvider;
    Object fourthLoggerListenerProvider;
    Object hostListenersProvider;
    ValueSource<ImpressionListener> impressionListenerProvider = new PlainFactory();
    Object impressionPingListenerProvider;
    Provider packageNameProvider;
    Object pendingCloseListenersProvider;
    Object pendingNotifierListenersProvider;
    Provider publisherSettingsProvider;
    Object refreshListenersProvider;
    Provider renderOptionsProvider;
    Object requestIdProvider;
    Provider rewardConfigProvider;
    Provider runtimeInfoProvider;
    Provider screenInfoProvider;
    Provider sdkConfigProvider;
    Object secondAdEventListenerProvider;
    Object secondAdEventListenerSetProvider;
    Object secondBannerListenerProvider;
    Object secondBannerListenerSetProvider;
    Object secondLoggerListenerProvider;
    Object secondLoggerListenerSetProvider;
    Object secondReportListenerProvider;
    Object secondReportListenerSetProvider;
    Object secondSignalRequestSetProvider;
    Object sourceListenersProvider;
    Object thirdLoggerListenerProvider;
    Object thirdLoggerListenerSetProvider;
    Provider viewSettingsProvider;
    Provider webViewPoolProvider;
    Object workerListenersProvider;
}

class ControllerFactory extends PlainFactory {
    ControllerFactory(Object adLoaderProvider, Object controllerExecutor, Object adContainerProvider, Object renderResultProvider, Object adPresenterProvider, Object configEntryProvider, Object controllerRenderOptions, Object clickHandlerProvider, Object gestureHandlerProvider, Object scrollHandlerProvider, Object touchHandlerProvider, Object interactionHandlerProvider, Object containerInfo, Object controllerLogger, Object controllerStore, Object controllerContext, Object containerMonitorProvider, Object openTrackerProvider, Object eventCounter) {
        super(AdController::new);
    }
}

class DisplayEmitterFactory extends PlainFactory {
    DisplayEmitterFactory(Object displayListenersProvider) {
    }
}

class EmitterFactory extends PlainFactory {
    EmitterFactory(Object metadataListenersProvider, int selector) {
    }
}

interface EventCounter {
}

interface EventReporter {
}

class FailEmitterFactory extends PlainFactory {
    FailEmitterFactory(Object failListenersProvider) {
    }
}

interface GestureHandler {
}

interface InteractionHandler {
}

/** A loaded ad's listeners: those added to it, and the aggregate over the set it is built with. */
class ListenerRegistry {
    final java.util.List<Object> listeners = new java.util.ArrayList<>();
    Object aggregate;

    ListenerRegistry(Object holderSet) {
        aggregate = new ListenerAggregate(holderSet);
    }

    <R> R addListener(Object listener) {
        listeners.add(listener);
        return null;
    }
}

class ListenerRegistryFactory extends PlainFactory {
    static final ListenerRegistryFactory INSTANCE = new ListenerRegistryFactory();
}

interface LogEntryEmitter {
}

class ManagerFactory extends PlainFactory {
    ManagerFactory(Object settingsReaderProvider, Object cacheLoaderProvider, Object executor, Object cacheWriterProvider, Object clock, int selector) {
    }
}

interface OpenTracker {
}

class OpenTrackerFactory extends PlainFactory {
    static final OpenTrackerFactory INSTANCE = new OpenTrackerFactory();
}

class PooledListenerFactory extends PlainFactory {
    PooledListenerFactory(Object lockPool, Object loadTrackerProvider, int selector) {
    }
}

class PresenterFactory extends PlainFactory {
    PresenterFactory(Object activityTracker, Object presenterRuntimeInfo, Object configEntryProvider, Object adContainerProvider, Object webViewLoaderProvider, Object webViewBinderProvider, Object presenterExecutor, Object exposureExecutor, Object containerMonitorProvider) {
    }

    PresenterFactory(Object contextProvider, Object callbackExecutors, Object executorProvider, Object scheduledExecutorProvider, Object requestInfoProvider, Object adContextProvider, Object layoutSpecProvider, Object trackingParamsProvider, Object containerViewProvider, Object eventLoggerProvider, Object viewTrackerProvider, Object backgroundRequestQueueProvider, int selector) {
    }
}

class ProviderChain extends PlainFactory {
    ProviderChain(Object requestConfigurationProvider, Object adStore, Object configJsonProvider, Object defaultCacheKey, int selector) {
    }
}

class ProviderJoin extends PlainFactory {
    ProviderJoin(Object requestConfigurationProvider, Object settingsJsonProvider, int selector) {
    }
}

class ProviderList extends PlainFactory {
    ProviderList(Object context, Object adCacheProvider, int selector) {
    }
}

class ProviderMapper extends PlainFactory {
    ProviderMapper(Object appSettings, int selector) {
    }
}

interface PublisherSettings {
}

interface RenderOptions {
}

interface RenderResult {
}

class RenderResultFactory extends PlainFactory {
    RenderResultFactory(Object configModule, Object adRendererProvider) {
    }
}

class RendererFactory extends PlainFactory {
    RendererFactory(Object rendererContext, Object renderOptions, Object settingsJsonProvider, Object configHolderProvider, Object adContainerProvider, Object rendererLogger, Object eventEmitterProvider, Object impressionEmitterProvider, Object appEventEmitterProvider, Object requestConfigurationProvider, Object rendererStore, Object runtimeInfo, Object cacheManagerProvider, Object configRefresherProvider, Object rendererClock, Object swipeHandlerProvider, Object rendererAdUnitInfo, int selector) {
    }

    RendererFactory(Object rendererContext, Object adaptationLoaderProvider, Object webViewCache, Object viewProvider, Object settingsProvider, Object auctionCache, int selector) {
    }

    RendererFactory(Object context, Object dEFAULT, Object executor, Object scheduledExecutor, Object requestInfoProvider, Object settingsProvider, Object activityTracker, Object responseProcessorProvider, Object holderViewProvider, Object tracer, Object consentState, Object systemClock, int selector) {
    }
}

class ReporterFactory extends PlainFactory {
    ReporterFactory(Object reporterContext, Object reporterDeviceInfo, Object adSize, Object requestConfigurationProvider, Object reporterNetworkState, Object appInfo, Object packageName, int selector) {
    }
}

interface RequestConfiguration {
}

interface RequestLogger {
}

interface RequestParams {
}

class RequestParamsFactory extends PlainFactory {
    RequestParamsFactory(Object requestConfigurationProvider, Object adUnitIdProvider, Object publisherSettings, Object adFormatProvider) {
    }
}

interface RewardConfig {
}

interface RewardEmitter {
}

interface RewardListener {
}

interface RuntimeInfo {
}

interface ScreenInfo {
}

interface ScrollHandler {
}

interface SettingsReader {
}

interface StorageModule {
}

interface SwipeHandler {
}

class TimeSourceHolder {
    static TimeSource INSTANCE;
}

interface TouchHandler {
}

class TrackerFactory extends PlainFactory {
    TrackerFactory(Object trackerContext, Object deviceInfo, Object trackingConfig, Object adSize, Object requestConfigurationProvider, Object trackerNetworkState, int selector) {
    }

    TrackerFactory(Object dataModule) {
    }
}

interface TrackingConfig {
}

class ViewFactory extends PlainFactory {
    ViewFactory(Object storageModule) {
    }
}

interface WebViewBinder {
}

interface WebViewPool {
}
