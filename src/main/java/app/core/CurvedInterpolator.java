/*
 * Adapts a Curve to Android's Interpolator, so getInterpolation returns the curve's value at the
 * input fraction as a float.
 */
package app.core;

import android.view.animation.Interpolator;

public final class CurvedInterpolator implements Interpolator {


    public CurvedInterpolator(Curve curve) {
        this.curve = curve;
    }

    public final Curve curve;



    @Override
    public final float getInterpolation(float input) {
        return (float) curve.evaluate(input);
    }
}
