// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package wiring;

public class TriFactory extends ads.PlainFactory {
    public TriFactory(Object adCacheProvider, Object settingsReaderProvider, Object timeSource, int selector) {
    }
}
