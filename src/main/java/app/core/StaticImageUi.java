/*
 * Immutable UiItem that shows an ImageData with a row weight and Compose padding values. Equality,
 * hash code and text form all use exactly these three values, so equal items hash alike.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.internal.Intrinsics;

public final class StaticImageUi implements UiItem {
    public final PaddingValues padding;
    public final int rowWeight;
    public final ImageData image;

    public StaticImageUi(ImageData image, int rowWeight, PaddingValues padding) {
        // Both checks run before any field is set, so a null image or padding throws before
        // anything is stored.
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(padding, "padding");
        this.image = image;
        this.rowWeight = rowWeight;
        this.padding = padding;
    }

    @Override
    public final int getRowWeight() {
        return rowWeight;
    }

    @Override
    public final PaddingValues getPadding() {
        return padding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StaticImageUi)) {
            return false;
        }
        StaticImageUi other2 = (StaticImageUi) other;
        // Image and padding are compared with null-safe equals, and rowWeight with plain int
        // comparison.
        if (!Intrinsics.areEqual(image, other2.image) || rowWeight != other2.rowWeight || !Intrinsics.areEqual(padding, other2.padding)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Draws only on the three fields that equals compares, with image's hash scaled by 31
        // before rowWeight is mixed in.
        return padding.hashCode() + TextInputHelper.hashInt(rowWeight, image.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        ImageData imageData = image;
        int i = rowWeight;
        PaddingValues paddingValue = padding;
        StringBuilder sb = new StringBuilder("StaticImageUi(image=");
        sb.append(imageData);
        sb.append(", rowWeight=");
        sb.append(i);
        sb.append(", padding=");
        sb.append(paddingValue);
        sb.append(")");
        return sb.toString();
    }
}
