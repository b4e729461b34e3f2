/*
 * Immutable UI item for a gradient: a list of colors, an orientation, a row weight and padding,
 * exposed to layout code through the UiItem getters. Equality and hashing cover all four fields,
 * so items built from equal inputs compare equal. The constructor rejects a null direction or
 * padding, while colors may be null.
 */
package app.core;

import java.util.List;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.internal.Intrinsics;

public final class GradientUi implements UiItem, PlaceholderMarker {
    public final List<Color2> colors;
    public final GradientBrush.GradientOrientation direction;
    /**
     * Returned as-is by getRowWeight. The class places no range on it.
     */
    public final int rowWeight;
    public final PaddingValues padding;

    /**
     * colors is stored without a copy, so later changes to the caller's list show up in equals,
     * hashCode and toString.
     */
    public GradientUi(List<Color2> colors, GradientBrush.GradientOrientation direction, int rowWeight, PaddingValues padding) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        Intrinsics.checkNotNullParameter(padding, "padding");
        this.colors = colors;
        this.direction = direction;
        this.rowWeight = rowWeight;
        this.padding = padding;
    }

    @Override
    public final int getRowWeight() {
        return this.rowWeight;
    }

    @Override
    public final PaddingValues getPadding() {
        return this.padding;
    }

    /**
     * colors and padding are compared with Intrinsics.areEqual, direction by identity, and rowWeight
     * numerically.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof GradientUi)) {
            return false;
        } else {
            GradientUi other = (GradientUi) object;
            if (!Intrinsics.areEqual(this.colors, other.colors)) {
                return false;
            } else if (this.direction != other.direction) {
                return false;
            } else if (this.rowWeight != other.rowWeight) {
                return false;
            } else {
                return Intrinsics.areEqual(this.padding, other.padding);
            }
        }
    }

    /**
     * direction and padding are dereferenced here, so neither may be null; a null colors list hashes as 0.
     */
    @Override
    public final int hashCode() {
        // The colors hash is multiplied by 31 and the direction hash added. That sum times 31 goes
        // to TextInputHelper.hashInt together with rowWeight and 31, and the padding hash is added
        // last.
        return this.padding.hashCode() + TextInputHelper.hashInt(this.rowWeight, (this.direction.hashCode() + ((this.colors == null ? 0 : this.colors.hashCode()) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "GradientUi(colors=" + this.colors + ", direction=" + this.direction + ", rowWeight=" + this.rowWeight + ", padding=" + this.padding + ")";
    }
}
