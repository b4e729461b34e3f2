/*
 * Immutable bundle of default settings for a Coil image request. It holds dispatchers for request
 * work, fetching, decoding and transformations, plus a transition factory, precision, bitmap
 * config, two format flags, placeholder, error and fallback drawables, and three cache policies.
 * The int constructor sets every field to fixed values. equals and hashCode both cover all fifteen
 * fields, so two configs built the same way compare equal.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import coil.size.Precision;
import coil.transition.Transition;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ImageRequestConfig {

    public final CoroutineDispatcher dispatcher;
    public final CoroutineDispatcher fetcherDispatcher;
    public final CoroutineDispatcher decoderDispatcher;
    public final CoroutineDispatcher transformationDispatcher;
    public final Transition.Factory transitionFactory;
    public final Precision precision;
    public final Bitmap.Config bitmapConfig;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final Drawable placeholder;
    public final Drawable error;
    public final Drawable fallback;
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;

    /**
     * Delegates to the int constructor, which supplies every value.
     */
    public ImageRequestConfig() {
        this(0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageRequestConfig) {
            ImageRequestConfig imageRequestConfig = (ImageRequestConfig) obj;
            // Precision, Bitmap.Config and the primitive fields compare with ==; dispatchers, the
            // factory and the drawables go through null-safe Intrinsics.areEqual.
            if (Intrinsics.areEqual(this.dispatcher, imageRequestConfig.dispatcher) && Intrinsics.areEqual(this.fetcherDispatcher, imageRequestConfig.fetcherDispatcher) && Intrinsics.areEqual(this.decoderDispatcher, imageRequestConfig.decoderDispatcher) && Intrinsics.areEqual(this.transformationDispatcher, imageRequestConfig.transformationDispatcher) && Intrinsics.areEqual(this.transitionFactory, imageRequestConfig.transitionFactory) && this.precision == imageRequestConfig.precision && this.bitmapConfig == imageRequestConfig.bitmapConfig && this.allowHardware == imageRequestConfig.allowHardware && this.allowRgb565 == imageRequestConfig.allowRgb565 && Intrinsics.areEqual(this.placeholder, imageRequestConfig.placeholder) && Intrinsics.areEqual(this.error, imageRequestConfig.error) && Intrinsics.areEqual(this.fallback, imageRequestConfig.fallback) && this.memoryCachePolicy == imageRequestConfig.memoryCachePolicy && this.diskCachePolicy == imageRequestConfig.diskCachePolicy && this.networkCachePolicy == imageRequestConfig.networkCachePolicy) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Multiply-by-31 accumulation in field order. Only the three drawables are null-checked,
        // each adding 0 when absent; every other object field is dereferenced directly.
        int hashCode = this.dispatcher.hashCode() * 31;
        int hashCode2 = (this.fetcherDispatcher.hashCode() + hashCode) * 31;
        int hashCode3 = (this.decoderDispatcher.hashCode() + hashCode2) * 31;
        int hashCode4 = (this.transformationDispatcher.hashCode() + hashCode3) * 31;
        int hashCode5 = (this.transitionFactory.hashCode() + hashCode4) * 31;
        int hashCode6 = (this.precision.hashCode() + hashCode5) * 31;
        int hashCode7 = (this.bitmapConfig.hashCode() + hashCode6) * 31;
        int combined = HashUtils.combineHash(this.allowHardware, hashCode7, 31);
        int combined2 = HashUtils.combineHash(this.allowRgb565, combined, 31);
        Drawable drawable = this.placeholder;
        // With placeholder null, hashCode8 is simply combined2 * 31.
        int hashCode8 = (combined2 + (drawable != null ? drawable.hashCode() : 0)) * 31;
        Drawable drawable2 = this.error;
        int hashCode9 = (hashCode8 + (drawable2 != null ? drawable2.hashCode() : 0)) * 31;
        Drawable drawable3 = this.fallback;
        int hashCode10 = (hashCode9 + (drawable3 != null ? drawable3.hashCode() : 0)) * 31;
        int hashCode11 = (HashUtils.checkedDecrement(this.memoryCachePolicy) + hashCode10) * 31;
        int hashCode12 = (HashUtils.checkedDecrement(this.diskCachePolicy) + hashCode11) * 31;
        return HashUtils.checkedDecrement(this.networkCachePolicy) + hashCode12;
    }

    public ImageRequestConfig(int i) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The main immediate dispatcher runs request work, and the IO dispatcher is used for
        // fetching.
        CoroutineDispatcher mainDispatcher = Dispatchers.getMain().getImmediate();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Transition.Factory factory = Transition.Factory.NONE;
        Precision scale = Precision.AUTOMATIC;
        Bitmap.Config config = CoilUtils.hardwareConfig;
        this.dispatcher = mainDispatcher;
        this.fetcherDispatcher = ioDispatcher;
        // Decoder and transformation dispatchers each copy the field assigned just before them, so
        // all three end up as the IO dispatcher and these assignments must stay in this order.
        this.decoderDispatcher = this.fetcherDispatcher;
        this.transformationDispatcher = this.decoderDispatcher;
        this.transitionFactory = factory;
        this.precision = scale;
        this.bitmapConfig = config;
        // allowHardware starts on and allowRgb565 off, and the placeholder, error and fallback
        // drawables all start null.
        this.allowHardware = true;
        this.allowRgb565 = false;
        this.placeholder = null;
        this.error = null;
        this.fallback = null;
        this.memoryCachePolicy = 1;
        this.diskCachePolicy = 1;
        this.networkCachePolicy = 1;
    }
}
