/*
 * Renderer that strokes a rectangle over the size last passed to setSize, with a paint set up once
 * in the constructor.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import de.rendavia.mticket.common.GraphicUtils;

/**
 * A stroke border (colour string, width in dp) drawn around a header text view.
 */
public class Border implements Renderer {
    private final Paint paint = new Paint();
    private float width;
    private float height;

    public Border(String color, int strokeWidth) {
        // Converts dp to pixels with the system display density. For example, width 2 at density 3
        // gives a 6 px stroke.
        paint.setStrokeWidth(strokeWidth * Resources.getSystem().getDisplayMetrics().density);
        paint.setColor(GraphicUtils.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(0f, 0f, width, height, paint);
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
