/*
 * Finds the largest text size, in pixels, at which a single line of text measures narrower than
 * the given width, then sets that text and size on the view. Sizes range from 10 scaled pixels up
 * to maxSize scaled pixels and are searched by halving, with a step of half a scaled pixel; the
 * TextPaint is reused for measuring.
 */
package app.core;

import android.content.res.Resources;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

public final class TextAutoSize {
    public static void fitText(TextView view, float maxSize, String text, TextPaint paint, float viewWidth) {
        paint.setTypeface(view.getTypeface());
        Resources resources = view.getResources();
        float scaledDensity = resources.getDisplayMetrics().scaledDensity;
        float minTextSize = 10 * scaledDensity;
        float textSize = maxSize * scaledDensity;
        float stepSize = 0.5f * scaledDensity;

        // With maxSize below 10 the range is empty and the call throws before touching the view.
        if (minTextSize > textSize) {
            throw new IllegalArgumentException("minSize > maxSize");
        } else if (minTextSize < 0.0f) {
            throw new IllegalArgumentException("minSize < 0");
        } else if (stepSize <= 0.0f) {
            throw new IllegalArgumentException("step <= 0");
        } else if (viewWidth < 0.0f) {
            throw new IllegalArgumentException("viewWidth < 0");
        } else {
            paint.setTextSize(textSize);
            float textWidth = paint.measureText(text);
            float optimalSize;
            // If the full size already fits, no search is needed.
            if (textWidth < viewWidth) {
                optimalSize = textSize;
            } else {
                // Binary search for the largest size whose text width stays below viewWidth
                float optimalSizeBreakOnFail = textSize;
                float middleSize = textSize;
                float minSize = minTextSize;
                while (minSize <= textSize) {
                    // Example at scaledDensity 2 and maxSize 20: the range is 20 to 40 px, the
                    // first probe is 30, and a fit raises the lower bound to 31 while a miss
                    // lowers the upper bound to 29.
                    middleSize = (minSize + textSize) * 0.5f;
                    paint.setTextSize(middleSize);
                    textWidth = paint.measureText(text);
                    if (textWidth < viewWidth) {
                        optimalSizeBreakOnFail = middleSize;
                        minSize = middleSize + stepSize;
                    } else {
                        textSize = middleSize - stepSize;
                    }
                }
                // If no probe ever fit, the lower bound never moved and the last size tried is
                // used even though it measures too wide.
                if (textWidth >= viewWidth && minSize > minTextSize) {
                    optimalSize = optimalSizeBreakOnFail;
                } else {
                    optimalSize = middleSize;
                }
            }
            view.setText(text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, optimalSize);
        }
    }
}
