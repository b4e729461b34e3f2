/*
 * A UI item holding a row weight and padding, which are compared, hashed and printed as a pair.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.internal.Intrinsics;

public final class SpacerUi implements UiItem {

    public final int rowWeight;

    public final PaddingValues padding;

    /**
     * Passes mask 3, which gives weight 1 and zero padding.
     */
    public SpacerUi() {
        this(0, 3);
    }

    /**
     * @param defaultsMask bit 1 selects the default row weight, bit 2 the default padding
     */
    public SpacerUi(int rowWeight, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            rowWeight = 1;
        }
        PaddingValues insets;
        if ((defaultsMask & 2) != 0) {
            insets = ComposeInterop.paddingValues(0F, 0F, 0F, 0F);
        } else {
            insets = null;
        }
        Intrinsics.checkNotNullParameter(insets, "padding");
        this.rowWeight = rowWeight;
        this.padding = insets;
    }

    @Override
    public final int getRowWeight() {
        return this.rowWeight;
    }

    @Override
    public final PaddingValues getPadding() {
        return this.padding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpacerUi)) {
            return false;
        }
        SpacerUi spacerUi = (SpacerUi) obj;
        if (this.rowWeight != spacerUi.rowWeight) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.padding, (Object) spacerUi.padding)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.padding.hashCode() + (Integer.hashCode(this.rowWeight) * 31);
    }

    @Override
    public final String toString() {
        return "SpacerUi(rowWeight=" + this.rowWeight + ", padding=" + this.padding + ")";
    }
}
