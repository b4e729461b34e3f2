package app.core;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * Colour lookups by resource id, resolved against the theme of the given context.
 */
public final class ColorResources {
    /**
     * A colour or colour state list resource. An id that names no colour throws
     * Resources.NotFoundException.
     */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }

    public static final class Impl {
        public static int getColor(Context context, int resId) {
            return ContextCompat.getColor(context, resId);
        }
    }
}
