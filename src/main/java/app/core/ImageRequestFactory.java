/*
 * Turns an image request into the concrete options used to decode it, and builds the error result
 * for a failed load. createOptions falls back to ARGB_8888 when the requested bitmap config can't
 * be honoured. It decides this with allowsHardwareConfig and with a device checker picked once in
 * the constructor. It also settles the scale, RGB 565 use and parallelism.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import coil.size.Scale;
import coil.target.ViewTarget;
import kotlin.jvm.internal.Intrinsics;

public final class ImageRequestFactory {

    public final ImageDefaults defaults;

    /**
     * Decides per request size whether a hardware bitmap may be used; it is fixed at construction
     * from BuildFlags and the API level.
     */
    public final SelectionChecker bitmapPool;

    public final NetworkStateListener sizeResolver;

    public ImageRequestFactory(ImageDefaults imageDefaults, NetworkStateListener networkStateListener) {
        this.defaults = imageDefaults;
        this.sizeResolver = networkStateListener;
        int i = Build.VERSION.SDK_INT;
        // API 26 and 27 get a limited hardware bitmap check
        this.bitmapPool = !BuildFlags.isEnabled ? (i == 26 || i == 27) ? new LimitedSelectionChecker() : new ConstantPredicate(true) : new ConstantPredicate(false);
    }

    /**
     * Picks the drawable for a failed load. Only a MessageException2 tries the fallback drawable
     * first and uses the error drawable if it resolves to null. Every other throwable goes straight
     * to the error drawable. Each lookup passes the request's drawable, its resource id, then the
     * default.
     */
    public static LoadErrorResult errorResult(ImageRequest imageRequest, Throwable throwable) {
        Drawable errorDrawable;
        if (throwable instanceof MessageException2) {
            Drawable drawable = imageRequest.defaults.fallbackDrawable;
            Drawable drawableResolveDrawable = ImageUtils.resolveDrawable(imageRequest, imageRequest.fallbackDrawable, imageRequest.fallbackResId, drawable);
            if (drawableResolveDrawable != null) {
                return new LoadErrorResult(drawableResolveDrawable, imageRequest, throwable);
            }
            Drawable drawable2 = imageRequest.defaults.errorDrawable;
            errorDrawable = ImageUtils.resolveDrawable(imageRequest, imageRequest.errorDrawable, imageRequest.errorResId, drawable2);
        } else {
            Drawable drawable3 = imageRequest.defaults.errorDrawable;
            errorDrawable = ImageUtils.resolveDrawable(imageRequest, imageRequest.errorDrawable, imageRequest.errorResId, drawable3);
        }
        return new LoadErrorResult(errorDrawable, imageRequest, throwable);
    }

    /**
     * Any config other than HARDWARE passes. HARDWARE fails when the request disallows it, or when
     * the target is a view attached to a window without hardware acceleration. A detached view
     * passes, because isHardwareAccelerated reports false until a view is attached.
     */
    public static boolean allowsHardwareConfig(ImageRequest imageRequest, Bitmap.Config config) {
        if (!(config == Bitmap.Config.HARDWARE)) {
            return true;
        }
        if (!imageRequest.allowHardware) {
            return false;
        }
        DrawableListener drawableListener = imageRequest.listener;
        if (drawableListener instanceof ViewTarget) {
            View view = ((ViewTarget) drawableListener).getView();
            if (view.isAttachedToWindow() && !view.isHardwareAccelerated()) {
                return false;
            }
        }
        return true;
    }

    public final ImageRequestConfig2 createOptions(ImageRequest imageRequest, RequestSize requestSize) {
        Bitmap.Config config = imageRequest.config;
        // With transformations, the config must be in the supported list or the output is forced
        // to ARGB_8888. Example: if HARDWARE is not in that list, a HARDWARE request with one
        // transformation becomes ARGB_8888 without reaching the hardware checks.
        if (!imageRequest.transformations.isEmpty() && !CollectionUtils.contains(BitmapConfigs.supportedConfigs, imageRequest.config)) {
            config = Bitmap.Config.ARGB_8888;
        } else if (imageRequest.config == Bitmap.Config.HARDWARE && (!allowsHardwareConfig(imageRequest, imageRequest.config) || !this.bitmapPool.isAllowed(requestSize))) {
            config = Bitmap.Config.ARGB_8888;
        }
        int i = imageRequest.parallelism;
        // While sizeResolver reports offline, the request's parallelism is replaced by 4.
        if (!this.sizeResolver.online) {
            i = 4;
        }
        Dimension dimension = requestSize.width;
        Dimension.Kind kind = Dimension.Kind.UNDEFINED;
        // Scale becomes FIT when either dimension compares equal to UNDEFINED. RGB 565 is allowed
        // only with no transformations and a config other than ALPHA_8.
        return new ImageRequestConfig2(imageRequest.context, config, imageRequest.colorSpace, requestSize, (Intrinsics.areEqual(dimension, kind) || Intrinsics.areEqual(requestSize.height, kind)) ? Scale.FIT : imageRequest.scale, ImageUtils.isSameTarget(imageRequest), imageRequest.allowRgb565 && imageRequest.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8, imageRequest.premultiplied, imageRequest.cacheKey, imageRequest.memoryPolicy, imageRequest.diskCachePolicy, imageRequest.target, imageRequest.widthPx, imageRequest.heightPx, i);
    }
}
