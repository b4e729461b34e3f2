/*
 * Runs a group of nla animators as one. start applies the shared duration, interpolator and
 * listener to each animator and starts its view's animation, and cancel stops them. When a
 * listener is set, one shared proxy turns the per-animator callbacks into a single start and a
 * single end for the group.
 */
package app.core;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class ViewPropertyAnimatorSet {
    /**
     * -1 means no duration was set; start passes the value on only when it is 0 or more.
     */
    public long duration = -1;
    public Interpolator interpolator;
    public AnimationListener listener;
    public boolean started;
    public final ArrayList<nla> animators = new ArrayList<>();
    public final AnimationListenerAdapter proxyListener = new AnimationListenerAdapter() {
        public int endCount = 0;
        public boolean isStarted = false;

        @Override // app.core.AnimationListenerAdapter
        public final void onAnimationEnd() {
            int i = this.endCount + 1;
            this.endCount = i;
            ViewPropertyAnimatorSet animatorSet = ViewPropertyAnimatorSet.this;
            // The group ends when the count reaches animators.size(). With three animators, the
            // first two ends do nothing, and the third fires the listener and resets both counters
            // and started, so start can run again.
            if (i == animatorSet.animators.size()) {
                AnimationListener setListener = animatorSet.listener;
                if (setListener != null) {
                    setListener.onAnimationEnd();
                }
                this.endCount = 0;
                this.isStarted = false;
                animatorSet.started = false;
            }
        }

        @Override // app.core.AnimationListenerAdapter
        public final void onAnimationStart() {
            // Only the first start of a run is forwarded; isStarted is cleared again when the
            // group ends.
            if (this.isStarted) {
                return;
            }
            this.isStarted = true;
            AnimationListener setListener = ViewPropertyAnimatorSet.this.listener;
            if (setListener != null) {
                setListener.onAnimationStart();
            }
        }
    };

    public final void cancel() {
        // Does nothing unless started; otherwise each animator gets b() and started is cleared.
        if (this.started) {
            for (nla animator : this.animators) {
                animator.b();
            }
            this.started = false;
        }
    }

    public final void start() {
        if (this.started) {
            return;
        }
        for (nla animator : this.animators) {
            long duration = this.duration;
            if (duration >= 0) {
                animator.c(duration);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                View view = animator.a.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // The proxy is attached only if a listener exists when start runs, so a listener set
            // later gets no callbacks for this run.
            if (this.listener != null) {
                animator.d(this.proxyListener);
            }
            View view2 = animator.a.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        this.started = true;
    }
}
