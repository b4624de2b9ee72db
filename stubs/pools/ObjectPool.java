// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package pools;

public class ObjectPool {
    public ObjectPool(int selector) {
    }
}
