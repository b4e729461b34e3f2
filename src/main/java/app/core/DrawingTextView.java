/*
 * Text view that lets a Renderer draw over its text after the normal text drawing, and passes each
 * size change on to that renderer.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.utils.ViewState;

@SuppressLint({"ViewConstructor"})
public final class DrawingTextView extends AppCompatTextView {
    public final Renderer drawer;

    public DrawingTextView(Context context, Renderer drawer) {
        super(context);
        this.drawer = drawer;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shifts the canvas by the scroll offset so the renderer draws in coordinates that stay
        // fixed to the view while the text scrolls.
        canvas.translate((float) getScrollX(), (float) getScrollY());
        this.drawer.draw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The superclass handles the size change first; the renderer then gets only the new width
        // and height.
        this.drawer.setSize(w, h);
    }
}
