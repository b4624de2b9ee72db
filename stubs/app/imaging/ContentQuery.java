// Stand-in for the image library's internal content query (not the real library): only named by
// ImageLoaderContext.
package app.imaging;

public interface ContentQuery {
}
