/*
 * Tells a RecyclerView DiffUtil how to match and compare AccountViewModel2.AccountListItem
 * entries. Identity is decided by the headline alone, and content by full equality of the item.
 * INSTANCE is a shared stateless instance.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both arguments are cast without checks, so a list holding any other type fails here with
        // a ClassCastException.
        AccountViewModel2.AccountListItem accountListItem = (AccountViewModel2.AccountListItem) oldItem;
        AccountViewModel2.AccountListItem accountListItem2 = (AccountViewModel2.AccountListItem) newItem;
        // The headlines are compared with == rather than equals, so when getHeadline returns an
        // object, two items match only if they return the same reference.
        if (accountListItem.getHeadline() == accountListItem2.getHeadline()) {
            return true;
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Intrinsics.areEqual is a null-safe equals on whole items, so a change to any field the
        // item's equals covers makes the row rebind.
        return Intrinsics.areEqual((AccountViewModel2.AccountListItem) oldItem, (AccountViewModel2.AccountListItem) newItem);
    }
}
