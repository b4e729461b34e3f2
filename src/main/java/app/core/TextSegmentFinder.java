/*
 * Finds line-sized segments of text before or after a character offset, using a Compose text
 * layout. getSegmentAfter and getSegmentBefore choose the line next to the offset, and
 * getLineBoundary turns a line index into its first or last character offset depending on the
 * direction passed. layoutResult must be assigned before any call; every read of it throws if it
 * is still unset.
 */
package app.core;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import kotlin.jvm.internal.Intrinsics;

public final class TextSegmentFinder extends TextSegmentBase {

    public static TextSegmentFinder instance;

    public TextLayoutResult layoutResult;

    /**
     * Returns the line start when the requested direction differs from the paragraph direction at
     * that start, and the line's last character offset when they match. For example, a line
     * covering offsets 10 to 19 gives 10 or 19.
     */
    public final int getLineBoundary(int lineIndex, ResolvedTextDirection direction) {
        TextLayoutResult textLayoutResult = this.layoutResult;
        if (textLayoutResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int lineStart = textLayoutResult.getLineStart(lineIndex);
        TextLayoutResult textLayoutResult2 = this.layoutResult;
        if (textLayoutResult2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        if (direction != textLayoutResult2.getParagraphDirection(lineStart)) {
            TextLayoutResult textLayoutResult3 = this.layoutResult;
            if (textLayoutResult3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            return textLayoutResult3.getLineStart(lineIndex);
        }
        TextLayoutResult textLayoutResult4 = this.layoutResult;
        if (textLayoutResult4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        // Passing false takes the end including trailing whitespace, and subtracting one turns the
        // exclusive end into the last character.
        return textLayoutResult4.getLineEnd(lineIndex, false) - 1;
    }

    @Override
    public final int[] getSegmentAfter(int offset) {
        int nextLine;
        // Empty text, or an offset at or past the end, has no following line.
        if (getText().length() <= 0) {
            return null;
        }
        if (offset >= getText().length()) {
            return null;
        }
        ResolvedTextDirection resolvedTextDirection = ResolvedTextDirection.Rtl;
        // A negative offset starts from the line holding offset 0, so the first line is returned.
        if (offset < 0) {
            TextLayoutResult textLayoutResult = this.layoutResult;
            if (textLayoutResult == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            nextLine = textLayoutResult.getLineForOffset(0);
        } else {
            TextLayoutResult textLayoutResult2 = this.layoutResult;
            if (textLayoutResult2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            int currentLineIndex = textLayoutResult2.getLineForOffset(offset);
            nextLine = getLineBoundary(currentLineIndex, resolvedTextDirection) == offset ? currentLineIndex : currentLineIndex + 1;
        }
        TextLayoutResult textLayoutResult3 = this.layoutResult;
        if (textLayoutResult3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        // A line index past the last line means there is no segment.
        if (nextLine < textLayoutResult3.multiParagraph.lineCount) {
            // In left-to-right text this builds an end-exclusive range from the line start to its
            // last character plus one, for example 10 to 20 for a line covering 10 to 19.
            return createSegment(getLineBoundary(nextLine, resolvedTextDirection), getLineBoundary(nextLine, ResolvedTextDirection.Ltr) + 1);
        }
        return null;
    }

    @Override
    public final int[] getSegmentBefore(int offset) {
        if (getText().length() <= 0) {
            return null;
        }
        // An offset of 0 or below has nothing before it.
        if (offset <= 0) {
            return null;
        }
        int length = getText().length();
        ResolvedTextDirection resolvedTextDirection = ResolvedTextDirection.Ltr;
        int prevLine;
        // An offset past the text end is clamped to the last line.
        if (offset > length) {
            TextLayoutResult textLayoutResult = this.layoutResult;
            if (textLayoutResult == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            prevLine = textLayoutResult.getLineForOffset(getText().length());
        } else {
            TextLayoutResult textLayoutResult2 = this.layoutResult;
            if (textLayoutResult2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            int currentLineIndex = textLayoutResult2.getLineForOffset(offset);
            prevLine = getLineBoundary(currentLineIndex, resolvedTextDirection) + 1 != offset ? currentLineIndex - 1 : currentLineIndex;
        }
        // Stepping back from the first line leaves nothing.
        if (prevLine < 0) {
            return null;
        }
        return createSegment(getLineBoundary(prevLine, ResolvedTextDirection.Rtl), getLineBoundary(prevLine, resolvedTextDirection) + 1);
    }
}
