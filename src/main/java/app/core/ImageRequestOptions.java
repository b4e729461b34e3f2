package app.core;

import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.compose.animation.Scale;
import coil.size.Precision;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder for image request options. equals and hashCode cover all fifteen fields, so two
 * instances built from the same arguments compare equal and hash alike.
 */
public final class ImageRequestOptions {
    public final Lifecycle lifecycle;
    public final ResultMapper3 sizeResolver;
    public final Scale scale;
    public final CoroutineContext3 memoryCachePolicy;
    public final CoroutineContext3 diskCachePolicy;
    public final CoroutineContext3 networkCachePolicy;
    public final CoroutineContext3 placeholderFactory;
    public final Transformations.Transformation transformation;
    public final Precision precision;
    public final Bitmap.Config bitmapConfig;
    public final Boolean allowHardware;
    public final Boolean allowRgb565;
    public final int placeholderResId;
    public final int errorResId;
    public final int fallbackResId;

    public ImageRequestOptions(Lifecycle lifecycle, ResultMapper3 sizeResolver, Scale scale, CoroutineContext3 memoryCachePolicy, 
                               CoroutineContext3 diskCachePolicy, CoroutineContext3 networkCachePolicy, CoroutineContext3 placeholderFactory, 
                               Transformations.Transformation transformation, Precision precision, Bitmap.Config bitmapConfig, Boolean allowHardware, 
                               Boolean allowRgb565, int placeholderResId, int errorResId, int fallbackResId) {
        this.lifecycle = lifecycle;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholderFactory = placeholderFactory;
        this.transformation = transformation;
        this.precision = precision;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.placeholderResId = placeholderResId;
        this.errorResId = errorResId;
        this.fallbackResId = fallbackResId;
    }
    
    /**
     * Scale, precision and bitmapConfig are compared with ==, so they match only as the same
     * instance. The other object fields go through Intrinsics.areEqual, which treats two nulls as
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageRequestOptions)) return false;
        
        ImageRequestOptions other0 = (ImageRequestOptions) other;
        return Intrinsics.areEqual(this.lifecycle, other0.lifecycle) &&
               Intrinsics.areEqual(this.sizeResolver, other0.sizeResolver) &&
               this.scale == other0.scale &&
               Intrinsics.areEqual(this.memoryCachePolicy, other0.memoryCachePolicy) &&
               Intrinsics.areEqual(this.diskCachePolicy, other0.diskCachePolicy) &&
               Intrinsics.areEqual(this.networkCachePolicy, other0.networkCachePolicy) &&
               Intrinsics.areEqual(this.placeholderFactory, other0.placeholderFactory) &&
               Intrinsics.areEqual(this.transformation, other0.transformation) &&
               this.precision == other0.precision &&
               this.bitmapConfig == other0.bitmapConfig &&
               Intrinsics.areEqual(this.allowHardware, other0.allowHardware) &&
               Intrinsics.areEqual(this.allowRgb565, other0.allowRgb565) &&
               this.placeholderResId == other0.placeholderResId &&
               this.errorResId == other0.errorResId &&
               this.fallbackResId == other0.fallbackResId;
    }

    /**
     * Fold with multiplier 31 over the fields in declaration order; a null field adds 0. The
     * multiplications are split across statements, but the result equals result = result * 31 +
     * next for each field in turn, wrapping on int overflow.
     */
    @Override
    public final int hashCode() {
        int result = ((lifecycle != null ? lifecycle.hashCode() : 0) * 31) + 
                     (sizeResolver != null ? sizeResolver.hashCode() : 0);
        result = ((result * 31) + (scale != null ? scale.hashCode() : 0)) * 31;
        result = ((result + (memoryCachePolicy != null ? memoryCachePolicy.hashCode() : 0)) * 31) + 
                 (diskCachePolicy != null ? diskCachePolicy.hashCode() : 0);
        result = ((result * 31) + (networkCachePolicy != null ? networkCachePolicy.hashCode() : 0)) * 31;
        result = ((result + (placeholderFactory != null ? placeholderFactory.hashCode() : 0)) * 31) + 
                 (transformation != null ? transformation.hashCode() : 0);
        result = ((result * 31) + (precision != null ? precision.hashCode() : 0)) * 31;
        result = ((result + (bitmapConfig != null ? bitmapConfig.hashCode() : 0)) * 31) + 
                 (allowHardware != null ? allowHardware.hashCode() : 0);
        result = ((result * 31) + (allowRgb565 != null ? allowRgb565.hashCode() : 0)) * 31;
        // A resource id of 0 adds 0 without calling HashUtils.checkedDecrement; only non-zero ids
        // are passed to it.
        result = ((result + (placeholderResId != 0 ? HashUtils.checkedDecrement(placeholderResId) : 0)) * 31) + 
                 (errorResId != 0 ? HashUtils.checkedDecrement(errorResId) : 0);
        return ((result * 31) + (fallbackResId != 0 ? HashUtils.checkedDecrement(fallbackResId) : 0));
    }
}
