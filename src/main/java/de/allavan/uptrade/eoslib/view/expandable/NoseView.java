package de.allavan.uptrade.eoslib.view.expandable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.core.Logger2;
import app.core.NoseStyleable;

/**
 * A view that draws a triangular nose pointing down from its top edge.
 *
 */
@Deprecated
public class NoseView extends View {

    /** The path. */
    public Path path;

    /** The angle. */
    public int angle = 100;

    /** The slope. */
    public double slope = 1;

    /** The paint. */
    public final Paint paint;

    /** The x position of the nose tip. */
    public float noseX;

    /** The alignment. */
    public int alignment = 0;

    /** The pixel offset. */
    public float offset = 0;

    /** The color of this view. */
    public int bottomColor;

    /** The color of the nose. */
    public int noseColor;

    /** The color of the nose's edges. */
    public int lineColor;

    /**
     * Instantiates a new nose view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     */
    public NoseView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // Colors default to 0 and the offset to 0; a missing angle keeps the default of 100.
        final TypedArray a = context.obtainStyledAttributes(attrs, NoseStyleable.NOSE_VIEW);

        context.getResources();
        // attribute indices within NoseStyleable.NOSE_VIEW
        bottomColor = a.getColor(3, 0);
        noseColor = a.getColor(5, 0);
        lineColor = a.getColor(4, 0);
        offset = a.getDimension(1, 0f);
        alignment = a.getInt(0, 0);
        setAngle(a.getInt(2, angle));
        a.recycle();
    }

    /**
     * Sets the angle and recalculates the slope.
     *
     * @param angle
     *            the angle of the nose
     */
    public void setAngle(int angle) {
        this.angle = angle;
        // The angle is reduced to 0..179, e.g. -200 becomes 20.
        this.angle = Math.abs(angle) % 180;
        // The slope is tan(angle / 2), the half-width of the nose per pixel of height. For
        // example, 100 gives tan 50° ≈ 1.19, so a nose 10 px high is about 24 px wide at the top.
        slope = Math.tan((this.angle / 180d / 2) * (Math.PI));
    }

    /**
     * Gets the angle of the nose.
     *
     * @return the angle
     */
    public int getAngle() {
        return angle;
    }

    /**
     * Has no effect.
     *
     * @param enabled
     *            ignored
     */
    public void setNoseEnabled(final boolean enabled) {
    }

    public final void updatePath() {
        int width = getWidth();

        float offset = this.offset;

        // Alignment 1 measures the offset from the left edge and 2 from the right edge; any other
        // value shifts from the center. For example, width 200 and offset 10 give noseX 110 when
        // centered.
        switch (alignment) {
            case 1:
                noseX = offset;
                break;
            case 2:
                noseX = width - offset;
                break;
            default:
                // center
                noseX = width / 2f + offset;
                break;
        }

        float h = getHeight();
        // The base of the triangle lies on the top edge and its tip on the last pixel row, h - 1.
        float p1x = noseX - (float) slope * h;
        float p1y = 0;
        float p2x = noseX;
        float p2y = h - 1;
        float p3x = noseX + (float) slope * h;
        float p3y = 0;

        path = new Path();
        path.moveTo(p1x, p1y);
        path.lineTo(p2x, p2y);
        path.lineTo(p3x, p3y);
        path.lineTo(p1x, p1y);

        int logLevel = Logger2.level;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The path is rebuilt only when the layout changes. Changes to the angle or offset show up
        // only after the next layout change.
        if (changed) {
            updatePath();
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Builds the path when drawing happens before any layout has built it.
        if (path == null) {
            updatePath();
        }

        // Fills the whole view with the bottom color, then draws the nose over it.
        canvas.drawColor(bottomColor);

        // Draw nose
        paint.setColor(noseColor);
        canvas.drawPath(path, paint);

        // Draw Lines
        float strokeWidth = paint.getStrokeWidth();

        // Use hairline and draw a translucent line one pixel below the edge
        paint.setStrokeWidth(0);
        int h = getHeight();
        int w = getWidth();
        float p1x = noseX;
        float p1y = h - 1;
        float p2x = noseX - (float) slope * h;
        float p2y = 1;
        float p3x = noseX + (float) slope * h;
        float p3y = 1;
        float p4x = w;
        float p4y = 1;

        // The alpha is forced to 0x88 and the line color's RGB is kept, e.g. 0xFF336699 becomes
        // 0x88336699.
        paint.setColor(0x88000000 | (lineColor & 0x00FFFFFF));
        // These shadow lines run along y = 1, one pixel below the edge lines at y = 0 drawn next.
        canvas.drawLine(0, 1, p2x, p2y, paint);
        canvas.drawLine(p2x, p2y, p1x, p1y + 1, paint);
        canvas.drawLine(p1x, h, p3x, p3y, paint);
        canvas.drawLine(p3x, p3y, p4x, p4y, paint);

        // Draw the edge itself in the line color
        paint.setColor(lineColor);
        p1x = noseX;
        p1y = h - 1;
        p2x = noseX - (float) slope * h;
        p2y = 0;
        p3x = noseX + (float) slope * h;
        p3y = 0;
        p4x = w;
        p4y = 0;
        canvas.drawLine(0, 0, p2x, p2y, paint);
        canvas.drawLine(p2x, p2y, p1x, p1y, paint);
        canvas.drawLine(p1x, h, p3x, p3y, paint);
        canvas.drawLine(p3x, p3y, p4x, p4y, paint);

        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * Gets the bottom color.
     *
     * @return the bottom color
     */
    public int getBottomColor() {
        return bottomColor;
    }

    /**
     * Gets the color of the nose.
     *
     * @return the nose color
     */
    public int getNoseColor() {
        return noseColor;
    }

    /**
     * Sets the bottom color.
     *
     * @param bottomColor
     *            the bottom color to set
     */
    public void setBottomColor(int bottomColor) {
        this.bottomColor = bottomColor;
    }

    /**
     * Sets the color of the nose.
     *
     * @param noseColor
     *            the nose color to set
     */
    public void setNoseColor(int noseColor) {
        this.noseColor = noseColor;
    }

    /**
     * Gets the line color.
     *
     * @return the line color
     */
    public int getLineColor() {
        return lineColor;
    }

    /**
     * Sets the line color.
     *
     * @param lineColor
     *            the new line color
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }
}
