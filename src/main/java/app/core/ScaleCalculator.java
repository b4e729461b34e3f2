/*
 * Scores how well source bounds fit a destination, and computes a rectangle that centres the
 * fitted size on the destination.
 */
package app.core;

import android.graphics.Rect;

public final class ScaleCalculator extends BoundsMeasurer {

    @Override
    public float score(Bounds src, Bounds dst) {
        if (src.width <= 0 || src.height <= 0) return 0.f;
        final Bounds fit = src.fitInto(dst);
        float a = 1f * fit.width / src.width;
        // Upscaling is penalised: a ratio of 2 becomes 0.5^1.1, about 0.47.
        if (a > 1f) {
            a = (float)Math.pow(1f / a, 1.1);
        }
        float b = 1f * fit.width / dst.width + 1f * fit.height / dst.height;
        b = 1f / b / b;
        return a * b;
    }

    @Override
    public Rect intersectionRect(Bounds a, Bounds b) {
        final Bounds fit = a.fitInto(b);
        a.toString();
        fit.toString();
        b.toString();
        // A fitted width of 300 inside a width of 200 gives left -50 and right 250.
        return new Rect(-(fit.width - b.width) / 2, -(fit.height - b.height) / 2, fit.width - (fit.width - b.width) / 2, fit.height - (fit.height - b.height) / 2);
    }
}
