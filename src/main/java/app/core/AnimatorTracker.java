/*
 * Listener that keeps two animator collections in step: on start it adds the animator to the
 * owner's collection m, and on end it removes it both from m and from the activeAnimators
 * collection passed in.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorTracker extends AnimatorListenerAdapter {
    public final pq activeAnimators;
    public final b2a owner;

    public AnimatorTracker(b2a animationOwner, pq animators) {
        this.owner = animationOwner;
        this.activeAnimators = animators;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator2) {
        this.activeAnimators.remove(animator2);
        this.owner.m.remove(animator2);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator2) {
        this.owner.m.add(animator2);
    }
}
