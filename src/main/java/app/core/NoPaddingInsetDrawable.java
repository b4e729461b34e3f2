/*
 * InsetDrawable that reports no padding and returns -1 for minimum width and height, so a view
 * using it gets no padding from the insets and no minimum-size contribution from the wrapped
 * drawable.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class NoPaddingInsetDrawable
extends InsetDrawable {

    public NoPaddingInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    public boolean getPadding(Rect rect) {
        return false;
    }

    public int getMinimumWidth() {
        return -1;
    }

    public int getMinimumHeight() {
        return -1;
    }
}
