/*
 * Applies a pending BottomAppBar menu update once an animation has run to its end.
 * onAnimationCancel sets a flag, and onAnimationEnd skips all work when that flag is set.
 * Otherwise any value pending in the bar's s0 field is reset to Menu.NONE, the menu is cleared and
 * that value is passed to n. F is then called with the stored view, alignment and visibility.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.Menu;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Updates the menu of the BottomAppBar once the animation has ended, unless it was canceled.
 */
public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {

	public final BottomAppBar bottomAppBar;

	public final ActionMenuView menuView;

	public final int menuAlignment;

	public final boolean visible;

	/**
	 * Set by onAnimationCancel and never cleared here, so after one cancel this listener stays
	 * inert.
	 */
	public boolean canceled;

	public BottomAppBarAnimatorListener(BottomAppBar bar, ActionMenuView menuView, int menuAlignment, boolean visible) {

		this.bottomAppBar = bar;

		this.menuView = menuView;

		this.menuAlignment = menuAlignment;

		this.visible = visible;
	}

	@Override
	public final void onAnimationCancel(Animator animation) {

		canceled = true;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {

		// Android also calls onAnimationEnd after onAnimationCancel, so this flag is what keeps a
		// cancelled animation from touching the menu.
		if (!canceled) {

			int exitedMode = bottomAppBar.s0;

			// The last argument to F is true only when s0 held a value other than Menu.NONE, which
			// is 0.
			boolean shouldAnimateMenus = exitedMode != Menu.NONE;

			if (exitedMode != Menu.NONE) {

				// s0 is reset before the menu is cleared and n runs, so the pending value is
				// consumed exactly once.
				bottomAppBar.s0 = Menu.NONE;
				bottomAppBar.getMenu().clear();
				bottomAppBar.n(exitedMode);
			}

			bottomAppBar.F(this.menuView, this.menuAlignment, this.visible, shouldAnimateMenus);
		}
	}
}
