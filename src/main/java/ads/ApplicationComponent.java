/*
 * Builds a dependency graph of providers for the ad code and hands out the objects those providers
 * produce. The constructor wires every provider from four inputs: an outer MobileAdsComponent, an
 * AdsComponent, a DataStore and a NetworkModule. Each provider takes fields assigned earlier, so
 * the order of statements is the order of dependencies. Collection bindings are merged by
 * SetFactory from single providers plus set providers. The overridden methods then call get() on
 * the finished providers, and createActivityComponent also builds fresh Manager, ApiClient and
 * listener objects on each call.
 */
package ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import clock.ClockHolder;
import events.AdEvent;
import factory.ProviderFactory;
import factory.StatusMapper;
import overlay.OverlayManager;
import pool.ObjectPool;
import requests.RequestModule;
import sinks.SinkRegistry;

/**
 * Holds each provider as a public final field so the overridden BaseComponent methods, and any
 * code holding this component, can reach the same instances after construction.
 */
public final class ApplicationComponent extends BaseComponent {
  /**
   * Outer component supplying shared providers such as executorProvider, requestQueueProvider,
   * settingsProvider and taskProvider to many factories below.
   */
  public final MobileAdsComponent adsComponent2;

  /**
   * Second outer component; besides single providers it contributes the base and extra set
   * bindings that each SetFactory below merges with this component's own bindings.
   */
  public final AdsComponent contextModule;

  /**
   * Pool built once in the constructor with argument 7 and shared by three factories:
   * pageProvider, keyProvider and hookProvider.
   */
  public final ObjectPool observerSetProvider;

  public final DataStore dataStore;

  public final NetworkModule networkModule;

  public final BufferPool bufferPool;

  /**
   * Local ClockHolder built with argument 9. Only the eventTimerProvider chain uses it;
   * contextProvider takes adsComponent2.clockHolderProvider instead.
   */
  public final ClockHolder clockHolderProvider;

  /**
   * SettingsFactory over dataStore, left unwrapped. It feeds more factories than any other
   * provider here, including the config, download, tracker, rule and auth chains.
   */
  public final Provider<Settings> settingsProvider;

  public final Provider contextProvider;

  public final Provider<ProviderBinding<SignalRequest>> pageProvider;

  public final Provider<Device> configProvider;

  public final Provider<JSONObject> jsonProvider;

  public final Provider<Config> loaderProvider;

  public final Provider<ConfigCache> cacheProvider;

  public final Provider<Network> schedulerProvider;

  public final Provider<Fetch> requestProvider;

  public final Provider<Set<ProviderBinding<SignalRequest>>> responseProvider;

  public final Provider<Lifecycle> tokenProvider;

  public final Provider<State> sessionProvider;

  public final Provider<ProviderBinding<SignalRequest>> fallbackProvider;

  public final Provider<Set<ProviderBinding<SignalRequest>>> interceptorsProvider;

  public final Provider<SignalSource> chainProvider;

  /**
   * Worker provider wrapped around SettingsDefaults.SOURCE. Seven bindings take it with
   * adsComponent2.executorProvider, and createActivityComponent reads it directly.
   */
  public final Provider<Worker> dispatcherProvider;

  public final Provider<ProviderBinding<Task>> eventProvider;

  public final Provider<ViewHost> viewModule;

  public final Provider<Tracker> actionProvider;

  public final Provider<StateHolder> stateProvider;

  public final Provider<View> viewProvider;

  /**
   * Wrapped download provider. It is the source for uploadProvider, filterAltProvider,
   * logRouteProvider, keyAltProvider and pluginRouteProvider, each built with parser and a
   * different integer.
   */
  public final Provider<Download> downloadProvider;

  public final Provider<ProviderBinding<Task>> uploadProvider;

  public final Provider<TrackerHost> trackerProvider;

  public final Provider<Rule> ruleProvider;

  public final Provider<ProviderBinding<Route>> routeProvider;

  public final Provider<ProviderBinding<Route>> routeListProvider;

  public final Provider<ProviderBinding<Handler>> handlerProvider;

  public final Provider<Set<ProviderBinding<Handler>>> handlerSetProvider;

  public final Provider<HandlerMap> handlerMapProvider;

  public final Provider<ProviderBinding<Route>> filterProvider;

  public final Provider<ProviderBinding<Route>> filterAltProvider;

  public final Provider<Set<ProviderBinding<Route>>> filterSetProvider;

  public final Provider<Set<ProviderBinding<Route>>> filterListProvider;

  public final Provider<SlotSource> registryProvider;

  public final Provider<Listener> listenerProvider;

  public final Provider<Set<ProviderBinding<Task>>> routeSetProvider;

  public final Provider<Timer> timerProvider;

  public final Provider<View> timerViewProvider;

  public final Provider<Status> statusProvider;

  public final Provider<ProviderBinding<Task>> statusHolderProvider;

  public final Provider<Set<ProviderBinding<Task>>> statusSetProvider;

  public final Provider<EventSource> loggerProvider;

  public final Provider<ProviderBinding<LogEntry>> logSinkProvider;

  public final Provider<ProviderBinding<LogEntry>> logFilterProvider;

  public final Provider<ProviderBinding<LogEntry>> logRouteProvider;

  public final Provider<Set<ProviderBinding<LogEntry>>> logSets;

  public final Provider<ConfigSource> configSourceProvider;

  public final Provider<Plugin> logConfigProvider;

  public final Provider<ProviderBinding<Plugin>> logConfigSetProvider;

  public final Provider<Set<ProviderBinding<Plugin>>> logSetProvider;

  public final Provider<LogChain> logChainProvider;

  public final Provider<ProviderBinding<Key>> metricProvider;

  public final Provider<Set<ProviderBinding<Key>>> metricSetProvider;

  public final Provider<Interceptor> metricChainProvider;

  public final Provider<ProviderBinding<BundleEntry>> keyProvider;

  public final Provider<ProviderBinding<BundleEntry>> keyAltProvider;

  public final Provider<AuthData> authProvider;

  public final Provider<ProviderBinding<BundleEntry>> authTokenProvider;

  public final Provider<ProviderBinding<BundleEntry>> authSessionProvider;

  public final Provider<Set<ProviderBinding<BundleEntry>>> tagSetProvider;

  public final Provider<Bundle> tagProvider;

  public final Provider<Limiter> labelProvider;

  public final Provider<ProviderBinding<AdEvent>> hookProvider;

  public final Provider<ProviderBinding<AdEvent>> hookAltProvider;

  public final Provider<Set<ProviderBinding<AdEvent>>> hookChainProvider;

  public final Provider<ProviderBinding<AdEvent>> hookSetProvider;

  public final Provider<Set<ProviderBinding<AdEvent>>> hookListProvider;

  public final Provider<BannerSource> pluginProvider;

  public final Provider<Set<ProviderBinding<SinkRegistry.Sink>>> pluginSetProvider;

  public final Provider<Policy> pluginChainProvider;

  public final Provider<ProviderBinding<AdSignal>> pluginHolderProvider;

  public final Provider<Set<ProviderBinding<AdSignal>>> pluginAltProvider;

  public final Provider<Set<ProviderBinding<AdSignal>>> pluginListProvider;

  public final Provider<AdSignalSource> pluginRegistryProvider;

  public final Provider<ProviderBinding<ClickEvent>> pluginFilterProvider;

  public final Provider<ProviderBinding<ClickEvent>> pluginRouteProvider;

  public final Provider<Set<ProviderBinding<ClickEvent>>> pluginTagProvider;

  public final Provider<Set<ProviderBinding<ClickEvent>>> pluginListAltProvider;

  public final Provider<ClickSource> pluginMapProvider;

  public final Provider<ProviderBinding<ImpressionEvent>> pluginLogProvider;

  public final Provider<Set<ProviderBinding<ImpressionEvent>>> pluginLogSetProvider;

  public final Provider<SessionHolder> sessionHolderProvider;

  public final Provider<EventHolder> eventHolderProvider;

  public final Provider<Set<ProviderBinding<EventHolder>>> eventSetProvider;

  public final Provider<Set<ProviderBinding<EventHolder>>> eventListProvider;

  public final Provider<EventChain> eventChainProvider;

  public final Provider<ViewSource> eventMapProvider;

  public final Provider<Set<ProviderBinding<Reference>>> eventRouteProvider;

  public final Provider<Set<ProviderBinding<Reference>>> eventSetAltProvider;

  public final Provider<Gate> eventLoaderProvider;

  public final Provider<TimerSource> eventTimerProvider;

  public final Provider<OverlayManager> eventTimerAltProvider;

  public final Provider<ProviderBinding<AppEvent>> eventKeyProvider;

  public final Provider<Set<ProviderBinding<AppEvent>>> eventKeySetProvider;

  public final Provider<AppEventSource> eventKeyHolderProvider;

  /**
   * Last provider built, because its factory takes providers from nearly every earlier chain;
   * getComponent reads it.
   */
  public final Provider<ReportComponent> componentProvider;

  /**
   * Each factory gets the field values as they stand when it is constructed. A field must
   * therefore be assigned before any statement that passes it, and reordering these statements can
   * hand a factory an unset field.
   */
  public ApplicationComponent(MobileAdsComponent adsComponent2, AdsComponent contextModule, DataStore dataStore, NetworkModule networkModule) {
    this.adsComponent2 = adsComponent2;
    this.contextModule = contextModule;
    // The pool is created here, before any factory, so all three users get the same instance.
    this.observerSetProvider = new ObjectPool(7);
    // Used only by fallbackProvider below, and never stored in a field.
    RequestModule testObject = new RequestModule(9);
    this.dataStore = dataStore;
    this.networkModule = networkModule;
    this.bufferPool = new BufferPool(5);
    this.clockHolderProvider = new ClockHolder(9);
    this.settingsProvider = new SettingsFactory(dataStore);
    // Takes contextModule's context, this component's settings and the outer component's clock
    // holder. This is the only use of adsComponent2.clockHolderProvider in this class.
    Provider contextFactory = new ProviderFactory(contextModule.contextProvider, this.settingsProvider, adsComponent2.clockHolderProvider, 18);
    // Each factory is wrapped so it is created only once, unless it already is such a wrapper.
    this.contextProvider = !(contextFactory instanceof DoubleCheck) ? new DoubleCheck<>(contextFactory) : contextFactory;

    SignalRequestFactory pageFactory = new SignalRequestFactory(this.observerSetProvider, this.contextProvider);
    // Casting through Object lets the instanceof test compile against an unrelated type. The
    // double cast through raw Provider retypes the wrapper to the field's generic type.
    this.pageProvider = (Object) pageFactory instanceof DoubleCheck ? (Provider<ProviderBinding<SignalRequest>>) (Provider) pageFactory : new DoubleCheck<>(pageFactory);

    // Mapper is reused with many integer arguments (11, 12, 15, 17–21, 24–26, 29). Only the input
    // provider and that integer tell these bindings apart.
    Mapper deviceMapper = new Mapper(adsComponent2.appOpenProvider, 11);
    this.configProvider = (Object) deviceMapper instanceof DoubleCheck ? (Provider<Device>) (Provider) deviceMapper : new DoubleCheck<>(deviceMapper);

    Mapper jsonMapper = new Mapper(this.settingsProvider, 12);
    this.jsonProvider = (Object) jsonMapper instanceof DoubleCheck ? (Provider<JSONObject>) (Provider) jsonMapper : new DoubleCheck<>(jsonMapper);

    // Reads jsonProvider, so jsonMapper must be wrapped and assigned first. MapDefaults.MAPPER is
    // passed as a shared static value, not as a provider.
    Provider loader = new ConfigFactory(this.settingsProvider, adsComponent2.requestQueueProvider, this.jsonProvider, MapDefaults.MAPPER, 0);
    this.loaderProvider = !(loader instanceof DoubleCheck) ? new DoubleCheck<>(loader) : loader;

    // Builds the config cache from the app context and the wrapped loaderProvider. Every get()
    // therefore goes through the same loader wrapper.
    FactoryWrapper factoryCreateProvider = new FactoryWrapper(contextModule.appContextProvider, this.loaderProvider, 1);
    this.cacheProvider = (Object) factoryCreateProvider instanceof DoubleCheck ? (Provider<ConfigCache>) (Provider) factoryCreateProvider : new DoubleCheck<>(factoryCreateProvider);

    DeviceMapper deviceDefaults = DeviceDefaults.INSTANCE;
    // ProviderFactory with argument 4 joins the loader, device config and DeviceDefaults.INSTANCE
    // into the Network provider, which fetchFactory then consumes.
    Provider factoryProvider = new ProviderFactory(this.loaderProvider, this.configProvider, deviceDefaults, 4);
    this.schedulerProvider = !(factoryProvider instanceof DoubleCheck) ? new DoubleCheck<>(factoryProvider) : factoryProvider;

    // Needs configProvider, cacheProvider and schedulerProvider, all assigned above.
    // requestProvider then feeds responseProvider, filterSetProvider, hookChainProvider,
    // eventRouteProvider and the report component.
    FetchFactory fetchFactory = new FetchFactory(this.configProvider, this.cacheProvider, adsComponent2.executorProvider, this.schedulerProvider, adsComponent2.parserProvider, 1);
    this.requestProvider = (Object) fetchFactory instanceof DoubleCheck ? (Provider<Fetch>) (Provider) fetchFactory : new DoubleCheck<>(fetchFactory);

    Parser parser = ParserDefaults.PARSER;
    // Same three inputs as filterSetFactory (5), hookChainProvider (8) and eventRouteProvider (7);
    // only the integer differs. Each becomes a set-valued provider.
    Provider responseFactory = new ProviderFactory(this.requestProvider, parser, this.jsonProvider, 6);
    this.responseProvider = !(responseFactory instanceof DoubleCheck) ? new DoubleCheck<>(responseFactory) : responseFactory;

    // tokenProvider, sessionProvider and fallbackProvider are not wrapped, so every get() on them
    // reaches the factory itself.
    this.tokenProvider = new LifecycleFactory(networkModule);
    this.sessionProvider = new StateFactory(this.tokenProvider);
    // Same factory class as pageProvider, but built from testObject and sessionProvider instead of
    // the pool and contextProvider, and left unwrapped.
    this.fallbackProvider = (Provider<ProviderBinding<SignalRequest>>) (Provider) new SignalRequestFactory(testObject, this.sessionProvider);

    // SetFactory takes two lists: single-binding providers and set-valued providers. Here that is
    // 2 singles (pageProvider and fallbackProvider) and 3 sets (base, extra and responseProvider).
    // The capacities match those counts.
    ArrayList signalRequests = new ArrayList<>(2);
    ArrayList signalRequestSets = new ArrayList<>(3);
    signalRequestSets.add(contextModule.baseSignalRequests);
    signalRequestSets.add(contextModule.extraSignalRequests);
    signalRequests.add(this.pageProvider);
    signalRequestSets.add(this.responseProvider);
    signalRequests.add(this.fallbackProvider);
    this.interceptorsProvider = new SetFactory<>(signalRequests, signalRequestSets);

    // chainProvider wraps a Mapper over the merged signal-request set. It is what getSettings
    // returns and what createActivityComponent passes to Manager.
    Provider factorySignalProvider = new Mapper(this.interceptorsProvider, 19);
    this.chainProvider = !(factorySignalProvider instanceof DoubleCheck) ? new DoubleCheck<>(factorySignalProvider) : factorySignalProvider;

    Provider settingsSource = SettingsDefaults.SOURCE;
    this.dispatcherProvider = !(settingsSource instanceof DoubleCheck) ? new DoubleCheck<>(settingsSource) : settingsSource;

    // Integer 8 separates this binding from routeListProvider (9), hookAltProvider (10) and
    // handlerProvider (11), which use the same class and the same two inputs.
    ProviderBinder taskBinder = new ProviderBinder(this.dispatcherProvider, adsComponent2.executorProvider, 8);
    this.eventProvider = (Object) taskBinder instanceof DoubleCheck ? (Provider<ProviderBinding<Task>>) (Provider) taskBinder : new DoubleCheck<>(taskBinder);

    // Both providers read dataStore and are left unwrapped. viewModule feeds the download, tracker
    // and rule factories; actionProvider feeds stateProvider.
    this.viewModule = new ViewFactory(dataStore);
    this.actionProvider = new ActionFactory(dataStore);

    // Takes two settings sources, the outer adsComponent2.settingsProvider and this component's
    // settingsProvider, plus the outer task provider and actionProvider.
    Provider next = new ConfigFactory(adsComponent2.settingsProvider, adsComponent2.taskProvider, this.settingsProvider, this.actionProvider, 28);
    this.stateProvider = !(next instanceof DoubleCheck) ? new DoubleCheck<>(next) : next;

    this.viewProvider = (Provider<View>) (Provider) new ContextViewFactory(networkModule);

    // Twelve dependencies from all four inputs, ending with integer 0. stateProvider and
    // viewProvider must already be assigned, which is why this sits after them.
    Provider downloadFactory = new DownloadFactory(
            contextModule.appContextProvider,
            parser,
            adsComponent2.executorProvider,
            adsComponent2.scheduledExecutorProvider,
            this.viewModule,
            this.settingsProvider,
            contextModule.rendererProvider,
            this.stateProvider,
            this.viewProvider,
            adsComponent2.dispatcherProvider,
            contextModule.cookieSource,
            adsComponent2.clockProvider,
            0);
    this.downloadProvider = !(downloadFactory instanceof DoubleCheck) ? new DoubleCheck<>(downloadFactory) : downloadFactory;

    // Left unwrapped, so each get() reaches the FactoryWrapper, which itself reads the wrapped
    // downloadProvider.
    this.uploadProvider = (Provider<ProviderBinding<Task>>) (Provider) new FactoryWrapper(this.downloadProvider, parser, 4);

    // The tracker and rule factories share the app context, adsComponent2.modelProvider,
    // viewModule and both settings providers. The rule factory adds session info and
    // contextModule.idProvider.
    Provider trackerFactory = new TrackerFactory(contextModule.appContextProvider, adsComponent2.modelProvider, adsComponent2.profileProvider, this.viewModule, this.settingsProvider, adsComponent2.settingsProvider, 1);
    this.trackerProvider = !(trackerFactory instanceof DoubleCheck) ? new DoubleCheck<>(trackerFactory) : trackerFactory;

    Provider ruleFactory = new RuleFactory(contextModule.appContextProvider, adsComponent2.modelProvider, this.viewModule, this.settingsProvider, adsComponent2.settingsProvider, adsComponent2.sessionInfoProvider, contextModule.idProvider, 2);
    this.ruleProvider = !(ruleFactory instanceof DoubleCheck) ? new DoubleCheck<>(ruleFactory) : ruleFactory;

    // Same tracker, parser and rule inputs as logSinkProvider (15), pluginHolderProvider (14) and
    // pluginLogProvider (13). The integer 16 is the only difference.
    Provider routeFactory = new ProviderFactory(this.trackerProvider, parser, this.ruleProvider, 16);
    this.routeProvider = !(routeFactory instanceof DoubleCheck) ? new DoubleCheck<>(routeFactory) : routeFactory;

    Provider routeListFactory = new ProviderBinder(this.dispatcherProvider, adsComponent2.executorProvider, 9);
    this.routeListProvider = !(routeListFactory instanceof DoubleCheck) ? new DoubleCheck<>(routeListFactory) : routeListFactory;

    Provider handlerFactory = new ProviderBinder(this.dispatcherProvider, adsComponent2.executorProvider, 11);
    this.handlerProvider = !(handlerFactory instanceof DoubleCheck) ? new DoubleCheck<>(handlerFactory) : handlerFactory;

    // One single handler binding is merged with contextModule.handlerBindings. The merged set then
    // goes through FactoryWrapper with settings to form handlerMapProvider.
    ArrayList handlers = new ArrayList<>(1);
    ArrayList handlerSets = new ArrayList<>(1);
    handlerSets.add(contextModule.handlerBindings);
    handlers.add(this.handlerProvider);
    this.handlerSetProvider = new SetFactory<>(handlers, handlerSets);

    Provider handlerMapFactory = new FactoryWrapper(this.handlerSetProvider, this.settingsProvider, 10);
    this.handlerMapProvider = !(handlerMapFactory instanceof DoubleCheck) ? new DoubleCheck<>(handlerMapFactory) : handlerMapFactory;

    // filterProvider reads handlerMapProvider and filterAltProvider reads downloadProvider.
    // Neither is wrapped, and both join the route set below.
    this.filterProvider = (Provider<ProviderBinding<Route>>) (Provider) new FactoryWrapper(this.handlerMapProvider, parser, 2);
    this.filterAltProvider = (Provider<ProviderBinding<Route>>) (Provider) new FactoryWrapper(this.downloadProvider, parser, 5);

    Provider filterSetFactory = new ProviderFactory(this.requestProvider, parser, this.jsonProvider, 5);
    this.filterSetProvider = !(filterSetFactory instanceof DoubleCheck) ? new DoubleCheck<>(filterSetFactory) : filterSetFactory;

    // 6 single route bindings: two from contextModule and four built here. 3 sets: base, extra and
    // filterSetProvider. The capacities equal these counts.
    ArrayList routes = new ArrayList<>(6);
    ArrayList routeSets = new ArrayList<>(3);
    routes.add(this.contextModule.primaryRoute);
    routes.add(this.contextModule.secondaryRoute);
    routeSets.add(this.contextModule.baseRoutes);
    routeSets.add(this.contextModule.extraRoutes);
    routes.add(this.routeProvider);
    routes.add(this.routeListProvider);
    routes.add(this.filterProvider);
    routes.add(this.filterAltProvider);
    routeSets.add(this.filterSetProvider);
    this.filterListProvider = new SetFactory<>(routes, routeSets);

    // registryProvider is the SlotSource that getRegistry returns, that listenerProvider reads,
    // and that both state builders pass on.
    Mapper registryMapper = new Mapper(this.filterListProvider, 18);
    this.registryProvider = (Object) registryMapper instanceof DoubleCheck ? (Provider<SlotSource>) (Provider) registryMapper : new DoubleCheck<>(registryMapper);

    // listenerProvider is read by routeSetProvider, pluginAltProvider, pluginTagProvider and
    // createActivityComponent. Each builds its own bindings from the same wrapped listener.
    Provider listenerFactory = new ConfigFactory(this.registryProvider, this.settingsProvider, this.adsComponent2.scheduledExecutorProvider, parser, 4);
    this.listenerProvider = !(listenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(listenerFactory) : listenerFactory;

    // Yields a whole set of task bindings, so it goes into taskSets rather than the single-task
    // list.
    this.routeSetProvider = (Provider<Set<ProviderBinding<Task>>>) (Provider) new ListenerBindingFactory(networkModule, this.listenerProvider, 2);

    this.timerProvider = new TimerFactory(networkModule, this.contextModule.appContextProvider, this.contextModule.viewConfigProvider);
    this.timerViewProvider = new TimerViewFactory(networkModule);

    StatusMapper statusMapper = StatusDefaults.INSTANCE;
    // FetchFactory is reused here with statusMapper and integer 4 to produce Status. The auth
    // chain uses it again with integer 3.
    Provider statusFactory = new FetchFactory(this.timerProvider, this.contextModule.appContextProvider, this.adsComponent2.timerConfigProvider, this.timerViewProvider, statusMapper, 4);
    this.statusProvider = !(statusFactory instanceof DoubleCheck) ? new DoubleCheck<>(statusFactory) : statusFactory;

    // Not wrapped; each get() builds from the wrapped statusProvider. createActivityComponent also
    // reads statusProvider directly.
    this.statusHolderProvider = (Provider<ProviderBinding<Task>>) (Provider) new ModuleFactory(networkModule, this.statusProvider, parser);

    // 5 single tasks: two from contextModule plus eventProvider, uploadProvider and
    // statusHolderProvider. 3 sets: base, extra and routeSetProvider.
    ArrayList tasks = new ArrayList<>(5);
    ArrayList taskSets = new ArrayList<>(3);
    tasks.add(this.contextModule.primaryTask);
    taskSets.add(this.contextModule.baseTasks);
    taskSets.add(this.contextModule.extraTasks);
    tasks.add(this.contextModule.secondaryTask);
    tasks.add(this.eventProvider);
    tasks.add(this.uploadProvider);
    taskSets.add(this.routeSetProvider);
    tasks.add(this.statusHolderProvider);
    this.statusSetProvider = new SetFactory<>(tasks, taskSets);

    // loggerProvider wraps the merged task set. labelProvider is built from it later, and getters,
    // state builders and the report component all read it.
    Provider loggerFactory = new Mapper(this.statusSetProvider, 20);
    this.loggerProvider = !(loggerFactory instanceof DoubleCheck) ? new DoubleCheck<>(loggerFactory) : loggerFactory;

    Provider filterViewProvider = new ProviderFactory(this.trackerProvider, parser, this.ruleProvider, 15);
    this.logSinkProvider = !(filterViewProvider instanceof DoubleCheck) ? new DoubleCheck<>(filterViewProvider) : filterViewProvider;

    Provider bounceProvider = new FactoryWrapper(this.dispatcherProvider, this.adsComponent2.executorProvider, 6);
    this.logFilterProvider = !(bounceProvider instanceof DoubleCheck) ? new DoubleCheck<>(bounceProvider) : bounceProvider;

    this.logRouteProvider = (Provider<ProviderBinding<LogEntry>>) (Provider) new ProviderBinder(this.downloadProvider, parser, 5);

    // 5 single log entries (two from contextModule and three built here) and 2 contextModule sets
    // make up logSets, which configSourceProvider maps.
    ArrayList logEntries = new ArrayList<>(5);
    ArrayList logEntrySets = new ArrayList<>(2);
    logEntries.add(this.contextModule.primaryLogEntry);
    logEntries.add(this.contextModule.secondaryLogEntry);
    logEntrySets.add(this.contextModule.baseLogEntries);
    logEntrySets.add(this.contextModule.extraLogEntries);
    logEntries.add(this.logSinkProvider);
    logEntries.add(this.logFilterProvider);
    logEntries.add(this.logRouteProvider);
    this.logSets = new SetFactory<>(logEntries, logEntrySets);

    Provider samplerProvider = new Mapper(this.logSets, 17);
    this.configSourceProvider = !(samplerProvider instanceof DoubleCheck) ? new DoubleCheck<>(samplerProvider) : samplerProvider;

    // logConfigProvider joins this component's settings with the outer task provider. Its
    // FactoryWrapper binding is the one single entry in the plugin set.
    Provider batchProvider = new ProviderBinder(this.settingsProvider, this.adsComponent2.taskProvider, 12);
    this.logConfigProvider = !(batchProvider instanceof DoubleCheck) ? new DoubleCheck<>(batchProvider) : batchProvider;

    this.logConfigSetProvider = (Provider<ProviderBinding<Plugin>>) (Provider) new FactoryWrapper(this.logConfigProvider, parser, 3);

    ArrayList plugins = new ArrayList<>(1);
    ArrayList pluginSets = new ArrayList<>(1);
    pluginSets.add(this.contextModule.pluginBindings);
    plugins.add(this.logConfigSetProvider);
    this.logSetProvider = new SetFactory<>(plugins, pluginSets);

    // logChainProvider is what getScheduler returns. It depends only on the merged plugin set.
    Provider combineProvider = new LogChainFactory(this.logSetProvider, 1);
    this.logChainProvider = !(combineProvider instanceof DoubleCheck) ? new DoubleCheck<>(combineProvider) : combineProvider;

    Provider metricFactory = new FactoryWrapper(this.dispatcherProvider, this.adsComponent2.executorProvider, 9);
    this.metricProvider = !(metricFactory instanceof DoubleCheck) ? new DoubleCheck<>(metricFactory) : metricFactory;

    ArrayList keys = new ArrayList<>(1);
    ArrayList keySets = new ArrayList<>(1);
    keySets.add(this.contextModule.keyBindings);
    keys.add(this.metricProvider);
    this.metricSetProvider = new SetFactory<>(keys, keySets);

    // LogChainFactory with integer 0 turns the merged key set into the Interceptor. Both state
    // builders and the report component read it.
    Provider metricChainFactory = new LogChainFactory(this.metricSetProvider, 0);
    this.metricChainProvider = !(metricChainFactory instanceof DoubleCheck) ? new DoubleCheck<>(metricChainFactory) : metricChainFactory;

    // BindingFactory with integer 1 pairs the shared pool with contextProvider. hookProvider later
    // pairs the same pool with labelProvider under integer 0.
    BindingFactory keyFactory = new BindingFactory(this.observerSetProvider, this.contextProvider, 1);
    this.keyProvider = (Object) keyFactory instanceof DoubleCheck ? (Provider<ProviderBinding<BundleEntry>>) (Provider) keyFactory : new DoubleCheck<>(keyFactory);

    this.keyAltProvider = (Provider<ProviderBinding<BundleEntry>>) (Provider) new ProviderBinder(this.downloadProvider, parser, 7);

    // Built from the unwrapped tokenProvider. tokenProvider's own factory is reached on each call,
    // but the result here is wrapped and shared.
    FetchFactory authFactory = new FetchFactory(this.contextModule.appContextProvider, this.tokenProvider, this.settingsProvider, this.adsComponent2.requestQueueProvider, statusMapper, 3);
    this.authProvider = (Object) authFactory instanceof DoubleCheck ? (Provider<AuthData>) (Provider) authFactory : new DoubleCheck<>(authFactory);

    // Both bundle bindings are left unwrapped. authSessionProvider needs no cast because
    // ContextFactory already fits the field type.
    this.authTokenProvider = (Provider<ProviderBinding<BundleEntry>>) (Provider) new NetworkBindingFactory(networkModule, this.authProvider, 1);
    this.authSessionProvider = new ContextFactory(networkModule, this.contextModule.contextProvider, this.adsComponent2.requestQueueProvider, this.settingsProvider, this.contextModule.viewConfigProvider);

    // 8 single bundle entries: four from contextModule, four built here. 3 sets, all from
    // contextModule. tagProvider maps the merged set into a Bundle.
    ArrayList bundleEntries = new ArrayList<>(8);
    ArrayList bundleEntrySets = new ArrayList<>(3);
    bundleEntries.add(this.contextModule.firstBundleEntry);
    bundleEntries.add(this.contextModule.secondBundleEntry);
    bundleEntries.add(this.contextModule.thirdBundleEntry);
    bundleEntrySets.add(this.contextModule.baseBundleEntries);
    bundleEntrySets.add(this.contextModule.extraBundleEntries);
    bundleEntrySets.add(this.contextModule.moreBundleEntries);
    bundleEntries.add(this.contextModule.fourthBundleEntry);
    bundleEntries.add(this.keyProvider);
    bundleEntries.add(this.keyAltProvider);
    bundleEntries.add(this.authTokenProvider);
    bundleEntries.add(this.authSessionProvider);
    this.tagSetProvider = new SetFactory<>(bundleEntries, bundleEntrySets);

    Provider logCloseProvider = new Mapper(this.tagSetProvider, 21);
    this.tagProvider = !(logCloseProvider instanceof DoubleCheck) ? new DoubleCheck<>(logCloseProvider) : logCloseProvider;

    // labelProvider maps loggerProvider, not a set. It must be assigned before hookProvider, which
    // binds it, and it also supplies the Limiter in createActivityComponent.
    Provider truncateProvider = new Mapper(this.loggerProvider, 15);
    this.labelProvider = !(truncateProvider instanceof DoubleCheck) ? new DoubleCheck<>(truncateProvider) : truncateProvider;

    this.hookProvider = new BindingFactory(this.observerSetProvider, this.labelProvider, 0);

    Provider logCallProvider = new ProviderBinder(this.dispatcherProvider, this.adsComponent2.executorProvider, 10);
    this.hookAltProvider = !(logCallProvider instanceof DoubleCheck) ? new DoubleCheck<>(logCallProvider) : logCallProvider;

    Provider logWriteProvider = new ProviderFactory(this.requestProvider, parser, this.jsonProvider, 8);
    this.hookChainProvider = !(logWriteProvider instanceof DoubleCheck) ? new DoubleCheck<>(logWriteProvider) : logWriteProvider;

    // Reuses authProvider, so this ad-event binding shares the wrapped AuthData used by
    // authTokenProvider.
    this.hookSetProvider = (Provider<ProviderBinding<AdEvent>>) (Provider) new ListenerBindingFactory(networkModule, this.authProvider, 1);

    // 3 singles (hookProvider, hookAltProvider, hookSetProvider) and 2 sets (contextModule's and
    // hookChainProvider).
    ArrayList adEvents = new ArrayList<>(3);
    ArrayList adEventSets = new ArrayList<>(2);
    adEventSets.add(this.contextModule.adEventBindings);
    adEvents.add(this.hookProvider);
    adEvents.add(this.hookAltProvider);
    adEventSets.add(this.hookChainProvider);
    adEvents.add(this.hookSetProvider);
    this.hookListProvider = new SetFactory<>(adEvents, adEventSets);

    // pluginProvider is the BannerSource returned by getHandlers. It also feeds eventMapProvider,
    // the state builders and the report component.
    Mapper bannerMapper = new Mapper(this.hookListProvider, 24);
    this.pluginProvider = (Object) bannerMapper instanceof DoubleCheck ? (Provider<BannerSource>) (Provider) bannerMapper : new DoubleCheck<>(bannerMapper);

    // No single sink bindings are added. The merged set holds whatever contextModule.sinkBindings
    // supplies, and an empty result is passed on to PolicyFactory.
    List sinks = Collections.emptyList();
    ArrayList sinkSets = new ArrayList<>(1);
    sinkSets.add(this.contextModule.sinkBindings);
    this.pluginSetProvider = new SetFactory<>(sinks, sinkSets);

    Provider pluginChainFactory = new PolicyFactory(this.pluginSetProvider);
    this.pluginChainProvider = !(pluginChainFactory instanceof DoubleCheck) ? new DoubleCheck<>(pluginChainFactory) : pluginChainFactory;

    Provider layerProvider = new ProviderFactory(this.trackerProvider, parser, this.ruleProvider, 14);
    this.pluginHolderProvider = !(layerProvider instanceof DoubleCheck) ? new DoubleCheck<>(layerProvider) : layerProvider;

    // A set-valued provider. It lands in adSignalSets next to the one single binding,
    // pluginHolderProvider.
    this.pluginAltProvider = new ListenerBindingFactory(networkModule, this.listenerProvider, 0);

    ArrayList adSignals = new ArrayList<>(1);
    ArrayList adSignalSets = new ArrayList<>(1);
    adSignals.add(this.pluginHolderProvider);
    adSignalSets.add(this.pluginAltProvider);
    this.pluginListProvider = new SetFactory<>(adSignals, adSignalSets);

    Provider streamProvider = new Mapper(this.pluginListProvider, 26);
    this.pluginRegistryProvider = !(streamProvider instanceof DoubleCheck) ? new DoubleCheck<>(streamProvider) : streamProvider;

    Provider readerProvider = new FactoryWrapper(this.dispatcherProvider, this.adsComponent2.executorProvider, 7);
    this.pluginFilterProvider = !(readerProvider instanceof DoubleCheck) ? new DoubleCheck<>(readerProvider) : readerProvider;

    this.pluginRouteProvider = (Provider<ProviderBinding<ClickEvent>>) (Provider) new ProviderBinder(this.downloadProvider, parser, 6);
    this.pluginTagProvider = new NetworkBindingFactory(networkModule, this.listenerProvider, 0);

    // 2 single click bindings (filter and route) and 2 sets: contextModule's and the
    // listener-based pluginTagProvider.
    ArrayList clickEvents = new ArrayList<>(2);
    ArrayList clickEventSets = new ArrayList<>(2);
    clickEventSets.add(this.contextModule.clickEventBindings);
    clickEvents.add(this.pluginFilterProvider);
    clickEvents.add(this.pluginRouteProvider);
    clickEventSets.add(this.pluginTagProvider);
    this.pluginListAltProvider = new SetFactory<>(clickEvents, clickEventSets);

    // pluginMapProvider is unwrapped. sessionHolderProvider, which is wrapped, takes it together
    // with the impression set.
    this.pluginMapProvider = new ClickSourceFactory(this.pluginListAltProvider);

    Provider condenseProvider = new ProviderFactory(this.trackerProvider, parser, this.ruleProvider, 13);
    this.pluginLogProvider = !(condenseProvider instanceof DoubleCheck) ? new DoubleCheck<>(condenseProvider) : condenseProvider;

    ArrayList impressions = new ArrayList<>(1);
    // No set-valued impression bindings, so the set comes only from pluginLogProvider.
    List impressionSets = Collections.emptyList();
    impressions.add(this.pluginLogProvider);
    this.pluginLogSetProvider = new SetFactory<>(impressions, impressionSets);

    Provider bufferSizeProvider = new ConfigFactory(this.pluginMapProvider, this.pluginLogSetProvider, parser, this.adsComponent2.scheduledExecutorProvider, 5);
    this.sessionHolderProvider = !(bufferSizeProvider instanceof DoubleCheck) ? new DoubleCheck<>(bufferSizeProvider) : bufferSizeProvider;

    // eventHolderProvider maps chainProvider, so it shares the SignalSource that getSettings
    // returns. eventSetProvider then turns it into a set under integer 3.
    Provider flushRateProvider = new LogChainFactory(this.chainProvider, 5);
    this.eventHolderProvider = !(flushRateProvider instanceof DoubleCheck) ? new DoubleCheck<>(flushRateProvider) : flushRateProvider;

    this.eventSetProvider = (Provider<Set<ProviderBinding<EventHolder>>>) (Provider) new LogChainFactory(this.eventHolderProvider, 3);

    // No single event-holder bindings; everything comes through eventSetProvider.
    List eventHolders = Collections.emptyList();
    ArrayList eventHolderSets = new ArrayList<>(1);
    eventHolderSets.add(this.eventSetProvider);
    this.eventListProvider = new SetFactory<>(eventHolders, eventHolderSets);

    Provider backpressureProvider = new Mapper(this.eventListProvider, 29);
    this.eventChainProvider = !(backpressureProvider instanceof DoubleCheck) ? new DoubleCheck<>(backpressureProvider) : backpressureProvider;

    // Joins the BannerSource and the event chain into the ViewSource that getKeys returns. Both
    // inputs must be assigned first.
    Provider fallbackProviderEventMap = new ProviderBinder(this.pluginProvider, this.eventChainProvider, 13);
    this.eventMapProvider = !(fallbackProviderEventMap instanceof DoubleCheck) ? new DoubleCheck<>(fallbackProviderEventMap) : fallbackProviderEventMap;

    Provider fallbackFlushProvider = new ProviderFactory(this.requestProvider, parser, this.jsonProvider, 7);
    this.eventRouteProvider = !(fallbackFlushProvider instanceof DoubleCheck) ? new DoubleCheck<>(fallbackFlushProvider) : fallbackFlushProvider;

    // The reference set has no single entries; it merges contextModule.referenceBindings with
    // eventRouteProvider's set.
    List references = Collections.emptyList();
    ArrayList referenceSets = new ArrayList<>(2);
    referenceSets.add(this.contextModule.referenceBindings);
    referenceSets.add(this.eventRouteProvider);
    this.eventSetAltProvider = new SetFactory<>(references, referenceSets);

    ProviderFactory adaptiveSamplingProvider = new ProviderFactory(this.contextModule.contextProvider, this.eventSetAltProvider, this.settingsProvider, 19);
    this.eventLoaderProvider = (Object) adaptiveSamplingProvider instanceof DoubleCheck ? (Provider<Gate>) (Provider) adaptiveSamplingProvider : new DoubleCheck<>(adaptiveSamplingProvider);

    // Uses this component's ClockHolder and adsComponent2.policyProvider. eventTimerAltProvider
    // below takes the wrapped result along with bufferPool.
    ContextFactory compressionProvider = new ContextFactory(this.clockHolderProvider, this.contextModule.contextProvider, this.adsComponent2.requestQueueProvider, this.settingsProvider, this.adsComponent2.policyProvider);
    this.eventTimerProvider = (Object) compressionProvider instanceof DoubleCheck ? (Provider<TimerSource>) (Provider) compressionProvider : new DoubleCheck<>(compressionProvider);

    ModuleFactory encryptionProvider = new ModuleFactory(this.bufferPool, this.contextModule.contextProvider, this.eventTimerProvider);
    this.eventTimerAltProvider = (Object) encryptionProvider instanceof DoubleCheck ? (Provider<OverlayManager>) (Provider) encryptionProvider : new DoubleCheck<>(encryptionProvider);

    // Binds adsComponent2.executorProvider through networkModule under integer 3. It is the one
    // single entry in the app-event set.
    this.eventKeyProvider = (Provider<ProviderBinding<AppEvent>>) (Provider) new NetworkBindingFactory(networkModule, this.adsComponent2.executorProvider, 3);

    ArrayList appEvents = new ArrayList<>(1);
    ArrayList appEventSets = new ArrayList<>(1);
    appEventSets.add(this.contextModule.appEventBindings);
    appEvents.add(this.eventKeyProvider);
    this.eventKeySetProvider = new SetFactory<>(appEvents, appEventSets);

    Mapper proxyProvider = new Mapper(this.eventKeySetProvider, 25);
    this.eventKeyHolderProvider = (Object) proxyProvider instanceof DoubleCheck ? (Provider<AppEventSource>) (Provider) proxyProvider : new DoubleCheck<>(proxyProvider);

    // 17 providers plus integer 1. Every field it reads is assigned above, so this statement has
    // to stay after all of them.
    Provider observerProvider = new ReportComponentFactory(
            this.configSourceProvider,
            this.loggerProvider,
            this.contextModule.loadGateProvider,
            this.pluginProvider,
            this.contextModule.bidSource,
            this.adsComponent2.executorProvider,
            this.eventLoaderProvider,
            this.requestProvider,
            this.eventTimerAltProvider,
            this.eventTimerProvider,
            this.adsComponent2.dispatcherProvider,
            this.eventKeyHolderProvider,
            this.adsComponent2.settingsProvider,
            this.adsComponent2.taskProvider,
            this.adsComponent2.profileProvider,
            this.adsComponent2.sessionInfoProvider,
            this.metricChainProvider,
            1);
    this.componentProvider = !(observerProvider instanceof DoubleCheck) ? new DoubleCheck<>(observerProvider) : observerProvider;
  }

  /**
   * Calls get() on ten providers in a fixed order. Wrapped ones give back their shared instance;
   * contextModule.bidSource is read straight from the outer component.
   */
  @Override
  public final StateA buildStateA() {
    return new StateA(configSourceProvider.get(), metricChainProvider.get(), registryProvider.get(), loggerProvider.get(), tagProvider.get(), contextModule.bidSource.get(), pluginProvider.get(), pluginChainProvider.get(), pluginRegistryProvider.get(), sessionHolderProvider.get());
  }

  /**
   * Takes exactly the same ten arguments in the same order as buildStateA; only the constructed
   * type differs.
   */
  @Override
  public final StateB buildStateB() {
    return new StateB(configSourceProvider.get(), metricChainProvider.get(), registryProvider.get(), loggerProvider.get(), tagProvider.get(), contextModule.bidSource.get(), pluginProvider.get(), pluginChainProvider.get(), pluginRegistryProvider.get(), sessionHolderProvider.get());
  }

  /**
   * Builds a new ActivityComponent on each call. The singletons come from providers, while
   * ApiClient, the Validators set, Manager and ListenerSet are created fresh each time.
   */
  @Override
  public final ActivityComponent createActivityComponent() {
    ViewHost viewHostProvider = (ViewHost) dataStore.viewHost;
    // Objects.requireNonNull throws NullPointerException with this message when the dataStore
    // value is null, so a missing view host fails here before Manager is built.
    Objects.requireNonNull(viewHostProvider, "Cannot return null from a non-@Nullable @Provides method");
    Settings managerSettings = (Settings) dataStore.settings;
    Objects.requireNonNull(managerSettings, "Cannot return null from a non-@Nullable @Provides method");
    SignalSource signalSource = chainProvider.get();
    Bundle bundle = tagProvider.get();
    RequestOptions requestOptions = contextModule.coreModule.requestOptions;
    // Reads dataStore.settings a second time and checks it again. The two reads are taken
    // separately, so managerSettings and apiClientSettings can differ if the field changes
    // between them.
    Settings apiClientSettings = (Settings) dataStore.settings;
    Objects.requireNonNull(apiClientSettings, "Cannot return null from a non-@Nullable @Provides method");
    // token gets no null check and is passed to ApiClient as read.
    String token = (String) dataStore.token;
    ClientSettings clientSettings = contextModule.settingsSource.get();
    Tracker tracker = dataStore.getTracker();
    ApiClient session = new ApiClient(apiClientSettings, token, clientSettings, tracker);
    Worker worker = dispatcherProvider.get();
    // Capacity 2 hints at the contributions: all of coreModule.signalBindings, then one binding of
    // requestSignal under KeyDefaults.PRIMARY.
    ImmutableSetBuilder signalBuilder = new ImmutableSetBuilder<>(2);
    signalBuilder.addAll(contextModule.coreModule.signalBindings);
    RequestSignal requestSignal = contextModule.requestSignalProvider.get();
    Qualifier primary = KeyDefaults.PRIMARY;
    Objects.requireNonNull(primary, "Cannot return null from a non-@Nullable @Provides method");
    signalBuilder.add(new ProviderBinding<>(requestSignal, primary));
    // Freezes the signal set before it is wrapped in Validators and handed to Manager.
    ImmutableSet fallbackProvidersValue = signalBuilder.build();
    Validators interceptors = new Validators(fallbackProvidersValue);
    Manager manager = new Manager(viewHostProvider, managerSettings, signalSource, bundle, requestOptions, session, worker, interceptors);
    Context context = contextModule.contextProvider.get();
    Lifecycle lifecycle = (Lifecycle) networkModule.lifecycle;
    ImmutableSetBuilder listenerBuilder = new ImmutableSetBuilder<>(2);
    // networkModule builds listener bindings from the shared listenerProvider instance. A null
    // result stops with NullPointerException before any listener is added.
    Set<ProviderBinding<ListenerEvent>> listenerBindings = networkModule.listenerBindings(listenerProvider.get());
    Objects.requireNonNull(listenerBindings, "Cannot return null from a non-@Nullable @Provides method");
    listenerBuilder.addAll(listenerBindings);
    Status status = statusProvider.get();
    Qualifier secondary = KeyDefaults.SECONDARY;
    // Adds the wrapped Status under KeyDefaults.SECONDARY; unlike PRIMARY, this qualifier is not
    // null-checked.
    listenerBuilder.add(new ProviderBinding<>(status, secondary));
    ImmutableSet listeners = listenerBuilder.build();
    ListenerSet listenerSet = new ListenerSet(listeners);
    NetworkStatus networkStatus = (NetworkStatus) networkModule.networkStatus;
    Objects.requireNonNull(networkStatus, "Cannot return null from a non-@Nullable @Provides method");
    Limiter limiter = labelProvider.get();
    UsageTracker usageTracker = this.adsComponent2.usageTrackerProvider.get();
    SessionHolder sessionHolder = sessionHolderProvider.get();
    return new ActivityComponent(manager, context, lifecycle, listenerSet, networkStatus, limiter, usageTracker, sessionHolder);
  }

  @Override
  public final SignalSource getSettings() {
    // Returns the SignalSource from chainProvider, despite the method name. It is the same
    // instance given to Manager and to eventHolderProvider.
    return chainProvider.get();
  }

  @Override
  public final ConfigSource getCache() {
    // Returns the ConfigSource that configSourceProvider maps from logSets.
    return configSourceProvider.get();
  }

  @Override
  public final SlotSource getRegistry() {
    return registryProvider.get();
  }

  @Override
  public final LogChain getScheduler() {
    // Returns the LogChain built from the merged plugin set.
    return logChainProvider.get();
  }

  @Override
  public final BannerSource getHandlers() {
    // Returns the BannerSource mapped from the ad-event set.
    return pluginProvider.get();
  }

  @Override
  public final ViewSource getKeys() {
    // Returns the ViewSource that combines the BannerSource with the event chain.
    return eventMapProvider.get();
  }

  @Override
  public final ReportComponent getComponent() {
    // Returns the report component from its wrapper. Its factory reads other providers only when
    // it produces a value.
    return componentProvider.get();
  }
}
