// Stand-in for the image library's internal object pool (not the real library): only named by
// ImageLoaderContext.
package app.pool;

public class ObjectPool {
    public ObjectPool(int size) {
    }
}
