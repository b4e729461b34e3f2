/*
 * Measures a layout's width and height for a given density and layout direction, and reports its
 * minimum width and height.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutMeasurer
{
	int measureWidth(DensityScope density, LayoutDirection layoutDirection);

	int measureHeight(DensityScope density, LayoutDirection layoutDirection);

	int getMinWidth(DensityScope density);

	int getMinHeight(DensityScope density);
}
