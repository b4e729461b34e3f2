/*
 * Animator listener tied to a w11 owner and its w11.a state. On each repeat it calls the owner's a
 * with 1.0f, copies the state's e, f and g into k, l and m, and moves the index j on through array
 * i. If the owner's f flag is set, the flag is cleared and the animator restarts with a 1332 ms
 * duration. Otherwise the owner's e counts repeats from the zero set at start.
 */
package app.core;

import android.animation.Animator;

public final class SpinnerAnimatorListener implements Animator.AnimatorListener {
    public final w11 this$0;
    public final w11.a state;

    public SpinnerAnimatorListener(final w11 this$0, final w11.a state) {
        this.this$0 = this$0;
        this.state = state;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
        this.this$0.a(1.0f, this.state, true);
        this.state.k = this.state.e;
        this.state.l = this.state.f;
        this.state.m = this.state.g;
        // The modulo wraps the index: with i holding 3 entries and j at 2, a(0) is called.
        this.state.a((this.state.j + 1) % this.state.i.length);
        if (this.this$0.f) {
            this.this$0.f = false;
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            if (this.state.n) {
                this.state.n = false;
            }
        }
        else {
            this.this$0.e += 1.0f;
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        this.this$0.e = 0.0f;
    }
}
