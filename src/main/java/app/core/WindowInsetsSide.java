/*
 * Observable inset holder for one inset type mask. It keeps the current inset values and a
 * visibility flag in snapshot state. update copies both from a WindowInsetsCompat when the change
 * mask is zero or overlaps the type. The measuring methods then read single sides of the current
 * value. Equality and hash use only the type, so holders with the same type but different labels
 * are equal.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.LayoutDirection;

public final class WindowInsetsSide implements LayoutMeasurer {
    public final MutableState insets;
    public final String label;
    public final MutableState visible;
    public final int type;

    /**
     * type is used as a bit mask in update, and label is used only in toString.
     */
    public WindowInsetsSide(int i, String str) {
        InsetsValue id = InsetsValue.NONE;
        NullPolicy mutableStateCreator = NullPolicy.INSTANCE;
        this.type = i;
        this.label = str;
        // Starts as InsetsValue.NONE and visible until the first update.
        this.insets = SnapshotStateKt.mutableStateOf(id, mutableStateCreator);
        this.visible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, mutableStateCreator);
    }

    /**
     * Each of these four reads is a snapshot-state read, so composition or layout that calls them
     * is invalidated when update stores a new value.
     */
    @Override // app.core.LayoutMeasurer
    public final int measureWidth(DensityScope density, LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        return ((InsetsValue) this.insets.getValue()).right;
    }

    @Override // app.core.LayoutMeasurer
    public final int getMinWidth(DensityScope density) {
        Intrinsics.checkNotNullParameter(density, "density");
        return ((InsetsValue) this.insets.getValue()).top;
    }

    @Override // app.core.LayoutMeasurer
    public final int getMinHeight(DensityScope density) {
        Intrinsics.checkNotNullParameter(density, "density");
        return ((InsetsValue) this.insets.getValue()).bottom;
    }

    @Override // app.core.LayoutMeasurer
    public final int measureHeight(DensityScope density, LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        return ((InsetsValue) this.insets.getValue()).left;
    }

    public final InsetsValue getInsets() {
        return (InsetsValue) this.insets.getValue();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WindowInsetsSide) && this.type == ((WindowInsetsSide) obj).type;
    }

    /**
     * Agrees with equals: holders that are equal by type also share the type as their hash.
     */
    public final int hashCode() {
        return this.type;
    }

    public final void update(WindowInsetsCompat windowInsetsCompat, int i) {
        Intrinsics.checkNotNullParameter(windowInsetsCompat, "windowInsetsCompat");
        int mask = this.type;
        // An i of 0 always updates. Otherwise the type must share a bit with i, e.g. type 0b0010
        // updates for i 0b0110 and returns early for i 0b0100.
        if (i != 0 && (i & mask) == 0) {
            return;
        }
        WindowInsetsCompat.Impl impl = windowInsetsCompat.impl;
        // The same mask selects both the insets and the visibility. Insets are written first, then
        // visible.
        InsetsValue value = impl.getInsets(mask);
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.insets.setValue(value);
        this.visible.setValue(Boolean.valueOf(impl.isVisible(mask)));
    }

    /**
     * Formats as label(left, top, right, bottom), e.g. bars(0, 24, 0, 0).
     */
    public final String toString() {
        StringBuilder o = new StringBuilder();
        o.append(this.label);
        o.append('(');
        o.append(((InsetsValue) this.insets.getValue()).left);
        o.append(", ");
        o.append(((InsetsValue) this.insets.getValue()).top);
        o.append(", ");
        o.append(((InsetsValue) this.insets.getValue()).right);
        o.append(", ");
        return ComposeHelpers.appendIntAndChar(o, ((InsetsValue) this.insets.getValue()).bottom, ')');
    }
}
