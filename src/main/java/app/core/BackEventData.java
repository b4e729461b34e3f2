/*
 * Copies a platform BackEvent's touch position, progress and swipe edge into four final fields,
 * reading each through a BackEventFactory getter, so the object keeps no reference to the event.
 * toString prints the four values in a fixed form.
 */
package app.core;

import android.window.BackEvent;
import kotlin.jvm.internal.Intrinsics;

public final class BackEventData {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public BackEventData(BackEvent backEvent) {
        // A null event fails here, before any getter is called.
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        BackEventFactory factory = BackEventFactory.INSTANCE;
        float touchX = factory.getTouchX(backEvent);
        float touchY = factory.getTouchY(backEvent);
        float progress = factory.getProgress(backEvent);
        int swipeEdge = factory.getSwipeEdge(backEvent);

        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        // The printed label is BackEventCompat rather than this class's name.
        StringBuilder sb = new StringBuilder("BackEventCompat{touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        return sb.append(this.swipeEdge).append('}').toString();
    }
}
