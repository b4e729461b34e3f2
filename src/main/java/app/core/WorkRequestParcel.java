package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

/**
 * Field ids 1 to 9 and their order must match what CREATOR reads back.
 */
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
        // The returned position must be passed to finishObjectHeader once all fields are written.
        int iBeginObjectHeader = WalletObjectsImpl.beginObjectHeader(20293, parcel);
        // Fixed-size fields get an explicit header with their byte size: 8 for a long, and 4 for a
        // boolean written as an int.
        WalletObjectsImpl.writeHeader(1, 8, parcel);
        parcel.writeLong(this.interval);
        WalletObjectsImpl.writeHeader(2, 4, parcel);
        parcel.writeInt(this.bypass ? 1 : 0);
        // Object, string and array fields are written through helpers that add their own headers.
        WalletObjectsImpl.writeParcelableField(parcel, 3, this.workSource, i);
        WalletObjectsImpl.writeStringField(parcel, 4, this.tag);
        WalletObjectsImpl.writeIntArrayField(parcel, 5, this.uids);
        WalletObjectsImpl.writeHeader(6, 4, parcel);
        parcel.writeInt(this.enabled ? 1 : 0);
        WalletObjectsImpl.writeStringField(parcel, 7, this.attributionTag);
        WalletObjectsImpl.writeHeader(8, 8, parcel);
        parcel.writeLong(this.delay);
        WalletObjectsImpl.writeStringField(parcel, 9, this.name);
        WalletObjectsImpl.finishObjectHeader(iBeginObjectHeader, parcel);
    }
}
