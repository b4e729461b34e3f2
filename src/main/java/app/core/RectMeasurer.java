/*
 * Single-method callback that reduces a RectF to one float measurement.
 */
package app.core;

import android.graphics.RectF;

public interface RectMeasurer {
    float measure(RectF rectF);
}
