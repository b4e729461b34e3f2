/*
 * Provides a fixed density context through the INSTANCE singleton: a DensityImpl built from two
 * factors of 1, left-to-right layout and an unspecified packed size. Every getter returns a static
 * constant, so all calls see the same objects.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public final class UnitDensity implements DensityProvider {

    @Override
    public final DensityScope getDensity() {
        return DENSITY;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return LAYOUT_DIRECTION;
    }

    @Override
    public final long getSize() {
        return SIZE;
    }

    public static final UnitDensity INSTANCE;
    public static final DensityImpl DENSITY;
    public static final LayoutDirection LAYOUT_DIRECTION;
    public static final long SIZE;

    static {
        // The instance is created before the other constants are assigned; this is harmless
        // because the getters read the statics only when called, after initialization ends.
        UnitDensity ud = new UnitDensity();
        INSTANCE = ud;
        SIZE = PackedSize.Unspecified;
        LAYOUT_DIRECTION = LayoutDirection.Ltr;
        DENSITY = new DensityImpl(1f, 1f);
    }
}
