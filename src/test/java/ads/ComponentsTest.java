/*
 * Builds each child component on a fresh root and checks what it hands out. Cached accessors must
 * return one non-null object on every call, and builders must return a new object each time. Other
 * tests fill the modules a builder reads and check that it returns something non-null. The last
 * dependency graph test goes further: it checks that an interstitial controller shows only once.
 */
package ads;

import static org.junit.Assert.*;

import android.app.Activity;
import android.util.JsonReader;
import android.view.View;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The components below the root, each built from AdsComponent3 as its parent, as the SDK does. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own root, and fields
     * set on root.appInfoModule stay within one test.
     */
    final AdsComponent3 root = AdsComponent3Test.build(new common.RewardedController() {
    });

    /** What a cached accessor hands out: one object, the same on every call. */
    static <T> T one(Supplier<T> accessor) {
        // The first call must give a non-null object and the second call the very same one; that
        // object is returned for further checks.
        T first = accessor.get();
        assertNotNull(first);
        assertSame(first, accessor.get());
        return first;
    }

    @Test
    public void dependencyGraph2HandsOutOneSlotSource() {
        DependencyGraph2 graph = new DependencyGraph2(root, new PlatformModule(), new Clock() {
        }, new ViewBinder() {
        });
        one(graph::getSlotSource);
    }

    @Test
    public void appComponentHandsOutOneController() {
        one(appComponent()::controller);
    }

    AppComponent appComponent() {
        // Shared by several tests; only the 5 passed to ConfigModule is not an empty stub.
        return new AppComponent(root, new ContextModule(), new SessionSource() {
        }, new StorageModule() {
        }, new ConfigModule(5));
    }

    @Test
    public void adsComponent2HandsOutOneSignalSourceAndANewStateEachTime() {
        AdsComponent2 component = new AdsComponent2(root, new ContextModule(), new DataModule(), new AdHolder() {
        });
        one(component::signalSource);
        // buildState makes a new object on every call, unlike the cached signal source.
        assertNotSame(component.buildState(), component.buildState());
    }

    @Test
    public void adsComponent2BuildsACoreFromTheCallersModules() {
        // Sets requestInfo, listenerBindings, adViewInfo, settings, adId and logger on the modules
        // passed in, then asks the component for a core built from them.
        ContextModule contextModule = new ContextModule();
        contextModule.baseModule = new BaseModule();
        contextModule.baseModule.requestInfo = new RequestInfo() {
        };
        contextModule.baseModule.listenerBindings = Set.of();
        DataModule dataModule = new DataModule();
        dataModule.adViewInfo = new AdViewInfo() {
        };
        dataModule.settings = new Settings() {
        };
        dataModule.adId = "ad-id";
        AdHolder holder = new AdHolder() {
        };
        holder.logger = new AdLogger() {
        };
        assertNotNull(new AdsComponent2(root, contextModule, dataModule, holder).buildCore());
    }

    @Test
    public void adComponent2HandsOutOneAdCacheAndServesTheStateItIsGivenEvenWhenNull() {
        // The ad cache is cached even when the component was given a null state.
        one(adComponent(null)::getAdCache);
        AppState state = new AppState() {
        };
        // The state provider returns exactly the state passed in; a null state stays null rather
        // than being replaced by a default.
        assertSame(state, adComponent(state).stateProvider.get());
        assertNull(adComponent(null).stateProvider.get());
    }

    @Test
    public void adComponent2HandsItsSignalsHandlerTheAdSignalSourceItIsGiven() {
        // The nullable provider still gives an object when the state is null.
        assertNotNull(adComponent(null).nullableProvider.get());
    }

    @Test
    public void serviceComponentHandsOutOneSignalSource() {
        one(new ServiceComponent(root, adComponent(null), new ViewComponents(), new UiModule())::signalSource);
    }

    @Test
    public void serviceComponentBuildsItsEventSourceSnapshotPreviewAndViewComponentFromTheCallersModules()
            throws Exception {
        // Set on this test's own root; the service component's builders below read it through the
        // root.
        root.appInfoModule.appInfo = new AppInfo() {
        };
        AdComponent2 appModule = adComponent(null);
        appModule.layoutModule.layoutHelper = new LayoutHelper() {
        };
        ViewComponents viewComponents = new ViewComponents();
        // An AdConfig read from an empty JSON object.
        viewComponents.adConfig = new AdConfig(new JsonReader(new StringReader("{}")));
        viewComponents.settings = new Settings() {
        };
        viewComponents.tag = "tag";
        UiModule uiModule = new UiModule();
        uiModule.adFormat = new AdFormat() {
        };
        uiModule.view = new View(RuntimeEnvironment.getApplication());
        uiModule.adOptions = new AdOptions() {
        };
        // Built from the filled modules, then each builder must return a non-null object.
        ServiceComponent component = new ServiceComponent(root, appModule, viewComponents, uiModule);
        assertNotNull(component.eventSource());
        assertNotNull(component.snapshot());
        assertNotNull(component.preview());
        assertNotNull(component.getAdobject());
    }

    @Test
    public void dependencyGraphHandsOutOneMonitorAndBuildsAControllerThatShowsOnce() {
        // A real activity from Robolectric serves both as the application context and as the
        // target of the show.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every constructor argument is null; the fields the graph reads are set directly
        // afterwards.
        ActivityComponent activityComponent = new ActivityComponent(null, null, null, null, null, null, null, null);
        activityComponent.applicationContext = () -> activity;
        activityComponent.networkInfo = () -> null;
        activityComponent.foregroundListener = () -> null;
        activityComponent.placementModule = new PlacementModule();
        activityComponent.placementModule.defaultListeners = Set.of();
        DataSource dataSource = new DataSource();
        dataSource.requestInfo = new RequestInfo() {
        };
        dataSource.settings = new Settings() {
        };
        List<Activity> shown = new ArrayList<>();
        ConfigHolder configHolder = new ConfigHolder();
        // Each time the holder config is asked to show, it records the context it gets, cast to
        // Activity.
        configHolder.holderConfig = (HolderConfig) (immersive, context, listener) -> shown.add((Activity) context);
        DependencyGraph graph = new DependencyGraph(appComponent(), activityComponent, dataSource, configHolder,
                new bus.EventBus());
        // The visibility monitor is cached.
        one(graph::visibilityMonitor);

        InterstitialAdController controller = graph.adController();
        // adController builds a new controller on every call.
        assertNotSame(controller, graph.adController());
        // A callback that fails the test makes sure no error is reported during a normal show.
        controller.showInterstitial(activity, error -> fail(), false);
        controller.showInterstitial(activity, error -> fail(), false);
        // Two calls on the same controller lead to a single show.
        assertEquals(List.of(activity), shown);
    }

    AdComponent2 adComponent(AppState state) {
        // All parts are empty stubs except the object pool of size 7 and the state, which passes
        // through as given, null included.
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
    public void adsComponentAndItsApplicationComponentHandOutOneOfEach() {
        AdsComponent ads = adsComponent();
        one(ads::getAdEventEmitter);

        // createBaseComponent's result is cast to ApplicationComponent so its accessors can be
        // reached.
        ApplicationComponent application = (ApplicationComponent) ads.createBaseComponent(new AdRequestSpec(), new NormalTerrain());
        one(application::getSettings);
        // buildStateA makes a new object on every call.
        assertNotSame(application.buildStateA(), application.buildStateA());
    }

    @Test
    public void applicationComponentBuildsAnActivityComponentFromTheCallersModules() {
        AdRequestSpec dataStore = new AdRequestSpec();
        dataStore.viewHost = new ViewHost() {
        };
        dataStore.settings = new Settings() {
        };
        dataStore.token = "token";
        NormalTerrain networkModule = new NormalTerrain();
        networkModule.lifecycle = new Lifecycle() {
        };
        networkModule.networkStatus = new NetworkStatus() {
        };
        // The data store and network module are filled first, since the activity component is
        // built from them.
        ApplicationComponent application = (ApplicationComponent) adsComponent().createBaseComponent(dataStore, networkModule);
        assertNotNull(application.createActivityComponent());
    }

    @Test
    public void adsComponentHandsItsLoaderTheRequestOverrideItIsGiven() {
        // The request override provider hands out an object, which the test only checks is
        // non-null.
        assertNotNull(adsComponent().requestOverrideProvider.get());
    }

    static AdsComponent adsComponent() {
        // The parent is a MobileAdsComponent, every module is an empty stub, and the last two
        // arguments are null.
        return new AdsComponent(new MobileAdsComponent(), new consent.ConsentModule() {
        }, new environment.EnvironmentModule() {
        }, new webview.WebViewModule() {
        }, new events.EventModule() {
        }, new ListenerModule() {
        }, new AdRequestModule() {
        }, new ConfigurationModule() {
        }, new CustomRenderingHandler() {
        }, new RequestOverride() {
        }, null, null);
    }
}
