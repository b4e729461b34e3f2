/*
 * Supplies a fixed Rect as the epicenter of an Android Transition.
 */
package app.core;

import android.graphics.Rect;
import android.transition.Transition;

public final class RectEpicenterCallback extends Transition.EpicenterCallback {
    public final Rect rect;

    public RectEpicenterCallback(Rect rect) {
        this.rect = rect;
    }

    @Override // android.transition.Transition.EpicenterCallback
    public final Rect onGetEpicenter(Transition transition) {
        Rect rect = this.rect;
        // A null or empty rect yields null, leaving the transition with no epicenter.
        if (rect == null || rect.isEmpty()) {
            return null;
        }
        return rect;
    }
}
