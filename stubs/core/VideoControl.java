// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package core;

public class VideoControl {
    public <R> R setLifecycleListener(Object videoLifecycleListener) {
        return null;
    }
}
