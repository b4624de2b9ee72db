// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package buffers;

public class BufferPool {
    public BufferPool(int selector) {
    }
}
