// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package pending;

public interface PendingNotifier {
    interface Listener {
    }
}
