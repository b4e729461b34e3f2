/*
 * A single instance can be registered on a view as its long-click, hover and attach-state listener
 * at once, because it implements all three interfaces. It also has onInteraction and
 * setInteractionEnabled.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

public final class ViewInteractionListener implements View.OnLongClickListener, View.OnHoverListener, View.OnAttachStateChangeListener {
    public final void onInteraction() {
        throw null;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        throw null;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        throw null;
    }

    @Override
    public boolean onHover(View view, MotionEvent motionEvent) {
        throw null;
    }

    @Override
    public boolean onLongClick(View view) {
        throw null;
    }

    public final void setInteractionEnabled(boolean enabled) {
        throw null;
    }
}
