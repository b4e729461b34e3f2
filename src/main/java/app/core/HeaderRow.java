/*
 * Value describing one header row: a height in Dp, the UI items it shows and an optional
 * background marker. Equality, hashing and printing all use these three fields.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderRow {
    public final PlaceholderMarker background;
    public final List<UiItem> elements;
    public final float height;

    public HeaderRow(float f, List list, PlaceholderMarker headerBackground) {
        this.height = f;
        this.elements = list;
        this.background = headerBackground;
    }

    public HeaderRow() {
        // Throws a NullPointerException, so usable instances come only from the three-argument
        // constructor.
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderRow)) {
            return false;
        }
        HeaderRow headerRow = (HeaderRow) obj;
        // Heights are compared through Dp2.isEqual rather than ==, and the two lists through their
        // own equals.
        if (!Dp2.isEqual(this.height, headerRow.height) || !Intrinsics.areEqual(this.elements, headerRow.elements) || !Intrinsics.areEqual(this.background, headerRow.background)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashList = ListHashUtils.hashList(this.elements, Float.hashCode(this.height) * 31, 31);
        PlaceholderMarker headerBackground = this.background;
        // A null background adds 0, so rows without a background still hash in line with equals.
        return hashList + (headerBackground == null ? 0 : headerBackground.hashCode());
    }

    @Override
    public final String toString() {
        return "HeaderRow(height=" + Dp2.toString(this.height) + ", elements=" + this.elements + ", background=" + this.background + ")";
    }
}
