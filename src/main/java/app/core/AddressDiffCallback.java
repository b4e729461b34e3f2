package app.core;

import app.core.AddressList.AddressItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class AddressDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    /**
     * Full equality of both items.
     */
    @Override
    public final boolean a(Object obj, Object obj2) {
        return Intrinsics.areEqual((AddressItem) obj, (AddressItem) obj2);
    }

    /**
     * Matches on variant plus its type or title, not on full content. Empty never matches,
     * ErrorItem needs full equality, and an unhandled variant throws NoWhenBranchMatchedException.
     */
    @Override
    public final boolean b(Object obj, Object obj2) {
        AddressItem oldItem = (AddressItem) obj;
        AddressItem newItem = (AddressItem) obj2;
        if (oldItem instanceof AddressItem.Address) {
            if ((newItem instanceof AddressItem.Address) && ((AddressItem.Address) oldItem).type == ((AddressItem.Address) newItem).type) {
                return true;
            }
            return false;
        } else if (oldItem instanceof AddressItem.Divider) {
            if ((newItem instanceof AddressItem.Divider) && ((AddressItem.Divider) oldItem).title == ((AddressItem.Divider) newItem).title) {
                return true;
            }
            return false;
        } else if (Intrinsics.areEqual(oldItem, AddressItem.Empty.INSTANCE)) {
            return false;
        } else {
            if (oldItem instanceof AddressItem.NotSet) {
                if ((newItem instanceof AddressItem.NotSet) && ((AddressItem.NotSet) oldItem).type == ((AddressItem.NotSet) newItem).type) {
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
