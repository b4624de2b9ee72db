// Stand-in for the ad SDK's instance and delegate providers (not the real SDK): an instance
// provider returns the instance it was given (InstanceSource and FixedSource are its other
// names); a delegate provider forwards to the provider set on it later.
package ads;

import java.util.Objects;

public class InstanceProvider<T> implements ValueProvider<T>, ValueSource<T> {
    private final T instance;

    InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }

    public static <T> InstanceProvider<T> of(T instance) {
        return new InstanceProvider<>(Objects.requireNonNull(instance, "instance cannot be null"));
    }

    public static <T> InstanceProvider<T> ofNullable(T instance) {
        return new InstanceProvider<>(instance);
    }
}

class InstanceSource<T> extends InstanceProvider<T> {
    InstanceSource(T instance) {
        super(instance);
    }
}

class FixedSource<T> extends InstanceProvider<T> {
    FixedSource(Object instance) {
        super((T) instance);
    }
}

class DelegateProvider<T> implements ValueProvider<T>, ValueSource<T> {
    private Provider delegate;

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException("no delegate set");
        }
        return (T) delegate.get();
    }

    static void setDelegate(Provider delegateProvider, Provider delegate) {
        DelegateProvider provider = (DelegateProvider) delegateProvider;
        if (provider.delegate != null) {
            throw new IllegalStateException("delegate already set");
        }
        provider.delegate = delegate;
    }
}
