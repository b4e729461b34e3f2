/*
 * A location point rebuilt from a Parcel, reporting type code 7. CREATOR lets Android recreate
 * single objects and arrays of them, and all field reading is left to LocationPoint's parcel
 * constructor.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A stored favourite location (type 7), read back by LocationDeserializer.
 */
public final class Favorite extends LocationPoint {
    public static final Parcelable.Creator<Favorite> CREATOR = new Parcelable.Creator<Favorite>() {
        @Override
        public Favorite createFromParcel(Parcel parcel) {
            return new Favorite(parcel);
        }

        @Override
        public Favorite[] newArray(int size) {
            return new Favorite[size];
        }
    };

    public Favorite(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public int describeContents() {
        // 0: no special contents such as file descriptors are flagged.
        return 0;
    }
}
