/*
 * Tells a RecyclerView diff which contact list rows are the same item and which have unchanged
 * contents, through a single shared instance.
 */
package app.core;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback2 extends DiffUtil.ItemCallback<ContactListItem> {
    public static final ItemDiffCallback2 instance = new ItemDiffCallback2();

    @Override
    public final boolean areContentsTheSame(ContactListItem id1, ContactListItem id2) {
        // Contents match only when the two items are equal by equals.
        return Intrinsics.areEqual(id1, id2);
    }

    @Override
    public final boolean areItemsTheSame(ContactListItem oi, ContactListItem ni) {
        // Headers and hints count as the same item only when they are fully equal. Entries only
        // need matching ids, so DiffUtil treats an edited entry as a content change rather than a
        // removal and an insertion. Any other item type, or a null old item, throws
        // NoWhenBranchMatchedException.
        if (oi instanceof ContactListItem.Header) {
            return Intrinsics.areEqual(oi, ni);
        } else if (oi instanceof ContactListItem.Hint) {
            return Intrinsics.areEqual(oi, ni);
        } else if (oi instanceof ContactListItem.Entry) {
            if (ni instanceof ContactListItem.Entry) {
                ContactListItem.Entry oic = (ContactListItem.Entry) oi;
                ContactListItem.Entry nic = (ContactListItem.Entry) ni;
                if (Intrinsics.areEqual(oic.getId(), nic.getId()))
                    return true;
            }
            return false;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
