/*
 * Singleton that accepts a pointer only when its raw screen X and Y are both finite. Y is read
 * only after X passes, and NaN or infinity in either gives false.
 */
package app.core;

import android.view.MotionEvent;
import kotlin.jvm.internal.Intrinsics;

public final class TouchPointValidator {

    public static final TouchPointValidator INSTANCE = new TouchPointValidator();

    public final boolean isPointerValid(MotionEvent motionEvent, int pointerIndex) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        float rawX = motionEvent.getRawX(pointerIndex);
        if (!Float.isInfinite(rawX) && !Float.isNaN(rawX)) {
            float rawY = motionEvent.getRawY(pointerIndex);
            if (!Float.isInfinite(rawY) && !Float.isNaN(rawY)) {
                return true;
            }
        }
        return false;
    }
}
