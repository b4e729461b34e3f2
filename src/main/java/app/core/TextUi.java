/*
 * Immutable UI item that holds text, optional text properties, a row weight and padding, with
 * value equality over all four; row weight and padding are also exposed through UiItem.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.internal.Intrinsics;

public final class TextUi implements UiItem {
    public final PaddingValues padding;
    public final int rowWeight;
    public final String text;
    public final TextProperties textProperties;

    /**
     * text and padding must be non-null, while textProperties is not checked and may be null.
     */
    public TextUi(String text, TextProperties textProperties, int rowWeight, PaddingValues padding) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(padding, "padding");
        this.text = text;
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
        if (!(obj instanceof TextUi)) {
            return false;
        }
        TextUi textUi = (TextUi) obj;
        if (!Intrinsics.areEqual(this.text, textUi.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textProperties, textUi.textProperties)) {
            return false;
        }
        if (this.rowWeight != textUi.rowWeight) {
            return false;
        }
        return Intrinsics.areEqual(this.padding, textUi.padding);
    }

    @Override
    public final int hashCode() {
        // Folds the text hash times 31, then textProperties, then rowWeight, each with multiplier
        // 31, and adds the padding hash last.
        return this.padding.hashCode() + TextInputHelper.hashInt(this.rowWeight, FloatUtils2.combineHash(this.textProperties, this.text.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "TextUi(text=" + this.text + ", textProperties=" + this.textProperties + ", rowWeight=" + this.rowWeight + ", padding=" + this.padding + ")";
    }
}
