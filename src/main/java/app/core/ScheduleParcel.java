/*
 * Parcelable value of nine fields, written in the safe-parcel layout of the Play services library,
 * with CREATOR for the reading side. writeToParcel opens a header and writes each field behind a
 * tag carrying its field id, 1 to 9. It then closes the header with the position that the opening
 * call returned.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ScheduleParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ScheduleParcel> CREATOR = new ScheduleParcelCreator();
    public final int minVersion;
    public final int maxVersion;
    public final int flags;
    public final long startTime;
    public final long endTime;
    public final String title;
    public final String description;
    public final int priority;
    public final int count;

    public ScheduleParcel(int minVersion, int maxVersion, int flags, long startTime, long endTime, String title, String description, int priority, int count) {
        super();
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.flags = flags;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.description = description;
        this.priority = priority;
        this.count = count;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int writeFlags) {
        // The returned position has to be passed to the closing call at the end, after every field
        // has been written.
        final int headerPosition = SafeParcelWriter.R(20293, parcel);
        // Field ids follow declaration order; changing an id or a field's type changes the layout
        // that readers see.
        SafeParcelWriter.T(1, 4, parcel);
        parcel.writeInt(this.minVersion);
        SafeParcelWriter.T(2, 4, parcel);
        parcel.writeInt(this.maxVersion);
        SafeParcelWriter.T(3, 4, parcel);
        parcel.writeInt(this.flags);
        SafeParcelWriter.T(4, 8, parcel);
        parcel.writeLong(this.startTime);
        SafeParcelWriter.T(5, 8, parcel);
        parcel.writeLong(this.endTime);
        // Title and description are written as string fields 6 and 7, between the two times and
        // the priority.
        SafeParcelWriter.N(parcel, 6, this.title);
        SafeParcelWriter.N(parcel, 7, this.description);
        SafeParcelWriter.T(8, 4, parcel);
        parcel.writeInt(this.priority);
        SafeParcelWriter.T(9, 4, parcel);
        parcel.writeInt(this.count);
        SafeParcelWriter.S(headerPosition, parcel);
    }
}
