/*
 * Parcelable value holding a list and two flags, written in the SafeParcel layout: a header, then
 * the list under id 1 and each flag as an int under ids 2 and 3. CREATOR reads it back.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ListWithFlags extends ParcelableBase {
    public static final Parcelable.Creator<ListWithFlags> CREATOR = new ListWithFlagsCreator();

    public final List items;

    public final boolean expanded;

    public final boolean sticky;

    /**
     * The passed list is stored as given; writeToParcel wraps that same object as unmodifiable
     * only for writing.
     */
    public ListWithFlags(ArrayList items, boolean expanded, boolean sticky) {
        this.items = items;
        this.expanded = expanded;
        this.sticky = sticky;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeList(parcel, 1, Collections.unmodifiableList(this.items), false);
        SafeParcelWriter.writeInt(parcel, 2, this.expanded ? 1 : 0);
        SafeParcelWriter.writeInt(parcel, 3, this.sticky ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
