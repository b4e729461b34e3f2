/*
 * Wraps the platform BackEvent constructor and its four getters behind one shared instance, so
 * callers build and read back-gesture events through a single object. Each getter checks that its
 * event argument is not null before delegating.
 */
package app.core;

import android.window.BackEvent;
import kotlin.jvm.internal.Intrinsics;

public final class BackEventFactory {
    public static final BackEventFactory INSTANCE = new BackEventFactory();

    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float getProgress(BackEvent backEvent) {
        // A null backEvent throws here, with the parameter name in the message, before the
        // platform getter is called.
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
