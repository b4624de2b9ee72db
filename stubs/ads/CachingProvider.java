// Stand-in for the ad SDK's caching provider (not the real SDK): computes its delegate's value
// once, then returns the same instance. CachedSource, SingleCheck, DoubleCheck, CachedProvider and
// SingleCachedSource are its other names.
package ads;

public class CachingProvider<T> implements ValueProvider<T>, ValueSource<T>, LazyValue<T> {
    public static final Object UNINITIALIZED = new Object();

    private Provider delegate;
    private volatile Object instance = UNINITIALIZED;

    public CachingProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    instance = result;
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    /** The provider itself when it already caches, else a caching wrapper around it. */
    public static <T> CachingProvider<T> wrap(Provider provider) {
        return provider instanceof CachingProvider ? (CachingProvider<T>) provider : new CachingProvider<>(provider);
    }

    public static <T> CachingProvider<T> of(Provider provider) {
        return wrap(provider);
    }

    public static <T> CachingProvider<T> lazy(Provider provider) {
        return wrap(provider);
    }
}

class CachedSource<T> extends CachingProvider<T> {
    CachedSource(Provider delegate) {
        super(delegate);
    }
}

class SingleCachedSource<T> extends CachingProvider<T> {
    SingleCachedSource(Provider delegate) {
        super(delegate);
    }
}

class SingleCheck<T> extends CachingProvider<T> {
    SingleCheck(Provider delegate) {
        super(delegate);
    }
}

class DoubleCheck<T> extends CachingProvider<T> {
    DoubleCheck(Provider delegate) {
        super(delegate);
    }
}

class CachedProvider<T> extends CachingProvider<T> {
    CachedProvider(Provider delegate) {
        super(delegate);
    }
}
