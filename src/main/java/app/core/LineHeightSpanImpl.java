/*
 * Line height span that stretches or shrinks each line to a fixed pixel height by rewriting the
 * font ascent and descent.
 */
package app.core;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;
import kotlin.jvm.internal.Intrinsics;

public final class LineHeightSpanImpl implements LineHeightSpan {
    public final float lineHeight;

    public LineHeightSpanImpl(float f) {
        this.lineHeight = f;
    }

    @Override
    public final void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(fontMetricsInt, "fontMetricsInt");
        int i5 = fontMetricsInt.descent - fontMetricsInt.ascent;
        // A font height of zero or less leaves the metrics untouched, which also avoids dividing
        // by zero below.
        if (i5 <= 0) {
            return;
        }
        // Example: ascent -8 and descent 2 give a height of 10. A line height of 14.2 rounds up to
        // 15, so the scale is 1.5, the descent becomes 3 and the ascent becomes -12.
        int iCeil = (int) ((float) Math.ceil(this.lineHeight));
        float f = (iCeil * 1.0f) / i5;
        // Scale the descent proportionally and give the rest of the line height to the ascent
        int iCeil2 = (int) Math.ceil((double) fontMetricsInt.descent * f);
        fontMetricsInt.descent = iCeil2;
        fontMetricsInt.ascent = iCeil2 - iCeil;
    }
}
