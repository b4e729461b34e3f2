/*
 * A corner size that scales with the shorter side of a rectangle.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentCornerSize implements RectMeasurer {
    public final float percent;

    /**
     * The value is a fraction, not percentage points: measure multiplies by it directly, so 0.5 on
     * a 100 by 40 rectangle gives 20.
     */
    public PercentCornerSize(float f) {
        this.percent = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentCornerSize)) {
            return false;
        }
        return this.percent == ((PercentCornerSize) obj).percent;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }

    @Override
    public final float measure(RectF rectF) {
        return Math.min(rectF.width(), rectF.height()) * this.percent;
    }
}
