package app.core;

/**
 * Supplies density, layout direction and size to layout code.
 */
public interface DensityProvider {
    DensityScope getDensity();

    LayoutDirectionValue getLayoutDirection();

    long getSize();
}
