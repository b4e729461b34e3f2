/*
 * Calls b(owner) on each qj in the owner's f list when an animation starts, but skips this if that
 * list is null or the owner's g flag is set.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class AnimatorStartListener extends AnimatorListenerAdapter {

    public final dj2 owner;

    public AnimatorStartListener(dj2 _owner) {
        this.owner = _owner;
    }

    @Override
    public final void onAnimationStart(Animator _animator) {
        super.onAnimationStart(_animator);
        dj2 owner = this.owner;
        ArrayList list = owner.f;
        if (list != null && !owner.g) {
            for (qj item : (ArrayList<qj>) list) {
                item.b(owner);
            }
        }
    }
}
