// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package modules;

public class CapacityModule {
    public CapacityModule(int selector) {
    }
}
