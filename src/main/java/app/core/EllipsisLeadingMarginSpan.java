/*
 * Span that adds no indent. When it draws the margin of the text's last layout line and that line
 * is ellipsized, it shifts the canvas right to the end of the ellipsis, so later drawing on that
 * canvas starts there.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;
import kotlin.jvm.internal.Intrinsics;

public final class EllipsisLeadingMarginSpan implements LeadingMarginSpan {

    @Override
    public final int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public final void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (layout != null && p != null) {
            int el = layout.getLineForOffset(start);

            // Only the last layout line is handled. The line index is found from start, the first
            // offset of the paragraph.
            if (el == layout.getLineCount() - 1) {
                TextLayoutHelper helper = TextLayoutHelpers.DEFAULT;
                if (layout.getEllipsisCount(el) > 0) {
                    float left = EllipsisMetrics.getLeft(layout, el, p);
                    // right is the ellipsis's left edge plus its width; for example, left 80 and
                    // width 12 give a shift of 92. A result of 0 leaves the canvas untouched.
                    float right = EllipsisMetrics.getWidth(layout, el, p) + left;
                    if (right != 0.0f) {
                        Intrinsics.checkNotNull(c);
                        c.translate(right, 0.0f);
                    }
                }
            }
        }
    }
}
