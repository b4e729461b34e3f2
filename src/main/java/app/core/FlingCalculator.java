/*
 * Samples a spline curve into a 101-point table once, when the class loads, and then answers fling
 * queries by linear interpolation between neighbouring samples. computeFling maps a progress value
 * to a distance coefficient read from the table and a velocity coefficient equal to the local
 * slope, and returns both in an immutable FlingResult. The table is filled only in the static
 * block.
 */
package app.core;

public final class FlingCalculator {
    /**
     * Entry i holds the curve value at progress i/100, and entry 100 is set to exactly 1.0.
     */
    public static final float[] SAMPLE_TABLE = new float[101];

    /**
     * Immutable pair of floats whose equality, hash and text are built from both values.
     */
    public static final class FlingResult {
        public final float distanceCoefficient;
        public final float velocityCoefficient;

        public FlingResult(float distanceCoefficient, float velocityCoefficient) {
            this.distanceCoefficient = distanceCoefficient;
            this.velocityCoefficient = velocityCoefficient;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (!(other instanceof FlingResult)) {
                    return false;
                } else {
                    // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which keeps
                    // equals consistent with Float.hashCode.
                    if (Float.compare(this.distanceCoefficient, ((FlingResult) other).distanceCoefficient) != 0) {
                        return false;
                    } else {
                        if (Float.compare(this.velocityCoefficient, ((FlingResult) other).velocityCoefficient) != 0) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
        }

        @Override
        public final int hashCode() {
            return (Float.hashCode(this.distanceCoefficient) * 31) + Float.hashCode(this.velocityCoefficient);
        }

        @Override
        public final String toString() {
            return "FlingResult(distanceCoefficient=" + this.distanceCoefficient + ", velocityCoefficient=" + this.velocityCoefficient + ')';
        }
    }

    // Samples the spline curve by bisection; the second table is computed but never read.
    static {
        float values[] = new float[101];
        // x1 and y1 are not reset for each step; because progress rises, the previous step's lower
        // bound stays a valid starting bound for the next search.
        float x1 = 0.0f;
        float y1 = 0.0f;
        // For each progress value i/100, bisection finds the parameter mt whose x-value matches
        // progress to within 0.00001, and the curve's y-value is then evaluated at mt.
        for (int i = 0; i < 100; i++) {
            float progress = ((float) i) / ((float) 100);
            float x2 = 1.0f;
            float mt;
            float omt;
            float coeff;
            float cube;
            while (true) {
                mt = ((x2 - x1) / 2.0f) + x1;
                omt = 1.0f - mt;
                coeff = mt * 3.0f * omt;
                cube = mt * mt * mt;
                // tx = 3t(1-t)^2·0.175 + 3t^2(1-t)·0.35 + t^3 with t = mt; if tx is too high the
                // upper bound moves down, otherwise the lower bound moves up.
                float tx = ((mt * 0.35000002f) + (omt * 0.175f)) * coeff + cube;
                if (Math.abs(tx - progress) < 0.00001d) {
                    break;
                } else if (tx > progress) {
                    x2 = mt;
                } else {
                    x1 = mt;
                }
            }
            // The y-value at the same parameter uses the inner coefficients 0.5 and 1.0:
            // 3t(1-t)^2·0.5 + 3t^2(1-t) + t^3.
            SAMPLE_TABLE[i] = ((omt * 0.5f) + mt) * coeff + cube;
            float y2 = 1.0f;
            float mt2;
            float omt2;
            float coeff2;
            float cube2;
            while (true) {
                mt2 = ((y2 - y1) / 2.0f) + y1;
                omt2 = 1.0f - mt2;
                coeff2 = mt2 * 3.0f * omt2;
                cube2 = mt2 * mt2 * mt2;
                float tx2 = ((omt2 * 0.5f) + mt2) * coeff2 + cube2;
                if (Math.abs(tx2 - progress) < 0.00001d) {
                    break;
                } else if (tx2 > progress) {
                    y2 = mt2;
                } else {
                    y1 = mt2;
                }
            }
            values[i] = ((mt2 * 0.35000002f) + (omt2 * 0.175f)) * coeff2 + cube2;
        }
        values[values.length - 1] = 1.0f;
        // The loop stops at i = 99, so the last sample is set here.
        SAMPLE_TABLE[100] = 1.0f;
    }

    /**
     * Example: progress 0.253 gives index 25 and interpolates between samples 25 and 26. Progress
     * of 1.0 or more gives distance 1.0 and velocity 0. Progress below -0.01 gives a negative
     * index, and reading SAMPLE_TABLE then throws.
     */
    public static final FlingResult computeFling(float progress) {
        float distance;
        float velocity = 0.0f;
        int index = (int) (((float) 100) * progress);
        if (index < 100) {
            float x1 = ((float) index) / ((float) 100);
            float y1 = SAMPLE_TABLE[index];
            float x2 = ((float) (index + 1)) / ((float) 100);
            float y2 = SAMPLE_TABLE[index + 1];
            // Slope of the segment, (y2 - y1) / 0.01.
            velocity = (y2 - y1) / (x2 - x1);
            // Linear interpolation: distance = y1 + slope·(progress − x1).
            distance = (progress - x1) * velocity + y1;
        } else {
            distance = 1.0f;
        }
        return new FlingResult(distance, velocity);
    }
}
