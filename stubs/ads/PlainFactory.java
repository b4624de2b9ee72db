// Stand-in for the ad SDK's generated factories (not the real SDK): the base of the plain
// factories in the *Parts.java files, a provider of every name. A factory whose value a
// component's accessor hands out makes a new plain object of that type on each get(); the others
// make nothing.
package ads;

import java.util.function.Supplier;

public class PlainFactory implements ValueProvider, ValueSource, LazyValue {
    private final Supplier<?> product;

    public PlainFactory() {
        this(null);
    }

    /** product makes the value; null makes nothing. */
    public PlainFactory(Supplier<?> product) {
        this.product = product;
    }

    @Override
    public Object get() {
        return product == null ? null : product.get();
    }

    /** What the merged source factories make for the selectors that the components' accessors read. */
    static Supplier<?> source(int selector) {
        return switch (selector) {
            case 13 -> ViewSource::new;
            case 17 -> ConfigSource::new;
            case 18 -> SlotSource::new;
            case 19 -> SignalSource::new;
            case 20 -> EventSource::new;
            case 24 -> BannerSource::new;
            default -> null;
        };
    }
}
