/*
 * Immutable bundle of image-request settings built from Coil types. It holds a lifecycle, a size
 * resolver, a scale, four dispatcher fields, a transition factory, a precision, a bitmap config,
 * two nullable Boolean flags and three integer cache policies. Instances compare by value over all
 * fifteen fields, so two option sets built from the same arguments are equal and hash alike.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import coil.size.Scale;
import coil.size.SizeResolver;
import coil.transition.Transition;
import coil.size.Precision;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ImageRequestOptions {
    public final Lifecycle lifecycle;
    public final SizeResolver sizeResolver;
    public final Scale scale;
    public final CoroutineDispatcher placeholderFactory;
    public final CoroutineDispatcher errorFactory;
    public final CoroutineDispatcher fallbackFactory;
    public final CoroutineDispatcher memoryCacheFactory;
    public final Transition.Factory transformation;
    public final Precision precision;
    public final Bitmap.Config bitmapConfig;
    /**
     * Nullable, so null is a third state distinct from true and false, and equals and hashCode
     * keep it apart.
     */
    public final Boolean allowHardware;
    public final Boolean allowRgb565;
    /**
     * Plain ints are compared directly in equals; hashCode handles a value of 0 separately.
     */
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;

    public ImageRequestOptions(Lifecycle lifecycle, SizeResolver sizeResolver, Scale scale, CoroutineDispatcher placeholderFactory, 
                               CoroutineDispatcher errorFactory, CoroutineDispatcher fallbackFactory, CoroutineDispatcher memoryCacheFactory, 
                               Transition.Factory transformation, Precision precision, Bitmap.Config bitmapConfig, Boolean allowHardware, 
                               Boolean allowRgb565, int memoryCachePolicy, int diskCachePolicy, int networkCachePolicy) {
        this.lifecycle = lifecycle;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.placeholderFactory = placeholderFactory;
        this.errorFactory = errorFactory;
        this.fallbackFactory = fallbackFactory;
        this.memoryCacheFactory = memoryCacheFactory;
        this.transformation = transformation;
        this.precision = precision;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageRequestOptions)) return false;
        
        ImageRequestOptions other0 = (ImageRequestOptions) other;
        // Reference fields compare through Intrinsics.areEqual, which accepts null on either side.
        // scale, precision and bitmapConfig compare by identity, which is enough for enum
        // constants.
        return Intrinsics.areEqual(this.lifecycle, other0.lifecycle) &&
               Intrinsics.areEqual(this.sizeResolver, other0.sizeResolver) &&
               this.scale == other0.scale &&
               Intrinsics.areEqual(this.placeholderFactory, other0.placeholderFactory) &&
               Intrinsics.areEqual(this.errorFactory, other0.errorFactory) &&
               Intrinsics.areEqual(this.fallbackFactory, other0.fallbackFactory) &&
               Intrinsics.areEqual(this.memoryCacheFactory, other0.memoryCacheFactory) &&
               Intrinsics.areEqual(this.transformation, other0.transformation) &&
               this.precision == other0.precision &&
               this.bitmapConfig == other0.bitmapConfig &&
               Intrinsics.areEqual(this.allowHardware, other0.allowHardware) &&
               Intrinsics.areEqual(this.allowRgb565, other0.allowRgb565) &&
               this.memoryCachePolicy == other0.memoryCachePolicy &&
               this.diskCachePolicy == other0.diskCachePolicy &&
               this.networkCachePolicy == other0.networkCachePolicy;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field's hash, in
        // field order, with null counting as 0; the uneven parenthesizing still gives that
        // sequence. With lifecycle hashing to 2 and sizeResolver to 3, this line gives 2 × 31 + 3
        // = 65. Overflow wraps as usual for int.
        int result = ((lifecycle != null ? lifecycle.hashCode() : 0) * 31) + 
                     (sizeResolver != null ? sizeResolver.hashCode() : 0);
        result = ((result * 31) + (scale != null ? scale.hashCode() : 0)) * 31;
        result = ((result + (placeholderFactory != null ? placeholderFactory.hashCode() : 0)) * 31) + 
                 (errorFactory != null ? errorFactory.hashCode() : 0);
        result = ((result * 31) + (fallbackFactory != null ? fallbackFactory.hashCode() : 0)) * 31;
        result = ((result + (memoryCacheFactory != null ? memoryCacheFactory.hashCode() : 0)) * 31) + 
                 (transformation != null ? transformation.hashCode() : 0);
        result = ((result * 31) + (precision != null ? precision.hashCode() : 0)) * 31;
        result = ((result + (bitmapConfig != null ? bitmapConfig.hashCode() : 0)) * 31) + 
                 (allowHardware != null ? allowHardware.hashCode() : 0);
        result = ((result * 31) + (allowRgb565 != null ? allowRgb565.hashCode() : 0)) * 31;
        // A cache policy of 0 adds 0 without calling HashUtils.checkedDecrement; only non-zero values
        // are passed to it.
        result = ((result + (memoryCachePolicy != 0 ? HashUtils.checkedDecrement(memoryCachePolicy) : 0)) * 31) + 
                 (diskCachePolicy != 0 ? HashUtils.checkedDecrement(diskCachePolicy) : 0);
        return ((result * 31) + (networkCachePolicy != 0 ? HashUtils.checkedDecrement(networkCachePolicy) : 0));
    }
}
