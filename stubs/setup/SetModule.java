// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package setup;

import ads.ListenerPair;

import java.util.Collections;
import java.util.concurrent.Executor;

public class SetModule {
    public SetModule(int selector) {
    }

    public static <R> R bindingSet(Object crashReporter, Object defaultExecutor) {
        return (R) Collections.singleton(new ListenerPair<>(crashReporter, (Executor) defaultExecutor));
    }
}
