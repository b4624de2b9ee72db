/*
 * Wires the object graph for one ad from an app-level component, an activity-level component and
 * three per-ad inputs (data source, config holder, event bus). The constructor builds every
 * provider once, in dependency order: plain factories make objects, most are wrapped in
 * SingleCheck, and for each event kind the single bindings and the set-yielding bindings are
 * merged by a SetFactory into one set that a dispatcher provider then reads. Several shared
 * providers, such as the signal dispatcher, the ad renderer, the click monitor and the request
 * tracker, feed bindings for many event kinds, so changing one changes every dispatcher built on
 * it. Three entry methods return a provider's value; adController instead assembles a new
 * controller on each call from providers and raw per-ad fields.
 */
package ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import bus.EventBus;
import inject.SwitchingFactory;
import listener.EventListener;
import media.MediaController;
import pool.ObjectPool;
import signals.SignalCollector;
import time.Clock;

/**
 * Overrides the four accessors of BaseComponent; every field is public and final and is set once
 * in the constructor, so the wiring cannot change after construction.
 */
public final class DependencyGraph extends BaseComponent {

    /**
     * App-level component; the constructor takes shared executors, clients, clocks and settings
     * providers from it, and adController reads its sdkSettings and requestTimer at call time.
     */
    public final AppComponent appComponent;

    /**
     * Activity-level component; supplies contexts, the built-in single listeners and listener sets
     * merged into each SetFactory, and the placement module that adController reads.
     */
    public final ActivityComponent activityComponent;

    /**
     * Created here rather than passed in; shared by the signal request binding, the pool lifecycle
     * binding and the relay event binding.
     */
    public final ObjectPool objectPool;

    /**
     * Per-ad data; the settings, request-info and response-info factories take it, and
     * adController reads its requestInfo, settings and requestId fields directly.
     */
    public final DataSource dataSource;

    /**
     * Per-ad view and layout configuration; many view, layout and listener factories take it, and
     * adController reads its layoutInfo and holderConfig fields.
     */
    public final ConfigHolder configHolder;

    /**
     * Only its format value is read, in adController.
     */
    public final EventBus eventBus;

    /**
     * Created here; the signal collector factory is its only consumer.
     */
    public final MetricsCollector metricsCollector;

    /**
     * Created here and used only by the signal store factory; the request context factory takes
     * appComponent.clock instead.
     */
    public final Clock clock;

    /**
     * Left as the bare SettingsFactory, not wrapped in SingleCheck; most other bindings in this
     * graph take it as an input.
     */
    public final Provider<Settings> settingsProvider;

    /**
     * Declared with the raw Provider type; both the signal request binding and the pool lifecycle
     * binding read it.
     */
    public final Provider requestContextProvider;

    public final Provider<ProviderBinding<SignalRequest>> signalRequestBindingProvider;

    public final Provider<Config> configProvider;

    public final Provider<JSONObject> jsonConfigProvider;

    public final Provider<ConfigCache> configCacheProvider;

    public final Provider<ConfigLoader> configLoaderProvider;

    public final Provider<SlotSource> slotSourceProvider;

    public final Provider<RequestTracker> requestTrackerProvider;

    /**
     * One of three set-yielding bindings built from the request tracker with the same inputs; this
     * one, the click one and the response one differ only in their trailing int (6, 5 and 7).
     */
    public final Provider<Set<ProviderBinding<SignalRequest>>> trackerSignalRequestsProvider;

    /**
     * Not wrapped in SingleCheck; signalSourceProvider is its only reader.
     */
    public final Provider<Set<ProviderBinding<SignalRequest>>> signalRequestSetProvider;

    public final Provider<SignalSource> signalSourceProvider;

    /**
     * Shared by the report, click, show, load, metadata, event and impression bindings, and read
     * again in adController, so all of them start from the same provider.
     */
    public final Provider<SignalDispatcher> signalDispatcherProvider;

    public final Provider<ProviderBinding<ReportComponent>> dispatcherReportBindingProvider;

    public final Provider<RequestInfo> requestInfoProvider;

    public final Provider<ResponseInfo> responseInfoProvider;

    public final Provider<ResponseProcessor> responseProcessorProvider;

    public final Provider<View> holderViewProvider;

    /**
     * SingleCheck-wrapped; it backs five bindings that are not wrapped themselves: report, click,
     * load, lifecycle and impression.
     */
    public final Provider<AdRenderer> adRendererProvider;

    public final Provider<ProviderBinding<ReportComponent>> rendererReportBindingProvider;

    /**
     * Paired with eventTrackerProvider in four SwitchingFactory bindings that differ only in their
     * trailing int: click 16, load 15, close 14 and failure 13.
     */
    public final Provider<ClickHandler> clickHandlerProvider;

    public final Provider<EventTracker> eventTrackerProvider;

    public final Provider<ProviderBinding<ClickListener>> trackerClickBindingProvider;

    public final Provider<ProviderBinding<ClickListener>> dispatcherClickBindingProvider;

    public final Provider<ProviderBinding<ShowListener>> showBindingProvider;

    public final Provider<Set<ProviderBinding<ShowListener>>> showBindingSetProvider;

    public final Provider<ShowDispatcher> showDispatcherProvider;

    public final Provider<ProviderBinding<ClickListener>> showClickBindingProvider;

    public final Provider<ProviderBinding<ClickListener>> rendererClickBindingProvider;

    public final Provider<Set<ProviderBinding<ClickListener>>> requestClickBindingsProvider;

    public final Provider<Set<ProviderBinding<ClickListener>>> clickBindingSetProvider;

    public final Provider<ClickDispatcher> clickDispatcherProvider;

    /**
     * Backs the set-yielding monitor bindings for reports, closes and impressions, each built from
     * configHolder and this provider.
     */
    public final Provider<ClickMonitor> clickMonitorProvider;

    public final Provider<Set<ProviderBinding<ReportComponent>>> monitorReportBindingsProvider;

    public final Provider<ViewFactory> viewFactoryProvider;

    public final Provider<View> configViewProvider;

    public final Provider<ViewLoader> viewLoaderProvider;

    public final Provider<ProviderBinding<ReportComponent>> loaderReportBindingProvider;

    public final Provider<Set<ProviderBinding<ReportComponent>>> reportBindingSetProvider;

    public final Provider<ReportDispatcher> reportDispatcherProvider;

    public final Provider<ProviderBinding<LoadListener>> trackerLoadBindingProvider;

    public final Provider<ProviderBinding<LoadListener>> dispatcherLoadBindingProvider;

    public final Provider<ProviderBinding<LoadListener>> rendererLoadBindingProvider;

    public final Provider<Set<ProviderBinding<LoadListener>>> loadBindingSetProvider;

    public final Provider<LoadDispatcher> loadDispatcherProvider;

    public final Provider<AppEventHandler> appEventHandlerProvider;

    public final Provider<ProviderBinding<AppEventHandler>> appEventBindingProvider;

    public final Provider<Set<ProviderBinding<AppEventHandler>>> appEventBindingSetProvider;

    public final Provider<AppEventDispatcher> appEventDispatcherProvider;

    public final Provider<ProviderBinding<MetadataListener>> metadataBindingProvider;

    public final Provider<Set<ProviderBinding<MetadataListener>>> metadataBindingSetProvider;

    public final Provider<MetadataDispatcher> metadataDispatcherProvider;

    public final Provider<ProviderBinding<LifecycleListener>> poolLifecycleBindingProvider;

    public final Provider<ProviderBinding<LifecycleListener>> rendererLifecycleBindingProvider;

    public final Provider<LayoutInfo> layoutInfoProvider;

    /**
     * Feeds both the controller lifecycle binding and the controller event binding.
     */
    public final Provider<LayoutController> layoutControllerProvider;

    public final Provider<ProviderBinding<LifecycleListener>> controllerLifecycleBindingProvider;

    public final Provider<ProviderBinding<LifecycleListener>> storeLifecycleBindingProvider;

    public final Provider<Set<ProviderBinding<LifecycleListener>>> lifecycleBindingSetProvider;

    public final Provider<LifecycleDispatcher> lifecycleDispatcherProvider;

    public final Provider<ReportRelay> reportRelayProvider;

    public final Provider<ProviderBinding<EventListener>> relayEventBindingProvider;

    public final Provider<ProviderBinding<EventListener>> dispatcherEventBindingProvider;

    public final Provider<ProviderBinding<EventListener>> controllerEventBindingProvider;

    public final Provider<Set<ProviderBinding<EventListener>>> eventBindingSetProvider;

    public final Provider<EventDispatcher> eventDispatcherProvider;

    public final Provider<Set<ProviderBinding<MediaController.Callback>>> mediaCallbackSetProvider;

    public final Provider<MediaDispatcher> mediaDispatcherProvider;

    public final Provider<ProviderBinding<CloseListener>> trackerCloseBindingProvider;

    public final Provider<Set<ProviderBinding<CloseListener>>> monitorCloseBindingsProvider;

    public final Provider<Set<ProviderBinding<CloseListener>>> closeBindingSetProvider;

    public final Provider<CloseDispatcher> closeDispatcherProvider;

    public final Provider<ProviderBinding<ImpressionListener>> dispatcherImpressionBindingProvider;

    public final Provider<ProviderBinding<ImpressionListener>> rendererImpressionBindingProvider;

    public final Provider<Set<ProviderBinding<ImpressionListener>>> monitorImpressionBindingsProvider;

    public final Provider<Set<ProviderBinding<ImpressionListener>>> impressionBindingSetProvider;

    /**
     * Not wrapped in SingleCheck; besides serving as a field it is an input to
     * failureDispatcherProvider.
     */
    public final Provider<ImpressionDispatcher> impressionDispatcherProvider;

    public final Provider<ProviderBinding<FailureListener>> failureBindingProvider;

    public final Provider<Set<ProviderBinding<FailureListener>>> failureBindingSetProvider;

    public final Provider<FailureDispatcher> failureDispatcherProvider;

    public final Provider<Set<ProviderBinding<ResponseListener>>> requestResponseBindingsProvider;

    public final Provider<Set<ProviderBinding<ResponseListener>>> responseBindingSetProvider;

    public final Provider<ResponseDispatcher> responseDispatcherProvider;

    public final Provider<SignalStore> signalStoreProvider;

    public final Provider<SignalCollector> signalCollectorProvider;

    public final Provider<ProviderBinding<RewardListener>> rewardBindingProvider;

    public final Provider<Set<ProviderBinding<RewardListener>>> rewardBindingSetProvider;

    public final Provider<RewardDispatcher> rewardDispatcherProvider;

    /**
     * Gathers the load, report, event, response, reward and metadata dispatchers with the request
     * tracker and the signal collector and store; adLoader() returns its value.
     */
    public final Provider<AdLoader> adLoaderProvider;

    public final Provider<VisibilityTracker> visibilityTrackerProvider;

    public final Provider<Set<ProviderBinding<VisibilityTracker>>> visibilityBindingsProvider;

    public final Provider<Set<ProviderBinding<VisibilityTracker>>> visibilityBindingSetProvider;

    public final Provider<VisibilityDispatcher> visibilityDispatcherProvider;

    /**
     * Combines the event dispatcher and the visibility dispatcher; visibilityMonitor() returns its
     * value.
     */
    public final Provider<VisibilityMonitor> visibilityMonitorProvider;

    /**
     * Each statement reads only fields assigned above it, so a new binding must be placed after
     * all of its inputs. The constructor never calls get() on any provider; it only builds the
     * chain of factories.
     */
    public DependencyGraph(
            AppComponent appComponent,
            ActivityComponent activityComponent,
            DataSource dataSource,
            ConfigHolder configHolder,
            EventBus eventBus
    ) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.objectPool = new ObjectPool(7);
        this.dataSource = dataSource;
        this.configHolder = configHolder;
        this.eventBus = eventBus;
        this.metricsCollector = new MetricsCollector(5);
        this.clock = new Clock(9);
        // Left unwrapped, unlike most bindings that follow.
        this.settingsProvider = new SettingsFactory(dataSource);
        // Cached bindings are wrapped in SingleCheck; multibound sets come from SetFactory.
        // Wrapped in SingleCheck so every consumer of the request context shares one instance for
        // the life of this graph; the signal and lifecycle bindings below both read it.
        this.requestContextProvider = new SingleCheck<>(new SwitchingFactory(activityComponent.applicationContext, this.settingsProvider, appComponent.clock, 18));
        // Takes the same objectPool and request context as the pool lifecycle binding further
        // down.
        this.signalRequestBindingProvider = new SingleCheck<>(new SignalBindingFactory(this.objectPool, this.requestContextProvider));
        // The config and JSON config providers use the same factory class with different inputs
        // and trailing ints (11 and 12).
        this.configProvider = new SingleCheck<>(new UnaryFactory(appComponent.configSource, 11));
        this.jsonConfigProvider = new SingleCheck<>(new UnaryFactory(this.settingsProvider, 12));
        // The config cache feeds both the loader and the slot source, and all three meet with
        // configProvider in the request tracker two statements below.
        this.configCacheProvider = new SingleCheck<>(new CompositeFactory(this.settingsProvider, appComponent.environment, this.jsonConfigProvider, CachePolicies.DEFAULT, 0));
        this.configLoaderProvider = new SingleCheck<>(new BinaryFactory(activityComponent.context, this.configCacheProvider, 1));
        this.slotSourceProvider = new SingleCheck<>(new SwitchingFactory(this.configCacheProvider, this.configProvider, SlotPolicies.DEFAULT, 4));
        // Inputs to the request tracker: configProvider, configLoaderProvider,
        // appComponent.executor, slotSourceProvider and appComponent.stopwatch; besides the three
        // set-yielding bindings, adLoaderProvider also takes it.
        this.requestTrackerProvider = new SingleCheck<>(new AssemblyFactory(this.configProvider, this.configLoaderProvider, appComponent.executor, this.slotSourceProvider, appComponent.stopwatch, 1));
        this.trackerSignalRequestsProvider = new SingleCheck<>(
                new SwitchingFactory(this.requestTrackerProvider, ExecutorBindings.DEFAULT, this.jsonConfigProvider, 6)
        );
        // The two lists handed to each SetFactory differ: the first holds providers of single
        // bindings, the second holds providers that each yield a whole set, and the factory merges
        // both kinds into one set.
        // Only one single-binding provider is added here, which matches the capacity of 1; the set
        // list takes the two activity-level sets plus the tracker's set, which matches the
        // capacity of 3.
        ArrayList signalRequestProviders = new ArrayList<>(1);
        ArrayList signalRequestSetProviders = new ArrayList<>(3);
        // The adds to the two lists are interleaved, but each list keeps only its own order and
        // the two lists never mix.
        signalRequestSetProviders.add(activityComponent.defaultSignalRequests);
        signalRequestSetProviders.add(activityComponent.extraSignalRequests);
        signalRequestProviders.add(this.signalRequestBindingProvider);
        signalRequestSetProviders.add(this.trackerSignalRequestsProvider);
        this.signalRequestSetProvider = new SetFactory<>(signalRequestProviders, signalRequestSetProviders);
        // The signal source reads the merged set; adController and the visibility tracker both get
        // it through this provider.
        this.signalSourceProvider = new SingleCheck<>(new UnaryFactory(this.signalRequestSetProvider, 19));
        // INSTANCE is a single shared factory object, so the wrapping below decides whether this
        // graph gets a fresh cache around it.
        Provider signalDispatcherFactory = SignalDispatcherFactory.INSTANCE;
        // Wraps the factory only if it is not already a SingleCheck, so it is never wrapped twice;
        // either way the field ends up holding a SingleCheck.
        this.signalDispatcherProvider = !(signalDispatcherFactory instanceof SingleCheck)
                ? new SingleCheck<>(signalDispatcherFactory)
                : signalDispatcherFactory;
        // First of the bindings built from the signal dispatcher with appComponent.executor; the
        // click, show, event, load, metadata and impression ones differ from it in factory class
        // or trailing int.
        this.dispatcherReportBindingProvider = new SingleCheck<>(new PairedFactory(this.signalDispatcherProvider, appComponent.executor, 8));
        // Request info and response info are both read from dataSource and neither is wrapped in
        // SingleCheck.
        this.requestInfoProvider = new RequestInfoFactory(dataSource);
        this.responseInfoProvider = new ResponseInfoFactory(dataSource);
        // Response processor inputs: appComponent.analyticsClient, appComponent.telemetryClient,
        // settingsProvider and responseInfoProvider; the renderer below takes it.
        this.responseProcessorProvider = new SingleCheck<>(new CompositeFactory(appComponent.analyticsClient, appComponent.telemetryClient, this.settingsProvider, this.responseInfoProvider, 28));
        // The cast goes through the raw Provider type to reach Provider<View>; through erasure the
        // element type is not checked here, so a mismatch would surface only where a value is
        // used.
        this.holderViewProvider = (Provider<View>) (Provider) new HolderViewSource(configHolder);
        // Thirteen inputs from both components and this graph; the trailing 0 is passed as given.
        this.adRendererProvider = new SingleCheck<>(
                new RendererFactory(
                        activityComponent.context,
                        ExecutorBindings.DEFAULT,
                        appComponent.executor,
                        appComponent.scheduledExecutor,
                        this.requestInfoProvider,
                        this.settingsProvider,
                        activityComponent.activityTracker,
                        this.responseProcessorProvider,
                        this.holderViewProvider,
                        appComponent.tracer,
                        activityComponent.consentState,
                        appComponent.systemClock,
                        0
                )
        );
        // Like the other renderer bindings it is not wrapped; only adRendererProvider beneath it
        // is a SingleCheck.
        this.rendererReportBindingProvider = (Provider<ProviderBinding<ReportComponent>>) (Provider) new BinaryFactory(this.adRendererProvider, ExecutorBindings.DEFAULT, 4);
        this.clickHandlerProvider = new SingleCheck<>(
                new ClickHandlerFactory(
                        activityComponent.context,
                        appComponent.clickConfig,
                        appComponent.sdkSettings,
                        this.requestInfoProvider,
                        this.settingsProvider,
                        appComponent.analyticsClient,
                        1
                )
        );
        this.eventTrackerProvider = new SingleCheck<>(
                new EventTrackerFactory(
                        activityComponent.context,
                        appComponent.clickConfig,
                        this.requestInfoProvider,
                        this.settingsProvider,
                        appComponent.analyticsClient,
                        appComponent.requestTimer,
                        activityComponent.sessionId,
                        2
                )
        );
        // Same inputs as the load, close and failure tracker bindings; only the trailing int 16
        // differs.
        this.trackerClickBindingProvider = new SingleCheck<>(
                new SwitchingFactory(
                        this.clickHandlerProvider,
                        ExecutorBindings.DEFAULT,
                        this.eventTrackerProvider,
                        16
                )
        );
        // The click and show bindings use the same factory and inputs, differing only in 9 and 11.
        this.dispatcherClickBindingProvider = new SingleCheck<>(new PairedFactory(this.signalDispatcherProvider, appComponent.executor, 9));
        this.showBindingProvider = new SingleCheck<>(new PairedFactory(this.signalDispatcherProvider, appComponent.executor, 11));
        ArrayList showProviders = new ArrayList<>(1);
        // The show listeners have one graph binding and one activity-level set.
        ArrayList showSetProviders = new ArrayList<>(1);
        showSetProviders.add(activityComponent.showListeners);
        showProviders.add(this.showBindingProvider);
        this.showBindingSetProvider = new SetFactory<>(showProviders, showSetProviders);
        // The show dispatcher reads the merged show set, and the next line turns it into a click
        // binding, so show listeners sit inside the click chain.
        this.showDispatcherProvider = new SingleCheck<>(new BinaryFactory(this.showBindingSetProvider, this.settingsProvider, 10));
        this.showClickBindingProvider = (Provider<ProviderBinding<ClickListener>>) (Provider) new BinaryFactory(this.showDispatcherProvider, ExecutorBindings.DEFAULT, 2);
        // A second renderer binding, this time for clicks, with trailing int 5.
        this.rendererClickBindingProvider = (Provider<ProviderBinding<ClickListener>>) (Provider) new BinaryFactory(this.adRendererProvider, ExecutorBindings.DEFAULT, 5);
        // Set-yielding, so it goes into the set list of the click SetFactory, not the single list.
        this.requestClickBindingsProvider = new SingleCheck<>(
                new SwitchingFactory(
                        this.requestTrackerProvider,
                        ExecutorBindings.DEFAULT,
                        this.jsonConfigProvider,
                        5
                )
        );
        // Six single bindings (two from the activity, four from this graph) and three sets,
        // matching the capacities; ArrayList capacity is only a starting size, so adding a seventh
        // still works.
        ArrayList clickProviders = new ArrayList<>(6);
        ArrayList clickSetProviders = new ArrayList<>(3);
        clickProviders.add(activityComponent.defaultClickListener);
        clickProviders.add(activityComponent.extraClickListener);
        clickSetProviders.add(activityComponent.defaultClickListeners);
        clickSetProviders.add(activityComponent.extraClickListeners);
        clickProviders.add(this.trackerClickBindingProvider);
        clickProviders.add(this.dispatcherClickBindingProvider);
        clickProviders.add(this.showClickBindingProvider);
        clickProviders.add(this.rendererClickBindingProvider);
        clickSetProviders.add(this.requestClickBindingsProvider);
        // Merges every click contributor, including the show dispatcher's binding, into one set.
        this.clickBindingSetProvider = new SetFactory<>(clickProviders, clickSetProviders);
        // clickDispatcher() returns this provider's value, and the click monitor is built on it,
        // so the monitor follows every click contributor above.
        this.clickDispatcherProvider = new SingleCheck<>(new UnaryFactory(this.clickBindingSetProvider, 18));
        // Click monitor inputs: clickDispatcherProvider, settingsProvider,
        // appComponent.scheduledExecutor and ExecutorBindings.DEFAULT; the monitor bindings for
        // reports, closes and impressions all use it.
        this.clickMonitorProvider = new SingleCheck<>(
                new CompositeFactory(
                        this.clickDispatcherProvider,
                        this.settingsProvider,
                        this.appComponent.scheduledExecutor,
                        ExecutorBindings.DEFAULT,
                        4
                )
        );
        // Yields a whole set, so it is added to the report set list, not the single list.
        this.monitorReportBindingsProvider = (Provider<Set<ProviderBinding<ReportComponent>>>) (Provider) new HolderBindingFactory(configHolder, this.clickMonitorProvider, 2);
        // Neither the view factory nor the config view is wrapped in SingleCheck; both read
        // configHolder.
        this.viewFactoryProvider = new ViewFactoryBuilder(
                configHolder,
                this.activityComponent.context,
                this.activityComponent.windowInfo
        );
        this.configViewProvider = new ConfigViewSource(configHolder);
        // The view loader is cached and feeds only the loader report binding.
        this.viewLoaderProvider = new SingleCheck<>(
                new AssemblyFactory(
                        this.viewFactoryProvider,
                        this.activityComponent.context,
                        this.appComponent.viewCache,
                        this.configViewProvider,
                        LayoutPolicies.DEFAULT,
                        4
                )
        );
        // Built without a trailing int, unlike most other factories here.
        this.loaderReportBindingProvider = (Provider<ProviderBinding<ReportComponent>>) (Provider) new TripleFactory(configHolder, this.viewLoaderProvider, ExecutorBindings.DEFAULT);
        // Four single report bindings and three sets, matching the capacities; the click monitor's
        // report bindings arrive through the set list.
        ArrayList reportProviders = new ArrayList<>(4);
        ArrayList reportSetProviders = new ArrayList<>(3);
        reportProviders.add(this.activityComponent.defaultReportListener);
        reportSetProviders.add(this.activityComponent.defaultReportListeners);
        reportSetProviders.add(this.activityComponent.extraReportListeners);
        reportProviders.add(this.dispatcherReportBindingProvider);
        reportProviders.add(this.rendererReportBindingProvider);
        reportSetProviders.add(this.monitorReportBindingsProvider);
        reportProviders.add(this.loaderReportBindingProvider);
        this.reportBindingSetProvider = new SetFactory<>(reportProviders, reportSetProviders);
        // Read by the report relay and by adLoaderProvider.
        this.reportDispatcherProvider = new SingleCheck<>(new UnaryFactory(this.reportBindingSetProvider, 20));
        // Same as the click tracker binding except for the trailing int 15.
        this.trackerLoadBindingProvider = new SingleCheck<>(
                new SwitchingFactory(
                        this.clickHandlerProvider,
                        ExecutorBindings.DEFAULT,
                        this.eventTrackerProvider,
                        15
                )
        );
        // Uses BinaryFactory with trailing int 6, whereas the click binding from the same inputs
        // uses PairedFactory.
        this.dispatcherLoadBindingProvider = new SingleCheck<>(
                new BinaryFactory(this.signalDispatcherProvider, this.appComponent.executor, 6)
        );
        this.rendererLoadBindingProvider = (Provider<ProviderBinding<LoadListener>>) (Provider) new PairedFactory(this.adRendererProvider, ExecutorBindings.DEFAULT, 5);
        // Five single load bindings and two activity sets, matching the capacities.
        ArrayList loadProviders = new ArrayList<>(5);
        ArrayList loadSetProviders = new ArrayList<>(2);
        loadProviders.add(this.activityComponent.defaultLoadListener);
        loadProviders.add(this.activityComponent.extraLoadListener);
        loadSetProviders.add(this.activityComponent.defaultLoadListeners);
        loadSetProviders.add(this.activityComponent.extraLoadListeners);
        loadProviders.add(this.trackerLoadBindingProvider);
        loadProviders.add(this.dispatcherLoadBindingProvider);
        loadProviders.add(this.rendererLoadBindingProvider);
        this.loadBindingSetProvider = new SetFactory<>(loadProviders, loadSetProviders);
        // adLoaderProvider takes this dispatcher as its first input.
        this.loadDispatcherProvider = new SingleCheck<>(new UnaryFactory(this.loadBindingSetProvider, 17));
        // The app event handler takes settingsProvider and the telemetry client.
        this.appEventHandlerProvider = new SingleCheck<>(
                new PairedFactory(this.settingsProvider, this.appComponent.telemetryClient, 12)
        );
        this.appEventBindingProvider = (Provider<ProviderBinding<AppEventHandler>>) (Provider) new BinaryFactory(this.appEventHandlerProvider, ExecutorBindings.DEFAULT, 3);
        // One graph binding and one activity-level set for app events.
        ArrayList appEventProviders = new ArrayList<>(1);
        ArrayList appEventSetProviders = new ArrayList<>(1);
        appEventSetProviders.add(this.activityComponent.appEventListeners);
        appEventProviders.add(this.appEventBindingProvider);
        this.appEventBindingSetProvider = new SetFactory<>(appEventProviders, appEventSetProviders);
        // App event and metadata dispatchers use DispatchFactory with trailing ints 1 and 0.
        this.appEventDispatcherProvider = new SingleCheck<>(new DispatchFactory(this.appEventBindingSetProvider, 1));
        this.metadataBindingProvider = new SingleCheck<>(
                new BinaryFactory(this.signalDispatcherProvider, this.appComponent.executor, 9)
        );
        // One signal-dispatcher binding and one activity-level set for metadata.
        ArrayList metadataProviders = new ArrayList<>(1);
        ArrayList metadataSetProviders = new ArrayList<>(1);
        metadataSetProviders.add(this.activityComponent.metadataListeners);
        metadataProviders.add(this.metadataBindingProvider);
        this.metadataBindingSetProvider = new SetFactory<>(metadataProviders, metadataSetProviders);
        this.metadataDispatcherProvider = new SingleCheck<>(
                new DispatchFactory(this.metadataBindingSetProvider, 0)
        );
        // Shares objectPool and the request context with the signal request binding; the relay
        // event binding uses the same factory class with the report relay and trailing int 0.
        this.poolLifecycleBindingProvider = new SingleCheck<>(
                new RelayBindingFactory(this.objectPool, this.requestContextProvider, 1)
        );
        this.rendererLifecycleBindingProvider = (Provider<ProviderBinding<LifecycleListener>>) (Provider) new PairedFactory(this.adRendererProvider, ExecutorBindings.DEFAULT, 7);
        // Not wrapped in SingleCheck; the layout controller is its only reader.
        this.layoutInfoProvider = new LayoutInfoFactory(configHolder);
        this.layoutControllerProvider = new SingleCheck<>(
                new AssemblyFactory(
                        this.activityComponent.context,
                        this.layoutInfoProvider,
                        this.settingsProvider,
                        this.appComponent.environment,
                        LayoutPolicies.DEFAULT,
                        3
                )
        );
        this.controllerLifecycleBindingProvider = (Provider<ProviderBinding<LifecycleListener>>) (Provider) new HolderListenerFactory(configHolder, this.layoutControllerProvider, 1);
        // Not wrapped in SingleCheck; the signal store below uses the same factory class with
        // different inputs.
        this.storeLifecycleBindingProvider = new StoreFactory(
                configHolder,
                this.activityComponent.applicationContext,
                this.appComponent.environment,
                this.settingsProvider,
                this.activityComponent.windowInfo
        );

        // Eight single bindings, four from the activity and four from this graph, plus three
        // activity sets, matching the capacities.
        ArrayList lifecycleProviders = new ArrayList<>(8);
        ArrayList lifecycleSetProviders = new ArrayList<>(3);
        lifecycleProviders.add(this.activityComponent.lifecycleListener);
        lifecycleProviders.add(this.activityComponent.activityLifecycleListener);
        lifecycleProviders.add(this.activityComponent.sessionLifecycleListener);
        lifecycleSetProviders.add(this.activityComponent.lifecycleListeners);
        lifecycleSetProviders.add(this.activityComponent.activityLifecycleListeners);
        lifecycleSetProviders.add(this.activityComponent.sessionLifecycleListeners);
        lifecycleProviders.add(this.activityComponent.extraLifecycleListener);
        lifecycleProviders.add(this.poolLifecycleBindingProvider);
        lifecycleProviders.add(this.rendererLifecycleBindingProvider);
        lifecycleProviders.add(this.controllerLifecycleBindingProvider);
        lifecycleProviders.add(this.storeLifecycleBindingProvider);
        this.lifecycleBindingSetProvider = new SetFactory<>(lifecycleProviders, lifecycleSetProviders);
        // Read directly by adController, so any lifecycle contributor added to these lists reaches
        // the controller it builds.
        this.lifecycleDispatcherProvider = new SingleCheck<>(
                new UnaryFactory(this.lifecycleBindingSetProvider, 21)
        );
        // The relay wraps the report dispatcher, so every report contributor reaches the event set
        // through the relay binding below.
        this.reportRelayProvider = new SingleCheck<>(
                new UnaryFactory(this.reportDispatcherProvider, 15)
        );
        // Not wrapped in SingleCheck, unlike the pool lifecycle binding built from the same
        // factory class.
        this.relayEventBindingProvider = new RelayBindingFactory(
                this.objectPool,
                this.reportRelayProvider,
                0
        );
        this.dispatcherEventBindingProvider = new SingleCheck<>(
                new PairedFactory(this.signalDispatcherProvider, this.appComponent.executor, 10)
        );
        this.controllerEventBindingProvider = (Provider<ProviderBinding<EventListener>>) (Provider) new HolderBindingFactory(configHolder, this.layoutControllerProvider, 1);
        // Three single event bindings and one activity set.
        ArrayList eventProviders = new ArrayList<>(3);
        ArrayList eventSetProviders = new ArrayList<>(1);
        eventSetProviders.add(this.activityComponent.eventListeners);
        eventProviders.add(this.relayEventBindingProvider);
        eventProviders.add(this.dispatcherEventBindingProvider);
        eventProviders.add(this.controllerEventBindingProvider);
        this.eventBindingSetProvider = new SetFactory<>(eventProviders, eventSetProviders);
        // Read by the visibility monitor and by adLoaderProvider.
        this.eventDispatcherProvider = new SingleCheck<>(
                new UnaryFactory(this.eventBindingSetProvider, 24)
        );
        ArrayList mediaSetProviders = new ArrayList<>(1);
        mediaSetProviders.add(this.activityComponent.mediaCallbacks);
        // Media callbacks come only from the activity set; the single list is empty.
        this.mediaCallbackSetProvider = new SetFactory<>(Collections.emptyList(), mediaSetProviders);
        this.mediaDispatcherProvider = new SingleCheck<>(
                new MediaDispatcherFactory(this.mediaCallbackSetProvider)
        );
        // Same as the click tracker binding except for the trailing int 14.
        this.trackerCloseBindingProvider = new SingleCheck<>(
                new SwitchingFactory(
                        this.clickHandlerProvider,
                        ExecutorBindings.DEFAULT,
                        this.eventTrackerProvider,
                        14
                )
        );
        // Set-yielding and not wrapped; it goes into the close set list.
        this.monitorCloseBindingsProvider = new HolderBindingFactory(configHolder, this.clickMonitorProvider, 0);
        ArrayList closeProviders = new ArrayList<>(1);
        ArrayList closeSetProviders = new ArrayList<>(1);
        closeProviders.add(this.trackerCloseBindingProvider);
        closeSetProviders.add(this.monitorCloseBindingsProvider);
        this.closeBindingSetProvider = new SetFactory<>(closeProviders, closeSetProviders);
        this.closeDispatcherProvider = new SingleCheck<>(
                new UnaryFactory(this.closeBindingSetProvider, 26)
        );
        // Impressions take a signal-dispatcher binding, a renderer binding and the click monitor's
        // set.
        this.dispatcherImpressionBindingProvider = new SingleCheck<>(
                new BinaryFactory(this.signalDispatcherProvider, this.appComponent.executor, 7)
        );
        this.rendererImpressionBindingProvider = (Provider<ProviderBinding<ImpressionListener>>) (Provider) new PairedFactory(this.adRendererProvider, ExecutorBindings.DEFAULT, 6);
        this.monitorImpressionBindingsProvider = new HolderListenerFactory(configHolder, this.clickMonitorProvider, 0);
        ArrayList impressionProviders = new ArrayList<>(2);
        ArrayList impressionSetProviders = new ArrayList<>(2);
        impressionSetProviders.add(this.activityComponent.impressionListeners);
        impressionProviders.add(this.dispatcherImpressionBindingProvider);
        impressionProviders.add(this.rendererImpressionBindingProvider);
        impressionSetProviders.add(this.monitorImpressionBindingsProvider);
        this.impressionBindingSetProvider = new SetFactory<>(impressionProviders, impressionSetProviders);
        // Not wrapped in SingleCheck, so the failure dispatcher and any other reader each go
        // through this factory.
        this.impressionDispatcherProvider = new ImpressionDispatcherFactory(this.impressionBindingSetProvider);
        // Same as the click tracker binding except for the trailing int 13.
        this.failureBindingProvider = new SingleCheck<>(
                new SwitchingFactory(
                        this.clickHandlerProvider,
                        ExecutorBindings.DEFAULT,
                        this.eventTrackerProvider,
                        13
                )
        );
        ArrayList failureProviders = new ArrayList<>(1);
        failureProviders.add(this.failureBindingProvider);
        // Failures have one single binding and no sets, the reverse of the media and response
        // cases.
        this.failureBindingSetProvider = new SetFactory<>(failureProviders, Collections.emptyList());
        // Combines the impression dispatcher with the failure set; adController reads it.
        this.failureDispatcherProvider = new SingleCheck<>(
                new CompositeFactory(
                        this.impressionDispatcherProvider,
                        this.failureBindingSetProvider,
                        ExecutorBindings.DEFAULT,
                        this.appComponent.scheduledExecutor,
                        5
                )
        );
        // Same as the other two request-tracker set bindings except for the trailing int 7.
        this.requestResponseBindingsProvider = new SingleCheck<>(
                new SwitchingFactory(
                        this.requestTrackerProvider,
                        ExecutorBindings.DEFAULT,
                        this.jsonConfigProvider,
                        7
                )
        );
        ArrayList responseSetProviders = new ArrayList<>(2);
        responseSetProviders.add(this.activityComponent.responseListeners);
        responseSetProviders.add(this.requestResponseBindingsProvider);
        // Responses come only from two sets, the activity's and the request tracker's.
        this.responseBindingSetProvider = new SetFactory<>(Collections.emptyList(), responseSetProviders);
        // Response dispatcher inputs: activityComponent.applicationContext,
        // responseBindingSetProvider and settingsProvider; adLoaderProvider takes it.
        this.responseDispatcherProvider = new SingleCheck<>(
                new SwitchingFactory(
                        this.activityComponent.applicationContext,
                        this.responseBindingSetProvider,
                        this.settingsProvider,
                        19
                )
        );
        // Takes this graph's own clock and the app key-value store; the collector below and
        // adLoaderProvider both read it.
        this.signalStoreProvider = new SingleCheck<>(
                new StoreFactory(
                        this.clock,
                        this.activityComponent.applicationContext,
                        this.appComponent.environment,
                        this.settingsProvider,
                        this.appComponent.keyValueStore
                )
        );
        this.signalCollectorProvider = new SingleCheck<>(
                new TripleFactory(
                        this.metricsCollector,
                        this.activityComponent.applicationContext,
                        this.signalStoreProvider
                )
        );
        // Built from configHolder and appComponent.executor, not from a monitor or dispatcher.
        this.rewardBindingProvider = (Provider<ProviderBinding<RewardListener>>) (Provider) new HolderListenerFactory(configHolder, this.appComponent.executor, 3);
        ArrayList rewardProviders = new ArrayList<>(1);
        ArrayList rewardSetProviders = new ArrayList<>(1);
        rewardSetProviders.add(this.activityComponent.rewardListeners);
        rewardProviders.add(this.rewardBindingProvider);
        this.rewardBindingSetProvider = new SetFactory<>(rewardProviders, rewardSetProviders);
        this.rewardDispatcherProvider = new SingleCheck<>(
                new UnaryFactory(this.rewardBindingSetProvider, 25)
        );
        // The trailing 1 follows seventeen providers and inputs, in the order the factory takes
        // them.
        this.adLoaderProvider = new SingleCheck<>(
                new AdLoaderFactory(
                        this.loadDispatcherProvider,
                        this.reportDispatcherProvider,
                        this.activityComponent.loadConfig,
                        this.eventDispatcherProvider,
                        this.activityComponent.adSession,
                        this.appComponent.executor,
                        this.responseDispatcherProvider,
                        this.requestTrackerProvider,
                        this.signalCollectorProvider,
                        this.signalStoreProvider,
                        this.appComponent.tracer,
                        this.rewardDispatcherProvider,
                        this.appComponent.analyticsClient,
                        this.appComponent.telemetryClient,
                        this.appComponent.sdkSettings,
                        this.appComponent.requestTimer,
                        this.metadataDispatcherProvider,
                        1
                )
        );
        // The visibility tracker reads the signal source, so signal requests flow into visibility.
        this.visibilityTrackerProvider = new SingleCheck<>(new DispatchFactory(this.signalSourceProvider, 5));
        // Turned into a set-yielding binding through a raw cast, which lets it sit in the set list
        // below.
        this.visibilityBindingsProvider = (Provider<Set<ProviderBinding<VisibilityTracker>>>) (Provider) new DispatchFactory(
                this.visibilityTrackerProvider,
                3
        );
        ArrayList visibilitySetProviders = new ArrayList<>(1);
        visibilitySetProviders.add(this.visibilityBindingsProvider);
        // Visibility has no single bindings; its only set comes from the tracker.
        this.visibilityBindingSetProvider = new SetFactory<>(Collections.emptyList(), visibilitySetProviders);
        this.visibilityDispatcherProvider = new SingleCheck<>(new UnaryFactory(this.visibilityBindingSetProvider, 29));
        // Joins the event and visibility dispatchers; reached through visibilityMonitor().
        this.visibilityMonitorProvider = new SingleCheck<>(new PairedFactory(this.eventDispatcherProvider, this.visibilityDispatcherProvider, 13));
    }

    @Override
    public final VisibilityMonitor visibilityMonitor() {
        // Returns the value of the SingleCheck-wrapped monitor provider.
        return this.visibilityMonitorProvider.get();
    }

    @Override
    public final AdLoader adLoader() {
        // Returns the value of the SingleCheck-wrapped loader provider.
        return this.adLoaderProvider.get();
    }

    @Override
    public final ClickDispatcher clickDispatcher() {
        // The same dispatcher that the click monitor is built on.
        return this.clickDispatcherProvider.get();
    }

    /**
     * Builds a new controller on every call; nothing here is stored. Objects.requireNonNull throws
     * NullPointerException with the given message, so a null in any checked field stops the call
     * before the controller exists, after any providers fetched earlier in the method have already
     * run.
     */
    @Override
    public final InterstitialAdController adController() {
        RequestInfo requestInfo = (RequestInfo) this.dataSource.requestInfo;
        Objects.requireNonNull(requestInfo, "Cannot return null from a non-@Nullable @Provides method");
        // The event bundle gets this settings value; a second read of the same field follows for
        // the response bundle.
        Settings settings = (Settings) this.dataSource.settings;
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        // The signal source and lifecycle dispatcher come from their SingleCheck-wrapped
        // providers.
        SignalSource signalSource = this.signalSourceProvider.get();
        LifecycleDispatcher lifecycleDispatcher = this.lifecycleDispatcherProvider.get();
        PlacementInfo placement = this.activityComponent.placementModule.placement;
        // Read and checked again on its own, and then passed to the response bundle.
        Settings responseSettings = (Settings) this.dataSource.settings;
        Objects.requireNonNull(responseSettings, "Cannot return null from a non-@Nullable @Provides method");
        String requestId = (String) this.dataSource.requestId;
        // networkInfo is a provider on the activity component and is resolved here on each call.
        NetworkInfo networkInfo = this.activityComponent.networkInfo.get();
        ResponseInfo responseInfo = this.dataSource.responseInfo();
        ResponseBundle responseBundle = new ResponseBundle(responseSettings, requestId, networkInfo, responseInfo);
        SignalDispatcher signalDispatcher = this.signalDispatcherProvider.get();
        // Started with 2, then given the placement's default listeners as a group and one
        // foreground binding.
        ListenerSetBuilder listenerSetBuilder = new ListenerSetBuilder<>(2);
        listenerSetBuilder.addAll(this.activityComponent.placementModule.defaultListeners);
        ForegroundListener foregroundListener = this.activityComponent.foregroundListener.get();
        ListenerExecutor listenerExecutor = ListenerExecutors.DEFAULT;
        // The default executor is checked before it is paired with the foreground listener.
        Objects.requireNonNull(listenerExecutor, "Cannot return null from a non-@Nullable @Provides method");
        listenerSetBuilder.add(new ProviderBinding<>(foregroundListener, listenerExecutor));
        ListenerSet listeners = listenerSetBuilder.build();
        // The registry wraps the built set, and the event bundle takes it together with the
        // request, signal, lifecycle, placement and response parts gathered above.
        ListenerRegistry listenerRegistry = new ListenerRegistry(listeners);
        AdEventBundle eventBundle = new AdEventBundle(requestInfo, settings, signalSource, lifecycleDispatcher, placement, responseBundle, signalDispatcher, listenerRegistry);
        Context context = this.activityComponent.applicationContext.get();
        LayoutInfo layoutInfo = (LayoutInfo) this.configHolder.layoutInfo;
        int format = this.eventBus.format;
        SdkSettings sdkSettings = this.appComponent.sdkSettings.get();
        // A third read of dataSource.requestInfo, checked again, goes into the tracking info
        // together with the SDK settings and request timer.
        RequestInfo trackingRequestInfo = (RequestInfo) this.dataSource.requestInfo;
        Objects.requireNonNull(trackingRequestInfo, "Cannot return null from a non-@Nullable @Provides method");
        RequestTimer requestTimer = this.appComponent.requestTimer.get();
        TrackingInfo trackingInfo = new TrackingInfo(sdkSettings, trackingRequestInfo, requestTimer);
        // Checked for null before use; layoutInfo and format above are passed on as read.
        HolderConfig holderConfig = (HolderConfig) this.configHolder.holderConfig;
        Objects.requireNonNull(holderConfig, "Cannot return null from a non-@Nullable @Provides method");
        // The failure dispatcher is fetched last, after all of the null checks have passed.
        FailureDispatcher failureDispatcher = this.failureDispatcherProvider.get();
        return new InterstitialAdController(eventBundle, context, layoutInfo, format, trackingInfo, holderConfig, failureDispatcher);
    }
}
