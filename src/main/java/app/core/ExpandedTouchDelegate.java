/*
 * Touch delegate that moves each event into targetView's own coordinates and hands it to that
 * view.
 */
package app.core;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

public final class ExpandedTouchDelegate extends TouchDelegate {
    /**
     * Must be set before the first event arrives, because onTouchEvent reads it without a null
     * check.
     */
    public View targetView;

    public ExpandedTouchDelegate(Rect rect, View view) {
        super(rect, view);
    }

    @Override // android.view.TouchDelegate
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Subtracts the target's left and top, so x 120 with left 100 becomes 20.
        motionEvent.setLocation(motionEvent.getX() - this.targetView.getLeft(), motionEvent.getY() - this.targetView.getTop());
        return this.targetView.dispatchTouchEvent(motionEvent);
    }
}
