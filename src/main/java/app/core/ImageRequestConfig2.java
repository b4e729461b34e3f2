/*
 * Immutable holder of image-request settings: a Context, a Bitmap.Config, a ColorSpace, a
 * SizeResolver, a coil Scale, three flags, a String key, OkHttp Headers, coil Tags and Parameters,
 * and three ints. copyWithConfig derives a variant that differs only in config. equals and
 * hashCode cover the same fifteen fields in the same order, so two instances that compare equal
 * also hash equally.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import java.util.Arrays;
import coil.request.Parameters;
import coil.request.Tags;
import coil.size.Scale;
import coil.size.SizeResolver;
import okhttp3.Headers;
import kotlin.jvm.internal.Intrinsics;

public final class ImageRequestConfig2 {

  public final Context context;

  public final Bitmap.Config config;

  public final ColorSpace colorSpace;

  public final SizeResolver sizeResolver;

  public final Scale memoryPolicy;

  public final boolean allowHardware;

  public final boolean allowRgb565;

  public final boolean premultiplied;

  public final String cacheKey;

  public final Headers transformations;

  public final Tags diskCachePolicy;

  public final Parameters target;

  public final int widthPx;

  public final int heightPx;

  public final int scale;

  /**
   * Stores every argument as given, without checks. equals tolerates null in any object field, but
   * hashCode tolerates it only in colorSpace and cacheKey and throws NullPointerException for the
   * other object fields.
   */
  public ImageRequestConfig2(
      Context context,
      Bitmap.Config config,
      ColorSpace colorSpace,
      SizeResolver sizeResolver,
      Scale memoryPolicy,
      boolean allowHardware,
      boolean allowRgb565,
      boolean premultiplied,
      String cacheKey,
      Headers transformations,
      Tags diskCachePolicy,
      Parameters target,
      int widthPx,
      int heightPx,
      int scale) {
    this.context = context;
    this.config = config;
    this.colorSpace = colorSpace;
    this.sizeResolver = sizeResolver;
    this.memoryPolicy = memoryPolicy;
    this.allowHardware = allowHardware;
    this.allowRgb565 = allowRgb565;
    this.premultiplied = premultiplied;
    this.cacheKey = cacheKey;
    this.transformations = transformations;
    this.diskCachePolicy = diskCachePolicy;
    this.target = target;
    this.widthPx = widthPx;
    this.heightPx = heightPx;
    this.scale = scale;
  }

  /**
   * Returns a new instance and leaves the given one unchanged. The other fourteen fields refer to
   * the same objects as the source. For example, copying with a different config yields an object
   * whose equals against the source fails only on config.
   */
  public static ImageRequestConfig2 copyWithConfig(
      ImageRequestConfig2 imageRequestConfig2, Bitmap.Config config2) {
    return new ImageRequestConfig2(
        imageRequestConfig2.context,
        config2,
        imageRequestConfig2.colorSpace,
        imageRequestConfig2.sizeResolver,
        imageRequestConfig2.memoryPolicy,
        imageRequestConfig2.allowHardware,
        imageRequestConfig2.allowRgb565,
        imageRequestConfig2.premultiplied,
        imageRequestConfig2.cacheKey,
        imageRequestConfig2.transformations,
        imageRequestConfig2.diskCachePolicy,
        imageRequestConfig2.target,
        imageRequestConfig2.widthPx,
        imageRequestConfig2.heightPx,
        imageRequestConfig2.scale);
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = true;
    if (this == other) {
      return true;
    }
    if (!(other instanceof ImageRequestConfig2)) {
      return false;
    }
    ImageRequestConfig2 that = (ImageRequestConfig2) other;

    // Fields are checked in declaration order and the first mismatch returns false. result is
    // never changed, so reaching the end means all fifteen fields matched.
    if (!Intrinsics.areEqual(context, that.context)) {
      return false;
    }
    // config and memoryPolicy are compared by reference. The other object fields go through Intrinsics.areEqual.
    if (config != that.config) {
      return false;
    }
    if (!Intrinsics.areEqual(colorSpace, that.colorSpace)) {
      return false;
    }
    if (!Intrinsics.areEqual(sizeResolver, that.sizeResolver)) {
      return false;
    }
    if (memoryPolicy != that.memoryPolicy) {
      return false;
    }
    if (allowHardware != that.allowHardware) {
      return false;
    }
    if (allowRgb565 != that.allowRgb565) {
      return false;
    }
    if (premultiplied != that.premultiplied) {
      return false;
    }
    if (!Intrinsics.areEqual(cacheKey, that.cacheKey)) {
      return false;
    }
    if (!Intrinsics.areEqual(transformations, that.transformations)) {
      return false;
    }
    if (!Intrinsics.areEqual(diskCachePolicy, that.diskCachePolicy)) {
      return false;
    }
    if (!Intrinsics.areEqual(target, that.target)) {
      return false;
    }
    if (widthPx != that.widthPx) {
      return false;
    }
    if (heightPx != that.heightPx) {
      return false;
    }
    if (scale != that.scale) {
      return false;
    }

    return result;
  }

  @Override
  public final int hashCode() {
    // Each step adds a field's hash to the running value and multiplies by 31, with int overflow
    // wrapping.
    int c = context.hashCode() * 31;
    c = (c + config.hashCode()) * 31;

    // A null colorSpace contributes 0, so that step reduces to c = c * 31.
    int i = 0;
    ColorSpace colorSpace2 = colorSpace;
    if (colorSpace2 != null) {
      i = colorSpace2.hashCode();
    }

    c = (c + i) * 31;
    c = (c + sizeResolver.hashCode()) * 31;

    c = (c + memoryPolicy.hashCode()) * 31;
    c = HashUtils.combineHash(allowHardware, c, 31);
    c = HashUtils.combineHash(allowRgb565, c, 31);
    c = HashUtils.combineHash(premultiplied, c, 31);

    // cacheKey gets the same treatment: when it is null, i stays 0 and only the multiplication by
    // 31 applies.
    i = 0;
    String cacheKey2 = cacheKey;
    if (cacheKey2 != null) {
      i = cacheKey2.hashCode();
    }

    c = (c + i) * 31;
    // Headers hash the contents of their name and value array.
    c = (c + transformations.hashCode()) * 31;

    // Tags and Parameters hash their underlying maps.
    c = (c + diskCachePolicy.hashCode()) * 31;

    c = (c + target.hashCode()) * 31;

    // The last step adds without multiplying, so scale's term is the final addend.
    c = (c + HashUtils.checkedDecrement(widthPx)) * 31;
    c = (c + HashUtils.checkedDecrement(heightPx)) * 31;
    c = (c + HashUtils.checkedDecrement(scale));

    return c;
  }
}
