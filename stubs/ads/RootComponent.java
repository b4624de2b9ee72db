// Stand-in for the ad SDK (not the real SDK): the root component's base, declaring what the root
// component hands out and the members other components read on it, which it leaves empty but for
// the sources and modules that the children's accessors and build methods read.
package ads;

public abstract class RootComponent {
    public Object adProvider;
    public Provider adStoreProvider;
    public Provider adUnitInfoProvider;
    public Provider adaptationLoaderProvider;
    public Object analyticsProvider;
    public Object appInfo;
    public AppInfoModule appInfoModule = new AppInfoModule();
    public Provider appInfoProvider;
    public Object assemblerProvider;
    public Provider auctionCacheProvider;
    public Provider auctionParserProvider;
    public Object backgroundRequestQueueProvider;
    public Object backgroundWorkerProvider;
    public Provider bufferPoolProvider;
    public Object cacheFactory;
    public Provider clientInfoProvider;
    public Object clock;
    public Provider configLoaderProvider;
    public Object cookieProvider;
    public Provider deviceCapabilitiesProvider;
    public Object deviceState;
    public Object dispatcherProvider;
    public Provider eventCounterProvider;
    public Object eventLogger;
    public Object eventLoggerProvider;
    public ValueSource<java.util.concurrent.Executor> executor = new CachedSource<>(ExecutorSource.INSTANCE);
    public Object fallbackCacheFactory;
    public Object fetchProvider;
    public Object htmlProvider;
    public Object measurementConfigProvider;
    public Object networkClient;
    public Object networkProvider;
    public Provider networkStateProvider;
    public Object pageProvider;
    public Object perfMonitorProvider;
    public Provider preferencesProvider;
    public Object requestListProvider;
    public Provider requestLoggerProvider;
    public Object requestPolicyProvider;
    public Object requestQueueProvider;
    public Object scheduler;
    public ValueSource<SdkInfo> sdkInfoProvider = new PlainFactory();
    public Provider sdkVersionInfoProvider;
    public Provider sharedBufferPoolProvider;
    public Object signalStore;
    public Object systemInfo;
    public Object taskExecutorProvider;
    public Provider taskRunnerProvider;
    public Provider timeSourceProvider;
    public Provider tokenServiceProvider;
    public Object tracer;
    public Provider trackingConfigProvider;
    public Object urlPingerProvider;
    public Object urlResolver;
    public Provider webViewCacheProvider;
    public Object webViewFactory;
    public abstract AdDispatcher adDispatcher();
    public abstract AdQueue adQueue();

    public static <R> R adsSettings(Object module) {
        return null;
    }

    public static <R> R backgroundExecutor(Object module) {
        return null;
    }

    public abstract overlay.DeviceChecker deviceChecker();
    public abstract EventBus eventBus();

    public static <R> R eventQueue(Object module) {
        return null;
    }

    public abstract java.util.concurrent.Executor executor();

    public static <R> R fileStore(Object module) {
        return null;
    }

    public abstract overlay.Gate gate();
    public abstract FullScreenAdManager getFullScreenAdManager();

    public static <R> R gpsCache(Object module) {
        return null;
    }

    public static <R> R gpsLocation(Object module) {
        return null;
    }

    public static <R> R gpsSettings(Object module) {
        return null;
    }

    public static <R> R httpClient(Object module) {
        return null;
    }

    public static <R> R networkMonitor(Object module) {
        return null;
    }

    public abstract AdComponentBuilder newAdComponentBuilder();
    public abstract AdLoader newAdLoader(AdConfig value);
    public abstract AdValidator newAdValidator();
    public abstract FormatComponentBuilder newFormatComponentBuilder();
    public abstract RenderComponentBuilder newRenderComponentBuilder();
    public abstract RequestComponentBuilder newRequestComponentBuilder();
    public abstract ScheduledTimer newScheduledTimer();
    public abstract AdComponentBuilder newSecondaryAdComponentBuilder();
    public abstract AdValidator newSecondaryAdValidator();
    public abstract FormatComponentBuilder newSecondaryFormatComponentBuilder();
    public abstract SlotComponentBuilder newSecondarySlotComponentBuilder();
    public abstract SignalComponentBuilder newSignalComponentBuilder();
    public abstract SlotComponentBuilder newSlotComponentBuilder();
    public abstract AdComponentBuilder newTertiaryAdComponentBuilder();

    public static <R> R rendererConfig(Object module) {
        return null;
    }

    public static <R> R rendererTimeout(Object module) {
        return null;
    }

    public abstract RequestQueue requestQueue();
    public abstract Pipeline<AdResponse> responsePipeline();
    public abstract java.util.concurrent.ScheduledExecutorService scheduledExecutor();

    public static <R> R scheduler(Object module) {
        return null;
    }

    public static <R> R settingsStore(Object module) {
        return null;
    }

    public abstract TaskExecutor taskExecutor();

    public static <R> R timer(Object module) {
        return null;
    }

    public static <R> R uiExecutor(Object module) {
        return null;
    }

    public static <R> R viewFactory(Object module) {
        return null;
    }
}
