// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package requests;

public class RequestModule {
    public RequestModule(int selector) {
    }
}
