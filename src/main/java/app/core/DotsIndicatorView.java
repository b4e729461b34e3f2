/*
 * Animates by redrawing every frame. onDraw picks the active dot from the time since construction
 * and then posts another invalidate, so the animation keeps running while the view draws, without
 * any timer or animator.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import de.rendavia.mticket.common.GraphicUtils;

/**
 * Header element "security_dots": a row of count dots (size_default, color_default) over which an
 * active dot (size_active, color_active) runs at speed dots per second, leftwards when
 * direction_reversed. Sizes and distance are dp; the row is centred in the header height.
 */
public class DotsIndicatorView extends View {
    private final DotsIndicatorStyle style;
    private final int headerHeight;
    private final Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start of the animation clock; uptimeMillis does not advance during deep sleep.
     */
    private final long startTime = SystemClock.uptimeMillis();

    public DotsIndicatorView(int headerHeight, Context context, DotsIndicatorStyle style) {
        super(context);
        this.headerHeight = headerHeight;
        this.style = style;
        defaultPaint.setColor(GraphicUtils.parseColor(style.getColorDefault()));
        activePaint.setColor(GraphicUtils.parseColor(style.getColorActive()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The header height goes through convertPixToDip, and resolveSize keeps the result within
        // the parent's height constraint.
        int height = GraphicUtils.convertPixToDip(headerHeight, getContext());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = style.getCount();
        // With no dots, nothing is drawn and no next frame is posted, so the animation stops; this
        // also avoids the modulo by zero below.
        if (count < 1) {
            return;
        }
        Context context = getContext();
        float distance = GraphicUtils.convertPixToDip(style.getDistance(), context);
        float defaultRadius = GraphicUtils.convertPixToDip(style.getSizeDefault(), context) / 2f;
        float activeRadius = GraphicUtils.convertPixToDip(style.getSizeActive(), context) / 2f;
        // Centres are spaced by the larger of the two diameters plus the gap, so the active dot
        // never overlaps its neighbours, whichever size is bigger.
        float step = Math.max(defaultRadius, activeRadius) * 2f + distance;
        // The first and last centres span step*(count-1). Example: width 300, step 20, count 5
        // gives left 110 and centres 110, 130, … 190.
        float left = (getWidth() - step * (count - 1)) / 2f;
        float centerY = getHeight() / 2f;
        long elapsed = SystemClock.uptimeMillis() - startTime;
        // Example: speed 2 and 1750 ms elapsed give (int)3.5 = 3, and 3 % 5 = 3, so dot 3 is
        // active; reversed, it becomes 5-1-3 = 1.
        int active = (int) (elapsed * style.getSpeed() / 1000f) % count;
        if (style.isDirectionReversed()) {
            active = count - 1 - active;
        }
        for (int i = 0; i < count; i++) {
            if (i == active) {
                canvas.drawCircle(left + i * step, centerY, activeRadius, activePaint);
            } else {
                canvas.drawCircle(left + i * step, centerY, defaultRadius, defaultPaint);
            }
        }
        // Schedules the next frame, which keeps the running dot moving.
        postInvalidateOnAnimation();
    }
}
