/*
 * Computes how far a card's shadow insets and pads its content from the corner radius and the
 * largest shadow size. The drawable itself paints nothing and always reports itself as
 * translucent.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class CardShadowDrawable extends Drawable {

    public static final double COS_45 = Math.cos(Math.toRadians(45.0));

    public static float calculateShadowInset(float cornerRadius, float maxShadowSize,
                                      boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // 1 - cos 45° is about 0.2929. With cornerRadius 8 and maxShadowSize 10, this gives 10
            // * 0.2929 + 8 ≈ 10.93.
            return (float) ((1 - COS_45) * maxShadowSize + cornerRadius);
        } else {
            return cornerRadius;
        }
    }

    public static float calculateShadowPadding(float cornerRadius, float maxShadowSize,
                                        boolean addPaddingForCorners) {
        // Padding starts at one and a half times the corner radius. With corner padding on, it
        // adds the same diagonal share of the shadow, so radius 8 and shadow 10 give 12 + 2.93 ≈
        // 14.93.
        float shadowPaddingValueAtParallelEdge = cornerRadius * 1.5f;
        if (addPaddingForCorners) {
            return (float) (shadowPaddingValueAtParallelEdge
                    + (1 - COS_45) * maxShadowSize);
        } else {
            return shadowPaddingValueAtParallelEdge;
        }
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
