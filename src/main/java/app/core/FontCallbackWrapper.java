/*
 * Decorator for font request callbacks. When a typeface arrives, the TextAppearance applies it to
 * the given TextPaint and the typeface is then passed on to the wrapped callback. A failure is
 * forwarded to the wrapped callback unchanged.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontCallbackWrapper extends FontRequestCallback {
    public final TextAppearance appearance;

    public final Context context;

    public final TextPaint textPaint;

    public final FontRequestCallback callback;

    public FontCallbackWrapper(TextAppearance appearance, Context context, TextPaint textPaint, FontRequestCallback callback) {
        super(0);
        this.appearance = appearance;
        this.context = context;
        this.textPaint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void onTypefaceRequestFailed(int reason) {
        callback.onTypefaceRequestFailed(reason);
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        TextPaint textPaint = this.textPaint;
        // The paint is updated before the wrapped callback runs, so that callback already sees the
        // paint carrying the new typeface.
        appearance.applyTypefaceToPaint(context, textPaint, typeface);
        callback.onTypefaceRetrieved(typeface, fontResolvedSynchronously);
    }
}
