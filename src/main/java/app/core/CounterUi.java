/*
 * Immutable UI item holding the progress steps, counter timing, text properties, row weight and
 * padding, with value equality over all five. The two UiItem getters expose row weight and
 * padding, and equals, hashCode and toString each read the same five fields in the same order.
 */
package app.core;

import java.util.List;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.internal.Intrinsics;

public final class CounterUi implements UiItem {
    public final ElapsedTimeOffset counterTiming;
    public final PaddingValues padding;
    public final List<ProgressFill.ProgressStep> sortedFormats;
    public final TextProperties textProperties;
    public final int rowWeight;

    /**
     * Only padding is checked for null here, yet hashCode calls hashCode on sortedFormats,
     * counterTiming and textProperties, so those must be non-null before an instance is hashed.
     */
    public CounterUi(List<ProgressFill.ProgressStep> sortedFormats, ElapsedTimeOffset counterTiming, TextProperties textProperties, int rowWeight, PaddingValues padding) {
        Intrinsics.checkNotNullParameter(padding, "padding");
        this.sortedFormats = sortedFormats;
        this.counterTiming = counterTiming;
        this.textProperties = textProperties;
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

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CounterUi)) {
            return false;
        }
        CounterUi counterUi = (CounterUi) obj;
        List<ProgressFill.ProgressStep> list = counterUi.sortedFormats;
        List<ProgressFill.ProgressStep> list2 = this.sortedFormats;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so the
        // step lists are compared element by element in order.
        if (!Intrinsics.areEqual(list2, list)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.counterTiming, counterUi.counterTiming)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textProperties, counterUi.textProperties)) {
            return false;
        }
        if (this.rowWeight != counterUi.rowWeight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.padding, counterUi.padding)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Field order matters here: sortedFormats is folded in first and padding is added last,
        // over the same fields that equals compares.
        return this.padding.hashCode() + TextInputHelper.hashInt(this.rowWeight, (this.textProperties.hashCode() + ((this.counterTiming.hashCode() + (this.sortedFormats.hashCode() * 31)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        List<ProgressFill.ProgressStep> list = this.sortedFormats;
        ElapsedTimeOffset elapsedTimeOffset = this.counterTiming;
        TextProperties textProperties = this.textProperties;
        int i = this.rowWeight;
        PaddingValues columnScope = this.padding;
        return "CounterUi(sortedFormats=" + list + ", counterTiming=" + elapsedTimeOffset + ", textProperties=" + textProperties + ", rowWeight=" + i + ", padding=" + columnScope + ")";
    }
}
