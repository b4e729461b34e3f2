/*
 * Declares float operations that each take a DensityScope: two value transforms and a default.
 */
package app.core;

public interface ValueCurve {

    float applyTo(float value, DensityScope density);

    float getDefault(DensityScope density);

    float applyInverse(float value, DensityScope density);

}
