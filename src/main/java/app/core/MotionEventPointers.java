package app.core;

import android.view.MotionEvent;

/**
 * value must be a MotionEvent, and a pointer index must be below the pointer count.
 */
public final class MotionEventPointers extends MultiKindHolder {
    @Override
    public final int getPointerCount2() {
        return ((MotionEvent) this.value).getPointerCount();
    }

    @Override
    public final float getPointerX(int i) {
        return ((MotionEvent) this.value).getX(i);
    }

    @Override
    public final float getPointerY(int i) {
        return ((MotionEvent) this.value).getY(i);
    }

    public MotionEventPointers(int i, Object obj) {
        super(i, obj);
    }
}
