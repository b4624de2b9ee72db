// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package mapping;

public class MapProvider extends ads.PlainFactory {
    public MapProvider(Object applicationContext, Object sessionProvider, Object cacheFactory, int selector) {
    }
}
