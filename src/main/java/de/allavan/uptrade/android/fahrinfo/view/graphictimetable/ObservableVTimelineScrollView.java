/*
 * Vertical scroll view for the trip area. It draws a horizontal grid line every five minutes
 * behind its content and then two 2 px bars on top, one at the timetable's reference time and one
 * at the current time. GraphicTimetableView sets the start time, timetable, current time and
 * marker color. The drawer maps times to y using the shared minute height and margin.
 */
package de.allavan.uptrade.android.fahrinfo.view.graphictimetable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.ContainerNode;
import app.core.SyncedScrollView;
import app.core.TimeLineDrawer;

import java.util.GregorianCalendar;

public class ObservableVTimelineScrollView extends SyncedScrollView {

    /**
     * Starts as an empty timetable, so dispatchDraw has a non-null value before setTimetable runs.
     */
    public ContainerNode timetable = ContainerNode.EMPTY;

    public long currentTime;
    public final Paint currentTimePaint = new Paint();
    public final Paint timetableMarkerPaint = new Paint();
    public final Paint timeLinePaint = new Paint();

    public final TimeLineDrawer timeLineDrawer = new TimeLineDrawer() {
        @Override
        public final void drawTick(final Canvas canvas, final int y, final GregorianCalendar cal) {
            canvas.drawLine(0, y, getWidth(), y, timeLinePaint);
        }
    };


    public ObservableVTimelineScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        currentTimePaint.setColor(context.getResources().getColor(R.color.graphictimetable_currenttime_line));
        timeLinePaint.setColor(context.getResources().getColor(R.color.graphictimetable_time_line));
        timeLineDrawer.minuteHeight = GraphicTimetableView.getMinuteHeight();
        timeLineDrawer.stepMinutes = 5;
        timeLineDrawer.timeMargin = GraphicTimetableView.getTimeMargin();
        timeLineDrawer.showLabels = false;    /* no labels here */
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        // Grid lines are drawn before the children so the trip columns cover them; the two bars
        // come afterwards so they stay visible.
        timeLineDrawer.draw(canvas, this.getScrollY(), this.getHeight());

        super.dispatchDraw(canvas);

        int w = getWidth();

        int y = timeLineDrawer.getY(timetable.getStopTime().getMillis());
        canvas.drawRect(0, y, w, y + 2, timetableMarkerPaint);
        y = timeLineDrawer.getY(currentTime);
        canvas.drawRect(0, y, w, y + 2, currentTimePaint);
    }

    /**
     * Stores the time and redraws so the current-time bar moves.
     */
    public void setCurrentTime(final long time) {
        this.currentTime = time;
        invalidate();
    }

}
