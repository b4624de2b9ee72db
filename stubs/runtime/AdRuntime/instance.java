// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package runtime.AdRuntime;

public class instance {
    public static util.AdUtils utils;
}
