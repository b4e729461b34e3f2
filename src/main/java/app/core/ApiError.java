/*
 * Carries an API failure's public and technical message through Android parcels, with the shared
 * EMPTY instance standing for no error. isError is decided by identity with EMPTY, so any other
 * instance counts as an error whatever its messages hold.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class ApiError implements Validatable2, Parcelable {
    public static final ApiError EMPTY = new ApiError() {
        @Override
        public boolean isError() {
            return false;
        }
    };
    public static final Parcelable.Creator<ApiError> CREATOR = new Parcelable.Creator<ApiError>() {
        @Override
        public ApiError createFromParcel(Parcel parcel) {
            return new ApiError(parcel);
        }

        @Override
        public ApiError[] newArray(int i) {
            return new ApiError[i];
        }
    };
    private String publicMessage;
    private String technicalMessage;

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getPublicMessage() {
        return this.publicMessage;
    }

    public boolean isError() {
        // Even a fresh new ApiError() with both messages null returns true here; EMPTY answers
        // through its own override instead.
        return this != EMPTY;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Public message first, then technical; the Parcel constructor reads in the same order, so
        // the two must change together.
        parcel.writeString(this.publicMessage);
        parcel.writeString(this.technicalMessage);
    }

    public ApiError(Parcel parcel) {
        this.publicMessage = parcel.readString();
        this.technicalMessage = parcel.readString();
    }

    public ApiError() {
    }
}
