/*
 * Touch listener with two modes: mode 0 toggles a dropdown when the finger lifts, and any other
 * mode forwards events to a GestureDetector.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TouchDispatcher implements View.OnTouchListener {

    public final int mode;

    public final Object target;

    public TouchDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                DropdownMenuEndIconDelegate dropdownIconDelegate = (DropdownMenuEndIconDelegate) obj;
                dropdownIconDelegate.getClass();
                // Only ACTION_UP toggles. A release more than 300 ms after the last toggle, or
                // with the clock gone backwards, clears clickPending first. For example, a last
                // toggle at 1000 and a release at 1200 give 200, which keeps the flag. Returning
                // false lets the view still handle the event.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    long elapsed = System.currentTimeMillis() - dropdownIconDelegate.lastTouchTime;
                    if (elapsed < 0 || elapsed > 300) {
                        dropdownIconDelegate.clickPending = false;
                    }
                    dropdownIconDelegate.toggleDropdown();
                    dropdownIconDelegate.clickPending = true;
                    dropdownIconDelegate.lastTouchTime = System.currentTimeMillis();
                }
                return false;
            default:
                GestureDetector gestureDetector = (GestureDetector) obj;
                Intrinsics.checkNotNullParameter(gestureDetector, "$detector");
                // Returns the detector's result, so the event counts as consumed only when the
                // detector handled it.
                return gestureDetector.onTouchEvent(motionEvent);
        }
    }
}
