// Stand-in for the ad SDK's root component base (not the real SDK): what the root component
// hands out, and the members other components read on it, which this base leaves empty.
package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public abstract class RootComponent {

    public abstract AdLoader newAdLoader(AdConfig adConfig);

    public abstract FullScreenAdManager getFullScreenAdManager();

    public abstract AdValidator newAdValidator();

    public abstract RequestQueue requestQueue();

    public abstract Executor executor();

    public abstract ScheduledExecutorService scheduledExecutor();

    public abstract TaskExecutor taskExecutor();

    public abstract ScheduledTimer newScheduledTimer();

    public abstract EventBus eventBus();

    public abstract AdDispatcher adDispatcher();

    public abstract RequestComponentBuilder newRequestComponentBuilder();

    public abstract FormatComponentBuilder newFormatComponentBuilder();

    public abstract AdComponentBuilder newSecondaryAdComponentBuilder();

    public abstract AdComponentBuilder newAdComponentBuilder();

    public abstract SlotComponentBuilder newSlotComponentBuilder();

    public abstract RenderComponentBuilder newRenderComponentBuilder();

    public abstract FormatComponentBuilder newSecondaryFormatComponentBuilder();

    public abstract SignalComponentBuilder newSignalComponentBuilder();

    public abstract AdComponentBuilder newTertiaryAdComponentBuilder();

    public abstract SlotComponentBuilder newSecondarySlotComponentBuilder();

    public abstract AdValidator newSecondaryAdValidator();

    public abstract overlay.Gate gate();

    public abstract overlay.DeviceChecker deviceChecker();

    public abstract AdQueue adQueue();

    public abstract Pipeline<AdResponse> responsePipeline();
}
