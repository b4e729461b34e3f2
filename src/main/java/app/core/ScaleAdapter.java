/*
 * A ValueScale that maps values forward and back through the curve's map and unmap; the curve must
 * be set before either call.
 */
package app.core;

public final class ScaleAdapter extends ValueScale {

    public HermiteSplineInterpolator curve;

    @Override
    public final double forward(double d) {
        return this.curve.map(d);
    }

    @Override
    public final double inverse(double d) {
        return this.curve.unmap(d);
    }
}
