/*
 * Applies the same paint change when text is measured and when it is drawn, so layout widths match
 * the rendered glyphs.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import kotlin.jvm.internal.Intrinsics;

/** Kind 0 sets the letter spacing; any other kind adds the amount to the text skew. */
public final class TextStyleSpan extends MetricAffectingSpan {
    /**
     * Only 0 selects letter spacing; any other value, not just 1, selects skew.
     */
    public final int kind;
    public final float amount;

    public TextStyleSpan(int kind, float amount) {
        this.kind = kind;
        this.amount = amount;
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(textPaint, "textPaint");
                // The spacing is replaced, not added to, so with overlapping spans the last one
                // applied wins. TextPaint takes the value in ems.
                textPaint.setLetterSpacing(this.amount);
                return;
            default:
                Intrinsics.checkNotNullParameter(textPaint, "textPaint");
                // The skew accumulates, so two overlapping spans of -0.25 tilt the text by -0.5
                // beyond the base skew.
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.amount);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(textPaint, "textPaint");
                textPaint.setLetterSpacing(this.amount);
                return;
            default:
                Intrinsics.checkNotNullParameter(textPaint, "textPaint");
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.amount);
                return;
        }
    }
}
