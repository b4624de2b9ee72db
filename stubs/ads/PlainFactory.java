// Stand-in for the ad SDK's generated factories (not the real SDK): the base of the plain
// factories in the *Parts.java files, a provider of every name whose get() makes nothing.
package ads;

public class PlainFactory implements ValueProvider, ValueSource, LazyValue {

    @Override
    public Object get() {
        return null;
    }
}
