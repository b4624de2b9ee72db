// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package listeners;

public class ListenerFactory {
    public ListenerFactory(int selector) {
    }
}
