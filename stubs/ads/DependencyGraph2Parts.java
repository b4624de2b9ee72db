// Stand-in for the ad SDK (not the real SDK): types that DependencyGraph2 uses and no file holds.
package ads;

class AdContext {
    AdContext(Object settings, Object adConfig, Object signalSource, Object eventSource, Object options, Object identity, Object policy, Object measurementSource) {
    }
}

class AdControllerFactory extends PlainFactory {
    AdControllerFactory(Object clickNotifierProvider, Object loadNotifierProvider, Object commandHandlerProvider, Object appEventNotifierProvider, Object screenStateProvider, Object executorProvider, Object stateNotifierProvider, Object responseSourceProvider, Object overlayHostProvider, Object contentLoaderProvider, Object eventLoggerProvider, Object shutdownNotifierProvider, Object analyticsProvider, Object clientInfoProvider, Object perfMonitorProvider, Object urlPingerProvider, Object pauseNotifierProvider, int selector) {
    }
}

interface AdMetrics {
}

class AdMetricsModule extends PlainFactory {
    static final AdMetricsModule INSTANCE = new AdMetricsModule();
}

class AdRendererFactory extends PlainFactory {
    AdRendererFactory(Object contextProvider, Object requestPolicyProvider, Object perfMonitorProvider, Object requestInfoProvider, Object adContextProvider, Object analyticsProvider, int selector) {
    }
}

interface AppEventNotifier {
}

interface CallbackExecutorFactory {
}

class CallbackExecutorModule {
    static CallbackExecutorFactory INSTANCE;
}

interface ClickListener {
}

interface ClickNotifier {
}

interface Clock {
}

interface CloseListener {
}

interface CloseNotifier {
}

class ComponentBase {
    Object adEventBindings;
    Object appContextProvider;
    Object appEventBindings;
    Object baseBundleEntries;
    Object baseLogEntries;
    Object baseRoutes;
    Object baseSignalRequests;
    Object baseTasks;
    Provider bidSource = new PlainFactory();
    Object clickEventBindings;
    ValueSource<android.content.Context> contextProvider = new PlainFactory();
    Object cookieSource;
    CoreModule coreModule = new CoreModule();
    Object extraBundleEntries;
    Object extraLogEntries;
    Object extraRoutes;
    Object extraSignalRequests;
    Object extraTasks;
    Object firstBundleEntry;
    Object fourthBundleEntry;
    Object handlerBindings;
    Object idProvider;
    Object keyBindings;
    Object loadGateProvider;
    Object moreBundleEntries;
    Object pluginBindings;
    Object primaryLogEntry;
    Object primaryRoute;
    Object primaryTask;
    Object referenceBindings;
    Object rendererProvider;
    ValueSource<RequestSignal> requestSignalProvider = new PlainFactory();
    Object secondBundleEntry;
    Object secondaryLogEntry;
    Object secondaryRoute;
    Object secondaryTask;
    ValueSource<ClientSettings> settingsSource = new PlainFactory();
    Object sinkBindings;
    Object thirdBundleEntry;
    Object viewConfigProvider;

    BaseComponent createBaseComponent(AdRequestSpec value, NormalTerrain value2) {
        return null;
    }

    AdEventEmitter getAdEventEmitter() {
        return null;
    }

    AdLoader<InterstitialAd> getAdLoader() {
        return null;
    }

    ViewComponent getAdobject() {
        return null;
    }

    SlotSource getSlotSource() {
        return null;
    }

    Preview preview() {
        return null;
    }

    SignalSource signalSource() {
        return null;
    }

    SlotSource slotSource() {
        return null;
    }

    Snapshot snapshot() {
        return null;
    }
}

class ConfigDefaultsModule extends PlainFactory {
    static final ConfigDefaultsModule INSTANCE = new ConfigDefaultsModule();
}

interface ConfigMatcher {
}

interface ConfigReader {
}

interface ConfigStore {
}

class ContainerViewFactory extends PlainFactory {
    ContainerViewFactory(Object viewBinder) {
    }
}

interface ContentLoader {
}

class ContentLoaderFactory extends PlainFactory {
    ContentLoaderFactory(Object requestQueue, Object appContextProvider, Object settingsProvider, Object adContextProvider, Object deviceInfoProvider) {
    }
}

class ContextProvider extends PlainFactory {
    ContextProvider(Object clock) {
    }
}

interface FailureNotifier {
}

class FailureNotifierFactory extends PlainFactory {
    FailureNotifierFactory(Object failureListeners) {
    }
}

interface ImpressionListener {
}

interface ImpressionNotifier {
}

interface LoadNotifier {
}

interface LoadTracker {
}

interface MediaRenderer {
}

class MediaRendererFactory extends PlainFactory {
    MediaRendererFactory(Object contextProvider, Object requestPolicyProvider, Object requestInfoProvider, Object adContextProvider, Object analyticsProvider, Object urlPingerProvider, Object adUnitIdProvider, int selector) {
    }
}

class NotifierFactory extends PlainFactory {
    NotifierFactory(Object visibilityListeners, int selector) {
    }
}

interface OpenListener {
}

interface OpenNotifier {
}

class OverlayHostFactory extends PlainFactory {
    OverlayHostFactory(Object recorder, Object appContextProvider, Object contentLoaderProvider) {
    }
}

class PairFactory extends PlainFactory {
    PairFactory(Object contextProvider, Object configProvider, int selector) {
    }
}

interface PauseListener {
}

interface PauseNotifier {
}

class PlatformModule {
    Object adUnitIdProvider;
    Object additionalCloseListener;
    Object appContextProvider;
    Object commandHandlerProvider;
    ValueSource<android.content.Context> contextProvider;
    Object customClickListener;
    Object customClickListeners;
    Object customCloseListener;
    Object customCloseListeners;
    Object customLoadListeners;
    Object customSignalRequestListeners;
    Object customSlotListener;
    Object customSlotListeners;
    Object defaultAppEventListeners;
    Object defaultClickListener;
    Object defaultClickListeners;
    Object defaultCloseListener;
    Object defaultCloseListeners;
    Object defaultFailureListeners;
    Object defaultImpressionListeners;
    Object defaultLoadListener;
    Object defaultLoadListeners;
    Object defaultOpenListeners;
    Object defaultPauseListeners;
    Object defaultShutdownListeners;
    Object defaultSignalRequestListeners;
    Object defaultSlotListener;
    Object defaultSlotListeners;
    Object defaultStateListeners;
    Object defaultVideoCallbacks;
    Object defaultVisibilityListeners;
    Object extraCloseListener;
    Object extraCloseListeners;
    Object layoutSpecProvider;
    Object screenStateProvider;
    Object viewTrackerProvider;
}

class QuadFactory extends PlainFactory {
    QuadFactory(Object settingsProvider, Object configLoaderProvider, Object jsonProvider, Object requestIdProvider, int selector) {
    }
}

class Recorder {
    Recorder(int selector) {
    }
}

interface ReportSource {
}

class ReportSourceFactory extends PlainFactory {
    ReportSourceFactory(Object clock) {
    }
}

interface RequestInfo {
}

class RequestInfoFactory extends PlainFactory {
    RequestInfoFactory(Object dataSource) {
    }
}

interface ResponseSource {
}

class ResponseSourceFactory extends PlainFactory {
    ResponseSourceFactory(Object adRecordProvider, Object configReaderProvider, Object executorProvider, Object configMatcherProvider, Object dispatcherProvider, int selector) {
    }
}

interface RewardNotifier {
}

interface RingBufferFilter {
}

class SchedulingModule extends PlainFactory {
    static final SchedulingModule INSTANCE = new SchedulingModule();
}

interface ShutdownListener {
}

interface ShutdownNotifier {
}

interface SignalRequest {
}

interface SignalRequestNotifier {
}

interface SlotListener {
}

class SlotSource {
}

interface StateListener {
}

class StateListenerSetFactory extends PlainFactory {
    StateListenerSetFactory(Object viewBinder, Object ringBufferFilterProvider) {
    }
}

interface StateNotifier {
}

interface TimeoutListener {
}

interface TimeoutMonitor {
}

interface TrackingParams {
}

interface VideoNotifier {
}

class VideoNotifierFactory extends PlainFactory {
    VideoNotifierFactory(Object videoCallbacks) {
    }
}

interface ViewBinder {
}

interface VisibilityListener {
}

interface VisibilityNotifier {
}
