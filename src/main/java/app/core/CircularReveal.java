/*
 * Builds a circular reveal for a view that implements AnimationCallbacks. It pairs two animators
 * that run together: one moves the view's RevealInfo property to the target centre and radius, and
 * the other is the platform circular reveal clip.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class CircularReveal {
    public static AnimatorSet createRevealAnimator(AnimationCallbacks animationCallbacks, float f, float f2, float f3) {
        ObjectAnimator objectAnimatorOfObject = ObjectAnimator.ofObject(animationCallbacks, AnimationCallbacks.RevealProperty.PROPERTY, AnimationCallbacks.RevealEvaluator.EVALUATOR, new AnimationCallbacks.RevealInfo(f, f2, f3));
        // The start radius is read from the view's current RevealInfo after the property animator
        // is built, so it must be set beforehand or this throws.
        AnimationCallbacks.RevealInfo revealInfo = animationCallbacks.getRevealInfo();
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        // The callbacks object must itself be a View, and the centre is truncated to int, so 12.7
        // becomes 12.
        Animator animatorCreateCircularReveal = ViewAnimationUtils.createCircularReveal((View) animationCallbacks, (int) f, (int) f2, revealInfo.radius, f3);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorOfObject, animatorCreateCircularReveal);
        return animatorSet;
    }
}
