package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

/**
 * Drawable lookups by resource id. The context forms go through AppCompat, so vector and tinted
 * drawables load on every API level.
 */
public final class DrawableResources {
    public static final DrawableResources INSTANCE = new DrawableResources();
    public static final Loader drawables = new Loader();

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static final class Loader {
        public Drawable getDrawable(Context context, int resId) {
            return AppCompatResources.getDrawable(context, resId);
        }
    }

    public static final class Impl {
        /** A null theme loads the drawable without theme attributes. */
        public static Drawable getDrawable(Resources resources, int resId, Resources.Theme theme) {
            return ResourcesCompat.getDrawable(resources, resId, theme);
        }
    }
}
