// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package request;

public class RequestQueue {
    public RequestQueue(int selector) {
    }
}
