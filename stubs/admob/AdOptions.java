// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package admob;

public final class AdOptions {

    public interface Listener {
    }
}
