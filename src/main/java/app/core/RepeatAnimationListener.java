/*
 * Steps a FrameAnimator to its next frame on each repeat of the animation it listens to, and flags
 * the change so the new frame is picked up.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RepeatAnimationListener extends AnimatorListenerAdapter
{
    public final FrameAnimator target;

    public RepeatAnimationListener(final FrameAnimator target) {
        super();
        this.target = target;
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
        super.onAnimationRepeat(animator);
        final FrameAnimator target = this.target;
        // advance to the next frame, wrapping around at the end
        target.frameIndex = (target.frameIndex + 1) % target.sequence.frames.length;
        target.frameChanged = true;
    }
}
