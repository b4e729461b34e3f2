/*
 * Listens for a view leaving its window, then unregisters itself and calls h(null) on the owner;
 * attaching only checks the argument.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final Job owner;

    public AttachStateListener(Job2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Unregistering here stops later detaches from reaching the owner.
        v.removeOnAttachStateChangeListener(this);
        this.owner.h(null);
    }
}
