/*
 * Tells a RecyclerView DiffUtil pass which address-list rows are the same row and whether their
 * content changed. DiffUtil first pairs old and new rows with areItemsTheSame, then calls
 * areContentsTheSame only on paired rows to decide whether to rebind them.
 */
package app.core;

import app.core.AddressListViewModel.AddressItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class AddressDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<AddressItem> {
    @Override
    public final boolean areContentsTheSame(AddressItem oldItem, AddressItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    /**
     * Matches on variant plus its type or title, not on full content. Empty never matches,
     * ErrorItem needs full equality, and an unhandled variant throws NoWhenBranchMatchedException.
     */
    @Override
    public final boolean areItemsTheSame(AddressItem oldItem, AddressItem newItem) {
        // Each branch needs the new item to be the same variant; getType or getTitle is read only
        // after both instanceof checks, and the two values are compared with ==.
        if (oldItem instanceof AddressItem.Address) {
            if ((newItem instanceof AddressItem.Address) && ((AddressItem.Address) oldItem).getType() == ((AddressItem.Address) newItem).getType()) {
                return true;
            }
            return false;
        } else if (oldItem instanceof AddressItem.Divider) {
            if ((newItem instanceof AddressItem.Divider) && ((AddressItem.Divider) oldItem).getTitle() == ((AddressItem.Divider) newItem).getTitle()) {
                return true;
            }
            return false;
        } else if (Intrinsics.areEqual(oldItem, AddressItem.Empty.INSTANCE)) {
            return false;
        } else {
            if (oldItem instanceof AddressItem.NotSet) {
                if ((newItem instanceof AddressItem.NotSet) && ((AddressItem.NotSet) oldItem).getType() == ((AddressItem.NotSet) newItem).getType()) {
                    return true;
                }
                return false;
            } else if (oldItem instanceof AddressItem.ErrorItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
