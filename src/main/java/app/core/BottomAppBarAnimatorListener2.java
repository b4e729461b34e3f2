/*
 * Animator listener tied to a BottomAppBar. It overrides only the start callback, so end, cancel
 * and repeat keep the adapter's empty defaults.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener2 extends AnimatorListenerAdapter {
   public final BottomAppBar bottomAppBar;


   public BottomAppBarAnimatorListener2(BottomAppBar bottomAppBar) {
      this.bottomAppBar = bottomAppBar;

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      throw null;
   }
}
