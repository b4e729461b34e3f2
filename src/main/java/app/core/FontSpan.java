/*
 * Span that applies one text setting to both drawing and measuring: either a font feature settings
 * string or a Typeface. The constructor used fixes which one through kind, and value holds the
 * matching object.
 */
package app.core;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import kotlin.jvm.internal.Intrinsics;

public final class FontSpan extends MetricAffectingSpan {
    // 0: font feature settings, 1: typeface
    public final int kind;
    /**
     * Either a String or a Typeface; the update methods cast it according to kind.
     */
    public final Object value;

    public FontSpan(Typeface typeface) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        this.value = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Any kind other than 0 is treated as a typeface.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(textPaint, "textPaint");
                textPaint.setFontFeatureSettings((String) this.value);
                break;
            default:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                textPaint.setTypeface((Typeface) this.value);
                break;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        // The same setting is applied during measurement, because a typeface or feature change
        // alters glyph widths and measured text must match drawn text.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(textPaint, "textPaint");
                textPaint.setFontFeatureSettings((String) this.value);
                break;
            default:
                Intrinsics.checkNotNullParameter(textPaint, "paint");
                textPaint.setTypeface((Typeface) this.value);
                break;
        }
    }

    public FontSpan(String str) {
        this.kind = 0;
        // Unlike the Typeface constructor, this one does no null check on its argument.
        this.value = str;
    }
}
