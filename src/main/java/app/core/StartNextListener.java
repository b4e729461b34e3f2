/*
 * Starts the stored next animation when the watched one ends, then unregisters itself so the
 * hand-off happens only once.
 */
package app.core;

public final class StartNextListener extends Transition2 {
   public final AnimationOwner nextAnimation;

   public StartNextListener(AnimationOwner nextAnimation) {
      this.nextAnimation = nextAnimation;
   }

   @Override
   public final void onTransitionEnd(AnimationOwner transition) {
      this.nextAnimation.start();
      transition.removeListener(this);
   }
}
