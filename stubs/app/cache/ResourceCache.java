// Stand-in for the image library's internal resource cache (not the real library): only named by
// ImageLoaderContext.
package app.cache;

public interface ResourceCache {
}
