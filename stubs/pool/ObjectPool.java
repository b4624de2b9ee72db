// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package pool;

public class ObjectPool {
    public ObjectPool(int selector) {
    }
}
