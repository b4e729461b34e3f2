/*
 * Image-loading contract keyed by ImageCache.CacheKey: look up a cached value, receive a loaded
 * bitmap with extras and size, and set a placeholder resource.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;

public interface ImageLoader {
   public ImageCache.CacheValue requestImage(ImageCache.CacheKey key);

   public void onImageLoaded(ImageCache.CacheKey key, Bitmap imageBitmap, Map<String, ? extends Object> extras, int size);

   public void setPlaceholderRes(int placeholderRes);
}
