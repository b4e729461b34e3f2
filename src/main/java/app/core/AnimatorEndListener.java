/*
 * When an animator ends, refreshes the dropdown delegate's end icon and only then starts its
 * showAnimator, so the new icon is in place before it animates in.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final DropdownMenuEndIconDelegate owner;

    public AnimatorEndListener(DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate) {
        this.owner = dropdownMenuEndIconDelegate;
    }

    @Override
    public final void onAnimationEnd(Animator it) {
        this.owner.refreshEndIcon();
        this.owner.showAnimator.start();
    }
}
