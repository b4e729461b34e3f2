package app.core;

/**
 * Measurements take density and layout direction; minimums need density only.
 */
public interface LayoutMeasurer
{
	int measureWidth(DensityScope density, LayoutDirectionValue layoutDirection);

	int measureHeight(DensityScope density, LayoutDirectionValue layoutDirection);

	int getMinWidth(DensityScope density);

	int getMinHeight(DensityScope density);
}
