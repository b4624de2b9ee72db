/*
 * Builds and holds one ad's object graph. The constructor wires providers for configuration,
 * network fetching, ad requests and a family of listener sets (signal, click, impression, slot,
 * load, reward, video, error, banner, app-event, visibility, completion, filter, event,
 * measurement, exposure, render). Each set merges bindings from the app module with bindings
 * created here, and each set feeds a source provider that later providers or the accessor methods
 * consume. Most factories pass through a SingleCheck wrapper before being stored. The snapshot,
 * preview, getAdobject and eventSource methods read these providers and the data, UI and app
 * modules on demand to assemble their results.
 */
package ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import cache.CacheFactory;
import display.RenderHost;
import events.BannerListener;
import listeners.ListenerFactory;
import mapping.MapProvider;
import setup.SetModule;
import signals.AppEvents;

public final class ServiceComponent extends ComponentBase {
   /**
    * Supplies the shared providers this graph draws on, such as executor, clock, scheduler,
    * eventLogger, signalStore, appInfo, urlResolver and networkClient, and the appInfoModule read
    * directly by eventSource().
    */
   public final AdsComponent3 parentComponent;
   /**
    * Supplies the app-level listener bindings and listener sets that get merged into this
    * component's sets, plus context, versionInfo, viewabilityMonitor and the requestModule read by
    * getAdobject() and eventSource().
    */
   public final AdComponent2 appModule;
   public final SetModule setFactory;
   public final UiModule uiModule;
   /**
    * Read directly by getAdobject() and eventSource() for settings, adConfig and tag; it also
    * backs sessionProvider, logProvider, idProvider and stringProvider.
    */
   public final ViewComponents dataModule;
   public final RenderModule renderModule;
   public final CacheFactory cacheFactory;
   /**
    * Not wrapped in SingleCheck. Nearly every later factory takes it, so it is created first among
    * the providers.
    */
   public final Provider<AdConfig> sessionProvider;
   /**
    * Raw Provider type; it is consumed both by configProvider and eventBindingProvider.
    */
   public final Provider contextProvider;
   public final Provider<ProviderBinding<SignalListener>> configProvider;
   public final Provider<DeviceInfo> deviceInfoProvider;
   public final Provider<JSONObject> jsonProvider;
   public final Provider<ResponseSettings> settingsProvider;
   public final Provider<ResponseCache> cacheProvider;
   public final Provider<NetworkMonitor> networkProvider;
   public final Provider<FetchController> fetchProvider;
   public final Provider<Set<ProviderBinding<SignalListener>>> executorSetProvider;
   public final Provider<Storage> futuresProvider;
   public final Provider<StorageCache> storageProvider;
   public final Provider<ProviderBinding<SignalListener>> dispatcherProvider;
   public final Provider<Set<ProviderBinding<SignalListener>>> listenerProvider;
   public final Provider<SignalSource> handlerProvider;
   public final Provider<Policy> policyProvider;
   public final Provider<ProviderBinding<ClickListener>> scheduleProvider;
   public final Provider<Settings> logProvider;
   public final Provider<AdTracker> idProvider;
   public final Provider<ConnectionInfo> connectionProvider;
   public final Provider<View> s2sProvider;
   public final Provider<AdRequest> requestProvider;
   public final Provider<ProviderBinding<ClickListener>> requestListProvider;
   public final Provider<Set<ProviderBinding<ClickListener>>> clickSetProvider;
   public final Provider<ClickSource> clickSourceProvider;
   public final Provider<ContentLoader> contentLoaderProvider;
   public final Provider<ContentFetcher> sessionManagerProvider;
   public final Provider<ProviderBinding<ImpressionListener>> timerProvider;
   public final Provider<ProviderBinding<ImpressionListener>> sinkProvider;
   public final Provider<ProviderBinding<ImpressionListener>> sinkProvider2;
   public final Provider<Set<ProviderBinding<ImpressionListener>>> impressionSetProvider;
   public final Provider<ImpressionSource> impressionSourceProvider;
   public final Provider<AdClient> clientProvider;
   public final Provider<ProviderBinding<SlotListener>> filterProvider;
   public final Provider<ProviderBinding<SlotListener>> filterProvider2;
   public final Provider<ProviderBinding<SlotListener>> filterProvider3;
   public final Provider<ProviderBinding<LoadListener>> resultProvider;
   public final Provider<Set<ProviderBinding<LoadListener>>> loadSetProvider;
   public final Provider<LoadSource> loadSourceProvider;
   public final Provider<ProviderBinding<SlotListener>> filterProvider4;
   public final Provider<ProviderBinding<SlotListener>> filterProvider5;
   public final Provider<Set<ProviderBinding<SlotListener>>> filterSetProvider;
   public final Provider<Set<ProviderBinding<SlotListener>>> filterSetProvider2;
   public final Provider<SlotSource> slotSourceProvider;
   public final Provider<RewardListener> rewardListenerProvider;
   public final Provider<ProviderBinding<RewardListener>> rewardBindingProvider;
   public final Provider<Set<ProviderBinding<RewardListener>>> rewardSetProvider;
   public final Provider<RewardSource> rewardSourceProvider;
   public final Provider<ProviderBinding<VideoListener>> videoBindingProvider;
   public final Provider<Set<ProviderBinding<VideoListener>>> videoSetProvider;
   public final Provider<VideoSource> videoSourceProvider;
   public final Provider<ProviderBinding<ErrorListener>> errorBindingProvider;
   public final Provider<ProviderBinding<ErrorListener>> errorBindingProvider2;
   public final Provider<Set<ProviderBinding<ErrorListener>>> errorSetProvider;
   public final Provider<ErrorSource> errorSourceProvider;
   public final Provider<SlotCoordinator> slotCoordinatorProvider;
   public final Provider<ProviderBinding<EventListener>> eventBindingProvider;
   public final Provider<ClickRecorder> clickRecorderProvider;
   public final Provider<ProviderBinding<BannerListener>> bannerBindingProvider;
   public final Provider<ProviderBinding<BannerListener>> bannerBindingProvider2;
   public final Provider<Set<ProviderBinding<BannerListener>>> bannerSetProvider;
   public final Provider<BannerSource> bannerSourceProvider;
   /**
    * Built only from the app module's set, with no individual bindings added here.
    */
   public final Provider<Set<ProviderBinding<AppEvents.Listener>>> appEventSetProvider;
   public final Provider<AppEventSource> appEventSourceProvider;
   public final Provider<ProviderBinding<VisibilityListener>> visibilityBindingProvider;
   public final Provider<Set<ProviderBinding<VisibilityListener>>> visibilitySetProvider;
   public final Provider<VisibilitySource> visibilitySourceProvider;
   public final Provider<ProviderBinding<CompletionListener>> completionBindingProvider;
   public final Provider<ProviderBinding<CompletionListener>> completionBindingProvider2;
   public final Provider<Set<ProviderBinding<CompletionListener>>> completionSetProvider;
   public final Provider<CompletionSource> completionSourceProvider;
   public final Provider<ProviderBinding<FilterListener>> filterBindingProvider;
   public final Provider<Set<ProviderBinding<FilterListener>>> filterListenerSetProvider;
   public final Provider<FilterSource> filterSourceProvider;
   public final Provider<Set<ProviderBinding<EventListener>>> eventSetProvider;
   public final Provider<ProviderBinding<EventListener>> eventBindingProvider2;
   public final Provider<ProviderBinding<EventListener>> eventBindingProvider3;
   public final Provider<ProviderBinding<EventListener>> eventBindingProvider4;
   public final Provider<Set<ProviderBinding<EventListener>>> eventSetProvider2;
   public final Provider<EventSource> eventSourceProvider;
   public final Provider<String> stringProvider;
   public final Provider<AdIdentity> identityProvider;
   public final Provider<Set<ProviderBinding<MeasurementListener>>> measurementSetProvider;
   public final Provider<MeasurementSource> measurementSourceProvider;
   public final Provider<AdContext> adContextProvider;
   public final Provider<AdFormat> adFormatProvider;
   public final Provider<AdOptions> adOptionsProvider;
   /**
    * Filled in late through DelegateProvider.setDelegate in the constructor, because its delegate
    * depends on a provider that itself depends on this one.
    */
   public final Provider<AdOverlay> overlayProvider;
   /**
    * Raw Provider type. It is passed to viewComponentProvider, which the overlay's delegate needs.
    */
   public final Provider adViewComponentProvider;
   public final Provider<ViewComponent> viewComponentProvider;
   public final Provider<Set<ProviderBinding<ExposureListener>>> exposureSetProvider;
   public final Provider<ScreenInfo> screenInfoProvider;
   public final Provider<ScreenTracker> screenTrackerProvider;
   public final Provider<ProviderBinding<ExposureListener>> exposureBindingProvider;
   public final Provider<Set<ProviderBinding<ExposureListener>>> exposureSetProvider2;
   public final Provider<Set<ProviderBinding<ExposureListener>>> exposureSetProvider3;
   public final Provider<ExposureSource> exposureSourceProvider;
   public final Provider<MediaSession> mediaSessionProvider;
   public final Provider<RenderHost> renderHostProvider;
   public final Provider<ProviderBinding<RenderListener>> renderBindingProvider;
   public final Provider<Set<ProviderBinding<RenderListener>>> renderSetProvider;
   public final Provider<RenderSource> renderSourceProvider;
   public final Provider<AdLoadCoordinator> loadCoordinatorProvider;

   /**
    * Each factory receives the field values already assigned. Java's definite-assignment rule
    * rejects reading a final field before it is set, so every provider must be created after the
    * providers it takes; this is why the order below follows the dependency chain, and why the one
    * cycle goes through overlayProvider.
    */
   public ServiceComponent(AdsComponent3 parentComponent, AdComponent2 appModule, ViewComponents dataModule, UiModule uiModule) {
      this.parentComponent = parentComponent;
      this.appModule = appModule;
      // setFactory, renderModule and cacheFactory are kept as fields for later factories.
      // listenerFactory stays local because only dispatcherProvider uses it.
      this.setFactory = new SetModule(7);
      ListenerFactory listenerFactory = new ListenerFactory(9);
      this.uiModule = uiModule;
      this.dataModule = dataModule;
      this.renderModule = new RenderModule(5);
      this.cacheFactory = new CacheFactory(9);
      // Every later use of the ad configuration goes through this one provider instance rather
      // than reading dataModule again.
      this.sessionProvider = new AdConfigProvider(dataModule);
      Provider contextFactory = new MapProvider(appModule.applicationContext, this.sessionProvider, parentComponent.cacheFactory, 18);
      // Scoped bindings are wrapped in SingleCheck unless they already are one.
      this.contextProvider = !(contextFactory instanceof SingleCheck) ? new SingleCheck<>(contextFactory) : contextFactory;
      Provider configFactory = new ScopeProvider(this.setFactory, this.contextProvider);
      this.configProvider = !(configFactory instanceof SingleCheck) ? new SingleCheck<>(configFactory) : configFactory;
      // The chain from here to fetchProvider must keep its order: deviceInfo and json first, then
      // settings (which takes json), then response cache and network monitor (which take
      // settings), then the fetch controller, which takes all of them.
      ListProvider deviceInfoFactory = new ListProvider(parentComponent.deviceState, 11);
      // The test runs against Object so it applies whatever ListProvider's declared type is. The
      // cast through the raw Provider is an unchecked generic cast, so a type mismatch would only
      // surface when the value is used.
      this.deviceInfoProvider = (Object) deviceInfoFactory instanceof SingleCheck ? (Provider<DeviceInfo>) (Provider) deviceInfoFactory : new SingleCheck<>(deviceInfoFactory);
      ListProvider jsonFactory = new ListProvider(this.sessionProvider, 12);
      this.jsonProvider = (Object) jsonFactory instanceof SingleCheck ? (Provider<JSONObject>) (Provider) jsonFactory : new SingleCheck<>(jsonFactory);
      ConstantProvider jsonConstant = JsonConstants.PROVIDER;
      Provider settingsFactory = new ComboProvider(this.sessionProvider, parentComponent.appInfo, this.jsonProvider, jsonConstant, 0);
      this.settingsProvider = !(settingsFactory instanceof SingleCheck) ? new SingleCheck<>(settingsFactory) : settingsFactory;
      PairProvider responseCacheFactory = new PairProvider(appModule.context, this.settingsProvider, 1);
      this.cacheProvider = (Object) responseCacheFactory instanceof SingleCheck ? (Provider<ResponseCache>) (Provider) responseCacheFactory : new SingleCheck<>(responseCacheFactory);
      ConstantProvider networkConstant = NetworkConstants.PROVIDER;
      MapProvider networkFactory = new MapProvider(this.settingsProvider, this.deviceInfoProvider, networkConstant, 4);
      this.networkProvider = (Object) networkFactory instanceof SingleCheck ? (Provider<NetworkMonitor>) (Provider) networkFactory : new SingleCheck<>(networkFactory);
      // Combines device info, response cache, network monitor and the parent's executor and clock.
      // fetchProvider is reused by the signal, slot and exposure set factories and by the load
      // coordinator.
      LoaderProvider fetchFactory = new LoaderProvider(this.deviceInfoProvider, this.cacheProvider, parentComponent.executor, this.networkProvider, parentComponent.clock, 1);
      this.fetchProvider = (Object) fetchFactory instanceof SingleCheck ? (Provider<FetchController>) (Provider) fetchFactory : new SingleCheck<>(fetchFactory);
      // This default executor is paired with many bindings below. Those bindings deliver on it,
      // whereas others are paired with the parent's executor.
      ExecutorProvider defaultExecutor = ExecutorConstants.PROVIDER;
      // The same three inputs (fetch, default executor, json) also build filterSetProvider and
      // exposureSetProvider2, with only the trailing integer differing.
      Provider executorSetFactory = new MapProvider(this.fetchProvider, defaultExecutor, this.jsonProvider, 6);
      this.executorSetProvider = !(executorSetFactory instanceof SingleCheck) ? new SingleCheck<>(executorSetFactory) : executorSetFactory;
      // The registry, and the storage cache built over it, come from the UI module and are not
      // wrapped in SingleCheck.
      this.futuresProvider = new AdRegistry(uiModule);
      this.storageProvider = new StorageCacheProvider(this.futuresProvider);
      this.dispatcherProvider = (Provider<ProviderBinding<SignalListener>>) (Provider) new ScopeProvider(listenerFactory, this.storageProvider);
      // SetFactory takes the individual bindings list first and the set-valued providers second.
      // Here there are two bindings (config, dispatcher) and three sets (two from the app module
      // plus executorSetProvider); the initial capacities match these counts.
      ArrayList signalBindings = new ArrayList<>(2);
      ArrayList signalSets = new ArrayList<>(3);
      signalSets.add(appModule.firstSignalListeners);
      signalSets.add(appModule.secondSignalListeners);
      signalBindings.add(this.configProvider);
      signalSets.add(this.executorSetProvider);
      signalBindings.add(this.dispatcherProvider);
      this.listenerProvider = new SetFactory<>(signalBindings, signalSets);
      // handlerProvider serves signalSource(), getAdobject() and adContextProvider.
      Provider handlerFactory = new ListProvider(this.listenerProvider, 19);
      this.handlerProvider = !(handlerFactory instanceof SingleCheck) ? new SingleCheck<>(handlerFactory) : handlerFactory;
      // This single policy instance is paired with the parent's executor in the schedule, sink,
      // filter, result, video, error, banner and completion bindings below.
      Provider policyFactory = PolicyHolder.PROVIDER;
      this.policyProvider = !(policyFactory instanceof SingleCheck) ? new SingleCheck<>(policyFactory) : policyFactory;
      Provider scheduleFactory = new BindingProvider(this.policyProvider, parentComponent.executor, 8);
      this.scheduleProvider = !(scheduleFactory instanceof SingleCheck) ? new SingleCheck<>(scheduleFactory) : scheduleFactory;
      // logProvider and idProvider read straight from the data module without SingleCheck.
      // logProvider feeds the request and content providers, and idProvider feeds connection info
      // and identity.
      this.logProvider = new ViewSettingsProvider(dataModule);
      this.idProvider = new AdTrackerProvider(dataModule);
      Provider connectionFactory = new ComboProvider(parentComponent.eventLogger, parentComponent.signalStore, this.sessionProvider, this.idProvider, 28);
      this.connectionProvider = !(connectionFactory instanceof SingleCheck) ? new SingleCheck<>(connectionFactory) : connectionFactory;
      this.s2sProvider = new ViewProvider(uiModule);
      // The ad request takes thirteen inputs spanning both executors, the scheduler, settings,
      // config, throttle, connection info, the UI view, tracer and consent state. Its provider is
      // then reused, paired with the default executor, as a click, impression, slot, completion
      // and event binding.
      Provider requestFactory = new AdRequestProvider(appModule.context, defaultExecutor, parentComponent.executor, parentComponent.scheduler, this.logProvider, this.sessionProvider, appModule.throttle, this.connectionProvider, this.s2sProvider, parentComponent.tracer, appModule.consentState, parentComponent.fallbackCacheFactory, 0);
      this.requestProvider = !(requestFactory instanceof SingleCheck) ? new SingleCheck<>(requestFactory) : requestFactory;
      this.requestListProvider = (Provider<ProviderBinding<ClickListener>>) (Provider) new PairProvider(this.requestProvider, defaultExecutor, 4);
      // Click set: three individual bindings (the app's click listener, the policy-based schedule
      // binding and the request binding) and two app-level sets.
      ArrayList clickBindings = new ArrayList<>(3);
      ArrayList clickSets = new ArrayList<>(2);
      clickBindings.add(appModule.clickListener);
      clickSets.add(appModule.firstClickListeners);
      clickSets.add(appModule.secondClickListeners);
      clickBindings.add(this.scheduleProvider);
      clickBindings.add(this.requestListProvider);
      this.clickSetProvider = new SetFactory<>(clickBindings, clickSets);
      // The click source is consumed by clickRecorderProvider, snapshot(), preview() and the load
      // coordinator.
      Provider clickSourceFactory = new ListProvider(this.clickSetProvider, 20);
      this.clickSourceProvider = !(clickSourceFactory instanceof SingleCheck) ? new SingleCheck<>(clickSourceFactory) : clickSourceFactory;
      // The content loader and content fetcher share the web view factory, log settings, config
      // and event logger. Together with the default executor they back four MapProvider bindings:
      // timer, filterProvider2, visibility and filter listener.
      Provider contentLoaderFactory = new ContentLoaderProvider(appModule.context, parentComponent.webViewFactory, parentComponent.urlResolver, this.logProvider, this.sessionProvider, parentComponent.eventLogger, 1);
      this.contentLoaderProvider = !(contentLoaderFactory instanceof SingleCheck) ? new SingleCheck<>(contentLoaderFactory) : contentLoaderFactory;
      Provider contentFetcherFactory = new ContentFetcherProvider(appModule.context, parentComponent.webViewFactory, this.logProvider, this.sessionProvider, parentComponent.eventLogger, parentComponent.networkClient, appModule.appIdentifier, 2);
      this.sessionManagerProvider = !(contentFetcherFactory instanceof SingleCheck) ? new SingleCheck<>(contentFetcherFactory) : contentFetcherFactory;
      Provider timerFactory = new MapProvider(this.contentLoaderProvider, defaultExecutor, this.sessionManagerProvider, 15);
      this.timerProvider = !(timerFactory instanceof SingleCheck) ? new SingleCheck<>(timerFactory) : timerFactory;
      // sinkProvider is SingleCheck-wrapped, but sinkProvider2 at the next line is stored without
      // a wrapper.
      Provider sinkFactory = new PairProvider(this.policyProvider, parentComponent.executor, 6);
      this.sinkProvider = !(sinkFactory instanceof SingleCheck) ? new SingleCheck<>(sinkFactory) : sinkFactory;
      this.sinkProvider2 = (Provider<ProviderBinding<ImpressionListener>>) (Provider) new BindingProvider(this.requestProvider, defaultExecutor, 5);
      // Impression set: five bindings (two from the app module, then timer, sink and the request
      // binding) and two app-level sets.
      ArrayList impressionBindings = new ArrayList<>(5);
      ArrayList impressionSets = new ArrayList<>(2);
      impressionBindings.add(appModule.firstImpressionListener);
      impressionBindings.add(appModule.secondImpressionListener);
      impressionSets.add(appModule.firstImpressionListeners);
      impressionSets.add(appModule.secondImpressionListeners);
      impressionBindings.add(this.timerProvider);
      impressionBindings.add(this.sinkProvider);
      impressionBindings.add(this.sinkProvider2);
      this.impressionSetProvider = new SetFactory<>(impressionBindings, impressionSets);
      Provider impressionSourceFactory = new ListProvider(this.impressionSetProvider, 17);
      this.impressionSourceProvider = !(impressionSourceFactory instanceof SingleCheck) ? new SingleCheck<>(impressionSourceFactory) : impressionSourceFactory;
      // clientProvider is used three ways: as a slot binding through filterProvider, as an event
      // binding through eventBindingProvider2, and directly in eventSource() on the loader
      // executor.
      Provider clientFactory = new ComboProvider(appModule.context, this.futuresProvider, this.sessionProvider, parentComponent.appInfo, 3);
      this.clientProvider = !(clientFactory instanceof SingleCheck) ? new SingleCheck<>(clientFactory) : clientFactory;
      this.filterProvider = (Provider<ProviderBinding<SlotListener>>) (Provider) new ModuleListenerProvider(uiModule, this.clientProvider, 1);
      Provider filterFactory2 = new MapProvider(this.contentLoaderProvider, defaultExecutor, this.sessionManagerProvider, 16);
      this.filterProvider2 = !(filterFactory2 instanceof SingleCheck) ? new SingleCheck<>(filterFactory2) : filterFactory2;
      Provider filterFactory3 = new BindingProvider(this.policyProvider, parentComponent.executor, 9);
      this.filterProvider3 = !(filterFactory3 instanceof SingleCheck) ? new SingleCheck<>(filterFactory3) : filterFactory3;
      Provider resultFactory = new BindingProvider(this.policyProvider, parentComponent.executor, 11);
      this.resultProvider = !(resultFactory instanceof SingleCheck) ? new SingleCheck<>(resultFactory) : resultFactory;
      // The load set and its source are built before the slot and error sets, because
      // filterProvider4 and errorBindingProvider2 both take loadSourceProvider.
      ArrayList loadBindings = new ArrayList<>(1);
      ArrayList loadSets = new ArrayList<>(1);
      loadSets.add(appModule.loadListeners);
      loadBindings.add(this.resultProvider);
      this.loadSetProvider = new SetFactory<>(loadBindings, loadSets);
      Provider loadSourceFactory = new PairProvider(this.loadSetProvider, this.sessionProvider, 10);
      this.loadSourceProvider = !(loadSourceFactory instanceof SingleCheck) ? new SingleCheck<>(loadSourceFactory) : loadSourceFactory;
      this.filterProvider4 = (Provider<ProviderBinding<SlotListener>>) (Provider) new PairProvider(this.loadSourceProvider, defaultExecutor, 2);
      this.filterProvider5 = (Provider<ProviderBinding<SlotListener>>) (Provider) new PairProvider(this.requestProvider, defaultExecutor, 5);
      Provider filterSetFactory = new MapProvider(this.fetchProvider, defaultExecutor, this.jsonProvider, 5);
      this.filterSetProvider = !(filterSetFactory instanceof SingleCheck) ? new SingleCheck<>(filterSetFactory) : filterSetFactory;
      // Slot set: seven bindings (two from the app module plus filterProvider through
      // filterProvider5) and three sets (two from the app module plus filterSetProvider).
      ArrayList slotBindings = new ArrayList<>(7);
      ArrayList slotSets = new ArrayList<>(3);
      slotBindings.add(appModule.firstSlotListener);
      slotBindings.add(appModule.secondSlotListener);
      slotSets.add(appModule.firstSlotListeners);
      slotSets.add(appModule.secondSlotListeners);
      slotBindings.add(this.filterProvider);
      slotBindings.add(this.filterProvider2);
      slotBindings.add(this.filterProvider3);
      slotBindings.add(this.filterProvider4);
      slotBindings.add(this.filterProvider5);
      slotSets.add(this.filterSetProvider);
      this.filterSetProvider2 = new SetFactory<>(slotBindings, slotSets);
      Provider slotSourceFactory = new ListProvider(this.filterSetProvider2, 18);
      this.slotSourceProvider = !(slotSourceFactory instanceof SingleCheck) ? new SingleCheck<>(slotSourceFactory) : slotSourceFactory;
      // The reward listener combines config with the parent's signal store. It is then paired with
      // the default executor and merged with the app's reward listeners.
      Provider rewardListenerFactory = new BindingProvider(this.sessionProvider, parentComponent.signalStore, 12);
      this.rewardListenerProvider = !(rewardListenerFactory instanceof SingleCheck) ? new SingleCheck<>(rewardListenerFactory) : rewardListenerFactory;
      this.rewardBindingProvider = (Provider<ProviderBinding<RewardListener>>) (Provider) new PairProvider(this.rewardListenerProvider, defaultExecutor, 3);
      ArrayList rewardBindings = new ArrayList<>(1);
      ArrayList rewardSets = new ArrayList<>(1);
      rewardSets.add(appModule.rewardListeners);
      rewardBindings.add(this.rewardBindingProvider);
      this.rewardSetProvider = new SetFactory<>(rewardBindings, rewardSets);
      // rewardSourceProvider is consumed by adViewComponentProvider and read again directly in
      // getAdobject().
      Provider rewardSourceFactory = new SourceProvider(this.rewardSetProvider, 1);
      this.rewardSourceProvider = !(rewardSourceFactory instanceof SingleCheck) ? new SingleCheck<>(rewardSourceFactory) : rewardSourceFactory;
      Provider videoBindingFactory = new PairProvider(this.policyProvider, parentComponent.executor, 9);
      this.videoBindingProvider = !(videoBindingFactory instanceof SingleCheck) ? new SingleCheck<>(videoBindingFactory) : videoBindingFactory;
      ArrayList videoBindings = new ArrayList<>(1);
      ArrayList videoSets = new ArrayList<>(1);
      videoSets.add(appModule.videoListeners);
      videoBindings.add(this.videoBindingProvider);
      this.videoSetProvider = new SetFactory<>(videoBindings, videoSets);
      Provider videoSourceFactory = new SourceProvider(this.videoSetProvider, 0);
      this.videoSourceProvider = !(videoSourceFactory instanceof SingleCheck) ? new SingleCheck<>(videoSourceFactory) : videoSourceFactory;
      Provider errorBindingFactory = new PairProvider(this.policyProvider, parentComponent.executor, 8);
      this.errorBindingProvider = !(errorBindingFactory instanceof SingleCheck) ? new SingleCheck<>(errorBindingFactory) : errorBindingFactory;
      this.errorBindingProvider2 = (Provider<ProviderBinding<ErrorListener>>) (Provider) new BindingProvider(this.loadSourceProvider, defaultExecutor, 3);
      // Error set: the policy-based binding and the load-source binding, plus the app's error
      // listeners.
      ArrayList errorBindings = new ArrayList<>(2);
      ArrayList errorSets = new ArrayList<>(1);
      errorSets.add(appModule.errorListeners);
      errorBindings.add(this.errorBindingProvider);
      errorBindings.add(this.errorBindingProvider2);
      this.errorSetProvider = new SetFactory<>(errorBindings, errorSets);
      Provider errorSourceFactory = new ListProvider(this.errorSetProvider, 23);
      this.errorSourceProvider = !(errorSourceFactory instanceof SingleCheck) ? new SingleCheck<>(errorSourceFactory) : errorSourceFactory;
      // The slot coordinator needs both the slot source and the error source, so it can only be
      // created after both sets exist. It then feeds eventSetProvider, exposureSetProvider and
      // eventSource().
      Provider slotCoordinatorFactory = new MapProvider(this.sessionProvider, this.slotSourceProvider, this.errorSourceProvider, 11);
      this.slotCoordinatorProvider = !(slotCoordinatorFactory instanceof SingleCheck) ? new SingleCheck<>(slotCoordinatorFactory) : slotCoordinatorFactory;
      Provider eventBindingFactory = new SetupBindingProvider(this.setFactory, this.contextProvider, 1);
      this.eventBindingProvider = !(eventBindingFactory instanceof SingleCheck) ? new SingleCheck<>(eventBindingFactory) : eventBindingFactory;
      // clickRecorderProvider wraps the click source. The first banner binding is built from it,
      // so the click set must exist before the banner set.
      Provider clickRecorderFactory = new ListProvider(this.clickSourceProvider, 15);
      this.clickRecorderProvider = !(clickRecorderFactory instanceof SingleCheck) ? new SingleCheck<>(clickRecorderFactory) : clickRecorderFactory;
      this.bannerBindingProvider = new SetupBindingProvider(this.setFactory, this.clickRecorderProvider, 0);
      Provider bannerBindingFactory = new BindingProvider(this.policyProvider, parentComponent.executor, 10);
      this.bannerBindingProvider2 = !(bannerBindingFactory instanceof SingleCheck) ? new SingleCheck<>(bannerBindingFactory) : bannerBindingFactory;
      ArrayList bannerBindings = new ArrayList<>(2);
      ArrayList bannerSets = new ArrayList<>(1);
      bannerSets.add(appModule.bannerListeners);
      bannerBindings.add(this.bannerBindingProvider);
      bannerBindings.add(this.bannerBindingProvider2);
      this.bannerSetProvider = new SetFactory<>(bannerBindings, bannerSets);
      Provider bannerSourceFactory = new ListProvider(this.bannerSetProvider, 24);
      this.bannerSourceProvider = !(bannerSourceFactory instanceof SingleCheck) ? new SingleCheck<>(bannerSourceFactory) : bannerSourceFactory;
      // No individual app-event bindings exist, so an empty list stands in for them and only the
      // app module's set contributes.
      List appEventBindings = Collections.emptyList();
      ArrayList appEventSets = new ArrayList<>(1);
      appEventSets.add(appModule.appEventListeners);
      this.appEventSetProvider = new SetFactory<>(appEventBindings, appEventSets);
      Provider appEventSourceFactory = new AppEventSourceProvider(this.appEventSetProvider);
      this.appEventSourceProvider = !(appEventSourceFactory instanceof SingleCheck) ? new SingleCheck<>(appEventSourceFactory) : appEventSourceFactory;
      Provider visibilityBindingFactory = new MapProvider(this.contentLoaderProvider, defaultExecutor, this.sessionManagerProvider, 14);
      this.visibilityBindingProvider = !(visibilityBindingFactory instanceof SingleCheck) ? new SingleCheck<>(visibilityBindingFactory) : visibilityBindingFactory;
      ArrayList visibilityBindings = new ArrayList<>(1);
      // The visibility set is the reverse case: one binding and no sets. The same holds for the
      // filter listener set below.
      List visibilitySets = Collections.emptyList();
      visibilityBindings.add(this.visibilityBindingProvider);
      this.visibilitySetProvider = new SetFactory<>(visibilityBindings, visibilitySets);
      Provider visibilitySourceFactory = new ListProvider(this.visibilitySetProvider, 26);
      this.visibilitySourceProvider = !(visibilitySourceFactory instanceof SingleCheck) ? new SingleCheck<>(visibilitySourceFactory) : visibilitySourceFactory;
      Provider completionBindingFactory = new PairProvider(this.policyProvider, parentComponent.executor, 7);
      this.completionBindingProvider = !(completionBindingFactory instanceof SingleCheck) ? new SingleCheck<>(completionBindingFactory) : completionBindingFactory;
      this.completionBindingProvider2 = (Provider<ProviderBinding<CompletionListener>>) (Provider) new BindingProvider(this.requestProvider, defaultExecutor, 6);
      ArrayList completionBindings = new ArrayList<>(2);
      ArrayList completionSets = new ArrayList<>(1);
      completionSets.add(appModule.completionListeners);
      completionBindings.add(this.completionBindingProvider);
      completionBindings.add(this.completionBindingProvider2);
      this.completionSetProvider = new SetFactory<>(completionBindings, completionSets);
      // The completion source is not SingleCheck-wrapped. It is used only as an input to
      // filterSourceFactory.
      this.completionSourceProvider = new CompletionSourceProvider(this.completionSetProvider);
      Provider filterBindingFactory = new MapProvider(this.contentLoaderProvider, defaultExecutor, this.sessionManagerProvider, 13);
      this.filterBindingProvider = !(filterBindingFactory instanceof SingleCheck) ? new SingleCheck<>(filterBindingFactory) : filterBindingFactory;
      ArrayList filterBindings = new ArrayList<>(1);
      List filterSets = Collections.emptyList();
      filterBindings.add(this.filterBindingProvider);
      this.filterListenerSetProvider = new SetFactory<>(filterBindings, filterSets);
      // The filter source combines the completion source, the filter listener set, the default
      // executor and the parent's scheduler.
      Provider filterSourceFactory = new ComboProvider(this.completionSourceProvider, this.filterListenerSetProvider, defaultExecutor, parentComponent.scheduler, 5);
      this.filterSourceProvider = !(filterSourceFactory instanceof SingleCheck) ? new SingleCheck<>(filterSourceFactory) : filterSourceFactory;
      // Despite its name, eventSetProvider is set-valued and goes into the sets list below, while
      // eventBindingProvider2 is cast to a single binding.
      this.eventSetProvider = new ModuleSetProvider(uiModule, this.slotCoordinatorProvider, 0);
      this.eventBindingProvider2 = (Provider<ProviderBinding<EventListener>>) (Provider) new ModuleSetProvider(uiModule, this.clientProvider, 1);
      this.eventBindingProvider3 = new ModuleContextProvider(uiModule, appModule.applicationContext, parentComponent.appInfo, this.sessionProvider, appModule.versionInfo);
      this.eventBindingProvider4 = (Provider<ProviderBinding<EventListener>>) (Provider) new BindingProvider(this.requestProvider, defaultExecutor, 7);
      // Event set: eight bindings (four from the app module, then client, context, setup and
      // request bindings) and four sets (three from the app module plus the slot-coordinator set).
      ArrayList eventBindings = new ArrayList<>(8);
      ArrayList eventSets = new ArrayList<>(4);
      eventBindings.add(appModule.firstEventListener);
      eventBindings.add(appModule.secondEventListener);
      eventBindings.add(appModule.thirdEventListener);
      eventSets.add(appModule.firstEventListeners);
      eventSets.add(appModule.secondEventListeners);
      eventSets.add(appModule.thirdEventListeners);
      eventBindings.add(appModule.fourthEventListener);
      eventSets.add(this.eventSetProvider);
      eventBindings.add(this.eventBindingProvider2);
      eventBindings.add(this.eventBindingProvider3);
      eventBindings.add(this.eventBindingProvider);
      eventBindings.add(this.eventBindingProvider4);
      this.eventSetProvider2 = new SetFactory<>(eventBindings, eventSets);
      // eventSourceProvider is consumed only by adContextProvider. The accessor methods build
      // their event source through eventSource() instead.
      this.eventSourceProvider = new ModuleListenerProvider(uiModule, this.eventSetProvider2, 0);
      this.stringProvider = new TagProvider(dataModule);
      // Identity combines config, the data module's tag, the app's session info and the tracker.
      this.identityProvider = new AdIdentityProvider(this.sessionProvider, this.stringProvider, appModule.sessionInfo, this.idProvider);
      ArrayList measurementBindings = new ArrayList<>(1);
      ArrayList measurementSets = new ArrayList<>(1);
      measurementSets.add(appModule.measurementListeners);
      measurementBindings.add(appModule.measurementListener);
      this.measurementSetProvider = new SetFactory<>(measurementBindings, measurementSets);
      this.measurementSourceProvider = new MeasurementSourceProvider(this.measurementSetProvider);
      // The ad context gathers settings, config, signal source, event source, request options,
      // identity, policy and measurement source. getAdobject() assembles the same eight kinds of
      // value by hand.
      this.adContextProvider = new AdContextProvider(this.logProvider, this.sessionProvider, this.handlerProvider, this.eventSourceProvider, appModule.requestOptions, this.identityProvider, this.policyProvider, this.measurementSourceProvider);
      this.adFormatProvider = new AdFormatProvider(uiModule);
      this.adOptionsProvider = new AdOptionsProvider(uiModule);
      // The overlay provider is created first; its delegate depends on the view component built from it.
      this.overlayProvider = new DelegateProvider<>();
      // overlayProvider is passed here while its delegate is still unset.
      this.adViewComponentProvider = new AdViewComponentProvider(this.adContextProvider, appModule.applicationContext, this.adFormatProvider, this.s2sProvider, this.futuresProvider, this.adOptionsProvider, appModule.layoutHelper, this.rewardSourceProvider, this.overlayProvider, parentComponent.executor);
      this.viewComponentProvider = new ViewComponentProvider(uiModule, this.adViewComponentProvider);
      DelegateProvider.setDelegate(this.overlayProvider, new ComboProvider(appModule.applicationContext, appModule.debugSettings, appModule.versionInfo, this.viewComponentProvider, 19));
      // A set-valued provider created by ModuleListenerProvider from the slot coordinator. It is
      // cast to the exposure set type and added to the exposure sets list below.
      this.exposureSetProvider = (Provider<Set<ProviderBinding<ExposureListener>>>) (Provider) new ModuleListenerProvider(uiModule, this.slotCoordinatorProvider, 2);
      this.screenInfoProvider = new ScreenInfoProvider(uiModule, appModule.context, appModule.versionInfo);
      // Screen info feeds the screen tracker, which the UI module pairs with the default executor
      // to form the exposure binding.
      Provider screenTrackerFactory = new ListProvider(this.screenInfoProvider, 13);
      this.screenTrackerProvider = !(screenTrackerFactory instanceof SingleCheck) ? new SingleCheck<>(screenTrackerFactory) : screenTrackerFactory;
      this.exposureBindingProvider = new ModuleBindingProvider(uiModule, this.screenTrackerProvider, defaultExecutor);
      Provider exposureSetFactory = new MapProvider(this.fetchProvider, defaultExecutor, this.jsonProvider, 7);
      this.exposureSetProvider2 = !(exposureSetFactory instanceof SingleCheck) ? new SingleCheck<>(exposureSetFactory) : exposureSetFactory;
      // Exposure set: one binding (screen tracker) and three sets (the app's listeners, the
      // slot-coordinator set and the fetch-based set).
      ArrayList exposureBindings = new ArrayList<>(1);
      ArrayList exposureSets = new ArrayList<>(3);
      exposureSets.add(appModule.exposureListeners);
      exposureSets.add(this.exposureSetProvider);
      exposureBindings.add(this.exposureBindingProvider);
      exposureSets.add(this.exposureSetProvider2);
      this.exposureSetProvider3 = new SetFactory<>(exposureBindings, exposureSets);
      MapProvider exposureSourceFactory = new MapProvider(appModule.applicationContext, this.exposureSetProvider3, this.sessionProvider, 19);
      this.exposureSourceProvider = (Object) exposureSourceFactory instanceof SingleCheck ? (Provider<ExposureSource>) (Provider) exposureSourceFactory : new SingleCheck<>(exposureSourceFactory);
      // The media session uses this component's own cacheFactory rather than the parent's, plus
      // the parent's systemInfo. The render host then takes the media session.
      ModuleContextProvider mediaSessionFactory = new ModuleContextProvider(this.cacheFactory, appModule.applicationContext, parentComponent.appInfo, this.sessionProvider, parentComponent.systemInfo);
      this.mediaSessionProvider = (Object) mediaSessionFactory instanceof SingleCheck ? (Provider<MediaSession>) (Provider) mediaSessionFactory : new SingleCheck<>(mediaSessionFactory);
      ModuleBindingProvider renderHostFactory = new ModuleBindingProvider(this.renderModule, appModule.applicationContext, this.mediaSessionProvider);
      this.renderHostProvider = (Object) renderHostFactory instanceof SingleCheck ? (Provider<RenderHost>) (Provider) renderHostFactory : new SingleCheck<>(renderHostFactory);
      // The render binding comes from the app module's render hooks and is merged with the app's
      // render listeners.
      this.renderBindingProvider = (Provider<ProviderBinding<RenderListener>>) (Provider) new ModuleSetProvider(uiModule, appModule.renderHooks, 2);
      ArrayList renderBindings = new ArrayList<>(1);
      ArrayList renderSets = new ArrayList<>(1);
      renderSets.add(appModule.renderListeners);
      renderBindings.add(this.renderBindingProvider);
      this.renderSetProvider = new SetFactory<>(renderBindings, renderSets);
      Provider renderSourceFactory = new ListProvider(this.renderSetProvider, 25);
      this.renderSourceProvider = !(renderSourceFactory instanceof SingleCheck) ? new SingleCheck<>(renderSourceFactory) : renderSourceFactory;
      // Created last because it takes the impression, click, banner, exposure, fetch, render-host,
      // media-session, render and video providers built above, along with several parent and app
      // providers.
      Provider loadCoordinatorFactory = new AdLoadCoordinatorProvider(this.impressionSourceProvider, this.clickSourceProvider, appModule.gestureTracker, this.bannerSourceProvider, appModule.viewabilityMonitor, parentComponent.executor, this.exposureSourceProvider, this.fetchProvider, this.renderHostProvider, this.mediaSessionProvider, parentComponent.tracer, this.renderSourceProvider, parentComponent.eventLogger, parentComponent.signalStore, parentComponent.urlResolver, parentComponent.networkClient, this.videoSourceProvider, 1);
      this.loadCoordinatorProvider = !(loadCoordinatorFactory instanceof SingleCheck) ? new SingleCheck<>(loadCoordinatorFactory) : loadCoordinatorFactory;
   }

   /**
    * Pulls ten values: nine sources, plus the app module's viewability monitor read directly. The
    * event source comes from eventSource(), so each call builds a new event binding set while the
    * other sources come from their stored providers.
    */
   @Override
   public final Snapshot snapshot() {
      return new Snapshot(this.impressionSourceProvider.get(), this.videoSourceProvider.get(), this.slotSourceProvider.get(), this.clickSourceProvider.get(), this.eventSource(), this.appModule.viewabilityMonitor.get(), this.bannerSourceProvider.get(), this.appEventSourceProvider.get(), this.visibilitySourceProvider.get(), this.filterSourceProvider.get());
   }

   /**
    * Takes the same ten values in the same order as snapshot(), differing only in the type
    * constructed.
    */
   @Override
   public final Preview preview() {
      return new Preview(this.impressionSourceProvider.get(), this.videoSourceProvider.get(), this.slotSourceProvider.get(), this.clickSourceProvider.get(), this.eventSource(), this.appModule.viewabilityMonitor.get(), this.bannerSourceProvider.get(), this.appEventSourceProvider.get(), this.visibilitySourceProvider.get(), this.filterSourceProvider.get());
   }

   /**
    * Builds the view component directly instead of through viewComponentProvider. It assembles the
    * ad context, identity and measurement source inline from module fields. Each requireNonNull
    * throws NullPointerException with the given message when a required module value is missing.
    */
   @Override
   public final ViewComponent getAdobject() {
      // Settings, config, format, view, options and layout helper are null-checked here. tag and
      // storage are passed through without a check.
      Settings settings = (Settings) this.dataModule.settings;
      Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
      AdConfig adConfig = (AdConfig) this.dataModule.adConfig;
      Objects.requireNonNull(adConfig, "Cannot return null from a non-@Nullable @Provides method");
      // The signal source comes from the stored provider, but the event source is rebuilt on each
      // call through eventSource().
      SignalSource signalSource = this.handlerProvider.get();
      EventSource eventSource = this.eventSource();
      RequestOptions options = this.appModule.requestModule.options;
      // adConfig is read a second time for the identity. Both reads go to the same dataModule
      // field.
      AdConfig identityConfig = (AdConfig) this.dataModule.adConfig;
      Objects.requireNonNull(identityConfig, "Cannot return null from a non-@Nullable @Provides method");
      String tag = (String) this.dataModule.tag;
      SessionInfo sessionInfo = this.appModule.sessionInfo.get();
      AdTracker tracker = this.dataModule.tracker();
      AdIdentity identity = new AdIdentity(identityConfig, tag, sessionInfo, tracker);
      Policy policy = this.policyProvider.get();
      // The measurement set merges the request module's measurement bindings with one binding of
      // the app event bus on the default executor.
      SetBuilder measurementBuilder = new SetBuilder<>(2);
      measurementBuilder.addAll(this.appModule.requestModule.measurementBindings);
      AppEventBus appEventBus = this.appModule.appEventBus.get();
      CallbackExecutor defaultExecutor = CallbackExecutors.DEFAULT;
      Objects.requireNonNull(defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
      measurementBuilder.add(new ProviderBinding<>(appEventBus, defaultExecutor));
      FrozenSet measurementBindings = measurementBuilder.build();
      MeasurementSource measurementSource = new MeasurementSource(measurementBindings);
      AdContext adContext = new AdContext(settings, adConfig, signalSource, eventSource, options, identity, policy, measurementSource);
      Context context = this.appModule.applicationContext.get();
      AdFormat adFormat = (AdFormat) this.uiModule.adFormat;
      Objects.requireNonNull(adFormat, "Cannot return null from a non-@Nullable @Provides method");
      View view = (View) this.uiModule.view;
      Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
      Storage storage = (Storage) this.uiModule.storage;
      AdOptions adOptions = (AdOptions) this.uiModule.adOptions;
      Objects.requireNonNull(adOptions, "Cannot return null from a non-@Nullable @Provides method");
      LayoutHelper layoutHelper = (LayoutHelper) this.appModule.layoutModule.layoutHelper;
      Objects.requireNonNull(layoutHelper, "Cannot return null from a non-@Nullable @Provides method");
      RewardSource rewardSource = this.rewardSourceProvider.get();
      // The overlay is handed over as a lazy value rather than resolved here. Resolving it goes
      // through overlayProvider's delegate, which needs the view component this method is
      // building.
      LazyValue overlay = SingleCheck.lazy(this.overlayProvider);
      Executor executor = this.parentComponent.executor.get();
      return new AdViewComponent(adContext, context, adFormat, view, storage, adOptions, layoutHelper, rewardSource, overlay, executor);
   }

   /**
    * Builds a new event binding set on each call, from the app's three numbered listeners, the
    * crash reporter, the request module's bindings, an empty set, the fourth listener, the slot
    * coordinator, client, context, setup and request bindings. The UI module then turns the set
    * into an EventSource.
    */
   public final EventSource eventSource() {
      SetBuilder eventBuilder = new SetBuilder<>(12);
      // The casts to ProviderBinding<EventListener> are unchecked generic casts, so a wrongly
      // typed binding would only fail where it is used.
      eventBuilder.add((ProviderBinding<EventListener>) this.appModule.firstEventListener.get());
      eventBuilder.add((ProviderBinding<EventListener>) this.appModule.secondEventListener.get());
      eventBuilder.add((ProviderBinding<EventListener>) this.appModule.thirdEventListener.get());
      CrashReporter crashReporter = this.appModule.crashReporter.get();
      CallbackExecutor defaultExecutor = CallbackExecutors.DEFAULT;
      Objects.requireNonNull(defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
      // SetModule.bindingSet pairs the crash reporter with the default executor and returns a set,
      // which is null-checked before merging.
      Set crashBindings = SetModule.bindingSet(crashReporter, defaultExecutor);
      Objects.requireNonNull(crashBindings, "Cannot return null from a non-@Nullable @Provides method");
      eventBuilder.addAll(crashBindings);
      eventBuilder.addAll(this.appModule.requestModule.eventBindings);
      // The empty set is merged like any other contribution and adds no bindings.
      Set emptyBindings = Collections.emptySet();
      Objects.requireNonNull(emptyBindings, "Cannot return null from a non-@Nullable @Provides method");
      eventBuilder.addAll(emptyBindings);
      eventBuilder.add((ProviderBinding<EventListener>) this.appModule.fourthEventListener.get());
      SlotCoordinator slotCoordinator = this.slotCoordinatorProvider.get();
      // The slot coordinator is paired with the EVENTS executor and the client with LOADER, while
      // the crash reporter and request bindings use DEFAULT.
      Set coordinatorBindings = Collections.singleton(new ProviderBinding<>(slotCoordinator, CallbackExecutors.EVENTS));
      Objects.requireNonNull(coordinatorBindings, "Cannot return null from a non-@Nullable @Provides method");
      eventBuilder.addAll(coordinatorBindings);
      AdClient client = this.clientProvider.get();
      eventBuilder.add(new ProviderBinding<>(client, CallbackExecutors.LOADER));
      Context context = this.appModule.applicationContext.get();
      AppInfo appInfo = this.parentComponent.appInfoModule.appInfo;
      Objects.requireNonNull(appInfo, "Cannot return null from a non-@Nullable @Provides method");
      AdConfig adConfig = (AdConfig) this.dataModule.adConfig;
      Objects.requireNonNull(adConfig, "Cannot return null from a non-@Nullable @Provides method");
      // The context binding is built from the application context, the parent's appInfo, the data
      // module's adConfig and an app id resolved from the app module's id source. appInfo and
      // adConfig are null-checked before use.
      eventBuilder.add(UiModule.createEventBinding(context, appInfo, adConfig, AppIds.resolve(this.appModule.appIdSource)));
      eventBuilder.add(this.eventBindingProvider.get());
      AdRequest request = this.requestProvider.get();
      eventBuilder.add(new ProviderBinding<>(request, defaultExecutor));
      return this.uiModule.toEventSource(eventBuilder.build());
   }

   /**
    * Returns the signal source built from the signal listener set. The same provider also feeds
    * the ad context.
    */
   @Override
   public final SignalSource signalSource() {
      return this.handlerProvider.get();
   }

   /**
    * Returns the slot source, which the slot coordinator also takes as input.
    */
   @Override
   public final SlotSource slotSource() {
      return this.slotSourceProvider.get();
   }
}
