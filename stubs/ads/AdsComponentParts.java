// Stand-in for the ad SDK (not the real SDK): types that AdsComponent uses and no file holds.
package ads;

interface AdClosedListener {
}

interface AdConfigHandler {
}

interface AdFailedListener {
}

interface AdFormatInfo {
}

class AdImpressionEmitterFactory extends PlainFactory {
    AdImpressionEmitterFactory(Object impressionListenersProvider) {
    }
}

interface AdLeftApplicationListener {
}

class AdLoadCallbacksFactory extends PlainFactory {
    AdLoadCallbacksFactory(Object listenerModule) {
    }
}

class AdLoadEmitterFactory extends PlainFactory {
    AdLoadEmitterFactory(Object adLoadListenersProvider) {
    }
}

interface AdLoadPipeline<T> {
}

class AdLoadPipelineFactory<T> implements ValueProvider<T> {
    AdLoadPipelineFactory(Object requestStageTrackerProvider, Object adResponseLoaderProvider, Object adEventEmitterProvider, Object adResponseProcessorProvider, Object loadTimeout, Object rendererSelectorProvider, Object directExecutor, Object pipelineUserAgent, Object renderingTrackerProvider) {
    }

    public T get() {
        return null;
    }
}

interface AdOpenTracker {
}

class AdOpenTrackerFactory extends PlainFactory {
    static final AdOpenTrackerFactory INSTANCE = new AdOpenTrackerFactory();
}

interface AdOpenedListener {
}

interface AdRequestBuilder {
}

class AdRequestBuilderFactory extends PlainFactory {
    AdRequestBuilderFactory(Object appProvider, Object adRequestContextProvider, Object experimentStateProvider, Object cacheLoaderProvider, Object serverParameters) {
    }
}

interface AdRequestContext {
}

class AdRequestContextFactory extends PlainFactory {
    AdRequestContextFactory(Object stageTracker, Object contextVersionSource, Object applicationInfo, Object packageNameProvider, Object appVersionFactory, Object packageInfo, Object pendingSignal, Object serverParameters, Object requestIdProvider, Object signalCollectorProvider) {
    }
}

interface AdRequestHandler {
}

class AdRequestHandlerFactory extends PlainFactory {
    AdRequestHandlerFactory(Object handlerSettingsSource, Object appProvider, Object handlerExecutor, Object adTargetingProvider, Object directExecutor, Object signalExecutor, Object adImpressionEmitterProvider, Object adLoadEmitterProvider) {
    }
}

interface AdRequestModule {
}

class AdRequestModuleFactory extends PlainFactory {
    AdRequestModuleFactory(Object adRequestModule) {
    }
}

interface AdRequestResult {
}

interface AdRequestSettings {
}

interface AdRequestSignals {
}

class AdRequestSpec extends DataStore {
}

interface AdResponseEvents {
}

interface AdResponseLoader {
}

interface AdResponseProcessor {
}

interface AdSessionInfo {
}

interface AdSettingHandler {
}

interface AdSettingsDispatcher {
}

class AdSettingsDispatcherFactory extends PlainFactory {
    AdSettingsDispatcherFactory(Object settingHandlersProvider, Object configHandlersProvider) {
    }
}

interface AdTargeting {
}

interface AdUnitSettings {
}

class AdUnitSettingsFactory extends PlainFactory {
    AdUnitSettingsFactory(Object adRequestModule) {
    }
}

interface AdapterRenderer {
}

class AdapterRendererFactory<T> implements ValueProvider<T> {
    AdapterRendererFactory(Object requestStageTrackerProvider, Object thirdPartyAdapterFactory, Object adapterExecutor, Object thirdPartyRendererConfigProvider) {
    }

    public T get() {
        return null;
    }
}

interface AdvertisingIdClient {
}

interface AppSignals {
}

interface AppStateListener {
}

class AppVersionFactory {
    static SharedValueFactory INSTANCE;
}

class ApplicationInfoFactory extends PlainFactory {
    ApplicationInfoFactory(Object adContextProvider) {
    }
}

interface AttestationClient {
}

interface AttestationSignals {
}

interface BackgroundExecutor {
}

class BinaryProviderFactory extends PlainFactory {
    BinaryProviderFactory(Object responseEventsSource, Object requestConfigurationProvider, int selector) {
    }
}

interface BrowserSettingHandler {
}

class CacheLoaderFactory extends PlainFactory {
    CacheLoaderFactory(Object cacheManagerProvider, Object backgroundExecutorSource) {
    }
}

class CachedResponseParserFactory extends PlainFactory {
    CachedResponseParserFactory(Object timeoutFactory, Object directExecutor, Object responseCacheProvider, Object transactionClientProvider) {
    }
}

interface ClientSignals {
}

interface ConfigurationModule {
}

class ConsentEventListenerFactory extends PlainFactory {
    ConsentEventListenerFactory(Object consentModule, Object consentStateProvider, int selector) {
    }
}

class ConsentListenerFactory extends PlainFactory {
    ConsentListenerFactory(Object consentModule, Object consentStateProvider, int selector) {
    }
}

interface ConsentSettings {
}

interface ContentInfoSource {
}

interface ContentInfoStore {
}

interface ContextSignals {
}

interface CookieManagerHolder {
}

interface CustomRenderingConfig {
}

class CustomRenderingConfigFactory extends PlainFactory {
    CustomRenderingConfigFactory(Object customRenderingHandler) {
    }
}

interface CustomRenderingHandler {
}

class CustomRenderingHandlerFactory extends PlainFactory {
    CustomRenderingHandlerFactory(Object adContextProvider, Object componentProvider) {
    }
}

class CustomRenderingModuleFactory extends PlainFactory {
    CustomRenderingModuleFactory(Object customRenderingHandler) {
    }
}

interface CustomTabsRenderer {
}

interface DelayedEventEmitter {
}

interface DelayedEventListener {
}

interface DeviceSignals {
}

class DirectExecutorFactory {
    static SharedValueFactory INSTANCE;
}

class DualDependencyFactory extends PlainFactory {
    DualDependencyFactory(Object appProvider, Object requestConfigurationProvider, int selector) {
    }
}

class EightInputFactory extends PlainFactory {
    EightInputFactory(Object directExecutor, Object attestationExecutorSource, Object signalExecutor, Object attestationClientSource, Object adContextProvider, Object adTargetingProvider, Object contentInfoSourceProvider, Object attestationContentSource, int selector) {
    }
}

interface ExperimentState {
}

class ExperimentStateFactory extends PlainFactory {
    static final ExperimentStateFactory INSTANCE = new ExperimentStateFactory();
}

interface ExperimentStateReporter {
}

class ExperimentStateReporterFactory extends PlainFactory {
    ExperimentStateReporterFactory(Object experimentStateProvider) {
    }
}

interface FirstPartyRenderer {
}

interface FlagSettingHandler {
}

class FourInputFactory extends PlainFactory {
    FourInputFactory(Object topicsCacheSource, Object targetingSource, Object appProvider, Object topicsHolderSource, int selector) {
    }

    FourInputFactory(Object listenerModule, Object responseCache, Object responseParserProvider, Object renderingTrackerProvider) {
    }
}

interface ImpressionRecorder {
}

interface ImpressionStore {
}

class IndexedFactory extends PlainFactory {
    IndexedFactory(Object measurementClient, int selector) {
    }
}

interface InterstitialAd {
}

class LifecycleListenerFactory extends PlainFactory {
    static final LifecycleListenerFactory INSTANCE = new LifecycleListenerFactory();
}

interface ListenerModule {
}

class ListenerModuleFactory extends PlainFactory {
    ListenerModuleFactory(Object listenerModule, int selector) {
    }
}

class ListenerModuleInstanceFactory extends PlainFactory {
    ListenerModuleInstanceFactory(Object listenerModule) {
    }
}

interface LocaleSignals {
}

interface LocationSignals {
}

class MeasurementFactory {
    static shared.SimpleFactory INSTANCE;
}

interface MediationResponseParser {
}

interface MemoryInfo {
}

class ModuleBoundFactory extends PlainFactory {
    ModuleBoundFactory(Object environmentModule, Object requestEnvironmentProvider) {
        // Of the modules it binds, only the listener module's value is handed out: the emitter.
        super(environmentModule instanceof ListenerModule ? AdEventEmitter::new : null);
    }
}

class ModuleListenerSetFactory extends PlainFactory {
    ModuleListenerSetFactory(Object eventModule, Object impressionRecorderProvider, Object directExecutor, int selector) {
    }
}

interface NetworkReporter {
}

interface NetworkSignals {
}

class NormalTerrain extends NetworkModule {
}

interface OptOutSettingHandler {
}

interface PackageSignals {
}

interface PaidEventListener {
}

class PairedProviderFactory extends PlainFactory {
    PairedProviderFactory(Object adRequestSettingsProvider, Object adSessionInfoProvider, int selector) {
    }
}

interface PendingResult<T> {
}

interface RecursiveRenderer {
}

interface RendererCallbacks {
}

class RendererCallbacksFactory extends PlainFactory {
    RendererCallbacksFactory(Object contentInfoSourceProvider) {
    }
}

interface RendererContext {
}

class RendererContextFactory extends PlainFactory {
    RendererContextFactory(Object adContextProvider, Object componentProvider) {
    }
}

interface RendererEventHandler {
}

class RendererStageLoggerFactory extends PlainFactory {
    static final RendererStageLoggerFactory INSTANCE = new RendererStageLoggerFactory();
}

interface RenderingTracker {
}

class RenderingTrackerFactory extends PlainFactory {
    static final RenderingTrackerFactory INSTANCE = new RenderingTrackerFactory();
}

interface ReportingListener {
}

class RequestConfigurationFactory extends PlainFactory {
    RequestConfigurationFactory(Object configurationModule, Object configurationHolderSource) {
    }
}

interface RequestConfigurationHolder {
}

interface RequestEnvironment {
}

class RequestIdFactory extends PlainFactory {
    static final RequestIdFactory INSTANCE = new RequestIdFactory();
}

interface RequestLifecycleTracker {
}

interface RequestOutcomeReporter {
}

interface RequestOverride {
}

interface RequestStageListener {
}

interface RequestStageTracker {
}

class RequestStageTrackerFactory extends PlainFactory {
    RequestStageTrackerFactory(Object requestStageListenersProvider) {
    }
}

class ResponseCacheFactory extends PlainFactory {
    ResponseCacheFactory(Object adContextProvider) {
    }
}

interface ResponseHandler {
}

interface ResponseObserver {
}

interface ResponseParser {
}

class ResponseParserFactory extends PlainFactory {
    ResponseParserFactory(Object requestLogger, Object jsonParser, Object responseValidator, Object responseTimeout) {
    }
}

interface ResponseRouter {
}

class ResponseRouterFactory extends PlainFactory {
    ResponseRouterFactory(Object responseHandlersProvider, Object directExecutor, Object adImpressionEmitterProvider) {
    }
}

interface ResponseTracker {
}

interface ScreenSignals {
}

class SdkVersionFactory extends PlainFactory {
    static final SdkVersionFactory INSTANCE = new SdkVersionFactory();
}

class ServerParametersFactory extends PlainFactory {
    ServerParametersFactory(Object configurationModule, Object parametersHolderSource) {
    }
}

interface SessionSignals {
}

class SevenInputFactory extends PlainFactory {
    SevenInputFactory(Object adContextProvider, Object firstPartyExecutor, Object adTargetingProvider, Object deviceConfig, Object componentProvider, Object webViewLoaderProvider, Object measurementFactory, int selector) {
    }
}

interface SharedValueFactory {
}

interface SignalCache<T> {
}

interface SignalConfig {
}

class SignalExecutorFactory {
    static ConstantProvider INSTANCE;
}

interface SignalTimingTracker {
}

class SignalsStageLoggerFactory extends PlainFactory {
    static final SignalsStageLoggerFactory INSTANCE = new SignalsStageLoggerFactory();
}

class SingleDependencyFactory extends PlainFactory {
    SingleDependencyFactory(Object requestIdProvider, int selector) {
    }
}

interface StageLogger {
}

interface StageLoggerRegistry {
}

class StageLoggerRegistryFactory extends PlainFactory {
    StageLoggerRegistryFactory(Object adRequestSettingsProvider, Object stageLoggersProvider) {
    }
}

interface StorageSignals {
}

class TargetingFactory extends PlainFactory {
    TargetingFactory(Object adRequestModule) {
    }
}

interface ThirdPartyRendererConfig {
}

class TimeoutFactory {
    static shared.SimpleFactory INSTANCE;
}

class TimingListenerFactory extends PlainFactory {
    static final TimingListenerFactory INSTANCE = new TimingListenerFactory();
}

interface TopicsSignal {
}

interface TransactionClient {
}

class TransactionDefaults {
    static TransactionTimeout INSTANCE;
}

interface TransactionManager {
}

class TransactionManagerFactory extends PlainFactory {
    TransactionManagerFactory(Object directExecutor, Object transactionStoreProvider, Object transactionClientProvider) {
    }
}

interface TransactionStore {
}

class TransactionStoreFactory extends PlainFactory {
    TransactionStoreFactory(Object transactionDatabase) {
    }
}

interface TransactionTimeout {
}

class TripleDependencyFactory extends PlainFactory {
    TripleDependencyFactory(Object networkReporterProvider, Object networkStatusSource, Object requestConfigurationProvider, int selector) {
    }
}

interface UserAgentSupplier {
}

class VersionCodeFactory {
    static shared.SimpleFactory INSTANCE;
}

interface VersionInfo {
}

interface VideoPlaybackListener {
}

interface VisibilitySettings {
}

interface WebViewFactory {
}

interface WebViewState {
}
