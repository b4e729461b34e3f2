/*
 * Parcelable holder for work request settings: an interval, a bypass flag, a WorkSource, a tag, an
 * array of uids, an enabled flag, an attribution tag, a delay and a name. writeToParcel writes
 * each value under a fixed field id from 1 to 9 inside a safe-parcel object header. CREATOR reads
 * the parcel back, so the ids written here must match the ones it expects.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class WorkRequestParcel extends SafeParcelBase {
    public static final Parcelable.Creator<WorkRequestParcel> CREATOR = new WorkRequestParcelCreator();
    public final boolean bypass;
    public final String tag;
    public final WorkSource workSource;
    public final long interval;
    public final int[] uids;
    public final boolean enabled;
    public final String attributionTag;
    public final long delay;
    /**
     * The name is the only field that is not final, so it can change after construction.
     */
    public String name;

    public WorkRequestParcel(long interval, boolean bypass, WorkSource workSource, String tag, int[] uids, boolean enabled, String attributionTag, long delay, String name) {
        this.interval = interval;
        this.bypass = bypass;
        this.workSource = workSource;
        this.tag = tag;
        this.uids = uids;
        this.enabled = enabled;
        this.attributionTag = attributionTag;
        this.delay = delay;
        this.name = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelChecks.checkParcel(parcel);
        // Records where the header starts, so finishObjectHeader can fill in the total length once
        // all fields are written.
        int iBeginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, this.interval);
        // Booleans are written as the int 1 or 0.
        SafeParcelWriter.writeInt(parcel, 2, this.bypass ? 1 : 0);
        // The false argument means a null value is left out of the parcel rather than written as
        // an explicit null field.
        SafeParcelWriter.writeParcelable(parcel, 3, this.workSource, i, false);
        SafeParcelWriter.writeString(parcel, 4, this.tag, false);
        SafeParcelWriter.writeIntArray(parcel, 5, this.uids, false);
        SafeParcelWriter.writeInt(parcel, 6, this.enabled ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 7, this.attributionTag, false);
        SafeParcelWriter.writeLong(parcel, 8, this.delay);
        SafeParcelWriter.writeString(parcel, 9, this.name, false);
        SafeParcelWriter.finishObjectHeader(parcel, iBeginObjectHeader);
    }
}
