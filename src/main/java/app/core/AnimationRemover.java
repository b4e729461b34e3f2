/*
 * Cancelling removes one animation from its owning controller's activeAnimations collection. The
 * handle keeps both objects, so it can be passed around and invoked later without any other
 * context.
 */
package app.core;

public final class AnimationRemover implements CancelHandle {
    public final AnimationController.Animation animation;
    public final AnimationController owner;

    public AnimationRemover(AnimationController animationController, AnimationController.Animation animation) {
        this.owner = animationController;
        this.animation = animation;
    }

    @Override
    public final void cancel() {
        AnimationController.Animation animation;
        AnimationController animationController = this.owner;
        // Dereferences owner first, so a null owner throws NullPointerException before the
        // animation is checked.
        animationController.getClass();
        animation = this.animation;
        Checks.paramNotNull(animation, "animation");
        animationController.activeAnimations.remove(animation);
    }
}
