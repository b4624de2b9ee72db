// Stand-in for the ad SDK (not the real SDK): types that AdsComponent2 uses and no file holds.
package ads;

/**
 * Empty interfaces and classes that stand in for the ad SDK's dependency-graph types, so they
 * prove nothing about the real ones. Every ComponentBase2 accessor returns null, and most factory
 * constructors ignore their arguments. Some factories pass PlainFactory a constructor reference
 * picked by a selector and pass null for any other selector. AdExecutors.DEFAULT_EXECUTOR and
 * ListenerExecutors.DEFAULT run each task at once on the calling thread.
 */
interface AdBinder {
}

class AdExecutors extends PlainFactory {
    static final AdExecutors DEFAULT = new AdExecutors();
    static ListenerExecutor DEFAULT_EXECUTOR = Runnable::run;
    static ListenerExecutor HOLDER_EXECUTOR;
}

interface AdFactories {
}

class AdHolder extends HolderBase {
}

interface AdInfo {
}

interface AdLifecycle {
}

class AdSource {
}

interface AdState {
}

class AdStateFactory extends PlainFactory {
    AdStateFactory(Object lifecycleProvider) {
    }
}

interface AdStateLoader {
}

interface AdStateManager {
}

interface AdStateStore {
}

interface AdUnitListener {
}

interface AdUnitSource {
}

interface AdViewInfo {
}

class AdViewInfoFactory extends PlainFactory {
    AdViewInfoFactory(Object dataModule) {
    }
}

interface AdaptationLoader {
}

interface AppPreferences {
}

interface AuctionCache {
}

interface AuctionParser {
}

interface BannerListener {
}

class BannerSource {
}

class BaseModule {
    java.util.Set listenerBindings;
    RequestInfo requestInfo;
}

class BindingFactory extends PlainFactory {
    BindingFactory(Object workerProvider, Object executor2, int selector) {
        super(selector == 13 ? ViewSource::new : null);
    }
}

interface ClientParams {
}

class ComponentBase2 {
    AdSource adSource() {
        return null;
    }

    BannerSource bannerSource() {
        return null;
    }

    CoreComponent buildCore() {
        return null;
    }

    StateComponent buildState() {
        return null;
    }

    ConfigSource configSource() {
        return null;
    }

    EventSource eventSource() {
        return null;
    }

    LoggerComponent loggerComponent() {
        return null;
    }

    ReportComponent reportComponent() {
        return null;
    }

    SignalSource signalSource() {
        return null;
    }

    SlotSource slotSource() {
        return null;
    }

    ViewSource viewSource() {
        return null;
    }
}

interface ConfigCache {
}

interface ConfigLoader {
}

interface ConnectivityInfo {
}

class ContextualFactory extends PlainFactory {
    ContextualFactory(Object holder, Object loggerAppContext, Object loggerImplConfigLoader, Object settingsProvider, Object loggerViewSettings) {
    }
}

class CoreComponent {
    CoreComponent(Object coreModule, Object context, Object lifecycle, Object logger, Object listenerRegistry, Object eventSources, Object adLayout, Object errorSet, Object setting2, Object sdkInfo) {
    }
}

class CoreListeners {
    CoreListeners(Object set) {
    }
}

class CoreModule {
    RequestOptions requestOptions;
    java.util.Collection signalBindings = java.util.Set.of();

    CoreModule() {
    }

    CoreModule(Object adViewInfo, Object settings1, Object signalSource, Object loggerSet, Object requestInfo, Object sessionInfo, Object worker, Object coreListeners) {
    }
}

class DataModule {
    Object adId;
    Object adViewInfo;
    Object settings;

    <R> R tracker() {
        return null;
    }
}

interface DeviceCapabilities {
}

interface ErrorSet {
}

interface EventListener {
}

interface EventRequestListener {
}

interface EventRequestStore {
}

interface EventSourceListener {
}

interface EventSourceStore {
}

interface EventStore {
}

class EventStoreFactory extends PlainFactory {
    EventStoreFactory(Object eventSets) {
    }
}

interface FetchManager {
}

class HolderBase {
    Object lifecycle;
    Object logger;
}

class HolderFactory extends PlainFactory {
    HolderFactory(Object holder, Object loggerStore, int selector) {
    }
}

class HolderSetFactory extends PlainFactory {
    HolderSetFactory(Object holder, Object slotSetProvider, int selector) {
    }
}

class HolderViewFactory extends PlainFactory {
    HolderViewFactory(Object holder) {
    }
}

interface HostListener {
}

interface HostStore {
}

class LazyBox {
    LazyBox(int selector) {
    }
}

class LifecycleFactory extends PlainFactory {
    LifecycleFactory(Object holder) {
    }
}

interface ListenerExecutor extends java.util.concurrent.Executor {
}

interface ListenerExecutorFactory {
    static <R> R instance() {
        return null;
    }
}

class ListenerExecutors {
    static ListenerExecutor DEFAULT = Runnable::run;
    static ListenerExecutorFactory FACTORY;
}

class LoggerComponent {
}

class LoggerComponentFactory extends PlainFactory {
    LoggerComponentFactory(Object configSetProvider, Object hostStore, Object slotProvider, Object eventProvider, Object loggerSetStore, Object eventSourceStore, Object loggerAdBinder, Object pendingProvider, Object bannerSourceProvider, Object adStateSource, Object pendingSourceProvider) {
        super(LoggerComponent::new);
    }
}

interface LoggerListener {
}

interface LoggerSet {
}

interface LoggerStore {
}

class ModuleBindingFactory extends PlainFactory {
    ModuleBindingFactory(Object holder, Object tokenStore, Object listenerExecutors) {
    }
}

class ModuleProviderFactory extends PlainFactory {
    ModuleProviderFactory(Object objectPool, Object signalProvider) {
    }
}

interface NetworkConfig {
}

class NetworkDefaults {
    static NetworkDefaultsFactory FACTORY;
}

interface NetworkDefaultsFactory {
}

interface PendingListener {
}

interface PendingSource {
}

interface PendingStore {
}

class PendingStoreFactory extends PlainFactory {
    PendingStoreFactory(Object pendingSets) {
    }
}

class PoolBindingFactory extends PlainFactory {
    PoolBindingFactory(Object objectPool, Object signalProvider, int selector) {
    }
}

class QuintFactory extends PlainFactory {
    QuintFactory(Object deviceProvider, Object configCacheProvider, Object executor, Object networkProvider, Object timeSourceProvider, int selector) {
    }
}

interface RefreshListener {
}

class ReportComponent {
}

class ReportComponentFactory extends PlainFactory {
    ReportComponentFactory(Object configSetProvider, Object eventProvider, Object adLayout, Object bannerSourceProvider, Object adBinder, Object executor10, Object adStateLoaderProvider, Object fetchProvider, Object adStateSource2, Object adStateStore, Object reportTaskRunner, Object adStateBindings3, Object reportAuctionCache, Object reportAuctionParser, Object webViewCacheProvider, Object reportPreferences, Object hostStore, int selector) {
        super(ReportComponent::new);
    }
}

interface ReportListener {
}

interface SdkInfo {
}

class SessionInfo {
    SessionInfo(Object setting, Object adId, Object connectivity, Object tracker) {
    }
}

interface SlotSet {
}

class SourceFactory extends PlainFactory {
    SourceFactory(Object deviceCapabilitiesProvider, int selector) {
        super(source(selector));
    }
}

interface SourceListener {
}

interface SourceStore {
}

class StateComponent {
    StateComponent(Object value, Object value2, Object value3, Object value4, Object value5, Object value6, Object value7, Object value8, Object value9, Object value10, Object value11) {
    }
}

class StoreFactory extends PlainFactory {
    StoreFactory(Object sourceSets, int selector) {
        super(selector == 2 ? AdSource::new : null);
    }

    StoreFactory(Object configHolder, Object applicationContext, Object environment, Object settingsProvider, Object windowInfo) {
    }
}

interface TaskRunner {
}

interface Token {
}

class TokenFactory extends PlainFactory {
    TokenFactory(Object holder, Object tokenContext, Object viewSettings) {
    }
}

interface TokenService {
}

class TokenViewFactory extends PlainFactory {
    TokenViewFactory(Object holder) {
    }
}

interface Tracker {
}

interface ViewSettings {
}

class ViewSource {
}

interface WebViewCache {
}

interface Worker {
}

interface WorkerListener {
}

interface WorkerSource {
}

class Workers extends PlainFactory {
    static final Workers PROVIDER = new Workers();
}
