/*
 * Item animator that suppresses change animations between intermediate-stop view holders and keeps
 * the default change animation for every other pairing.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class IntermediateStopsItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        final boolean animateRemove;
        if (!(oldHolder instanceof IntermediateStopsViewHolder && newHolder instanceof IntermediateStopsViewHolder)) {
            animateRemove = super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY);
        } else {
            // When one holder serves both sides of the change it is reported finished once,
            // otherwise each is; returning false tells RecyclerView no animation is pending.
            if (Intrinsics.areEqual(oldHolder, newHolder)) {
                dispatchAnimationFinished(oldHolder);
            } else {
                dispatchAnimationFinished(oldHolder);
                dispatchAnimationFinished(newHolder);
            }
            animateRemove = false;
        }
        return animateRemove;
    }
}
