package ads;

import static org.junit.Assert.*;

import org.junit.Test;

/** The components below the root, each built from AdsComponent3 as its parent, as the SDK does. */
public class ComponentsTest {

    final AdsComponent3 root = AdsComponent3Test.build(new common.RewardedController() {
    });

    @Test
    public void dependencyGraph2CachesThePresenterButNotTheRequestInfo() {
        DependencyGraph2 graph = new DependencyGraph2(root, new PlatformModule(), new Clock() {
        }, new ViewBinder() {
        });
        assertSame(graph.adPresenterProvider.get(), graph.adPresenterProvider.get());
        assertNotSame(graph.requestInfoProvider.get(), graph.requestInfoProvider.get());
    }

    @Test
    public void appComponentCachesTheLoadTracker() {
        AppComponent app = appComponent();
        assertSame(app.loadTrackerProvider.get(), app.loadTrackerProvider.get());
    }

    AppComponent appComponent() {
        return new AppComponent(root, new ContextModule(), new SessionSource() {
        }, new StorageModule() {
        }, new ConfigModule(5));
    }

    @Test
    public void adsComponent2CachesTheSignalSetButNotTheLifecycle() {
        AdsComponent2 component = new AdsComponent2(root, new ContextModule(), new DataModule(), new AdHolder() {
        });
        Object signals = component.signalSetProvider.get();
        assertNotNull(signals);
        assertSame(signals, component.signalSetProvider.get());
        assertNotSame(component.lifecycleProvider.get(), component.lifecycleProvider.get());
    }

    @Test
    public void adComponent2ServesTheStateItIsGivenEvenWhenNull() {
        AppState state = new AppState() {
        };
        assertSame(state, adComponent(state).stateProvider.get());
        assertNull(adComponent(null).stateProvider.get());
    }

    @Test
    public void serviceComponentCachesItsExecutorSetAndForwardsTheOverlayToItsDelegate() {
        ServiceComponent service = new ServiceComponent(root, adComponent(null), new ViewComponents(), new UiModule());
        assertSame(service.executorSetProvider.get(), service.executorSetProvider.get());
        Object overlay = service.overlayProvider.get();
        assertNotNull(overlay);
        assertNotSame(overlay, service.overlayProvider.get());
    }

    @Test
    public void dependencyGraphSharesOneRequestContext() {
        DependencyGraph graph = new DependencyGraph(appComponent(),
                new ActivityComponent(null, null, null, null, null, null, null, null), new DataSource(),
                new ConfigHolder(), new bus.EventBus());
        Object context = graph.requestContextProvider.get();
        assertNotNull(context);
        assertSame(context, graph.requestContextProvider.get());
    }

    AdComponent2 adComponent(AppState state) {
        return new AdComponent2(root, new ViewGroupSource() {
        }, new ConfigSource() {
        }, new events.EventKeys() {
        }, new lists.ListSource() {
        }, new dispatch.DispatchSource() {
        }, new pool.ObjectPool(7), new Registry() {
        }, new Environment() {
        }, new ComponentHolder() {
        }, new ViewState() {
        }, new NetworkDeps() {
        }, new AdSignalSource() {
        }, state, new SessionSource() {
        });
    }

    @Test
    public void adsComponentSharesOneRequestEnvironmentAndItsApplicationComponentOneStatus() {
        AdsComponent ads = new AdsComponent(new MobileAdsComponent(), new consent.ConsentModule() {
        }, new environment.EnvironmentModule() {
        }, new webview.WebViewModule() {
        }, new events.EventModule() {
        }, new ListenerModule() {
        }, new AdRequestModule() {
        }, new ConfigurationModule() {
        }, new CustomRenderingHandler() {
        }, null, null, null);
        Object environment = ads.requestEnvironmentProvider.get();
        assertNotNull(environment);
        assertSame(environment, ads.requestEnvironmentProvider.get());

        ApplicationComponent application = (ApplicationComponent) ads.createBaseComponent(new AdRequestSpec(), new NormalTerrain());
        Object status = application.statusProvider.get();
        assertNotNull(status);
        assertSame(status, application.statusProvider.get());
        assertNotSame(application.timerProvider.get(), application.timerProvider.get());
    }
}
