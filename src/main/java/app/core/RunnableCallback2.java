/*
 * Adapts a RunnableAction to the AnimationOwner listener. Only onAnimationEnd does anything,
 * running the action; the start, pause, resume and cancel callbacks do nothing.
 */
package app.core;

public final class RunnableCallback2 implements AnimationOwner.Listener {
    public final Runnable action;

    public RunnableCallback2(RunnableAction action) {
        this.action = action;
    }

    @Override
    public final void onAnimationCancel() {
    }

    @Override
    public final void onAnimationEnd(AnimationOwner transition) {
        this.action.run();
    }

    @Override
    public final void onAnimationPause() {
    }

    @Override
    public final void onAnimationResume() {
    }

    @Override
    public final void onAnimationStart(AnimationOwner transition) {
    }
}
