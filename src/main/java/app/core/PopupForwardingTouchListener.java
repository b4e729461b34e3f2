/*
 * Watches touches on an owner view and, once onLongPressStart opens a popup, forwards the rest of
 * the gesture into the popup's content. A down event posts two delayed callbacks: one stops the
 * parent from intercepting after the tap timeout, and the other tries to start the long press.
 * When tracking starts, the owner gets a synthetic cancel and isTracking is set. Later events are
 * then mapped into the content's coordinates and handed to it until it declines or the gesture
 * ends. Subclasses supply the popup and decide whether it opens.
 */
package app.core;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class PopupForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Pointer id recorded on down and set to -1 on detach; the move check and the forwarded events
     * use it to find the tracked pointer.
     */
    public int activePointerId;
    /**
     * Both runnables are created on the first down and reused, so cancelCallbacks removes the same
     * instances that were posted.
     */
    public DisallowInterceptRunnable disallowRunnable;
    public final int longPressDelay;
    public LongPressRunnable longPressRunnable;
    public final int tapTimeout;
    public final float touchSlop;
    public final View view;
    public boolean isTracking;
    public final int[] tmpLocation = new int[2];

    public PopupForwardingTouchListener(View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the two timeouts: with a 100 ms tap timeout and a 500 ms long-press timeout,
        // the popup is tried after 300 ms.
        this.longPressDelay = (ViewConfiguration.getLongPressTimeout() + this.tapTimeout) / 2;
    }

    public final void cancelCallbacks() {
        LongPressRunnable longPressRunnable = this.longPressRunnable;
        View view = this.view;
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }
        if (this.disallowRunnable != null) {
            view.removeCallbacks(this.disallowRunnable);
        }
    }

    /**
     * onTouch stops tracking when this returns true.
     */
    public boolean dismissPopup() {
        Popup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return true;
        }
        return true;
    }

    /**
     * May return null; the callers here check for it.
     */
    public abstract Popup getPopup();

    /**
     * Returning true starts forwarding. Called from the move branch and from the delayed
     * long-press callback.
     */
    public abstract boolean onLongPressStart();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean wasTracking = this.isTracking;
        View ownerView = this.view;
        boolean handled = true;
        boolean tracking;
        if (wasTracking) {
            Popup popup = getPopup();
            if (popup != null && popup.isShowing()) {
                PopupContent content = popup.getContent();
                if (content != null && content.isShown()) {
                    // Translate the event into the popup content's coordinates and forward it
                    MotionEvent forwarded = MotionEvent.obtainNoHistory(motionEvent);
                    int[] location = this.tmpLocation;
                    // With the owner at (100,400) and the content at (80,150), a local point
                    // (10,5) becomes (110,405) and then (30,255).
                    ownerView.getLocationOnScreen(location);
                    forwarded.offsetLocation(location[0], location[1]);
                    content.getLocationOnScreen(location);
                    forwarded.offsetLocation(-location[0], -location[1]);
                    boolean handleTouch = content.handleTouch(forwarded, this.activePointerId);
                    forwarded.recycle();
                    int actionMasked = motionEvent.getActionMasked();
                    // Forwarding continues while the content accepts events and the action is
                    // neither up (1) nor cancel (3).
                    if (handleTouch && actionMasked != 1 && actionMasked != 3) {
                        tracking = true;
                        this.isTracking = tracking;
                        return !tracking && !wasTracking ? false : handled;
                    }
                }
            }
            // If the content is gone, hidden or declining, or the gesture ended, the popup is
            // dismissed and tracking ends.
            tracking = !dismissPopup();
        } else {
            trackingStarted:
            {
                if (ownerView.isEnabled()) {
                    int actionMasked = motionEvent.getActionMasked();
                    if (actionMasked != 0) {
                        if (actionMasked != 1) {
                            if (actionMasked != 2) {
                                if (actionMasked == 3) {
                                    cancelCallbacks();
                                }
                            } else {
                                // Ignored when the tracked pointer is absent from this event.
                                int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                                if (findPointerIndex >= 0) {
                                    float x = motionEvent.getX(findPointerIndex);
                                    float y = motionEvent.getY(findPointerIndex);
                                    // With a 200-pixel-wide view and slop 16, x counts as inside
                                    // only for -16 <= x < 216.
                                    float slop = this.touchSlop;
                                    float negativeSlop = -slop;
                                    // The pointer left the view bounds extended by the touch slop
                                    if (!(x >= negativeSlop) || !(y >= negativeSlop)
                                            || !(x < ownerView.getRight() - ownerView.getLeft() + slop)
                                            || !(y < ownerView.getBottom() - ownerView.getTop() + slop)) {
                                        cancelCallbacks();
                                        // Parent interception is blocked before the popup opens,
                                        // so the container cannot take over the drag.
                                        ownerView.getParent().requestDisallowInterceptTouchEvent(true);
                                        if (onLongPressStart()) {
                                            tracking = true;
                                            break trackingStarted;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Up (1) ends the press, so the pending callbacks are dropped.
                            cancelCallbacks();
                        }
                    } else {
                        // Down (0): the first pointer is tracked and both delayed callbacks are
                        // posted.
                        this.activePointerId = motionEvent.getPointerId(0);
                        if (this.disallowRunnable == null) {
                            this.disallowRunnable = new DisallowInterceptRunnable();
                        }
                        ownerView.postDelayed(this.disallowRunnable, this.tapTimeout);
                        if (this.longPressRunnable == null) {
                            this.longPressRunnable = new LongPressRunnable();
                        }
                        ownerView.postDelayed(this.longPressRunnable, this.longPressDelay);
                    }
                }
                tracking = false;
            }
            // A synthetic cancel (3) at the current time makes the owner drop its own press and
            // click handling.
            if (tracking) {
                long uptimeMillis = SystemClock.uptimeMillis();
                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                ownerView.onTouchEvent(obtain);
                obtain.recycle();
            }
        }
        this.isTracking = tracking;
        // The event is consumed when tracking was on before or is on now, so the event that ends
        // forwarding is consumed too.
        return !tracking && !wasTracking ? false : handled;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Detaching abandons any gesture in progress; -1 means no pointer is tracked.
        this.isTracking = false;
        this.activePointerId = -1;
        if (this.disallowRunnable != null) {
            this.view.removeCallbacks(this.disallowRunnable);
        }
    }

    public final class DisallowInterceptRunnable implements Runnable {
        public DisallowInterceptRunnable() {
        }

        @Override
        public final void run() {
            ViewParent parent = PopupForwardingTouchListener.this.view.getParent();
            // The view may have no parent by the time the delayed callback runs.
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    public final class LongPressRunnable implements Runnable {
        public LongPressRunnable() {
        }

        @Override
        public final void run() {
            PopupForwardingTouchListener listener = PopupForwardingTouchListener.this;
            // Also drops the pending disallow callback, so nothing else fires after this point.
            listener.cancelCallbacks();
            View view = listener.view;
            if (view.isEnabled() && !view.isLongClickable() && listener.onLongPressStart()) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                long uptimeMillis = SystemClock.uptimeMillis();
                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                view.onTouchEvent(obtain);
                obtain.recycle();
                // Set directly so that the next event in onTouch takes the forwarding branch.
                listener.isTracking = true;
            }
        }
    }
}
