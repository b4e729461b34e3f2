/*
 * A parcelable state that adds one boolean flag, enabled, on top of ParcelableState. It is
 * restored from a Parcel through CREATOR and written back one byte per boolean.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableFlagState extends ParcelableState {

    public final boolean enabled;

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableFlagState> CREATOR = new Parcelable.Creator() {
        @Override
        public final ParcelableFlagState createFromParcel(Parcel parcel) {
            return new ParcelableFlagState(parcel);
        }

        @Override
        public final ParcelableFlagState[] newArray(int i) {
            return new ParcelableFlagState[i];
        }
    };

    public ParcelableFlagState(Parcel parcel) {
        super(parcel);
        // Any nonzero byte reads as true. The byte is read after super(parcel), so it must come
        // after the base's data in the parcel.
        this.enabled = (parcel.readByte() != 0);
    }

    @Override
    public final Object getStateClass() { return ParcelableFlagState.class; }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes baseEnabled first and enabled second, so enabled sits in the position the
        // constructor reads it from.
        parcel.writeByte((byte) (this.baseEnabled ? 1 : 0));
        parcel.writeByte((byte) (this.enabled ? 1 : 0));
    }
}
