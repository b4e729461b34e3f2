/*
 * Transition listener that keeps overlayView in the scene root's overlay while a transition runs.
 * On start it adds the view only when the view has no parent; otherwise it cancels the transition.
 * Pause and end both remove the view from the overlay. End also clears retainedView's
 * save_overlay_view tag and unregisters this listener from the animation owner.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import eos.uptrade.ui_components.R;

public final class OverlayTransitionListener extends Transition2 {
    public final OverlayTransition transition;
    public final ViewGroup sceneRoot;

    public final View overlayView;
    public final View retainedView;

    public OverlayTransitionListener(OverlayTransition overlayTransition, ViewGroup viewGroup, View view, View retained) {
        this.transition = overlayTransition;
        this.sceneRoot = viewGroup;
        this.overlayView = view;
        this.retainedView = retained;
    }

    @Override
    public final void onTransitionPause() {
        ((ViewGroupOverlay) LayoutSuppressCompat.createOverlayHolder(this.sceneRoot).overlay).remove(this.overlayView);
    }

    @Override
    public final void onTransitionEnd(AnimationOwner animationOwner) {
        this.retainedView.setTag(R.id.save_overlay_view, null);
        ((ViewGroupOverlay) LayoutSuppressCompat.createOverlayHolder(this.sceneRoot).overlay).remove(this.overlayView);
        // Unregistering here stops this listener from receiving further callbacks once the
        // transition has ended.
        animationOwner.removeListener(this);
    }

    @Override
    public final void onTransitionStart() {
        View view = this.overlayView;
        if (view.getParent() == null) {
            ((ViewGroupOverlay) LayoutSuppressCompat.createOverlayHolder(this.sceneRoot).overlay).add(view);
        } else {
            this.transition.cancel();
        }
    }
}
