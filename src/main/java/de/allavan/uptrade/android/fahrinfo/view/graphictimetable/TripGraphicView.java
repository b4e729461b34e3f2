/*
 * Draws the trip graphic and pans its header scroller and vertical timeline scroller together as
 * one surface. dispatchTouchEvent takes every touch event. Until a move passes the touch slop,
 * events go on to the children. After that, the children get ACTION_CANCEL, the parent may no
 * longer intercept, and both scrollers move by the finger delta while a velocity tracker collects
 * samples. A fast enough release starts a Scroller fling, which flingRunnable replays on both
 * views about every 16 ms. Taps on trip children reach onClick, which passes the tagged position
 * to the GraphicTimetableView listener.
 */
package de.allavan.uptrade.android.fahrinfo.view.graphictimetable;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.Logger2;
import app.core.VelocityTracker;

/**
 * View, die die Grafik der einzelnen Fahrten darstellt. Die horizontale Scroll-View und die
 * {@link ObservableVTimelineScrollView} werden dabei gemeinsam gescrollt.
 */
public class TripGraphicView extends LinearLayout implements View.OnClickListener {

    /**
     * onClick casts this to GraphicTimetableView, so any listener set here must be one.
     */
    public TripClickListener tripClickListener = null;

    public final ObservableVTimelineScrollView verticalScrollView;
    public final HorizontalScrollView headerScrollView;
    public final LinearLayout tripsLayout;

    // Eigenes Scrollen: nach Überschreiten der Touch-Schwelle werden beide Scroll-Views von hier aus bewegt.
    public int activePointerId = -1;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * 10 dp in pixels; for example, a density of 2.0 gives 20 px.
     */
    public final int touchSlop;
    public boolean dragging = false;
    public final Scroller scroller;

    public final VelocityTracker velocityTracker = new VelocityTracker();
    /**
     * Time of the previous fling frame, used to work out how long to wait before the next one.
     */
    public long lastFlingTime = SystemClock.uptimeMillis();

    public TripGraphicView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_timetable_overview_trips, this);
        touchSlop = (int) (getResources().getDisplayMetrics().density * 10.0F);
        this.headerScrollView = findViewById(R.id.graphictimetable_tripgraphicview_horizontalscrollview);
        this.verticalScrollView = findViewById(R.id.graphictimetable_tripgraphicview_verticalscrollview);
        this.tripsLayout = findViewById(R.id.graphictimetable_tripgraphicview_tripslayout);
    }

    public int getLastScrollY() {
        return verticalScrollView.getScrollY();
    }

    public int getLastScrollX() {
        return headerScrollView.getScrollX();
    }

    public void setCurrentTime(long referenceTime) {
        verticalScrollView.setCurrentTime(referenceTime);
    }

    /**
     * Each run moves the scroller one step and scrolls both views to the same point. It stops
     * quietly once computeScrollOffset returns false.
     */
    public final Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                headerScrollView.scrollTo(newX, newY);
                verticalScrollView.scrollTo(newX, newY);
                // The fling ends early only when neither view reached its target, meaning both
                // have hit an edge; while one axis can still move, it keeps going.
                if (headerScrollView.getScrollX() != newX && verticalScrollView.getScrollY() != newY) {
                    scroller.forceFinished(true);
                } else {
                    long currentTime = SystemClock.uptimeMillis();
                    long frameTime = 16L;
                    long elapsed = currentTime - lastFlingTime;
                    // Aims for a 16 ms frame: if 5 ms passed since the last frame, the next run
                    // waits 11 ms. A negative delay makes it run as soon as possible.
                    long delay = frameTime - elapsed;
                    postDelayed(this, delay);
                    lastFlingTime = currentTime;
                }
            }
        }
    };

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a fling stops the fling and counts as dragging at once; the
                // children still get this DOWN but no later moves.
                dragging = !scroller.isFinished();
                if (dragging) {
                    scroller.abortAnimation();
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                // Only this first pointer drives scrolling; moves are looked up by its id.
                activePointerId = event.getPointerId(0);
                super.dispatchTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE: {
                int pointerIndex = event.findPointerIndex(activePointerId);
                // If that pointer is gone from the event, the move is logged and dropped.
                if (pointerIndex == -1) {
                    Logger2.error("TripGraphicView", "Invalid pointerId=" + activePointerId + " in onTouchEvent");
                } else {
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);
                    float deltaX = lastTouchX - x;
                    float deltaY = lastTouchY - y;
                    // Until the slop is passed, lastTouchX/Y stay at the down point, so the delta
                    // measures the whole distance moved so far.
                    if (!dragging) {
                        double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                        if (distance > touchSlop) {

                            ViewParent parentView = this.getParent();
                            if (parentView != null) {
                                parentView.requestDisallowInterceptTouchEvent(true);
                            }

                            // Takes the slop length off along the move direction so the content
                            // does not jump; with slop 20 and delta (30,40), distance 50 gives
                            // (18,24).
                            deltaX = (float) (deltaX - (deltaX / distance) * touchSlop);
                            deltaY = (float) (deltaY - (deltaY / distance) * touchSlop);
                            dragging = true;
                            // The children get this event as a cancel, so they drop any pressed or
                            // click state.
                            event.setAction(MotionEvent.ACTION_CANCEL);
                        }
                        // das Event geht an die Kinder, nach Überschreiten der Schwelle als ACTION_CANCEL
                        super.dispatchTouchEvent(event);
                    }

                    if (dragging) {
                        // Both views get the same deltas.
                        verticalScrollView.scrollBy((int) deltaX, (int) deltaY);
                        //noinspection SuspiciousNameCombination
                        headerScrollView.scrollBy((int) deltaX, (int) deltaY);

                        lastTouchX = x;
                        lastTouchY = y;
                        // Historical samples are added before the current point, so the tracker
                        // sees the whole path since the last event.
                        int n = event.getHistorySize();
                        for (int i = 0; i < n; i++) {
                            velocityTracker.addMovement(event.getHistoricalX(pointerIndex, i), event.getHistoricalY(pointerIndex, i), event.getHistoricalEventTime(i));
                        }
                        velocityTracker.addMovement(x, y, event.getEventTime());
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag resets the tracker and does not fling.
                if (dragging) {
                    dragging = false;
                    activePointerId = -1;
                    velocityTracker.sampleCount = 0;
                    velocityTracker.xVelocity = 0.0F;
                    velocityTracker.yVelocity = 0.0F;
                } else {
                    super.dispatchTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    activePointerId = -1;
                    velocityTracker.computeVelocity();
                    float xVel = velocityTracker.xVelocity;
                    float yVel = velocityTracker.yVelocity;
                    // Flings only above speed 200; for example, velocities (120,160) give exactly
                    // 200 and no fling. The velocities are negated because the scroll moves
                    // opposite to the finger.
                    if ((float) Math.hypot(xVel, yVel) > 200.0F) {
                        // The bounds are open; the views clamp themselves, and flingRunnable stops
                        // once both refuse to move.
                        scroller.fling(headerScrollView.getScrollX(), verticalScrollView.getScrollY(), -(int) xVel, -(int) yVel, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                        // Removing first keeps a single fling loop running.
                        removeCallbacks(flingRunnable);
                        lastFlingTime = SystemClock.uptimeMillis();
                        post(flingRunnable);
                    }

                    velocityTracker.sampleCount = 0;
                    velocityTracker.xVelocity = 0.0F;
                    velocityTracker.yVelocity = 0.0F;
                } else {
                    super.dispatchTouchEvent(event);
                }
                break;
        }

        // Always true, so this view keeps getting the rest of the gesture even when no child
        // handles it.
        return true;
    }

    public void setOnTripClickListerner(TripClickListener tripClickListener) {
        this.tripClickListener = tripClickListener;
    }

    public TripClickListener getOnTripClickListener() {
        return tripClickListener;
    }

    public interface TripClickListener { }

    @Override
    public final void onClick(View view) {
        // Only views tagged with an Integer position are handled.
        if (tripClickListener != null && view.getTag() instanceof Integer) {
            int position = (int) view.getTag();
            GraphicTimetableView.OnPositionChangedListener positionListener = ((GraphicTimetableView) tripClickListener).listener;
            if (positionListener != null) {
                positionListener.onPositionChanged(position);
            }
        }
    }
}
