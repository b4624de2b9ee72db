// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package setup;

public class SetModule {
    public SetModule(int selector) {
    }

    public static <R> R bindingSet(Object crashReporter, Object defaultExecutor) {
        return null;
    }
}
