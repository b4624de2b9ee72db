// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package loader;

public interface AdLoadCallbacks {
    interface Callback {
    }
}
