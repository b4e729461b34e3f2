/*
 * Helpers for image requests: isSameTarget decides from a request's precision, size resolver and
 * target whether the match is treated as exact, and resolveDrawable picks a drawable from an
 * explicit value, a resource id or a fallback.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import coil.size.DisplaySizeResolver;
import coil.size.SizeResolver;
import coil.size.ViewSizeResolver;
import coil.target.Target;
import coil.target.ViewTarget;

public final class ImageUtils {
    public static final ImageRequestConfig DEFAULT_OPTIONS = new ImageRequestConfig(0);

    /**
     * Precision ordinal 0 gives false and ordinal 1 gives true. For ordinal 2, the result is true
     * when no default size resolver is set and the request uses a DisplaySizeResolver. Otherwise
     * it is true only when the target is a ViewTarget on an ImageView and the size resolver is a
     * ViewSizeResolver on that same view. Any other ordinal throws NoWhenBranchMatchedException.
     */
    public static final boolean isSameTarget(ImageRequest imageRequest) {
        int ordinal = imageRequest.precision.ordinal();
        boolean z = false;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                SizeResolver imageTarget = imageRequest.defaults.sizeResolver;
                SizeResolver imageTarget2 = imageRequest.sizeResolver;
                // Skipping this block leaves z to become true below, which is the display-size
                // case.
                if (imageTarget != null || !(imageTarget2 instanceof DisplaySizeResolver)) {
                    Target listener = imageRequest.target;
                    if (!(listener instanceof ViewTarget) || !(imageTarget2 instanceof ViewSizeResolver)) {
                        return z;
                    }
                    ViewTarget viewTarget = (ViewTarget) listener;
                    if (!(viewTarget.getView() instanceof ImageView) || viewTarget.getView() != ((ViewSizeResolver) imageTarget2).getView()) {
                        return z;
                    }
                }
            }
            z = true;
        }
        return z;
    }

    /**
     * An explicit drawable takes priority, then a resource id, then drawable2. A resource id of 0
     * returns null even when drawable2 is set.
     */
    public static final Drawable resolveDrawable(ImageRequest imageRequest, Drawable drawable, Integer num, Drawable drawable2) {
        if (drawable != null) {
            return drawable;
        }
        if (num != null) {
            if (num.intValue() == 0) {
                return null;
            }
            Context context = imageRequest.context;
            int intValue = num;
            // Resolution uses the request's own context, so the id must exist in that context's
            // resources.
            Drawable resolved = AppCompatResources.getDrawable(context, intValue);
            if (resolved != null) {
                return resolved;
            }
            String message = "Invalid resource ID: " + intValue;
            // A nonzero id that cannot be resolved is an error, not a fallback to drawable2.
            throw new IllegalStateException(message.toString());
        }
        return drawable2;
    }
}
