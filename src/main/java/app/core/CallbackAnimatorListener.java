package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An adapter that delegates animation events to an [AnimationCallbacks] object.
 *
 * @param callbacks The callbacks to invoke on animation start and end.
 */
public final class CallbackAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Invoked on every start and end; cancel and repeat events fall through to the adapter's empty
     * defaults.
     */
    public final AnimationCallbacks callbacks;

    public CallbackAnimatorListener(AnimationCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        callbacks.onEnd();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        callbacks.onStart();
    }

}
