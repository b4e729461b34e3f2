/*
 * Helpers that read a theme attribute from a Context, either as raw TypedValue data or as a pixel
 * dimension.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeUtils2 {
    public static final int getThemeAttributeData(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        // Reference resolution is on, so an attribute that points at another resource yields that
        // resource's final data.
        context.getTheme().resolveAttribute(i, typedValue, true);
        return typedValue.data;
    }

    public static final float getDimensionPixelSizeFromAttr(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(new int[]{i});
        Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "obtainStyledAttributes(...)");
        // Returns 0 when the attribute is absent. The array is recycled before returning, and the
        // int is widened to float.
        int dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, 0);
        typedArrayObtainStyledAttributes.recycle();
        return dimensionPixelSize;
    }
}
