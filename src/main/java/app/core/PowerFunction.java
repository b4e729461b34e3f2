/*
 * Returns the exponent-th root of x, clamping negative x to 0 first: exponent 2 maps 9 to 3.0 and
 * -4 to 0.0.
 */
package app.core;

import java.util.function.DoubleFunction;

public final class PowerFunction implements DoubleFunction<Double> {

    public final double exponent;

    public PowerFunction(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final Double apply(double x) {
        return Math.pow(x < 0.0 ? 0.0 : x, 1.0 / this.exponent);
    }
}
