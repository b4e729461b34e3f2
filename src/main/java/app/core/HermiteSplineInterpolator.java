/*
 * Piecewise cubic Hermite interpolation over sample points xs, where each row of ys holds d values
 * interpolated independently. The constructor derives one tangent per point and dimension from
 * neighbouring secant slopes, then shrinks tangent pairs that are large relative to their
 * segment's secant, which limits overshoot. Queries find the segment by a linear scan, normalise x
 * to t in [0,1] and evaluate the Hermite basis. Beyond the sample range, values continue linearly
 * along the end slope. valueAt and derivativeAt use the first column; the array methods fill one
 * output per column.
 */
package app.core;

public final class HermiteSplineInterpolator extends AbstractInterpolator {

    /**
     * Sample positions must strictly increase because each segment width is a divisor. At least
     * two are needed, since the last tangent reads secants[n-2].
     */
    public final double[] xs;
    public final double[][] ys;
    public final double[][] tangents;
    /**
     * Scratch buffer of length d that valuesAt and valuesAtFloat overwrite when extrapolating, so
     * every call on one instance shares it.
     */
    public final double[] slopes;

    public HermiteSplineInterpolator(double[] xs, double[][] ys) {
        int n = xs.length;
        int d = ys[0].length;
        this.slopes = new double[d];
        double[][] secants = new double[n - 1][d];
        double[][] m = new double[n][d];
        int k = 0;
        while (k < d) {
            int j = 0;
            while (j < n - 1) {
                int dX = j + 1;
                double step = xs[dX] - xs[j];
                // Secant slope of segment j: with xs {0,1,2} and a ys column {0,1,3}, the secants
                // are 1 and 2.
                double slope = (ys[dX][k] - ys[j][k]) / step;
                secants[j][k] = slope;
                if (j == 0) {
                    m[j][k] = slope;
                } else {
                    // Interior tangents average the two adjacent secants, and the first point
                    // takes its only secant. In the example the tangents become 1, 1.5 and, from
                    // the last secant, 2.
                    m[j][k] = ((secants[j - 1][k] + slope) * 0.5);
                }
                j = dX;
            }
            m[n - 1][k] = secants[n - 2][k];
            k++;
        }
        // Runs segment by segment in order: the right tangent adjusted for segment i is the left
        // tangent checked for segment i+1, so later segments see earlier changes.
        int i = 0;
        while (i < n - 1) {
            int j2 = 0;
            while (j2 < d) {
                double dm = secants[i][j2];
                // A flat segment gets zero tangents at both ends so the curve stays flat between
                // equal values.
                if (dm == 0.0) {
                    m[i][j2] = 0.0;
                    m[i + 1][j2] = 0.0;
                } else {
                    double a = m[i][j2] / dm;
                    double b = m[i + 1][j2] / dm;
                    // a and b are the tangents in units of the segment's secant. When their
                    // combined length exceeds 9, both are scaled by 3/length, giving a pair of
                    // length 3. Example: a = 10, b = 0 gives length 10 and tau = 0.3, so the left
                    // tangent becomes 3 secants and the right stays 0. The earlier a = 1, b = 1.5
                    // is left alone.
                    double h = Math.hypot(a, b);
                    if (h > 9.0) {
                        double tau = 3.0 / h;
                        m[i][j2] = (tau * a) * secants[i][j2];
                        m[i + 1][j2] = (tau * b) * secants[i][j2];
                    }
                }
                j2++;
            }
            i++;
        }
        this.xs = xs;
        this.ys = ys;
        this.tangents = m;
    }

    /**
     * Returns the cubic Hermite value y0*h00 + width*m0*h10 + y1*h01 + width*m1*h11 with the basis
     * expanded inline. m0 and m1 are slopes per unit x, hence scaled by width. At t = 0 the result
     * is y0 and at t = 1 it is y1.
     */
    public static double hermiteValueTerm(double width, double t, double y0, double y1, double m0, double m1) {
        double t2 = t * t;
        double t3 = t2 * t;
        double threeT2 = 3.0 * t2;
        double widthM1 = width * m1;
        double widthM0 = width * m0;
        return widthM0 * t + (t3 * widthM0 + (widthM1 * t3 + (t3 * 2.0 * y0 + (threeT2 * y1 + -2.0 * t3 * y1) - threeT2 * y0 + y0)) - widthM1 * t2
                - 2.0 * width * m0 * t2);
    }

    public final double derivativeAt(double x) {
        double[] xs = this.xs;
        int n = xs.length;
        // Clamps x into the sample range, so beyond either end the slope at that end comes back.
        // At an interior sample point the <= test picks the segment to its left.
        double xq = x < xs[0] ? xs[0] : x >= xs[n - 1] ? xs[n - 1] : x;
        for (int i = 0; i < n - 1; i++) {
            if (xq <= xs[i + 1]) {
                double h = xs[i + 1] - xs[i];
                double t = (xq - xs[i]) / h;
                double[][] m = this.tangents;
                // Dividing the t-derivative by h turns it into a slope per unit x; at t = 0 this
                // is exactly m[i][0].
                return hermiteSlopeNumerator(h, t, this.ys[i][0], this.ys[i + 1][0], m[i][0], m[i + 1][0]) / h;
            }
        }
        return 0.0;
    }

    /**
     * Derivative of hermiteValueTerm with respect to t, expanded inline; dividing by width gives
     * the slope in x.
     */
    public static double hermiteSlopeNumerator(double width, double t, double y0, double y1, double m0, double m1) {
        double t2 = t * t;
        double sixT = t * 6.0;
        double threeWidth = 3.0 * width;
        return width * m0 + (threeWidth * m0 * t2 + (threeWidth * m1 * t2 + (6.0 * t2 * y0 + (sixT * y1 + -6.0 * t2 * y1) - sixT * y0))
                - 2.0 * width * m1 * t - 4.0 * width * m0 * t);
    }

    @Override
    public final double valueAt(double x) {
        double[] xs = this.xs;
        int n = xs.length;
        if (x <= xs[0]) {
            // Left of the first point the curve continues as a straight line: y0 = 0 with end
            // slope 1 gives -0.5 at x = -0.5.
            return ys[0][0] + (x - xs[0]) * derivativeAt(xs[0]);
        }
        if (x >= xs[n - 1]) {
            return ys[n - 1][0] + ((x - xs[n - 1]) * derivativeAt(xs[n - 1]));
        }
        for (int i = 0; i < n - 1; i++) {
            // An exact hit on a sample point returns the stored value without evaluating the
            // cubic.
            if (x == xs[i]) {
                return ys[i][0];
            }
            if (x < xs[i + 1]) {
                double h = xs[i + 1] - xs[i];
                double t = (x - xs[i]) / h;
                double[][] m = this.tangents;
                return hermiteValueTerm(h, t, ys[i][0], ys[i + 1][0], m[i][0], m[i + 1][0]);
            }
        }
        return 0.0;
    }

    @Override
    public final void derivativesAt(double x, double[] out) {
        double[] xs = this.xs;
        int n = xs.length;
        int d = ys[0].length;
        double xq = x < xs[0] ? xs[0] : x >= xs[n - 1] ? xs[n - 1] : x;
        int i = 0;
        while (i < n - 1) {
            if (xq <= xs[i + 1]) {
                int k = 0;
                double h = xs[i + 1] - xs[i];
                double t = (xq - xs[i]) / h;
                while (k < d) {
                    double[][] m = this.tangents;
                    out[k] = hermiteSlopeNumerator(h, t, this.ys[i][k], this.ys[i + 1][k], m[i][k], m[i + 1][k]) / h;
                    k++;
                }
                return;
            }
            i++;
        }
    }

    @Override
    public final void valuesAt(double x, double[] out) {
        double[] xs = this.xs;
        int n = xs.length;
        int d = ys[0].length;
        if (x <= xs[0]) {
            // The end slope for every column goes into the shared slopes buffer and is then
            // applied per column.
            derivativesAt(xs[0], this.slopes);
            for (int k = 0; k < d; k++) {
                out[k] = ys[0][k] + (this.slopes[k] * (x - xs[0]));
            }
            return;
        }
        if (x >= xs[n - 1]) {
            derivativesAt(xs[n - 1], this.slopes);
            for (int k2 = 0; k2 < d; k2++) {
                out[k2] = ys[n - 1][k2] + ((x - xs[n - 1]) * this.slopes[k2]);
            }
            return;
        }
        for (int i = 0; i < n - 1; i++) {
            // An exact hit copies the stored row; the segment evaluation below then runs at t = 0
            // and writes the same values.
            if (x == xs[i]) {
                for (int k3 = 0; k3 < d; k3++) {
                    out[k3] = ys[i][k3];
                }
            }
            if (x < xs[i + 1]) {
                double h = xs[i + 1] - xs[i];
                double t = (x - xs[i]) / h;
                for (int k4 = 0; k4 < d; k4++) {
                    double[][] m = this.tangents;
                    out[k4] = hermiteValueTerm(h, t, ys[i][k4], ys[i + 1][k4], m[i][k4], m[i + 1][k4]);
                }
                return;
            }
        }
    }

    @Override
    public final void valuesAtFloat(double x, float[] out) {
        double[] xs = this.xs;
        int n = xs.length;
        int d = ys[0].length;
        if (x <= xs[0]) {
            derivativesAt(xs[0], this.slopes);
            for (int k = 0; k < d; k++) {
                // Arithmetic stays in double and is narrowed to float only when stored.
                out[k] = (float) (ys[0][k] + (this.slopes[k] * (x - xs[0])));
            }
            return;
        }
        if (x >= xs[n - 1]) {
            derivativesAt(xs[n - 1], this.slopes);
            for (int k2 = 0; k2 < d; k2++) {
                out[k2] = (float) (ys[n - 1][k2] + ((x - xs[n - 1]) * this.slopes[k2]));
            }
            return;
        }
        for (int i = 0; i < n - 1; i++) {
            if (x == xs[i]) {
                for (int k3 = 0; k3 < d; k3++) {
                    out[k3] = (float) ys[i][k3];
                }
            }
            if (x < xs[i + 1]) {
                double h = xs[i + 1] - xs[i];
                double t = (x - xs[i]) / h;
                for (int k4 = 0; k4 < d; k4++) {
                    double[][] m = this.tangents;
                    out[k4] = (float) hermiteValueTerm(h, t, ys[i][k4], ys[i + 1][k4], m[i][k4], m[i + 1][k4]);
                }
                return;
            }
        }
    }
}
