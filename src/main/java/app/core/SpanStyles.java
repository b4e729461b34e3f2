package app.core;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Span objects shared by the list rows that build their text in a reused SpannableStringBuilder:
 * secondary (grey) text, smaller content text and bold text. Loaded with the class, from the
 * application's resources.
 */
public final class SpanStyles {
    public static final ForegroundColorSpan secondary =
            new ForegroundColorSpan(ContextCompat.getColor(EosApplication.getInstance(), R.color.text_grey));
    public static final RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.85f);
    public static final RelativeSizeSpan content = relativeSizeSpan;
    public static final RelativeSizeSpan primarySpan = relativeSizeSpan;
    public static final ForegroundColorSpan secondarySpan = secondary;
    public static final StyleSpan BOLD = new StyleSpan(Typeface.BOLD);

    private SpanStyles() {
    }

    /**
     * Empties the builder, text and spans, for the next row.
     */
    public static void reset(SpannableStringBuilder builder) {
        builder.clearSpans();
        builder.clear();
    }

    public static void clear(SpannableStringBuilder builder) {
        reset(builder);
    }

    public static void resetStyles(SpannableStringBuilder builder) {
        reset(builder);
    }
}
