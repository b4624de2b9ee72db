// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package inject;

public class SwitchingFactory extends ads.PlainFactory {
    public SwitchingFactory(Object applicationContext, Object settingsProvider, Object clock, int selector) {
    }
}
