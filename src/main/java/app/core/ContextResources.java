/*
 * Static wrappers that pass each lookup straight to ContextCompat, grouped in nested classes.
 * Drawables.get, Drawables.getDrawable and DrawableResolver.resolveDrawable all make the same
 * call.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Colour and drawable lookups by resource id through the context, with its theme.
 */
public final class ContextResources {
    public static final Object lock = new Object();

    public static ColorStateList resolveColorStateList(Context context, int resId) {
        // Unlike resolveColor, this keeps every state of a selector color.
        return ContextCompat.getColorStateList(context, resId);
    }

    public static final class Drawables {
        public static Drawable get(Context context, int resId) {
            return ContextCompat.getDrawable(context, resId);
        }

        public static Drawable getDrawable(Context context, int resId) {
            return ContextCompat.getDrawable(context, resId);
        }
    }

    public static final class ColorResolver {
        public static int resolveColor(Context context, int resId) {
            // Returns the color as an ARGB int, resolved against the context's theme where the
            // platform supports it.
            return ContextCompat.getColor(context, resId);
        }
    }

    public static final class DrawableResolver {
        public static Drawable resolveDrawable(Context context, int resId) {
            return ContextCompat.getDrawable(context, resId);
        }
    }
}
