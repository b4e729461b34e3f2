/*
 * Gesture listener that runs the given callback on each single-tap-up event and returns false, so
 * the event is reported as not consumed.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

    public final Function0<Unit> tapCallback;

    public SingleTapListener(Function0<Unit> tapCallback) {
        this.tapCallback = tapCallback;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.tapCallback.invoke();
        return false;
    }
}
