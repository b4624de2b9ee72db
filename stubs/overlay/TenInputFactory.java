// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package overlay;

public class TenInputFactory extends ads.PlainFactory {
    public TenInputFactory(Object contextProvider, Object executorProvider, Object loggerProvider, Object deviceInfoProvider, Object taskProvider, Object constants, Object resultProvider, Object tokenProvider, Object callbackProvider, Object queueProvider, int selector) {
        super(selector == 0 ? Gate::new : null);
    }
}
