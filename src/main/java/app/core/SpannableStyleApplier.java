/*
 * Applies a span style's font to a range of a Spannable. It resolves a Typeface from the style's
 * family, weight, style and synthesis, then attaches the result as a FontSpan.
 */
package app.core;

import android.graphics.Typeface;
import android.text.Spannable;
import android.graphics.FontFamily;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpannableStyleApplier extends Lambda implements Function3 {
    public final Spannable spannable;
    public final Function4<FontFamily, FontWeight, FontStyle2, FontSynthesis, Typeface> typefaceResolver;

    public SpannableStyleApplier(Spannable spannable, TypefaceResolver typefaceResolver) {
        super(3);
        this.spannable = spannable;
        this.typefaceResolver = typefaceResolver;
    }

    /**
     * The three arguments are the span style, the start offset and the end offset. A missing
     * weight falls back to NORMAL, a missing font style to value 0 and a missing synthesis to
     * value 1. The family is passed on as it is, even when null.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SpanStyleData spanStyle = (SpanStyleData) obj;
        int iIntValue = ((Number) obj2).intValue();
        int iIntValue2 = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(spanStyle, "spanStyle");
        FontWeight fontWeight = spanStyle.fontWeight;
        if (fontWeight == null) {
            fontWeight = FontWeight.NORMAL;
        }
        FontStyle2 fontStyle2 = spanStyle.fontStyle;
        FontStyle2 resolvedStyle = new FontStyle2(fontStyle2 != null ? fontStyle2.value : 0);
        FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
        Typeface typeface = this.typefaceResolver.invoke(spanStyle.fontFamily, fontWeight, resolvedStyle, new FontSynthesis(fontSynthesis != null ? fontSynthesis.value : 1));
        // The span covers exactly the given start and end offsets, and the function returns Unit.
        this.spannable.setSpan(new FontSpan(typeface), iIntValue, iIntValue2, 33);
        return Unit.INSTANCE;
    }
}
