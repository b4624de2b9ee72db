// Stand-in for the ad SDK's dependency provider (not the real SDK): get() yields a value.
// ValueProvider, ValueSource and LazyValue are its other names.
package ads;

public interface Provider<T> {
    T get();
}
