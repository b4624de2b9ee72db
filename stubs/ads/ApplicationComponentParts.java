// Stand-in for the ad SDK (not the real SDK): types that ApplicationComponent uses and no file holds.
package ads;

class ActionFactory extends PlainFactory {
    ActionFactory(Object dataStore) {
    }
}

interface AdSignal {
}

class ApiClient {
    ApiClient(Object apiClientProvider, Object token, Object clientSettings, Object tracker) {
    }
}

interface AppEvent {
}

interface AuthData {
}

class BufferPool {
    BufferPool(int selector) {
    }
}

interface Bundle {
}

interface BundleEntry {
}

interface ClickEvent {
}

class ClickSourceFactory extends PlainFactory {
    ClickSourceFactory(Object pluginListAltProvider) {
    }
}

interface ClientSettings {
}

class ConfigFactory extends PlainFactory {
    ConfigFactory(Object settingsProvider, Object requestQueueProvider, Object jsonProvider, Object mAPPER, int selector) {
    }
}

class ContextViewFactory extends PlainFactory {
    ContextViewFactory(Object networkModule) {
    }
}

class DataStore {
    Object settings;
    Object token;
    Object viewHost;

    <R> R getTracker() {
        return null;
    }
}

interface Device {
}

class DeviceDefaults {
    static DeviceMapper INSTANCE;
}

interface DeviceMapper {
}

interface Download {
}

class DownloadFactory extends PlainFactory {
    DownloadFactory(Object appContextProvider, Object parser, Object executorProvider, Object scheduledExecutorProvider, Object viewModule, Object settingsProvider, Object rendererProvider, Object stateProvider, Object viewProvider, Object dispatcherProvider, Object cookieSource, Object clockProvider, int selector) {
    }
}

interface EventChain {
}

interface EventHolder {
}

class FactoryWrapper extends PlainFactory {
    FactoryWrapper(Object appContextProvider, Object loaderProvider, int selector) {
    }
}

interface Fetch {
}

class FetchFactory extends PlainFactory {
    FetchFactory(Object configProvider, Object cacheProvider, Object executorProvider, Object schedulerProvider, Object parserProvider, int selector) {
    }
}

interface Gate {
}

interface Handler {
}

interface HandlerMap {
}

interface ImpressionEvent {
}

interface Interceptor {
}

interface Key {
}

class KeyDefaults {
    static Qualifier PRIMARY = Runnable::run;
    static Qualifier SECONDARY = Runnable::run;
}

interface Lifecycle {
}

interface Limiter {
}

interface Listener {
}

class ListenerBindingFactory extends PlainFactory {
    ListenerBindingFactory(Object networkModule, Object listenerProvider, int selector) {
    }
}

interface ListenerEvent {
}

class LogChain {
}

class LogChainFactory extends PlainFactory {
    LogChainFactory(Object logSetProvider, int selector) {
        super(selector == 1 ? LogChain::new : null);
    }
}

interface LogEntry {
}

class Manager {
    Manager(Object viewHostProvider, Object settingsProvider1, Object signalSource, Object bundle, Object requestOptions, Object session, Object worker, Object interceptors) {
    }
}

class MapDefaults {
    static Object MAPPER;
}

class Mapper extends PlainFactory {
    Mapper(Object appOpenProvider, int selector) {
        super(source(selector));
    }
}

class MobileAdsComponent {
    ValueProvider adResponseEventsProvider;
    ValueProvider adSettingsProvider;
    ValueProvider advertisingIdClientProvider;
    Object appOpenProvider;
    ValueProvider appVersionNameProvider;
    ValueProvider attestationClientProvider;
    ValueProvider backgroundExecutorProvider;
    Object clockHolderProvider;
    ValueProvider clockProvider;
    ValueProvider contentInfoStoreProvider;
    ValueProvider contextProvider;
    ValueProvider cookieManagerProvider;
    ValueProvider deviceInfoProvider;
    Object dispatcherProvider;
    Object executorProvider;
    Object extraSignalSourceProvider;
    ValueProvider impressionStoreProvider;
    ValueProvider memoryInfoProvider;
    Object modelProvider;
    ValueProvider networkStatusProvider;
    Object parserProvider;
    Object policyProvider;
    Object profileProvider;
    ValueProvider requestConfigurationHolderProvider;
    Object requestQueueProvider;
    ValueProvider scheduledExecutorProvider;
    ValueProvider screenInfoProvider;
    Object sessionInfoProvider;
    Object settingsProvider;
    ValueProvider signalConfigProvider;
    Object taskProvider;
    Object timerConfigProvider;
    ValueProvider topicsSignalCacheProvider;
    ValueSource<UsageTracker> usageTrackerProvider = new PlainFactory();
    ValueProvider versionInfoProvider;
    ValueProvider visibilitySettingsProvider;

    static <R> R getAdLoadTimeoutProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getAdResponseCacheProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getAdSizeProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getAdapterExecutorProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getAdapterFactoryProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getBrowserSettingsProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getDebugSettingsProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getDeviceConfigProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getJsonParserProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getMainThreadExecutorProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getMeasurementClientProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getRendererEventConfigProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getRendererRegistryProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getRequestLoggerProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getResponseTimeoutProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getResponseValidatorProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getTransactionCallbackProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getTransactionConfigProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getTransactionDatabaseProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getTransactionExecutorProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getUserAgentProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getWebViewCacheProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getWebViewConfigProvider(Object mobileAdsModule) {
        return null;
    }

    static <R> R getWebViewDefaultsProvider(Object mobileAdsModule) {
        return null;
    }
}

class ModuleFactory extends PlainFactory {
    ModuleFactory(Object networkModule, Object statusProvider, Object parser) {
    }
}

interface Network {
}

class NetworkBindingFactory extends PlainFactory {
    NetworkBindingFactory(Object networkModule, Object authProvider, int selector) {
    }
}

class NetworkModule {
    Object lifecycle;
    Object networkStatus;

    <R> R listenerBindings(Object value) {
        return (R) java.util.Collections.singleton(new ProviderBinding<>(value, ListenerExecutors.DEFAULT));
    }
}

interface NetworkStatus {
}

class ParserDefaults {
    static Parser PARSER;
}

interface Plugin {
}

class PolicyFactory extends PlainFactory {
    PolicyFactory(Object pluginSetProvider) {
    }
}

class ProviderBinder extends PlainFactory {
    ProviderBinder(Object dispatcherProvider, Object executorProvider, int selector) {
        super(source(selector));
    }
}

interface Qualifier extends java.util.concurrent.Executor {
}

interface Reference {
}

interface RequestSignal {
}

interface Route {
}

interface Rule {
}

class RuleFactory extends PlainFactory {
    RuleFactory(Object appContextProvider, Object modelProvider, Object viewModule, Object settingsProvider, Object settingsProvider2, Object sessionInfoProvider, Object idProvider, int selector) {
    }
}

class SettingsDefaults {
    static Provider SOURCE = new PlainFactory();
}

class SignalRequestFactory extends PlainFactory {
    SignalRequestFactory(Object observerSetProvider, Object contextProvider) {
    }
}

interface State {
}

class StateA {
    StateA(Object value, Object value2, Object value3, Object value4, Object value5, Object value6, Object value7, Object value8, Object value9, Object value10) {
    }
}

class StateB {
    StateB(Object value, Object value2, Object value3, Object value4, Object value5, Object value6, Object value7, Object value8, Object value9, Object value10) {
    }
}

class StateFactory extends PlainFactory {
    StateFactory(Object tokenProvider) {
    }
}

interface StateHolder {
}

interface Status {
}

class StatusDefaults {
    static factory.StatusMapper INSTANCE;
}

interface Task {
}

interface Timer {
}

class TimerFactory extends PlainFactory {
    TimerFactory(Object networkModule, Object appContextProvider, Object viewConfigProvider) {
    }
}

interface TimerSource {
}

class TimerViewFactory extends PlainFactory {
    TimerViewFactory(Object networkModule) {
    }
}

interface TrackerHost {
}

interface UsageTracker {
}

class Validators {
    Validators(Object fallbackProvidersValue) {
    }
}

interface ViewHost {
}
