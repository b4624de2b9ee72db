// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package factory;

public class ProviderFactory extends ads.PlainFactory {
    public ProviderFactory(Object contextProvider, Object settingsProvider, Object clockHolderProvider, int selector) {
    }
}
