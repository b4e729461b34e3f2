package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * A one-shot listener that notifies an [AnimationOwner] on completion and then removes itself.
 *
 * @param owner The object to notify when the animation finishes.
 */
public final class OneShotAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Notified once per run; the listener detaches itself afterwards.
     */
    public final AnimationOwner owner;

    public OneShotAnimatorListener(AnimationOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        owner.onAnimationComplete();
        // Removing the listener means a later restart of the same animator no longer notifies the
        // owner.
        animator.removeListener(this);
    }

}
