/*
 * Value object for one paragraph inside a text layout: its character index range, its line index
 * range and its top and bottom positions. equals, hashCode and toString cover all seven fields in
 * declaration order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ParagraphInfo {
    public final PageLayout paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(PageLayout paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        // The floats are compared with Float.compare. As a result, NaN equals NaN and 0.0f differs
        // from -0.0f, which agrees with Float.hashCode.
        if (this == other) return true;
        if (!(other instanceof ParagraphInfo)) return false;
        ParagraphInfo otherInfo = (ParagraphInfo) other;
        return Intrinsics.areEqual(this.paragraph, otherInfo.paragraph) &&
                this.startIndex == otherInfo.startIndex &&
                this.endIndex == otherInfo.endIndex &&
                this.startLineIndex == otherInfo.startLineIndex &&
                this.endLineIndex == otherInfo.endLineIndex &&
                Float.compare(this.top, otherInfo.top) == 0 &&
                Float.compare(this.bottom, otherInfo.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as h = paragraph hash, then h = h*31 + next field for each field in
        // order, ending with bottom. Overflow wraps silently.
        return Float.hashCode(this.bottom) + (Float.hashCode(this.top) + (Integer.hashCode(this.endLineIndex) + (Integer.hashCode(this.startLineIndex) + (Integer.hashCode(this.endIndex) + (Integer.hashCode(this.startIndex) + this.paragraph.hashCode() * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Produces output such as "ParagraphInfo(paragraph=…, startIndex=0, …, top=1.0,
        // bottom=…)". The helper appends the bottom value and the closing parenthesis.
        return CommonUtils.appendFloatChar(new StringBuilder("ParagraphInfo(paragraph=").append(this.paragraph).append(", startIndex=").append(this.startIndex).append(", endIndex=").append(this.endIndex).append(", startLineIndex=").append(this.startLineIndex).append(", endLineIndex=").append(this.endLineIndex).append(", top=").append(this.top).append(", bottom="), this.bottom, ')');
    }
}
