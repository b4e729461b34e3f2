/*
 * Animator listener that, when an animation ends, finishes the shared AnimatedHost and then passes
 * the host's target to the host's callback, if one is set.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimatedHost host;

    public AnimationEndListener(AnimatedHost host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        final AnimatedHost p = this.host;
        // finish runs before the callback, so the callback always sees the host after finish has
        // run.
        p.finish();
        AnimationCallback callback = p.callback;
        if (callback != null) {
            callback.onAnimationFinished((AnimationTarget)p.target);
        }
    }
}
