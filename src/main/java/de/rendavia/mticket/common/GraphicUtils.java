/*
 * Static helpers for colors, density conversions and bitmaps. Colors travel as packed ARGB ints;
 * parseColor reads "#RRGGBB"-style text with or without the leading hash, and convertColorToString
 * writes the RGB part back out. Bitmaps are produced from drawables or recolored pixel by pixel.
 */
package de.rendavia.mticket.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Utility class for multiple graphic operations, like resizing images, changing
 * colors, etc.
 */
public class GraphicUtils {
    public static final String TAG = "GraphicUtils";

    public static String convertColorToString(int color) {
        // The mask drops the alpha byte, so 0x80FF0000 formats as "#FF0000".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    public static int convertDipToPix(float dip, Context context) {

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((dip - 0.5f) / scale);

    }

    public static Bitmap convertDrawableToBitmap(Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap rather than a new one, so changes to it show in
            // the drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // A drawable without an intrinsic size reports -1, so a size of at least 1 is used.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to the whole bitmap, which for a sized drawable matches its
        // intrinsic size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static int convertPixToDip(float pixels, Context context) {

        float scale = context.getResources().getDisplayMetrics().density;
        int dpAsInt = (int) ((pixels * scale) + 0.5f);
        return dpAsInt;

    }

    public static int parseColor(final String colorString) {
        // Returns 0 for null or unparseable input, which as a color is fully transparent black.
        int color = 0x0;
        if (colorString != null) {
            // prepend a missing #
            String resultColorString = colorString.startsWith("#") ? colorString : "#" + colorString;
            try {
                color = Color.parseColor(resultColorString);
            } catch (Exception e) {
                LogCat.stackTrace(TAG, "Parsing color: " + resultColorString + " failed!", e);
            }
        }
        return color;
    }

    public static Bitmap replaceColor(Bitmap source, int searchColor, int replacementColor) {
        // Works on a mutable copy, so the source bitmap keeps its pixels.
        Bitmap bitmapCopy = source.copy(source.getConfig(), true);
        int[] pixels = new int[bitmapCopy.getWidth() * bitmapCopy.getHeight()];
        bitmapCopy.getPixels(pixels, 0, bitmapCopy.getWidth(), 0, 0, bitmapCopy.getWidth(),
                bitmapCopy.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            // Matching compares the full ARGB value, so a pixel with the same RGB but a different
            // alpha is not replaced.
            if (pixels[i] == searchColor)
                pixels[i] = replacementColor;
        }
        bitmapCopy.setPixels(pixels, 0, bitmapCopy.getWidth(), 0, 0, bitmapCopy.getWidth(),
                bitmapCopy.getHeight());
        return bitmapCopy;
    }

}
