/*
 * Forwards animator lifecycle events to an AnimationCallback: start and end are passed on without
 * arguments, while a cancel also hands over the stored view. None of the callbacks uses the
 * Animator argument, and repeat events keep the adapter's empty default.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimationListener extends AnimatorListenerAdapter {
    public final AnimationCallback listener;
    public final View view;

    public ViewAnimationListener(AnimationCallback listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.listener.onCancel(this.view);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.listener.onEnd();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.listener.onStart();
    }
}
