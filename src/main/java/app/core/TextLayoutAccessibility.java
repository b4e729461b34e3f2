/*
 * Computes text ranges for accessibility navigation from a Compose text layout. Each range moves
 * forward or back by the rounded height of the node's bounds and then snaps the far end to a line
 * edge. Both layoutResult and node must be set before a range is requested for non-empty text. An
 * IllegalStateException while reading the node's bounds makes the range methods return null.
 */
package app.core;

import android.graphics.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import kotlin.jvm.internal.Intrinsics;

public final class TextLayoutAccessibility extends TextSegmentBase {

    public static TextLayoutAccessibility instance;

    public TextLayoutResult layoutResult;

    public Measurable node;

    public TextLayoutAccessibility() {
        new Rect();
    }

    @Override
    public final int[] getNextLineRange(int i) {
        int i2;
        if (getText().length() <= 0 || i >= getText().length()) {
            return null;
        }
        try {
            Measurable measurable = this.node;
            if (measurable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("node");
                throw null;
            }
            i2 = FloatUtils.roundToInt(measurable.getBounds().getHeight());
        } catch (IllegalStateException unused) {
            return null;
        }
        // A negative start is clamped to 0.
        if (i <= 0) {
            i = 0;
        }
        TextLayoutResult textLayoutResult = this.layoutResult;
        if (textLayoutResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int line = textLayoutResult.getLineForOffset(i);
        TextLayoutResult textLayoutResult2 = this.layoutResult;
        if (textLayoutResult2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        float f2 = textLayoutResult2.getLineTop(line) + i2;
        TextLayoutResult textLayoutResult3 = this.layoutResult;
        if (textLayoutResult3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int endLine;
        // If the point lies at or below the top of the last line, the range instead runs to the
        // end of the last line.
        if (f2 < textLayoutResult3.getLineTop(textLayoutResult3.multiParagraph.lineCount - 1)) {
            TextLayoutResult textLayoutResult4 = this.layoutResult;
            if (textLayoutResult4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            endLine = textLayoutResult4.getLineForVerticalPosition(f2);
        } else {
            TextLayoutResult textLayoutResult5 = this.layoutResult;
            if (textLayoutResult5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            endLine = textLayoutResult5.multiParagraph.lineCount;
        }
        // With Ltr on a left-to-right paragraph, the edge is the line's last character, so adding
        // one gives the exclusive end offset.
        int e = getLineEdgeIndex(endLine - 1, ResolvedTextDirection.Ltr) + 1;
        return getRange(i, e);
    }

    @Override
    public final int[] getPreviousLineRange(int i) {
        int i2;
        if (getText().length() <= 0 || i <= 0) {
            return null;
        }
        try {
            Measurable measurable = this.node;
            if (measurable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("node");
                throw null;
            }
            i2 = FloatUtils.roundToInt(measurable.getBounds().getHeight());
        } catch (IllegalStateException unused) {
            return null;
        }
        int length = getText().length();
        if (length <= i) {
            i = length;
        }
        TextLayoutResult textLayoutResult = this.layoutResult;
        if (textLayoutResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int line = textLayoutResult.getLineForOffset(i);
        TextLayoutResult textLayoutResult2 = this.layoutResult;
        if (textLayoutResult2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        float e = textLayoutResult2.getLineTop(line) - i2;
        int c = e > 0.0f ? this.layoutResult.getLineForVerticalPosition(e) : 0;
        // When the offset is the very end of the text, the start moves down one line, so the range
        // spans one line fewer.
        if (i == getText().length() && c < line) {
            c++;
        }
        int e2 = getLineEdgeIndex(c, ResolvedTextDirection.Rtl);
        return getRange(e2, i);
    }

    /**
     * Returns the line start when the given direction differs from the paragraph direction at that
     * line. Otherwise it returns the index of the line's last character, counting trailing
     * invisible characters.
     */
    public final int getLineEdgeIndex(int i, ResolvedTextDirection resolvedTextDirection) {
        int i2 = this.layoutResult.getLineStart(i);
        return resolvedTextDirection != this.layoutResult.getParagraphDirection(i2) ? this.layoutResult.getLineStart(i) : this.layoutResult.getLineEnd(i, false) - 1;
    }

}
