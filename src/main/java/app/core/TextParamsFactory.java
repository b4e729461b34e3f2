/*
 * Creates an Android PrecomputedText.Params.Builder for the given TextPaint, with the builder's
 * other settings left at their defaults.
 */
package app.core;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class TextParamsFactory {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
