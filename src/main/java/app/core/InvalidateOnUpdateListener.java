/*
 * On every animator frame, invalidates the parent of the owner's host view so that the parent
 * redraws.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import androidx.compose.ui.node.Owner;

public final class InvalidateOnUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Owner owner;

    public InvalidateOnUpdateListener(OwnerImpl ownerImpl, final View view) {
        this.owner = ownerImpl;
    }


    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The parent is looked up again on each update; nothing happens while the host view has no
        // parent.
        Object parent = (View) ((OwnerImpl)owner).host.view.getParent();
        if (parent == null) {
            return;
        }
        ((View) parent).invalidate();
    }
}
