// Stand-in for the ad SDK (not the real SDK): types that AdComponent2 uses and no file holds.
package ads;

class AdCache extends PlainFactory {
    AdCache(Object objectPool, Object adSessionProvider) {
    }
}

class AdComponent {
    ValueSource<AppEventBus> appEventBus = new PlainFactory();
    Object appEventListeners;
    Object appIdSource;
    Object appIdentifier;
    ValueSource<android.content.Context> applicationContext = new PlainFactory();
    Object bannerListeners;
    Object clickListener;
    Object completionListeners;
    Object consentState;
    Object context;
    ValueSource<CrashReporter> crashReporter = new PlainFactory();
    Object debugSettings;
    Object errorListeners;
    Object exposureListeners;
    Object firstClickListeners;
    Provider firstEventListener = new PlainFactory();
    Object firstEventListeners;
    Object firstImpressionListener;
    Object firstImpressionListeners;
    Object firstSignalListeners;
    Object firstSlotListener;
    Object firstSlotListeners;
    Provider fourthEventListener = new PlainFactory();
    Object gestureTracker;
    Object layoutHelper;
    LayoutModule layoutModule = new LayoutModule();
    Object loadListeners;
    Object measurementListener;
    Object measurementListeners;
    Object renderHooks;
    Object renderListeners;
    RequestModule requestModule = new RequestModule();
    Object requestOptions;
    Object rewardListeners;
    Object secondClickListeners;
    Provider secondEventListener = new PlainFactory();
    Object secondEventListeners;
    Object secondImpressionListener;
    Object secondImpressionListeners;
    Object secondSignalListeners;
    Object secondSlotListener;
    Object secondSlotListeners;
    ValueSource<SessionInfo> sessionInfo = new PlainFactory();
    Provider thirdEventListener = new PlainFactory();
    Object thirdEventListeners;
    Object throttle;
    Object versionInfo;
    Object videoListeners;
    Provider viewabilityMonitor = new PlainFactory();

    AdComponent(Object secondary, Object primary, Object value, Object value2, Object extra, Object value3, Object value4, Object value5) {
    }

    AdComponent() {
    }

    RendererComponent createRenderer(AdConfig value, AdSettings value2) {
        return null;
    }

    WebViewComponent createWebView(AdConfig value, SessionToken value2) {
        return null;
    }

    AdCache getAdCache() {
        return null;
    }

    SignalsHandler<BannerAd> getSignalsHandler() {
        return null;
    }
}

class AdIdFactory extends PlainFactory {
    AdIdFactory(Object config) {
    }
}

interface AdIdSource {
}

interface AdRequest {
}

interface AdSettings {
}

class AdSettingsDefaults extends PlainFactory {
    static final AdSettingsDefaults INSTANCE = new AdSettingsDefaults();
}

class AdSettingsFactory extends PlainFactory {
    AdSettingsFactory(Object cookieProvider, Object fetchProvider, Object assemblerProvider, Object requestQueueProvider) {
    }
}

class AdSettingsSourceFactory extends PlainFactory {
    AdSettingsSourceFactory(Object value, Object value2, Object headerProvider, Object gpsProvider) {
    }
}

interface AdSignalSource {
}

interface AdUnit {
}

interface AdViewFactory {
}

interface AdViewListener {
}

interface AnalyticsFactory {
}

interface AnalyticsListener {
}

interface AppEventListener {
}

class AppInfoFactory extends PlainFactory {
    AppInfoFactory(Object appContextProvider) {
    }
}

interface AppState {
}

interface AuthSignal {
}

interface BannerAd {
}

interface BannerSignal {
}

class BannerSignalFactory extends PlainFactory {
    BannerSignalFactory(Object networkTaskProvider, Object contextProvider, Object bridgeProvider, Object viewGroupProvider, int selector) {
    }

    BannerSignalFactory(Object registry, Object value, Object settingsSource, Object sdkConfigProvider) {
    }
}

interface BindingSignal {
}

interface Bridge {
}

class BridgeFactory extends PlainFactory {
    BridgeFactory(Object environment) {
    }
}

interface BridgeRegistry {
}

class BridgeRegistryFactory extends PlainFactory {
    BridgeRegistryFactory(Object nativeHandlers, Object jsHandlers) {
    }
}

interface BridgeSignal {
}

class BridgeSignalFactory extends PlainFactory {
    BridgeSignalFactory(Object value, Object scheduledExecutorProvider, Object value2, Object appContextProvider, Object bridgeProvider, Object adManagerProvider, int selector) {
    }
}

class BundleFactory extends PlainFactory {
    BundleFactory(Object environment) {
    }
}

interface CacheManager {
}

class CacheManagerFactory extends PlainFactory {
    CacheManagerFactory(Object value, Object networkStateProvider, Object gpsProvider) {
    }

    CacheManagerFactory(Object appProvider) {
    }
}

interface CallbackSignal {
}

interface Client {
}

interface ClientListener {
}

class ClientListenerFactory extends PlainFactory {
    ClientListenerFactory(Object eventKeys, Object clientProvider, int selector) {
    }
}

class CollectorFactory<T> implements Provider<T> {
    CollectorFactory(Object value, Object pluginSet) {
    }

    public T get() {
        return null;
    }
}

interface ComponentHolder {
}

class ConfigSource {
}

class ConnectivityFactory extends PlainFactory {
    ConnectivityFactory(Object holder, Object sessionStoreProvider) {
    }
}

interface ConsentConfigHandler {
}

interface Cookie {
}

interface CookieHandler {
}

interface CookieListener {
}

class CoordinatorFactory extends PlainFactory {
    CoordinatorFactory(Object value, Object scheduledExecutorProvider, Object value2, Object adProvider, Object appContextProvider, Object bridgeProvider, Object eventFactory, Object eventProvider, int selector) {
    }
}

interface CoordinatorSignal {
}

class DebugFlagFactory extends PlainFactory {
    DebugFlagFactory(Object bridgeProvider) {
    }
}

class DefaultRequestFactory {
    static <R> R instance() {
        return null;
    }
}

class DefaultsFactory extends PlainFactory {
    static final DefaultsFactory INSTANCE = new DefaultsFactory();
}

interface DelayedRenderer {
}

class DelayedRendererFactory extends PlainFactory {
    DelayedRendererFactory(Object componentProviderRef, Object routerProvider, Object adCacheProvider, Object value, Object value2) {
    }
}

interface DispatchHandler {
}

interface Environment {
}

interface ErrorSignal {
}

class EventDispatcherFactory extends PlainFactory {
    EventDispatcherFactory(Object appContextProvider, Object componentProviderRef) {
    }
}

interface EventFactory {
}

class EventKeyListenerFactory extends PlainFactory {
    EventKeyListenerFactory(Object eventKeys, Object clientProvider, int selector) {
    }
}

interface EventLogger {
}

class EventSource {
}

class ExecutorFactory extends PlainFactory {
    static final ExecutorFactory INSTANCE = new ExecutorFactory();
}

class ExtrasFactory extends PlainFactory {
    static final ExtrasFactory INSTANCE = new ExtrasFactory();

    ExtrasFactory(Object adRequestModule) {
    }

    ExtrasFactory() {
    }
}

class FallbackFactory extends PlainFactory {
    static final FallbackFactory INSTANCE = new FallbackFactory();
}

interface Fetcher {
}

class FetcherFactory extends PlainFactory {
    FetcherFactory(Object networkProvider, Object sessionProvider, int selector) {
    }
}

interface FileCache {
}

interface FutureValue<T> {
}

class GpsConfigFactory extends PlainFactory {
    static final GpsConfigFactory INSTANCE = new GpsConfigFactory();
}

class GpsDefaults {
    static <R> R instance() {
        return null;
    }
}

class GpsFactory extends PlainFactory {
    GpsFactory(Object value, Object value2, Object instance, Object value3, Object value4, Object value5, Object value6, int selector) {
    }
}

interface GpsSource {
}

class HandlerFactory extends PlainFactory {
    HandlerFactory(Object measurementConfigProvider, int selector) {
    }
}

interface HandlerSignal {
}

class HandlerSignalFactory extends PlainFactory {
    HandlerSignalFactory(Object adIdProvider, Object bridgeProvider, int selector) {
    }
}

class HeaderFactory extends PlainFactory {
    HeaderFactory(Object appContextProvider) {
    }
}

interface HeaderListener {
}

interface HeaderSource {
}

interface InjectorSignal {
}

interface InspectorSignal {
}

interface JsHandler {
}

class KeywordFactory extends PlainFactory {
    static final KeywordFactory INSTANCE = new KeywordFactory();
}

class LayoutModule {
    Object layoutHelper;
}

class ListenerFactory extends PlainFactory {
    ListenerFactory(Object listSource, Object networkProvider) {
        // Of the sources it binds, only the registry's value is handed out: the ad cache.
        super(listSource instanceof Registry ? () -> new AdCache(null, null) : null);
    }

    ListenerFactory(Object objectPool, Object adSessionProvider, int selector) {
    }
}

interface Loader {
}

interface LoaderHolder {
}

interface LoaderListener {
}

class LocationFactory extends PlainFactory {
    LocationFactory(Object contextProvider, Object backgroundWorkerProvider) {
    }
}

interface LogEventListener {
}

interface LogListener {
}

class LoggerFactory extends PlainFactory {
    LoggerFactory(Object registry) {
    }
}

interface NativeHandler {
}

interface NetworkClient {
}

class NetworkClientFactory extends PlainFactory {
    NetworkClientFactory(Object contextProvider, Object sessionProvider, int selector) {
    }
}

interface NetworkDeps {
}

class NetworkInfoFactory extends PlainFactory {
    static final NetworkInfoFactory INSTANCE = new NetworkInfoFactory();
}

interface NetworkState {
}

class NetworkStateFactory extends PlainFactory {
    NetworkStateFactory(Object value) {
    }
}

interface OptOutHandler {
}

class PackageNameFactory extends PlainFactory {
    PackageNameFactory(Object contextProvider) {
    }
}

class PageExecutorFactory extends PlainFactory {
    static final PageExecutorFactory INSTANCE = new PageExecutorFactory();
}

interface PageFactory {
}

class PageFactoryProvider extends PlainFactory {
    PageFactoryProvider(Object contextProvider) {
    }
}

interface PageInfo {
}

class PageInfoFactory extends PlainFactory {
    PageInfoFactory(Object executorProvider, Object clockProvider, Object appInfoProvider, Object packageNameProvider, Object value, Object packageInfoProvider, Object tokenProvider, Object connectivityProvider, Object userAgentProvider, Object pluginRegistry) {
    }
}

interface Parser {
}

interface ParserListener {
}

interface Persistence {
}

class PersistenceFactory extends PlainFactory {
    PersistenceFactory(Object viewState) {
    }
}

interface PersistenceListener {
}

interface PersistenceRef {
}

class PersistenceRefFactory extends PlainFactory {
    PersistenceRefFactory(Object registry) {
    }
}

interface PollerSignal {
}

class PoolSetFactory extends PlainFactory {
    PoolSetFactory(Object objectPool, Object adUnitProvider, Object value, int selector) {
    }
}

interface PreloadExecutor {
}

interface PreloadListener {
}

class RandomFactory extends PlainFactory {
    RandomFactory(Object environment) {
    }
}

class RawLoggerFactory extends PlainFactory {
    RawLoggerFactory(Object config) {
    }
}

interface RecursiveBannerRenderer {
}

class RecursiveBannerRendererFactory extends PlainFactory {
    RecursiveBannerRendererFactory(Object value, Object randomProvider, Object userInfoProvider, Object loggerProvider, Object rawLoggerProvider, Object sslProvider, Object viewGroupProvider) {
    }
}

interface Registry {
}

class RegistrySetFactory extends PlainFactory {
    RegistrySetFactory(Object registry, int selector) {
    }
}

interface Relay {
}

interface RelayFactory {
}

class RelayFactoryProvider extends PlainFactory {
    RelayFactoryProvider(Object relayProvider) {
    }
}

class RelayScheduler extends PlainFactory {
    RelayScheduler(Object relaySet) {
    }
}

class RelaySource extends PlainFactory {
    static final RelaySource INSTANCE = new RelaySource();
}

interface Renderer<T> {
}

interface RendererComponent {
}

class RendererComponentImpl implements RendererComponent {
    RendererComponentImpl(Object module, Object self, Object config, Object adSettings) {
    }
}

class RendererHandlerSource extends PlainFactory {
    static final RendererHandlerSource INSTANCE = new RendererHandlerSource();
}

interface RendererSelector<T> {
}

interface RendererSet<T> {
}

class RendererSetFactory<T> implements Provider<T> {
    RendererSetFactory(Object executorProvider, Object loaderHolder, Object adCacheProvider, Object eventLoggerProvider, Object value, Object rendererProvider, Object value2, Object value3, Object sdkConfigProvider) {
    }

    RendererSetFactory(Object rendererSetContext, Object adaptationLoader, Object viewProvider, Object settingsProvider, Object rendererAuctionCache, Object preferences, Object appId, int selector) {
    }

    public T get() {
        return null;
    }
}

class RequestFactory extends PlainFactory {
    RequestFactory(Object settingsProvider, Object stateProvider, int selector) {
    }
}

interface RequestHandler {
}

class RequestModule {
    java.util.Collection eventBindings = java.util.Set.of();
    java.util.Collection measurementBindings = java.util.Set.of();
    RequestOptions options;
}

class ResultFactory extends PlainFactory {
    ResultFactory(Object rulesProvider, Object requestQueueProvider, Object sessionProvider, int selector) {
    }
}

interface ResultHandler {
}

interface Router {
}

class RouterFactory extends PlainFactory {
    RouterFactory(Object componentProviderRef, Object appContextProvider, Object value, Object requestHandlerProvider, Object bridgeProvider, Object typeResolver) {
    }
}

interface Rules {
}

class RulesFactory extends PlainFactory {
    RulesFactory(Object userAgentProvider, int selector) {
    }
}

interface SdkConfig {
}

class SdkConfigFactory extends PlainFactory {
    static final SdkConfigFactory INSTANCE = new SdkConfigFactory();
}

interface SdkToken {
}

interface Service {
}

interface ServiceRegistry {
}

class ServiceRegistryFactory extends PlainFactory {
    ServiceRegistryFactory(Object serviceMap, Object value, Object signalFactory) {
    }
}

interface Session {
}

class SessionFactory extends PlainFactory {
    SessionFactory(Object holder, Object sessionStoreProvider) {
    }
}

interface SessionHolder {
}

interface SessionListener {
}

interface SessionSignal {
}

interface SessionSource {
}

class SessionStoreFactory extends PlainFactory {
    SessionStoreFactory(Object config) {
    }
}

interface SessionToken {
}

class SessionTokenFactory extends PlainFactory {
    SessionTokenFactory(Object pageFactory, Object taskExecutorProvider) {
    }
}

interface SettingHandler {
}

interface Settings {
}

class SettingsFactory extends PlainFactory {
    SettingsFactory(Object contextProvider, Object packageNameProvider, Object clockProvider, Object value, Object userAgentProvider, int selector) {
    }

    SettingsFactory(Object dataModule) {
    }
}

class SharedPrefsFactory extends PlainFactory {
    SharedPrefsFactory(Object eventFactory) {
    }
}

interface SharedPrefsHolder {
}

class Signal<T> {
}

class SignalCollectorFactory<T> extends PlainFactory {
    SignalCollectorFactory(Object signalSet) {
    }

    SignalCollectorFactory(Object directExecutor, Object signalSourcesProvider) {
    }
}

interface SignalDispatcher {
}

class SignalDispatcherFactory extends PlainFactory {
    static Provider INSTANCE = new SignalDispatcherFactory(null, null);

    SignalDispatcherFactory(Object settingsProvider, Object handlersByType) {
    }
}

interface SignalFactory {
}

class SignalFactoryProvider extends PlainFactory {
    SignalFactoryProvider(Object locationSet) {
    }
}

interface SignalHandler {
}

interface SignalListener {
}

class SignalSource<T> {
}

class SignalsHandler<T> {
}

class SignalsHandlerFactory extends PlainFactory {
    SignalsHandlerFactory(Object surfaceProvider, Object bridgeProvider, Object executorProvider, Object bridgeRegistry, Object rendererSetProvider, Object adViewFactory, Object nullableProvider, Object cacheManager, Object pageProvider, Object value, Object serviceRegistry, Object sdkConfigProvider, int selector) {
        super(SignalsHandler::new);
    }
}

class SignalsHandlerSource extends PlainFactory {
    static final SignalsHandlerSource INSTANCE = new SignalsHandlerSource();
}

class SslFactory extends PlainFactory {
    SslFactory(Object networkDeps) {
    }
}

interface SslSource {
}

interface StoreSignal {
}

class SurfaceFactory extends PlainFactory {
    SurfaceFactory(Object adManagerProvider, Object contextProvider, Object clockProvider, Object bridgeProvider, Object value, Object value2, Object signalFactory, Object signalCollector) {
    }
}

interface Template {
}

interface ThirdPartyBannerRenderer {
}

class ThirdPartyBannerRendererFactory<T> implements Provider<T> {
    ThirdPartyBannerRendererFactory(Object executorProvider, Object value, Object value2, Object thirdPartyRenderer) {
    }

    public T get() {
        return null;
    }
}

interface ThirdPartyRenderer {
}

interface TimeSource {
}

class TimeSourceFactory extends PlainFactory {
    TimeSourceFactory(Object environment) {
    }
}

interface TokenListener {
}

interface TokenSetListener {
}

interface TrackingEventListener {
}

class TrackingFactory extends PlainFactory {
    TrackingFactory(Object registry) {
    }
}

interface TypeKey {
}

interface TypeResolver<T, U> {
}

interface UrlChangeListener {
}

class UrlFactory extends PlainFactory {
    UrlFactory(Object environment, Object clientProvider) {
    }
}

interface UrlListener {
}

class UserAgentFactory extends PlainFactory {
    static final UserAgentFactory INSTANCE = new UserAgentFactory();

    static <R> R instance() {
        return null;
    }
}

class UserInfoFactory extends PlainFactory {
    UserInfoFactory(Object viewState) {
    }
}

class ViewGroupFactory extends PlainFactory {
    ViewGroupFactory(Object viewGroupSource) {
    }
}

interface ViewGroupSource {
}

interface ViewState {
}

class WebViewComponent {
    WebViewComponent(Object module, Object self, Object config, Object sessionToken) {
    }
}

interface WebViewHolder {
}

interface WebViewLoader {
}

class WebViewLoaderFactory extends PlainFactory {
    WebViewLoaderFactory(Object contextProvider, Object pageProvider, Object relayProvider, Object sessionTokenProvider, Object connectivityProvider) {
    }
}
