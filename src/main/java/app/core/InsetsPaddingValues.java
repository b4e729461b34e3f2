/*
 * PaddingValues backed by a LayoutMeasurer and a density. Each side asks the measurer for a value
 * using that density and converts it with density.toDp. Left and right depend on layout direction,
 * while top and bottom do not. Equality, hashing and toString use both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.LayoutDirection;

public final class InsetsPaddingValues implements PaddingValues {
    public final LayoutMeasurer insets;
    public final DensityScope density;

    public InsetsPaddingValues(LayoutMeasurer insets, ScreenDensity density) {
        this.insets = insets;
        this.density = density;
    }

    @Override
    public final float getLeft(LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        // Left comes from measureWidth with the given direction.
        return this.density.toDp(this.insets.measureWidth(this.density, layoutDirection));
    }

    @Override
    public final float getTop() {
        return this.density.toDp(this.insets.getMinHeight(this.density));
    }

    @Override
    public final float getRight(LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        // Right uses measureHeight, top uses getMinHeight and bottom uses getMinWidth; each side
        // maps to exactly one measurer call.
        return this.density.toDp(this.insets.measureHeight(this.density, layoutDirection));
    }

    @Override
    public final float getBottom() {
        return this.density.toDp(this.insets.getMinWidth(this.density));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InsetsPaddingValues)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.insets, ((InsetsPaddingValues)other).insets) && Intrinsics.areEqual(this.density, ((InsetsPaddingValues)other).density);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.insets.hashCode();
        // For example, an insets hash of 2 and a density hash of 5 give 2 * 31 + 5 = 67.
        result = result * 31 + this.density.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "InsetsPaddingValues(insets=" + this.insets + ", density=" + this.density + ")";
    }
}
