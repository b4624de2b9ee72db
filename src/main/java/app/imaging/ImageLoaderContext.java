/*
 * Bundles what image loading needs: header parsers, a content query, a resource cache and a
 * content resolver. Every instance shares one static ObjectPool.
 */
package app.imaging;

import android.content.ContentResolver;

import app.cache.ResourceCache;
import app.pool.ObjectPool;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public class ImageLoaderContext {
  public static final ObjectPool DEFAULT_POOL = new ObjectPool(1);
  public final ContentQuery contentQuery;
  public final ContentResolver contentResolver;
  public final List<ImageHeaderParser> parsers;
  public final ObjectPool pool;
  public final ResourceCache resourceCache;

  public ImageLoaderContext(List<ImageHeaderParser> parsers, ContentQuery contentQuery, ResourceCache resourceCache, ContentResolver contentResolver) {
    // Each context is handed the same DEFAULT_POOL rather than a pool of its own.
    pool = DEFAULT_POOL;
    this.contentQuery = contentQuery;
    this.resourceCache = resourceCache;
    this.contentResolver = contentResolver;
    this.parsers = parsers;
  }
}
