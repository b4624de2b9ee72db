// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package overlay;

public class DeviceCheckerSource extends ads.PlainFactory {
    public static final overlay.DeviceCheckerSource INSTANCE = new DeviceCheckerSource();

    DeviceCheckerSource() {
        super(DeviceChecker::new);
    }
}
