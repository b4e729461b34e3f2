/*
 * Diff callback for lists of TripListItem. Two items are the same item only if they are the same
 * object. Their contents are the same when equals says so.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((TripListItem) oldItem, (TripListItem) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // An equal copy held in a new object counts as a different item, so the list reports a
        // removal and an insertion.
        return (TripListItem) oldItem == (TripListItem) newItem;
    }
}
