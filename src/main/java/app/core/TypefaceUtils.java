/*
 * Static helpers that derive a weight-200, non-italic typeface and set a view's ambient shadow
 * color.
 */
package app.core;

import android.graphics.Typeface;
import android.view.View;

public final class TypefaceUtils {

    /**
     * Typeface.create with a weight argument, like setOutlineAmbientShadowColor, needs API level
     * 28 or later.
     */
    public static Typeface withWeight200(Typeface original) {
        return Typeface.create(original, 200, false);
    }

    public static void setAmbientShadowColor(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }
}
