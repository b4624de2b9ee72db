// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package factories;

public class TripleFactory extends ads.PlainFactory {
    public TripleFactory(Object appContext, Object settingsProvider, Object bufferProvider1, int selector) {
    }
}
