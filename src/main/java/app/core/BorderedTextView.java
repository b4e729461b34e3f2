/*
 * Text view whose Renderer paints after the text and is resized whenever the view's size changes.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Header text view that draws its border over the text.
 */
public class BorderedTextView extends AppCompatTextView {
    private final Renderer border;

    public BorderedTextView(Context context, Renderer border) {
        super(context);
        this.border = border;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas arrives offset by the scroll position, so translating by the scroll values
        // keeps the border on the visible bounds instead of scrolling with the text.
        canvas.translate(getScrollX(), getScrollY());
        border.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        border.setSize(w, h);
    }
}
