/*
 * Applies a fixed letter spacing, given in the same units as the text size, by converting it to
 * the em-relative value that TextPaint.setLetterSpacing takes. The conversion divides by the text
 * size times the horizontal scale. Drawing and measuring run the same conversion, so the text is
 * measured and rendered with the same spacing.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import kotlin.jvm.internal.Intrinsics;

public final class LetterSpacingSpan extends MetricAffectingSpan {

    public final float spacing;

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        float textSize = textPaint.getTextSize();
        float textScaleX = textPaint.getTextScaleX();
        float scaledSize = textSize * textScaleX;
        // A zero scaled size would divide to infinity, so in that case the paint keeps its
        // previous spacing. Example: spacing 4 with size 32 and scale 1 gives 0.125.
        if (scaledSize != 0.0F) {
            textPaint.setLetterSpacing(this.spacing / scaledSize);
        }
    }

    public LetterSpacingSpan(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        float textSize = textPaint.getTextSize();
        float textScaleX = textPaint.getTextScaleX();
        float scaledSize = textSize * textScaleX;
        if (scaledSize != 0.0F) {
            textPaint.setLetterSpacing(this.spacing / scaledSize);
        }
    }
}
