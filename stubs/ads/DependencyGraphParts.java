// Stand-in for the ad SDK (not the real SDK): types that DependencyGraph uses and no file holds.
package ads;

class ActivityComponent {
    Object activityLifecycleListener;
    Object activityLifecycleListeners;
    Object activityTracker;
    Object adSession;
    Object appEventListeners;
    ValueSource<android.content.Context> applicationContext;
    Object consentState;
    Object context;
    Object defaultClickListener;
    Object defaultClickListeners;
    Object defaultLoadListener;
    Object defaultLoadListeners;
    Object defaultReportListener;
    Object defaultReportListeners;
    Object defaultSignalRequests;
    Object eventListeners;
    Object extraClickListener;
    Object extraClickListeners;
    Object extraLifecycleListener;
    Object extraLoadListener;
    Object extraLoadListeners;
    Object extraReportListeners;
    Object extraSignalRequests;
    ValueSource<ForegroundListener> foregroundListener;
    Object impressionListeners;
    Object lifecycleListener;
    Object lifecycleListeners;
    Object loadConfig;
    Object mediaCallbacks;
    Object metadataListeners;
    ValueSource<NetworkInfo> networkInfo;
    PlacementModule placementModule;
    Object responseListeners;
    Object rewardListeners;
    Object sessionId;
    Object sessionLifecycleListener;
    Object sessionLifecycleListeners;
    Object showListeners;
    Object windowInfo;

    ActivityComponent(Object manager, Object context, Object lifecycle, Object listenerSet, Object networkStatus, Object limiter, Object usageTracker, Object sessionHolder) {
    }
}

class AdEventBundle implements PresenterParams {
    AdEventBundle(Object requestInfo, Object settings, Object signalSource, Object lifecycleDispatcher, Object placement, Object responseBundle, Object signalDispatcher, Object listenerRegistry) {
    }
}

interface AppEventDispatcher {
}

interface AppEventHandler {
}

class AssemblyFactory extends PlainFactory {
    AssemblyFactory(Object configProvider, Object configLoaderProvider, Object executor, Object slotSourceProvider, Object stopwatch, int selector) {
    }
}

class BaseComponent {
    InterstitialAdController adController() {
        return null;
    }

    AdLoader adLoader() {
        return null;
    }

    StateA buildStateA() {
        return null;
    }

    StateB buildStateB() {
        return null;
    }

    ClickDispatcher clickDispatcher() {
        return null;
    }

    ActivityComponent createActivityComponent() {
        return null;
    }

    ConfigSource getCache() {
        return null;
    }

    ReportComponent getComponent() {
        return null;
    }

    BannerSource getHandlers() {
        return null;
    }

    ViewSource getKeys() {
        return null;
    }

    SlotSource getRegistry() {
        return null;
    }

    LogChain getScheduler() {
        return null;
    }

    SignalSource getSettings() {
        return null;
    }

    VisibilityMonitor visibilityMonitor() {
        return null;
    }
}

class CachePolicies extends PlainFactory {
    static final CachePolicies DEFAULT = new CachePolicies();
}

class ClickDispatcher {
}

class ClickHandlerFactory extends PlainFactory {
    ClickHandlerFactory(Object context, Object clickConfig, Object sdkSettings, Object requestInfoProvider, Object settingsProvider, Object analyticsClient, int selector) {
    }
}

interface ClickMonitor {
}

interface CloseDispatcher {
}

class CompositeFactory extends PlainFactory {
    CompositeFactory(Object settingsProvider, Object environment, Object jsonConfigProvider, Object dEFAULT, int selector) {
    }
}

class Config {
    Object errorContext;
    Object webViewSettings;
}

class ConfigViewSource extends PlainFactory {
    ConfigViewSource(Object configHolder) {
    }
}

class DataSource {
    Object requestId;
    Object requestInfo;
    Object settings;

    <R> R responseInfo() {
        return null;
    }
}

class DispatchFactory extends PlainFactory {
    DispatchFactory(Object appEventBindingSetProvider, int selector) {
    }
}

interface EventTracker {
}

class EventTrackerFactory extends PlainFactory {
    EventTrackerFactory(Object context, Object clickConfig, Object requestInfoProvider, Object settingsProvider, Object analyticsClient, Object requestTimer, Object sessionId, int selector) {
    }
}

class ExecutorBindings extends PlainFactory {
    static final ExecutorBindings DEFAULT = new ExecutorBindings();
}

interface FailureDispatcher extends InterstitialListener {
}

interface ForegroundListener {
}

class HolderBindingFactory extends PlainFactory {
    HolderBindingFactory(Object configHolder, Object clickMonitorProvider, int selector) {
    }
}

interface HolderConfig extends InterstitialLoader {
}

class HolderListenerFactory extends PlainFactory {
    HolderListenerFactory(Object configHolder, Object layoutControllerProvider, int selector) {
    }
}

class HolderViewSource extends PlainFactory {
    HolderViewSource(Object configHolder) {
    }
}

interface ImpressionDispatcher {
}

class ImpressionDispatcherFactory extends PlainFactory {
    ImpressionDispatcherFactory(Object impressionBindingSetProvider) {
    }
}

interface LayoutController {
}

interface LayoutInfo extends AdSurface {
}

class LayoutInfoFactory extends PlainFactory {
    LayoutInfoFactory(Object configHolder) {
    }
}

class LayoutPolicies extends PlainFactory {
    static final LayoutPolicies DEFAULT = new LayoutPolicies();
}

interface LifecycleDispatcher {
}

interface LifecycleListener {
}

interface LoadDispatcher {
}

interface MediaDispatcher {
}

class MediaDispatcherFactory extends PlainFactory {
    MediaDispatcherFactory(Object mediaCallbackSetProvider) {
    }
}

interface MetadataDispatcher {
}

interface MetadataListener {
}

class MetricsCollector {
    MetricsCollector(int selector) {
    }
}

interface NetworkInfo {
}

interface PlacementInfo {
}

class PlacementModule {
    java.util.Collection defaultListeners;
    PlacementInfo placement;
}

class RelayBindingFactory extends PlainFactory {
    RelayBindingFactory(Object objectPool, Object requestContextProvider, int selector) {
    }
}

interface ReportDispatcher {
}

interface ReportRelay {
}

interface RequestTimer {
}

class ResponseBundle {
    ResponseBundle(Object responseSettings, Object requestId, Object networkInfo, Object responseInfo) {
    }
}

interface ResponseDispatcher {
}

interface ResponseInfo {
}

class ResponseInfoFactory extends PlainFactory {
    ResponseInfoFactory(Object dataSource) {
    }
}

interface ResponseListener {
}

interface ResponseProcessor {
}

interface RewardDispatcher {
}

interface SdkSettings {
}

interface ShowDispatcher {
}

class SignalBindingFactory extends PlainFactory {
    SignalBindingFactory(Object objectPool, Object requestContextProvider) {
    }
}

interface SignalStore {
}

class SlotPolicies extends PlainFactory {
    static final SlotPolicies DEFAULT = new SlotPolicies();
}

class TrackingInfo extends AdValidator {
    TrackingInfo(Object sdkSettings, Object trackingRequestInfo, Object requestTimer) {
    }
}

class TripleFactory extends PlainFactory {
    TripleFactory(Object configHolder, Object viewLoaderProvider, Object dEFAULT) {
    }
}

class ViewFactoryBuilder extends PlainFactory {
    ViewFactoryBuilder(Object configHolder, Object context, Object windowInfo) {
    }
}

interface ViewLoader {
}

interface VisibilityDispatcher {
}

class VisibilityMonitor {
}

interface VisibilityTracker {
}
