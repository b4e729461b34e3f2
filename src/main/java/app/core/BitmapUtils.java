/*
 * Converts between Android Bitmap objects and the app's ColorSpace2 type. It reads a bitmap's
 * color space and falls back to sRGB, and it creates bitmaps from a config code, an alpha flag and
 * a ColorSpace2.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapUtils {
    public static final ColorSpace2 colorSpaceOf(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        android.graphics.ColorSpace colorSpace = bitmap.getColorSpace();
        // A bitmap with no color space, or one that ColorSpaceHelper cannot map to a ColorSpace2,
        // falls through to the sRGB default.
        if (colorSpace != null) {
            ColorSpace2 fromColorSpace = ColorSpaceHelper.fromColorSpace(colorSpace);
            if (fromColorSpace != null) {
                return fromColorSpace;
            }
        }
        float[] primaries = ColorSpaceDefaults.primaries;
        return ColorSpaceDefaults.srgb;
    }

    public static final Bitmap createBitmap(int i, int i2, int i3, boolean z, ColorSpace2 colorSpace) {
        Intrinsics.checkNotNullParameter(colorSpace, "colorSpace");
        // The platform call receives i and i2 as width and height and z as hasAlpha. BitmapConfigs
        // turns the integer i3 into a Bitmap.Config. No DisplayMetrics are given.
        Bitmap createBitmap = Bitmap.createBitmap((DisplayMetrics) null, i, i2, BitmapConfigs.toBitmapConfig(i3), z, ColorSpaceHelper.toColorSpace(colorSpace));
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(\n          \u2026oidColorSpace()\n        )");
        return createBitmap;
    }
}
