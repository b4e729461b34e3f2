/*
 * Reads pointer count and coordinates from the holder's payload, which must be a MotionEvent, or
 * each call throws ClassCastException. Pointer indices must be valid for that event.
 */
package app.core;

import android.view.MotionEvent;

public final class MotionEventPointers extends MultiKindHolder {
    @Override
    public final int getPointerCount() {
        return ((MotionEvent) this.payload).getPointerCount();
    }

    @Override
    public final float getPointerX(int i) {
        return ((MotionEvent) this.payload).getX(i);
    }

    @Override
    public final float getPointerY(int i) {
        return ((MotionEvent) this.payload).getY(i);
    }

    public MotionEventPointers(int i, Object obj) {
        super(i, obj);
    }
}
