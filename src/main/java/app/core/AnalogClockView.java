/*
 * Draws an analog clock: a face drawable with hour, minute and second hand drawables, all centred
 * on the view and each rotated by its own angle. A scheduled executor runs a tick task every
 * second while the view is attached and its window has focus. Attaching or gaining focus calls
 * startTicking. Detaching or losing focus cancels the task, nulls it and shuts the executor down,
 * so a later start creates a fresh executor. onDraw reads the hours, minutes and seconds fields,
 * and onMeasure sizes the view from faceWidth and faceHeight.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@RemoteViews.RemoteView
public class AnalogClockView extends View {

    public static final int DEFAULT_FLAGS;
    /**
     * Handler whose pending tickRunnable posts are removed on detach and on focus loss.
     */
    public Handler handler;
    public Runnable tickRunnable;
    public ScheduledExecutorService scheduler;
    /**
     * Non-null exactly while a tick schedule is active; startTicking uses it as the guard against
     * scheduling twice.
     */
    public ScheduledFuture<?> tickTask;
    public Drawable faceDrawable;
    public Drawable hourHand;
    public Drawable minuteHand;
    public Drawable secondHand;
    /**
     * Hand positions read by onDraw: hours on a 12-unit dial, minutes and seconds on a 60-unit
     * dial. Fractional values place a hand between marks.
     */
    public float hours;
    public float minutes;
    public float seconds;
    public Calendar time;
    /**
     * Face size in pixels read by onMeasure; onDraw uses the face drawable's intrinsic size
     * instead.
     */
    public int faceHeight;
    public int faceWidth;

    static {
        DEFAULT_FLAGS = 0;
    }

    public AnalogClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Repeated calls from attach and focus gain never stack a second schedule, because of the null
     * check. The first tick runs at once (delay 0) and then every 1000 ms at a fixed rate, on a
     * new two-thread pool each time a schedule starts.
     */
    public final void startTicking(Context context) {
        if (this.tickTask == null) {
            this.scheduler = Executors.newScheduledThreadPool(2);
            this.tickTask = this.scheduler.scheduleAtFixedRate(new TaskRunnable(7, this, context), 0L, 1000L, TimeUnit.MILLISECONDS);
        }
    }

    public Calendar getTime() {
        return this.time;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTicking(getContext());
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Skipped when no handler is set; otherwise any queued tickRunnable post is dropped.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.tickRunnable);
        }
        if (this.tickTask != null) {
            // cancel(false) does not interrupt a tick already running but stops further runs.
            // Clearing tickTask lets a later attach start a new schedule, and shutdown lets the
            // executor's threads end.
            this.tickTask.cancel(false);
            this.tickTask = null;
            this.scheduler.shutdown();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int availableWidth = getRight() - getLeft();
        int availableHeight = getBottom() - getTop();
        int x = availableWidth / 2;
        int y = availableHeight / 2;
        Drawable dial = this.faceDrawable;
        int dialWidth = dial.getIntrinsicWidth();
        int dialHeight = dial.getIntrinsicHeight();
        boolean restoreAfterDraw = false;
        // The face is only shrunk, never enlarged. When the view is smaller than the face on
        // either axis, one uniform scale about the centre fits both axes: a 200x300 view and a
        // 400x400 face give min(0.5, 0.75) = 0.5.
        if (availableWidth < dialWidth || availableHeight < dialHeight) {
            float scale = Math.min((float) availableWidth / dialWidth, (float) availableHeight / dialHeight);
            canvas.save();
            canvas.scale(scale, scale, x, y);
            restoreAfterDraw = true;
        }
        int w2 = dialWidth / 2;
        int h2 = dialHeight / 2;
        // Halves are truncated, so an odd size loses a pixel: width 101 gives w2 = 50 and bounds
        // 100 wide.
        dial.setBounds(x - w2, y - h2, x + w2, y + h2);
        dial.draw(canvas);
        // Each hand gets its own save/restore so its rotation about the centre does not add onto
        // the next hand's.
        canvas.save();
        // Twelve hours map to a full turn: hours = 3 gives 3/12*360 = 90 degrees, and 3.5 gives
        // 105 degrees.
        float hourDegrees = this.hours / 12.0f * 360.0f;
        canvas.rotate(hourDegrees, x, y);
        Drawable hourHand = this.hourHand;
        int hourWidth = hourHand.getIntrinsicWidth();
        int hourHeight = hourHand.getIntrinsicHeight();
        int hw22 = hourWidth / 2;
        int hh22 = hourHeight / 2;
        hourHand.setBounds(x - hw22, y - hh22, x + hw22, y + hh22);
        hourHand.draw(canvas);
        canvas.restore();
        int x2 = x;
        int y2 = y;
        Drawable minuteHand = this.minuteHand;
        canvas.save();
        // Minutes and seconds share the 60-unit scale: minutes = 15 gives 90 degrees and seconds =
        // 45 gives 270.
        float minuteDegrees = this.minutes / 60.0f * 360.0f;
        canvas.rotate(minuteDegrees, x2, y2);
        int minuteWidth = minuteHand.getIntrinsicWidth();
        int minuteHeight = minuteHand.getIntrinsicHeight();
        int mw2 = minuteWidth / 2;
        int mh2 = minuteHeight / 2;
        minuteHand.setBounds(x2 - mw2, y2 - mh2, x2 + mw2, y2 + mh2);
        minuteHand.draw(canvas);
        canvas.restore();
        canvas.save();
        float secondDegrees = this.seconds / 60.0f * 360.0f;
        canvas.rotate(secondDegrees, x2, y2);
        Drawable secondHand = this.secondHand;
        int secondWidth = secondHand.getIntrinsicWidth();
        int secondHeight = secondHand.getIntrinsicHeight();
        int sw2 = secondWidth / 2;
        int sh2 = secondHeight / 2;
        secondHand.setBounds(x2 - sw2, y2 - sh2, x2 + sw2, y2 + sh2);
        secondHand.draw(canvas);
        canvas.restore();
        // Pops the scale saved before the face was drawn. It comes last because every hand
        // rotation was pushed and popped inside it, so the scale applied to face and hands alike.
        if (restoreAfterDraw) {
            canvas.restore();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float scale;
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthAvailable = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightAvailable = View.MeasureSpec.getSize(heightMeasureSpec);
        // Mode 0 is MeasureSpec.UNSPECIFIED, which sets no limit, so that axis keeps scale 1.
        // Otherwise an axis with less room than the face shrinks by available/face.
        float scaleX = (widthMode == 0 || widthAvailable >= this.faceWidth) ? 1.0f : (float) widthAvailable / this.faceWidth;
        float scaleY = (heightMode == 0 || heightAvailable >= this.faceHeight) ? 1.0f : (float) heightAvailable / this.faceHeight;
        // The smaller factor wins so the face keeps its aspect ratio. Example: faceWidth 400 with
        // 200 available under AT_MOST gives 0.5; with height unspecified the scale stays 0.5, so
        // the desired size is 200 by half of faceHeight.
        if (scaleX < scaleY) {
            scale = scaleX;
        } else {
            scale = scaleY;
        }
        int scaledFaceWidth = (int) (this.faceWidth * scale);
        int scaledFaceHeight = (int) (this.faceHeight * scale);
        // resolveSize reconciles the desired size with the spec: EXACTLY overrides it and AT_MOST
        // caps it.
        int measuredWidth = View.resolveSize(scaledFaceWidth, widthMeasureSpec);
        int measuredHeight = View.resolveSize(scaledFaceHeight, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) {
            this.handler.removeCallbacks(this.tickRunnable);
            if (this.tickTask != null) {
                this.tickTask.cancel(false);
                this.tickTask = null;
                this.scheduler.shutdown();
            }
        } else {
            startTicking(getContext());
        }
    }

    /**
     * Keeps the caller's Calendar object itself, so later changes to it are visible through
     * getTime.
     */
    public void setTime(Calendar time) {
        this.time = time;
    }
}
