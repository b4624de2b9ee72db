// Stand-in for the ad SDK's LazyValue (not the real SDK): a value computed on its first get(). It extends the raw Provider, so a
// source of one type may be handed where a provider of another is taken, as the components do.
package ads;

public interface LazyValue<T> extends Provider {
    @Override
    T get();
}
