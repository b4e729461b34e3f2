/*
 * Draws a vertical time scale. Times map to y positions by a pixel height per minute, and draw
 * asks the subclass to draw a tick for each stepMinutes step within the visible range.
 */
package app.core;

import android.graphics.Canvas;

import java.util.GregorianCalendar;

public abstract class TimeLineDrawer {
    public long startTime;
    public int minuteHeight;
    public int stepMinutes;
    public int timeMargin;
    public boolean showLabels;

    public abstract void drawTick(Canvas canvas, int y, GregorianCalendar cal);

    public final int getY(long time) {
        // For example, 90 minutes after startTime with minuteHeight 2 gives 180 px plus
        // timeMargin.
        return timeMargin + (int) ((time - startTime) * minuteHeight / 60000L);
    }

    public final void draw(Canvas canvas, int scrollY, int height) {
        // A zero step would divide by zero below, and the loop could never pass the bottom.
        if (minuteHeight <= 0 || stepMinutes <= 0) {
            return;
        }
        // With labels shown, the range grows by timeMargin on both sides, so ticks whose labels
        // are only partly visible still get drawn.
        int extra = showLabels ? timeMargin : 0;
        int top = scrollY - extra;
        int bottom = scrollY + height + extra;
        int stepHeight = stepMinutes * minuteHeight;
        int first = Math.max(0, (top - timeMargin) / stepHeight);
        GregorianCalendar cal = new GregorianCalendar();
        for (int i = first; ; i++) {
            int y = timeMargin + i * stepHeight;
            if (y > bottom) {
                break;
            }
            if (y >= top) {
                cal.setTimeInMillis(startTime + i * stepMinutes * 60000L);
                drawTick(canvas, y, cal);
            }
        }
    }
}
