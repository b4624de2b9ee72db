// Stand-in for the ad SDK's listener bindings (not the real SDK): a listener with the executor
// that calls it. ListenerHolder and ProviderBinding are its other names.
package ads;

import java.util.concurrent.Executor;

public class ListenerPair<T> {
    public final T listener;
    public final Executor executor;

    public ListenerPair(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}

class ListenerHolder<T> extends ListenerPair<T> {
    ListenerHolder(T listener, Executor executor) {
        super(listener, executor);
    }
}

class ProviderBinding<T> extends ListenerHolder<T> {
    ProviderBinding(Object listener, Object executor) {
        super((T) listener, (Executor) executor);
    }
}
