/*
 * Eases an input fraction along a cubic Bezier curve whose control values are fixed at x1 0.4, y1
 * 0 and y2 1, with only x2 supplied by the caller. transform first bisects for the curve parameter
 * whose x coordinate matches the input, then evaluates the y coordinate at that same parameter.
 * bezier is the shared evaluator for both steps.
 */
package app.core;

public final class CubicBezierEasing implements FloatMapper2 {
    public final float x1 = 0.4f;
    public final float x2;
    public final float y1 = 0.0f;
    public final float y2 = 1.0f;

    public CubicBezierEasing(float f) {
        this.x2 = f;
        // Only x2 can vary, so only a NaN argument reaches the exception. With a NaN x2, every
        // bisection comparison would be false and the search loop would never return.
        if (!Float.isNaN(0.4f) && !Float.isNaN(0.0f) && !Float.isNaN(f) && !Float.isNaN(1.0f)) {
            return;
        }
        throw new IllegalArgumentException(("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.4, 0.0, " + f + ", " + 1.0f + '.').toString());
    }

    /**
     * Evaluates one coordinate of a Bezier that runs from 0 to 1, with inner control values f and
     * f2 at parameter t = f3, as 3(1-t)²t·f + 3(1-t)t²·f2 + t³. For example, f=0.4, f2=1 and t=0.5
     * give 0.15 + 0.375 + 0.125 = 0.65.
     */
    public static float bezier(float f, float f2, float f3) {
        float f4 = 3;
        float f5 = 1.0f - f3;
        return (f3 * f3 * f3) + ((f4 * f2 * f5 * f3 * f3) + (f * f4 * f5 * f5 * f3));
    }

    @Override
    public final float transform(float f) {
        // Inputs of 0 or 1, values outside that range, and NaN are returned unchanged. This also
        // keeps the search inside its 0 to 1 bracket.
        if (!(f > 0.0f && f < 1.0f)) {
            return f;
        }
        // Bisection search for the curve parameter whose x value matches f.
        float f2 = 0.0f;
        float f3 = 1.0f;
        while (true) {
            float f4 = (f2 + f3) / 2;
            float bezier = bezier(this.x1, this.x2, f4);
            // Stops once the curve's x is within 0.001 of the input and returns the y for that
            // same parameter.
            if (Math.abs(f - bezier) < 0.001f) {
                return bezier(this.y1, this.y2, f4);
            }
            if (bezier < f) {
                f2 = f4;
            } else {
                f3 = f4;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CubicBezierEasing) {
            CubicBezierEasing cubicBezierEasing = (CubicBezierEasing) obj;
            if (this.x1 == cubicBezierEasing.x1 && this.y1 == cubicBezierEasing.y1 && this.x2 == cubicBezierEasing.x2 && this.y2 == cubicBezierEasing.y2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the four control values into one hash with multiplier 31, matching the fields that
        // equals compares.
        return Float.hashCode(this.y2) + TextInputHelper.hashFloat(this.x2, TextInputHelper.hashFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }
}
