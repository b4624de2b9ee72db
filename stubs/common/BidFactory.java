// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package common;

public class BidFactory extends ads.PlainFactory {
    public BidFactory(Object dispatchProvider, Object value, Object resultProvider, int selector) {
    }
}
