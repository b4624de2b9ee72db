// Stand-in for the ad SDK (not the real SDK): types that AdsComponent3 uses and no file holds.
package ads;

/**
 * Empty types and PlainFactory subclasses that stand in for the ad SDK's component-graph types, so
 * they prove nothing about the real ones. Most constructors ignore their arguments, and
 * selector-driven factories pass PlainFactory one constructor reference or null. ExecutorSource
 * supplies an executor that runs tasks on the calling thread. SchedulerFactory builds a one-thread
 * scheduled pool from the thread factory it is given, and ThreadFactorySource makes daemon
 * threads.
 */
class AdComponentBuilder {
    AdComponentBuilder(Object adsComponent3, int selector) {
    }
}

class AdDispatcher {
}

interface AdEntry {
}

interface AdKey {
}

class AdLoader<T> {
    AdLoader(Object adsComponent3, Object adConfig) {
    }
}

interface AdLogger {
}

class AdQueue {
}

interface AdRecord {
}

class AdRecordRegistryFactory extends PlainFactory {
    AdRecordRegistryFactory(Object module, Object eventProvider) {
    }
}

class AdRegistry<T, U> extends PlainFactory {
    AdRegistry(Object uiModule) {
    }
}

class AdRegistryFactory extends PlainFactory {
    AdRegistryFactory(Object module, Object eventProvider) {
    }
}

interface AdStorage {
}

class AdValidator {
    AdValidator(Object adsComponent3, int selector) {
    }

    AdValidator() {
    }
}

interface AdsModule {
}

class AdsModuleFactory extends PlainFactory {
    AdsModuleFactory(Object module, int selector) {
    }
}

class AppInfoModule {
    AppInfo appInfo;
}

interface AppModule {
}

class AppModuleFactory extends PlainFactory {
    AppModuleFactory(Object appFactory, int selector) {
    }
}

interface AppSettings {
}

interface BannerManager {
}

class BinaryFactory extends PlainFactory {
    BinaryFactory(Object requestIdProvider, Object requestBuilderProvider, int selector) {
        super(selector == 0 ? java.util.LinkedHashSet::new : null);
    }
}

interface CacheSignal {
}

class CacheSignalBuilderFactory extends PlainFactory {
    CacheSignalBuilderFactory(Object dispatcher, Object contextProvider) {
    }
}

interface CacheStore {
}

interface CallbackRegistry {
}

class ComponentSource extends PlainFactory {
    ComponentSource(Object module, Object adManagerProvider) {
    }
}

interface ConsentChecker {
}

class ConsentCheckerFactory extends PlainFactory {
    ConsentCheckerFactory(Object contextProvider) {
    }
}

interface ConsentState {
}

class ConsentStateSource extends PlainFactory {
    static final ConsentStateSource INSTANCE = new ConsentStateSource();
}

class ConstantSource extends overlay.ConstantSource {
}

class ContextFactory extends PlainFactory {
    ContextFactory(Object holder, int number) {
    }

    ContextFactory(Object holder, Object contextProvider) {
    }

    ContextFactory(Object networkModule, Object contextProvider, Object requestQueueProvider, Object settingsProvider, Object viewConfigProvider) {
    }
}

class ContextSource extends PlainFactory {
    ContextSource(Object module) {
    }
}

class DefaultConstants {
    static ConstantSource INSTANCE;
}

interface DeviceInfo {
}

class DeviceInfoSource extends PlainFactory {
    DeviceInfoSource(Object module) {
    }
}

interface DeviceState {
}

class DeviceStateFactory extends PlainFactory {
    DeviceStateFactory(Object appProvider, Object deviceStateInfoSource) {
    }
}

interface DispatcherSource {
}

class Dispatchers {
    static DispatcherSource DISPATCHER;
}

class DualFactory extends PlainFactory {
    DualFactory(Object dispatcher, Object appSettingsProvider, int selector) {
    }
}

interface EligibilityChecker {
}

class EventBus {
}

interface EventSignal {
}

interface EventSignalBuilder {
}

class EventSignalBuilderFactory extends PlainFactory {
    EventSignalBuilderFactory(Object dispatcher, Object contextProvider) {
    }
}

class ExecutorSource extends PlainFactory {
    static final ExecutorSource INSTANCE = new ExecutorSource();

    ExecutorSource() {
        super(() -> (java.util.concurrent.Executor) Runnable::run);
    }
}

class FiveInputFactory extends PlainFactory {
    FiveInputFactory(Object settingsContextSource, Object packageNameProvider, Object versionInfoSource, Object versionCodeFactory, Object requestIdProvider, int selector) {
        super(selector == 8 ? AdQueue::new : null);
    }
}

class FormatComponentBuilder {
    FormatComponentBuilder(Object adsComponent3, int selector) {
    }
}

interface FormatHelper {
}

class FullScreenAdManager {
}

interface InterstitialManager {
}

interface LoadListenerSet {
}

class LoadListenerSetFactory extends PlainFactory {
    LoadListenerSetFactory(Object mergedListenerSetProvider) {
    }
}

interface LoadPolicy {
}

interface LoaderCore {
}

interface MetricsReporter {
}

class NetworkExecutorSource extends PlainFactory {
    static final NetworkExecutorSource INSTANCE = new NetworkExecutorSource();
}

class NineInputFactory extends PlainFactory {
    NineInputFactory(Object executorProvider, Object contextProvider, Object weakContextProvider, Object dispatcher, Object eventProvider, Object scheduledExecutorProvider, Object requestEnvelopeProvider, Object deviceInfoProvider, Object loadListenerProvider, int selector) {
        super(selector == 0 ? AdDispatcher::new : null);
    }
}

interface OpenAdState {
}

class OpenAdStateFactory extends PlainFactory {
    OpenAdStateFactory(Object contextProvider) {
    }
}

class PairedFactory extends PlainFactory {
    PairedFactory(Object clockProvider, Object versionNameProvider, int selector) {
        super(selector == 1 ? Pipeline::new : selector == 13 ? VisibilityMonitor::new : null);
    }
}

interface ParserConfig {
}

class ParserConfigSource extends PlainFactory {
    static final ParserConfigSource INSTANCE = new ParserConfigSource();
}

class PendingQueueSource extends PlainFactory {
    static final PendingQueueSource INSTANCE = new PendingQueueSource();
}

class Pipeline<T> {
}

class Policies {
    static PolicySource POLICY;
}

interface PolicyRules {
}

class PolicyRulesSource extends PlainFactory {
    static final PolicyRulesSource INSTANCE = new PolicyRulesSource();
}

interface PolicySource {
}

class QuaternaryFactory extends PlainFactory {
    QuaternaryFactory(Object dispatcher, Object appSettingsProvider, Object deviceStateProvider, Object policy, int selector) {
    }
}

class RenderComponentBuilder {
    RenderComponentBuilder(Object adsComponent3) {
    }
}

interface RequestBuilder {
}

class RequestComponentBuilder {
    RequestComponentBuilder(Object adsComponent3) {
    }
}

interface RequestDefaults {
}

class RequestDefaultsFactory extends PlainFactory {
    RequestDefaultsFactory(Object clock, Object contextProvider, Object deviceInfoProvider) {
    }
}

interface RequestEnvelope {
}

class RequestQueue {
}

interface ResultStore {
}

interface RewardManager {
}

interface RewardSink {
}

class ScheduledTimer {
    ScheduledTimer(Object value, Object value2) {
    }
}

class ScheduledTimerFactory extends PlainFactory {
    ScheduledTimerFactory(Object scheduledExecutorProvider, Object adIdProvider) {
    }
}

class SchedulerFactory extends PlainFactory {
    SchedulerFactory(Object threadFactoryProvider, int selector) {
        super(() -> new java.util.concurrent.ScheduledThreadPoolExecutor(1,
                (java.util.concurrent.ThreadFactory) ((Provider) threadFactoryProvider).get()));
    }
}

interface SequenceCounter {
}

class SequenceCounterSource extends PlainFactory {
    static final SequenceCounterSource INSTANCE = new SequenceCounterSource();
}

interface SessionStore {
}

interface SettingsStore {
}

class SettingsStoreSource {
    static ConstantSource INSTANCE;
}

interface SignalCollector<T> {
}

class SignalComponentBuilder {
    SignalComponentBuilder(Object adsComponent3) {
    }
}

class SixInputFactory extends PlainFactory {
    SixInputFactory(Object directExecutor, Object locationExecutorSource, Object signalExecutor, Object adContextProvider, Object adTargetingProvider, Object locationSettingsSource, int selector) {
        super(selector == 2 ? FullScreenAdManager::new : null);
    }
}

class SlotComponentBuilder {
    SlotComponentBuilder(Object adsComponent3, int selector) {
    }
}

class TaskExecutor {
}

class TaskExecutorSource extends PlainFactory {
    static final TaskExecutorSource INSTANCE = new TaskExecutorSource();

    TaskExecutorSource() {
        super(TaskExecutor::new);
    }
}

class TernaryFactory extends PlainFactory {
    TernaryFactory(Object lazyProvider, Object policy, Object deviceStateProvider, int selector) {
        super(selector == 18 ? RequestQueue::new : null);
    }
}

class ThreadFactorySource extends PlainFactory {
    static final ThreadFactorySource INSTANCE = new ThreadFactorySource();

    ThreadFactorySource() {
        // daemon threads, which do not keep the process alive
        super(() -> (java.util.concurrent.ThreadFactory) task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        });
    }
}

interface TimerManager {
}

interface TokenStore {
}

class TwoInputFactory extends PlainFactory {
    TwoInputFactory(Object networkClockSource, Object targetingSource, int selector) {
    }
}

class UnaryFactory extends PlainFactory {
    UnaryFactory(Object settingsProvider, int selector) {
        // Selector 18 serves both graphs: over DependencyGraph's click bindings it makes the click
        // dispatcher, over DependencyGraph2's slot listeners the slot source.
        super(selector == 12 ? EventBus::new
                : selector == 18 ? (settingsProvider instanceof SetFactory ? ClickDispatcher::new : SlotSource::new) : null);
    }
}

interface UserStore {
}

interface ValueCache {
}

class ValueCacheSource extends PlainFactory {
    static final ValueCacheSource INSTANCE = new ValueCacheSource();
}

class WeakContextSource extends PlainFactory {
    WeakContextSource(Object module) {
    }
}

interface ZoneManager {
}
