/*
 * Static wrappers returning a ViewConfiguration's scaled horizontal and vertical scroll factors;
 * both methods exist from API level 26.
 */
package app.core;

import android.view.ViewConfiguration;

public final class ScrollFactors {
    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }
}
