/*
 * Scrolls a ListView automatically while a touch rests near its top or bottom edge. onTouch turns
 * each down or move position into per-axis velocities stored in the shared ScrollState, then
 * starts a ScrollRunnable once the list can move that way. The runnable scrolls by elapsed time
 * times a ramp factor and reposts itself each frame. An up or cancel event calls updateScroll,
 * which records where the ramp-down starts so the speed fades to zero and the runnable stops.
 * Subclasses must be ListViewHost, because the list is reached through that cast.
 */
package app.core;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

public abstract class ListViewAutoScroller implements View.OnTouchListener {
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public boolean active;
    public final int delay;
    public boolean enabled;
    public final int edgeType;
    public final float[] relativeVelocity;
    public final float[] maxValues;
    public final float[] minVelocity;
    public final float[] maxVelocity;
    public final ScrollState scroller;
    public final View view;
    /**
     * cancelPending is set on each down event so the first runnable frame sends the view exactly
     * one cancel event; startPending marks a started scroll whose timing the runnable has not yet
     * set up.
     */
    public boolean cancelPending;
    public boolean startPending;
    /**
     * animating is cleared on down and set once a scroll starts, so a later start in the same
     * gesture runs at once instead of waiting for delay.
     */
    public boolean animating;
    public ScrollRunnable scrollRunnable;
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    public final float[] edgeRatio = {0.0f, 0.0f};

    /**
     * Velocities are in pixels per millisecond and derive from screen density: at density 2.0 the
     * maximum is (int)(2.0*1575+0.5)=3150 px/s, stored as 3.15, and the minimum is 630 px/s,
     * stored as 0.63. Both axes get a 20% edge zone, a relative velocity of 0.001 times the target
     * size, and 500 ms ramps.
     */
    public ListViewAutoScroller(View view) {
        ScrollState scrollState = new ScrollState();
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.endTime = -1L;
        scrollState.lastUpdate = 0L;
        this.scroller = scrollState;
        float[] maxEdges = {Float.MAX_VALUE, Float.MAX_VALUE};
        this.maxValues = maxEdges;
        this.relativeVelocity = new float[]{0.0f, 0.0f};
        this.minVelocity = new float[]{0.0f, 0.0f};
        this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.view = view;
        float density = Resources.getSystem().getDisplayMetrics().density;
        float maxVelocityPixels = (int) ((density * 1575.0f) + 0.5f);
        float maxVelocityValue = maxVelocityPixels / 1000.0f;
        this.maxVelocity[0] = maxVelocityValue;
        this.maxVelocity[1] = maxVelocityValue;
        float minVelocityPixels = (int) ((density * 315.0f) + 0.5f);
        float minVelocityValue = minVelocityPixels / 1000.0f;
        this.minVelocity[0] = minVelocityValue;
        this.minVelocity[1] = minVelocityValue;
        this.edgeType = 1;
        maxEdges[0] = Float.MAX_VALUE;
        maxEdges[1] = Float.MAX_VALUE;
        this.edgeRatio[0] = 0.2f;
        this.edgeRatio[1] = 0.2f;
        this.relativeVelocity[0] = 0.001f;
        this.relativeVelocity[1] = 0.001f;
        this.delay = tapTimeout;
        this.scroller.rampUpTime = 500;
        this.scroller.rampDownTime = 500;
    }

    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    /**
     * Maps one axis coordinate to a signed velocity. Example on the vertical axis, size and
     * targetSize 1000, density 2.0: the edge zone is 200; coordinate 950 gives leading 0 and
     * trailing 1-50/200=0.75. The default AccelerateInterpolator squares that to 0.5625. Times
     * 0.001*1000 it stays 0.5625, which is raised to the 0.63 minimum. Near the top the result is
     * negative, so the list scrolls up; in the middle band it is 0.
     */
    public final float computeAxisDelta(float coordinate, float size, float targetSize, int axis) {
        float edgeSize = clamp(this.edgeRatio[axis] * size, 0.0f, this.maxValues[axis]);
        float leadingEdge = computeRelativeEdge(coordinate, edgeSize);
        float edgeValue = computeRelativeEdge(size - coordinate, edgeSize) - leadingEdge;
        float interpolated;
        float result;
        if (edgeValue < 0.0f) {
            interpolated = -this.interpolator.getInterpolation(-edgeValue);
            result = clamp(interpolated, -1.0f, 1.0f);
        } else if (!(edgeValue > 0.0f)) {
            result = 0.0f;
        } else {
            interpolated = this.interpolator.getInterpolation(edgeValue);
            result = clamp(interpolated, -1.0f, 1.0f);
        }
        if (result == 0.0f) {
            return 0.0f;
        }
        float relative = this.relativeVelocity[axis];
        float min = this.minVelocity[axis];
        float max = this.maxVelocity[axis];
        float target = relative * targetSize;
        if (result > 0.0f) {
            return clamp(result * target, min, max);
        }
        return -clamp(-result * target, min, max);
    }

    /**
     * Gives how deep current lies inside an edge zone of width edgeSize, from 1 at the edge to 0
     * at the inner border: edgeSize 200 and current 50 give 0.75. edgeType is always 1 here, so a
     * touch outside the view (negative current) keeps full strength only while a scroll is active
     * and counts as 0 otherwise. A zero-width zone gives 0.
     */
    public final float computeRelativeEdge(float current, float edgeSize) {
        if (edgeSize == 0.0f) {
            return 0.0f;
        }
        int type = this.edgeType;
        if (type == 0 || type == 1) {
            if (current < edgeSize) {
                if (current >= 0.0f) {
                    return 1.0f - (current / edgeSize);
                }
                if (this.active && type == 1) {
                    return 1.0f;
                }
            }
        } else if (type == 2 && current < 0.0f) {
            return current / (-edgeSize);
        }
        return 0.0f;
    }

    /**
     * Starts the ramp-down on up or cancel. A scroll whose timing the runnable never set up is
     * simply dropped. Otherwise the fade lasts as long as the scroll ran, capped at rampDownTime:
     * 200 ms of scrolling fades over 200 ms, 900 ms over 500. maxValue captures the current ramp
     * value so the fade begins at the present speed.
     */
    public final void updateScroll() {
        int duration;
        if (this.startPending) {
            this.active = false;
            return;
        }
        ScrollState scrollState = this.scroller;
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        int elapsed = (int) (currentAnimationTimeMillis - scrollState.startTime);
        int rampDown = scrollState.rampDownTime;
        if (elapsed > rampDown) {
            duration = rampDown;
        } else {
            duration = elapsed;
            if (elapsed < 0) {
                duration = 0;
            }
        }
        scrollState.duration = duration;
        scrollState.maxValue = scrollState.computeValue(currentAnimationTimeMillis);
        scrollState.endTime = currentAnimationTimeMillis;
    }

    public static final class ScrollState {
        public float deltaY;
        public int duration;
        public float maxValue;
        public long startTime;
        public long endTime;
        public int rampUpTime;
        public long lastUpdate;
        public float deltaX;
        public int rampDownTime;

        /**
         * Returns the ramp value v; the runnable turns it into the speed factor 4v-4v². Before
         * start v is 0. During ramp-up it climbs to 0.5 over rampUpTime, where the factor peaks at
         * 1. After endTime it moves from 1-maxValue to 1, so with maxValue 0.5 the factor falls
         * from 1 to 0 over duration.
         */
        public final float computeValue(long time) {
            long start = this.startTime;
            if (time < start) {
                return 0.0f;
            }
            long end = this.endTime;
            if (end >= 0 && time >= end) {
                float value = this.maxValue;
                return ListViewAutoScroller.clamp(((float) (time - end)) / this.duration, 0.0f, 1.0f) * value + (1.0f - value);
            }
            return ListViewAutoScroller.clamp(((float) (time - start)) / this.rampUpTime, 0.0f, 1.0f) * 0.5f;
        }
    }

    public final class ScrollRunnable implements Runnable {
        @Override // java.lang.Runnable
        public final void run() {
            ListViewAutoScroller listViewScroller = ListViewAutoScroller.this;
            if (!listViewScroller.active) {
                return;
            }
            ScrollState scrollState = listViewScroller.scroller;
            // On the first frame after a start, timing begins now with no end time, and maxValue
            // 0.5 stands for full speed.
            if (listViewScroller.startPending) {
                listViewScroller.startPending = false;
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                scrollState.startTime = currentAnimationTimeMillis;
                scrollState.endTime = -1L;
                scrollState.lastUpdate = currentAnimationTimeMillis;
                scrollState.maxValue = 0.5f;
            }
            // Stops once the ramp-down has fully elapsed or the list has reached its limit in the
            // scroll direction.
            if ((scrollState.endTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollState.endTime + scrollState.duration) || !listViewScroller.canScrollInDirection()) {
                listViewScroller.active = false;
                return;
            }
            View targetView = listViewScroller.view;
            if (listViewScroller.cancelPending) {
                // Cancel the view's own touch handling once scrolling takes over
                listViewScroller.cancelPending = false;
                long uptimeMillis = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                targetView.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
            if (scrollState.lastUpdate == 0L) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }
            long now = AnimationUtils.currentAnimationTimeMillis();
            float value = scrollState.computeValue(now);
            long elapsed = now - scrollState.lastUpdate;
            scrollState.lastUpdate = now;
            // Pixels this frame are elapsed ms times the ramp factor times the px/ms velocity. For
            // example, 16 ms at factor 1 with deltaY 0.63 gives (int)10.08 = 10. The cast
            // truncates toward zero, so moves smaller than one pixel become 0.
            int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scrollState.deltaY);
            ListViewScroller.scrollListBy(((ListViewHost) listViewScroller).listView, delta);
            WeakHashMap<View, WindowInsetsCompat2> viewMap = ViewCompat.a_4;
            ViewCompat.d.postOnAnimation(targetView, this);
        }
    }

    /**
     * Looks only at the vertical delta. A zero delta gives 0/0, which is NaN, and the int cast
     * turns that into 0, so no scroll. Down is possible while items lie past the last visible one
     * or the last child extends below the list. Up is possible while the first visible position is
     * past 0 or the first child starts above the top. An empty list never scrolls.
     */
    public final boolean canScrollInDirection() {
        ScrollState scrollState = this.scroller;
        float deltaY = scrollState.deltaY;
        // Sign of the vertical delta: 1 scrolls down, -1 up, 0 not at all
        int direction = (int) (deltaY / Math.abs(deltaY));
        Math.abs(scrollState.deltaX);
        boolean canScroll = false;
        if (direction != 0) {
            ListView listView = ((ListViewHost) this).listView;
            int count = listView.getCount();
            if (count != 0) {
                int childCount = listView.getChildCount();
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                if (direction > 0
                        ? firstVisiblePosition + childCount < count
                        || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight()
                        : direction < 0 && (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0)) {
                    canScroll = true;
                }
            }
        }
        return canScroll;
    }

    /**
     * Down and move events recompute both axis velocities from the touch position in the touched
     * view, scaled by this.view's size. Up and cancel start the ramp-down; other actions are
     * ignored. Always returns false, so the view still handles the touch itself.
     */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                updateScroll();
                return false;
            }
            if (actionMasked != 2) {
                if (actionMasked != 3) {
                    return false;
                }
                updateScroll();
                return false;
            }
        } else {
            this.cancelPending = true;
            this.animating = false;
        }
        float x = motionEvent.getX();
        float deltaX = computeAxisDelta(x, view.getWidth(), this.view.getWidth(), 0);
        float deltaY = computeAxisDelta(motionEvent.getY(), view.getHeight(), this.view.getHeight(), 1);
        ScrollState scrollState = this.scroller;
        scrollState.deltaX = deltaX;
        scrollState.deltaY = deltaY;
        // A scroll starts only when idle and when the list can move the new way; while active,
        // later moves just update the deltas the runnable reads each frame.
        if (!this.active && canScrollInDirection()) {
            if (this.scrollRunnable == null) {
                this.scrollRunnable = new ScrollRunnable();
            }
            this.active = true;
            this.startPending = true;
            // The first start in a gesture waits delay ms (the tap timeout); a restart after a
            // scroll already ran in this gesture runs at once.
            if (this.animating || this.delay <= 0) {
                this.scrollRunnable.run();
            } else {
                ScrollRunnable scrollRunnable = this.scrollRunnable;
                View targetView = this.view;
                long delayMillis = this.delay;
                WeakHashMap<View, WindowInsetsCompat2> viewMap = ViewCompat.a_4;
                ViewCompat.d.postOnAnimationDelayed(targetView, scrollRunnable, delayMillis);
            }
            this.animating = true;
        }
        return false;
    }
}
