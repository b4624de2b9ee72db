// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package cache;

public class CacheFactory {
    public CacheFactory(int selector) {
    }
}
