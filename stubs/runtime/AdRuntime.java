// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package runtime;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public util.AdUtils utils;
}
