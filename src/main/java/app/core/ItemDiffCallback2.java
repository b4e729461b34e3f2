package app.core;

import androidx.recyclerview.widget.o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless, so one shared instance serves every list.
 */
public final class ItemDiffCallback2 extends o.e {
    public static final ItemDiffCallback2 instance = new ItemDiffCallback2();

    @Override
    public final boolean a(Object id1, Object id2) {
        return Intrinsics.areEqual((ContactListItem) id1, (ContactListItem) id2);
    }

    /**
     * Headers and dividers match on full equality. Contacts match only when both items are
     * contacts with equal contact fields, so other Contact fields do not count.
     */
    @Override
    public final boolean b(Object oldItem, Object newItem) {
        ContactListItem oi = (ContactListItem) oldItem;
        ContactListItem ni = (ContactListItem) newItem;
        if (oi instanceof ContactListItem.Header) {
            return Intrinsics.areEqual(oi, ni);
        } else if (oi instanceof ContactListItem.Divider) {
            return Intrinsics.areEqual(oi, ni);
        } else if (oi instanceof ContactListItem.Contact) {
            if (ni instanceof ContactListItem.Contact) {
                ContactListItem.Contact oic = (ContactListItem.Contact) oi;
                ContactListItem.Contact nic = (ContactListItem.Contact) ni;
                if (Intrinsics.areEqual(oic.contact, nic.contact))
                    return true;
            }
            return false;
        } else {
            // Every ContactListItem subtype needs a branch here; any other subtype throws.
            throw new NoWhenBranch();
        }
    }
}
