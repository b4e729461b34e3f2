/*
 * Measures a piece of text once and caches the results. getMetrics computes BoringLayout metrics
 * with either the API 33 helper or the legacy helper. getWidth uses those metrics, or the desired
 * layout width when they are null, and then caches the width. NaN in cachedWidth marks a width
 * that has not been measured yet.
 */
package app.core;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class TextMeasurer {
    public float cachedWidth;
    public float cachedMinWidth;
    public BoringLayout.Metrics metrics;
    public boolean metricsComputed;
    public final TextPaint paint;
    public final CharSequence text;
    public final int textDirection;

    public TextMeasurer(CharSequence text, TextPaintCompat textPaint, int textDirection) {
        Checks.paramNotNull(text, "charSequence");
        Checks.paramNotNull(textPaint, "textPaint");
        this.text = text;
        this.paint = textPaint;
        this.textDirection = textDirection;
        this.cachedWidth = Float.NaN;
        this.cachedMinWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getMetrics() {
        // A separate flag is needed because null is a valid computed result, and without it null
        // metrics would be recomputed on every call.
        if (!this.metricsComputed) {
            TextDirectionHeuristic resolveDirection = TextDirectionUtils.resolveDirection(this.textDirection);
            CharSequence charSequence = this.text;
            Checks.paramNotNull(charSequence, "text");
            TextPaint textPaint = this.paint;
            Checks.paramNotNull(textPaint, "paint");
            BoringLayout.Metrics measure = Build.VERSION.SDK_INT >= 33 ? MetricsApi33.measure(charSequence, textPaint, resolveDirection) : MetricsLegacy.measure(charSequence, textPaint, resolveDirection);
            this.metrics = measure;
            this.metricsComputed = true;
            return measure;
        }
        return this.metrics;
    }

    public final float getWidth() {
        if (!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        }
        BoringLayout.Metrics metrics = getMetrics();
        // Null metrics fall back to the desired width rounded up, so 100.2 becomes 101.
        float ceil = metrics != null ? metrics.width : (float) Math.ceil(Layout.getDesiredWidth(this.text, 0, this.text.length(), this.paint));
        // A zero width is cached as it is, without the spacing allowance.
        if (ceil != 0.0f) {
            // Spacing spans or letter spacing can make the measured width too narrow by a fraction
            boolean hasSpacingSpan = false;
            CharSequence charSequence = this.text;
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                Checks.paramNotNull(spanned, "<this>");
                // nextSpanTransition returns the length only when no span of that type begins or
                // ends inside the text, so any other result means such a span exists.
                hasSpacingSpan = spanned.nextSpanTransition(-1, spanned.length(), LetterSpacingSpan.class) != spanned.length()
                        || spanned.nextSpanTransition(-1, spanned.length(), TextStyleSpan.class) != spanned.length();
            }
            if (hasSpacingSpan || this.paint.getLetterSpacing() != 0.0f) {
                // For example, 101 becomes 101.5 when letter spacing is set.
                ceil += 0.5f;
            }
        }
        this.cachedWidth = ceil;
        return this.cachedWidth;
    }
}
