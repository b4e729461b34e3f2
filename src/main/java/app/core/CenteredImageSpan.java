/*
 * ImageSpan subclass that only hands its drawable to ImageSpan and adds no behavior.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    public static final int TYPE = 0;

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }
}
