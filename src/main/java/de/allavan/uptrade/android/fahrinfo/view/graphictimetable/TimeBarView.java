/*
 * Narrow column that labels every five minutes of the chart with H:MM text and marks two times on
 * its right edge: an icon at the timetable's reference time and a circle at the current time. Its
 * width is measured from the text "00:00". onMeasure also computes the offsets that label drawing
 * uses, so labels rely on a measure pass before the first draw. It follows only vertical
 * scrolling, and GraphicTimetableView supplies the start time, timetable and current time.
 */
package de.allavan.uptrade.android.fahrinfo.view.graphictimetable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.ContainerNode;
import app.core.TimeLineDrawer;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimeBarView extends View {
    public int labelWidth = 0;
    public int labelCenterOffset = 0;
    public int labelBaselineOffset = 0;
    public final Paint labelPaint;
    public final Rect labelBounds = new Rect();
    public final Rect textBounds = new Rect();

    public final Paint currentTimePaint;
    public final Drawable currentTimeIcon;
    public long currentTime = 0;

    public ContainerNode timetable = ContainerNode.EMPTY;

    public final TimeLineDrawer timeLabelDrawer = new TimeLineDrawer() {
        @Override
        public final void drawTick(final Canvas canvas, final int y, final GregorianCalendar cal) {
            Paint paint = labelPaint;

            // has been calculated in onMeasure()
            int labelBase = y + labelBaselineOffset;
            int labelCenter = getPaddingLeft() + labelCenterOffset;

            // Hours are not padded but minutes are, giving labels such as 9:05 and 14:30.
            String label = cal.get(Calendar.HOUR_OF_DAY) + ":" + ((cal.get(Calendar.MINUTE) >= 10) ? String.valueOf(cal.get(Calendar.MINUTE)) : "0" + cal.get(Calendar.MINUTE));
            paint.getTextBounds(label, 0, label.length(), textBounds);
            // Centers the text horizontally on the label column.
            canvas.drawText(label, labelCenter - (textBounds.width() / 2), labelBase, paint);
        }
    };

    public TimeBarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Uses the same minute height, step and margin as the timeline view, so each label sits on
        // its grid line.
        timeLabelDrawer.minuteHeight = GraphicTimetableView.getMinuteHeight();
        timeLabelDrawer.stepMinutes = 5;
        timeLabelDrawer.timeMargin = GraphicTimetableView.getTimeMargin();

        timeLabelDrawer.showLabels = true;    /* show labels here */

        // setup paints
        Paint paint = labelPaint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setSubpixelText(false);
        paint.setColor(context.getResources().getColor(R.color.graphictimetable_timebar_label));
        // The 11 sp size follows scaledDensity, so it grows with the user's font scale.
        paint.setTextSize(context.getResources().getDisplayMetrics().scaledDensity * 11);

        currentTimePaint = new Paint();
        currentTimePaint.setColor(context.getResources().getColor(R.color.graphictimetable_currenttime_line));

        currentTimeIcon = context.getResources().getDrawable(R.drawable.ic_search_grey);
        // Bounds are placed at the origin; onDraw translates the canvas to position the icon.
        currentTimeIcon.setBounds(0, 0, currentTimeIcon.getIntrinsicWidth(), currentTimeIcon.getIntrinsicHeight());

    }


    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        int w = this.getWidth();
        timeLabelDrawer.draw(canvas, this.getScrollY(), this.getHeight());

        final int circleR = GraphicTimetableView.getTimebarCircleRadius();

        // marker for the timetable's reference time, unless it matches the current time
        int yTimetable = timeLabelDrawer.getY(timetable.getStopTime().getMillis());
        // If both times fall on the same pixel row, only the circle is drawn.
        int yCurrentTime = timeLabelDrawer.getY(currentTime);
        if (yTimetable != yCurrentTime) {
            Drawable icon = currentTimeIcon;
            Rect bounds = icon.getBounds();
            canvas.save();
            // Right-aligned and vertically centered on the reference time row.
            canvas.translate(w - bounds.width(), yTimetable - (bounds.height() / 2));
            icon.draw(canvas);
            canvas.restore();
        }

        // draw current time indicator
        Paint paint = currentTimePaint;
        paint.setAntiAlias(true);
        // Shifted down one pixel to center on the 2 px current-time bar drawn by the timeline
        // view.
        canvas.drawCircle(w - circleR, yCurrentTime + 1, circleR, paint);
        // restore anti aliasing
        paint.setAntiAlias(false);
    }


    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // - get widest possible label size
        Paint paint = labelPaint;
        Rect bounds = labelBounds;
        paint.getTextBounds("00:00", 0, "00:00".length(), bounds);
        labelWidth = bounds.width();
        // Example: bounds with top -8 and bottom 0 give centerY -4, so the baseline sits 4 px
        // below the tick and the text is centered on it.
        labelBaselineOffset = -bounds.centerY();
        // Subtracting left removes the text's left side bearing from the center point.
        labelCenterOffset = bounds.width() / 2 - bounds.left;

        // instantiate wanted view sizes
        int wWanted = getPaddingLeft() + labelWidth + getPaddingRight();
        // ignore the given width spec and use the wanted size
        int wSpec = MeasureSpec.makeMeasureSpec(wWanted, MeasureSpec.EXACTLY);

        // The width is forced to padding plus label width whatever the parent allows; the height
        // follows the given spec.
        super.onMeasure(wSpec, heightMeasureSpec);
    }


    @Override
    public final void scrollTo(final int x, final int y) {
        // Drops x so the time bar never scrolls sideways with the trip area.
        super.scrollTo(0, y);
    }


    /**
     * Stores the time and redraws, which moves the circle and rechecks whether the reference icon
     * overlaps it.
     */
    public void setCurrentTime(final long time) {
        this.currentTime = time;
        invalidate();
    }
}
