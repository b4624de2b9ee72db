// Stand-in for the ad SDK's ValueSource (not the real SDK): another name of Provider. It extends the raw Provider, so a
// source of one type may be handed where a provider of another is taken, as the components do.
package ads;

public interface ValueSource<T> extends Provider {
    @Override
    T get();
}
