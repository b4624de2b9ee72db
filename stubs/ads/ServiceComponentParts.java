// Stand-in for the ad SDK (not the real SDK): types that ServiceComponent uses and no file holds.
package ads;

interface AdClient {
}

class AdConfigProvider extends PlainFactory {
    AdConfigProvider(Object dataModule) {
    }
}

class AdContextProvider extends PlainFactory {
    AdContextProvider(Object logProvider, Object sessionProvider, Object handlerProvider, Object eventSourceProvider, Object requestOptions, Object identityProvider, Object policyProvider, Object measurementSourceProvider) {
    }
}

class AdFormatProvider extends PlainFactory {
    AdFormatProvider(Object uiModule) {
    }
}

class AdIdentity {
    AdIdentity(Object identityConfig, Object tag, Object sessionInfo, Object tracker) {
    }
}

class AdIdentityProvider extends PlainFactory {
    AdIdentityProvider(Object sessionProvider, Object stringProvider, Object sessionInfo, Object idProvider) {
    }
}

interface AdLoadCoordinator {
}

class AdLoadCoordinatorProvider extends PlainFactory {
    AdLoadCoordinatorProvider(Object impressionSourceProvider, Object clickSourceProvider, Object gestureTracker, Object bannerSourceProvider, Object viewabilityMonitor, Object executor, Object exposureSourceProvider, Object fetchProvider, Object renderHostProvider, Object mediaSessionProvider, Object tracer, Object renderSourceProvider, Object eventLogger, Object signalStore, Object urlResolver, Object networkClient, Object videoSourceProvider, int selector) {
    }
}

interface AdOptions {
}

class AdOptionsProvider extends PlainFactory {
    AdOptionsProvider(Object uiModule) {
    }
}

interface AdOverlay {
}

class AdRequestProvider extends PlainFactory {
    AdRequestProvider(Object context, Object defaultExecutor, Object executor, Object scheduler, Object logProvider, Object sessionProvider, Object throttle, Object connectionProvider, Object s2sProvider, Object tracer, Object consentState, Object fallbackCacheFactory, int selector) {
    }
}

class AdTrackerProvider extends PlainFactory {
    AdTrackerProvider(Object dataModule) {
    }
}

class AdViewComponent implements ViewComponent {
    AdViewComponent(Object adContext, Object context, Object adFormat, Object view, Object storage, Object adOptions, Object layoutHelper, Object rewardSource, Object overlay, Object executor) {
    }
}

class AdViewComponentProvider extends PlainFactory {
    AdViewComponentProvider(Object adContextProvider, Object applicationContext, Object adFormatProvider, Object s2sProvider, Object futuresProvider, Object adOptionsProvider, Object layoutHelper, Object rewardSourceProvider, Object overlayProvider, Object executor) {
    }
}

interface AppEventBus {
}

interface AppEventSource {
}

class AppEventSourceProvider extends PlainFactory {
    AppEventSourceProvider(Object appEventSetProvider) {
    }
}

class AppIds {
    static <R> R resolve(Object appIdSource) {
        return null;
    }
}

class BindingProvider extends PlainFactory {
    BindingProvider(Object policyProvider, Object executor, int selector) {
    }
}

interface CallbackExecutor extends java.util.concurrent.Executor {
}

class CallbackExecutors {
    static CallbackExecutor DEFAULT = Runnable::run;
    static CallbackExecutor EVENTS = Runnable::run;
    static CallbackExecutor LOADER = Runnable::run;
}

interface ClickRecorder {
}

interface ClickSource {
}

class ComboProvider extends PlainFactory {
    ComboProvider(Object sessionProvider, Object appInfo, Object jsonProvider, Object jsonConstant, int selector) {
    }
}

interface CompletionListener {
}

interface CompletionSource {
}

class CompletionSourceProvider extends PlainFactory {
    CompletionSourceProvider(Object completionSetProvider) {
    }
}

interface ConnectionInfo {
}

interface ConstantProvider {
}

interface ContentFetcher {
}

class ContentFetcherProvider extends PlainFactory {
    ContentFetcherProvider(Object context, Object webViewFactory, Object logProvider, Object sessionProvider, Object eventLogger, Object networkClient, Object appIdentifier, int selector) {
    }
}

class ContentLoaderProvider extends PlainFactory {
    ContentLoaderProvider(Object context, Object webViewFactory, Object urlResolver, Object logProvider, Object sessionProvider, Object eventLogger, int selector) {
    }
}

interface CrashReporter {
}

interface ErrorListener {
}

interface ErrorSource {
}

class ExecutorConstants {
    static ExecutorProvider PROVIDER;
}

interface ExposureListener {
}

interface ExposureSource {
}

interface FetchController {
}

interface FilterListener {
}

interface FilterSource {
}

interface ImpressionSource {
}

class JsonConstants {
    static ConstantProvider PROVIDER;
}

interface LayoutHelper {
}

class ListProvider extends PlainFactory {
    ListProvider(Object deviceState, int selector) {
        // Its other selectors stand for other types, which no accessor hands out.
        super(selector == 18 || selector == 19 ? source(selector) : null);
    }
}

interface LoadSource {
}

class LoaderProvider extends PlainFactory {
    LoaderProvider(Object deviceInfoProvider, Object cacheProvider, Object executor, Object networkProvider, Object clock, int selector) {
    }
}

interface MeasurementListener {
}

class MeasurementSource {
    MeasurementSource(Object measurementBindings) {
    }
}

class MeasurementSourceProvider extends PlainFactory {
    MeasurementSourceProvider(Object measurementSetProvider) {
    }
}

interface MediaSession {
}

class ModuleBindingProvider extends PlainFactory {
    ModuleBindingProvider(Object uiModule, Object screenTrackerProvider, Object defaultExecutor) {
    }
}

class ModuleContextProvider extends PlainFactory {
    ModuleContextProvider(Object uiModule, Object applicationContext, Object appInfo, Object sessionProvider, Object versionInfo) {
    }
}

class ModuleListenerProvider extends PlainFactory {
    ModuleListenerProvider(Object uiModule, Object clientProvider, int selector) {
    }
}

class ModuleSetProvider extends PlainFactory {
    ModuleSetProvider(Object uiModule, Object slotCoordinatorProvider, int selector) {
    }
}

class NetworkConstants {
    static ConstantProvider PROVIDER;
}

interface NetworkMonitor {
}

class PairProvider extends PlainFactory {
    PairProvider(Object context, Object settingsProvider, int selector) {
    }
}

interface Policy {
}

class PolicyHolder extends PlainFactory {
    static final PolicyHolder PROVIDER = new PolicyHolder();
}

class Preview {
    Preview(Object value, Object value2, Object value3, Object value4, Object eventSource, Object value5, Object value6, Object value7, Object value8, Object value9) {
    }
}

interface RenderListener {
}

class RenderModule {
    RenderModule(int selector) {
    }
}

interface RenderSource {
}

interface RequestOptions {
}

interface ResponseCache {
}

interface ResponseSettings {
}

interface RewardSource {
}

class ScopeProvider extends PlainFactory {
    ScopeProvider(Object setFactory, Object contextProvider) {
    }
}

class ScreenInfoProvider extends PlainFactory {
    ScreenInfoProvider(Object uiModule, Object context, Object versionInfo) {
    }
}

interface ScreenTracker {
}

class SetupBindingProvider extends PlainFactory {
    SetupBindingProvider(Object setFactory, Object contextProvider, int selector) {
    }
}

interface SlotCoordinator {
}

class Snapshot {
    Snapshot(Object value, Object value2, Object value3, Object value4, Object eventSource, Object value5, Object value6, Object value7, Object value8, Object value9) {
    }
}

class SourceProvider extends PlainFactory {
    SourceProvider(Object rewardSetProvider, int selector) {
    }
}

interface Storage {
}

interface StorageCache {
}

class StorageCacheProvider extends PlainFactory {
    StorageCacheProvider(Object futuresProvider) {
    }
}

class TagProvider extends PlainFactory {
    TagProvider(Object dataModule) {
    }
}

class UiModule {
    Object adFormat;
    Object adOptions;
    Object storage;
    Object view;

    static <R> R createEventBinding(Object context, Object appInfo, Object adConfig, Object value) {
        return (R) new ProviderBinding<>(new EventListener() {
        }, CallbackExecutors.DEFAULT);
    }

    <R> R toEventSource(Object build) {
        return (R) new EventSource();
    }
}

interface VideoListener {
}

interface VideoSource {
}

interface ViewComponent {
}

class ViewComponentProvider extends PlainFactory {
    ViewComponentProvider(Object uiModule, Object adViewComponentProvider) {
    }
}

class ViewComponents {
    Object adConfig;
    Object settings;
    Object tag;

    <R> R tracker() {
        return null;
    }
}

class ViewProvider extends PlainFactory {
    ViewProvider(Object uiModule) {
    }
}

class ViewSettingsProvider extends PlainFactory {
    ViewSettingsProvider(Object dataModule) {
    }
}

interface VisibilitySource {
}
