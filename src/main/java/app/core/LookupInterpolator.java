/*
 * Interpolator that linearly interpolates a table of equally spaced samples supplied by
 * subclasses; the table needs at least two entries.
 */
package app.core;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float step;
    public final float[] values;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        // Out-of-range inputs clamp to 0 and 1, not to the table's first and last values.
        if (input >= 1.0f) return 1.0f;
        if (input <= 0f) return 0f;

        float[] values = this.values;
        // With 5 values, step 0.25 and input 0.6, i is 2 and the fraction is (0.6 - 0.5) / 0.25 =
        // 0.4; the min keeps i + 1 inside the table.
        int i = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float step = this.step;
        float partFraction = (input - (i * step)) / step;
        return (values[i + 1] - values[i]) * partFraction + values[i];
    }
}
