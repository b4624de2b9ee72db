// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package core;

public class AdFailure {
    public int code;
    public Object domain;
    public Object message;

    public <R> R toParcel() {
        return null;
    }
}
