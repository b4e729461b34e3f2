/*
 * Text span that shifts the baseline by a fraction of the font's ascent. It applies the same
 * adjustment when drawing and when measuring, so layout and rendering agree.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import kotlin.jvm.internal.Intrinsics;

public final class BaselineShiftSpan extends MetricAffectingSpan {

    public final float ratio;

    public BaselineShiftSpan(float f) {
        this.ratio = f;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        // Ascent is negative, so a positive ratio raises the text. For example, ascent -20 with
        // ratio 0.5 gives ceil(-10) = -10, which is added to any existing shift.
        textPaint.baselineShift = ((int) ((float) Math.ceil(textPaint.ascent() * this.ratio))) + textPaint.baselineShift;
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.baselineShift = ((int) ((float) Math.ceil(textPaint.ascent() * this.ratio))) + textPaint.baselineShift;
    }
}
