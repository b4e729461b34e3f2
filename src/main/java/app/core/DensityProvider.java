/*
 * Supplies a density scope, a layout direction and a size held in a long.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public interface DensityProvider {
    DensityScope getDensity();

    LayoutDirection getLayoutDirection();

    long getSize();
}
