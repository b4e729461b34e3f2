/*
 * One-shot listener that waits for its view to leave the window, then unregisters itself and calls
 * t on the callback. Attaching does nothing beyond the null check.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final nq7 callback;

    public ViewAttachListener(View view, nq7 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Removing itself first means a later reattach and detach of the view do not reach the
        // callback again.
        this.view.removeOnAttachStateChangeListener(this);
        this.callback.t();
    }
}
