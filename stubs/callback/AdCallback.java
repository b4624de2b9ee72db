// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package callback;

public final class AdCallback {

    public interface Listener {
    }
}
