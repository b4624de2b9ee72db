// Stand-in for the ad SDK's ValueProvider (not the real SDK): another name of Provider. It extends the raw Provider, so a
// source of one type may be handed where a provider of another is taken, as the components do.
package ads;

public interface ValueProvider<T> extends Provider {
    @Override
    T get();
}
