/*
 * ShapeDrawable that fills its rectangle white, then paints progress as an active band from the
 * top and an inactive band below it, and finally draws an overlay scaled to the drawable's width
 * at topMargin. The first third of progress moves the split down to topMargin and the remaining
 * two thirds move it from there to the bottom.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Drawable to display a line progress indicator with an overlay.
 */
public final class LineProgressDrawable extends ShapeDrawable {

    public final Drawable overlay;
    public final int activeColor;
    public final int inactiveColor;
    public final float topMargin;
    /**
     * Expected in 0 to 1; values outside that range put the split above the top or below the
     * bottom.
     */
    public float progress;

    public LineProgressDrawable(final Resources resources, final int activeColor) {
        super(new RectShape());
        this.progress = 0.0f;

        this.overlay = resources.getDrawable(R.drawable.line_progress_overlay);
        this.topMargin = resources.getDimension(R.dimen.line_progress_overlay_top_margin);

        final int width = this.overlay.getIntrinsicWidth();
        final int height = this.overlay.getIntrinsicHeight();
        // Centres the overlay vertically on y=0, so after the translate in onDraw its middle sits
        // at topMargin; e.g. height 11 gives bounds -5 to 6.
        this.overlay.setBounds(0, -height / 2, width, height - height / 2);

        this.inactiveColor = resources.getColor(R.color.event_progress_inactive);

        getPaint().setColor(Color.WHITE);
        this.activeColor = activeColor;
    }

    @Override
    public final void onDraw(final Shape shape, final Canvas canvas, final Paint paint) {
        super.onDraw(shape, canvas, paint);

        final int currentColor = paint.getColor();

        final float split;
        // E.g. topMargin 20 and height 200: progress 1/6 gives split 10, and progress 2/3 gives
        // 180 * (1/3) / (2/3) + 20 = 110.
        if (this.progress < 1.0f / 3.0f) {
            split = this.topMargin * this.progress / (1.0f / 3.0f);
        } else {
            split = (shape.getHeight() - this.topMargin) * (this.progress - 1.0f / 3.0f) / 0.6666666f + this.topMargin;
        }

        // At full progress no inactive band is drawn, and at zero progress no active band is
        // drawn.
        if (this.progress < 1.0f) {
            paint.setColor(this.inactiveColor);
            canvas.drawRect(0.0f, split, shape.getWidth(), shape.getHeight(), paint);
        }

        if (this.progress > 0.0f) {
            paint.setColor(this.activeColor);
            canvas.drawRect(0.0f, 0.0f, shape.getWidth(), split, paint);
        }

        // Float division, so the overlay is stretched or shrunk to exactly the shape's width.
        final float ratio = shape.getWidth() / this.overlay.getBounds().width();

        canvas.translate(0, this.topMargin);
        canvas.scale(ratio, ratio, 0, 0);

        this.overlay.draw(canvas);
        // The paint is shared with the drawable, so its original color is put back after the band
        // colors have been used.
        paint.setColor(currentColor);
    }
}
