/*
 * A Parcelable value whose identity is the field identifier plus the integer code. Two requests
 * with equal parts are equal and hash alike, so they can serve as map keys. Parcel writing and
 * reading must keep the same field order.
 */
package de.rendavia.mticket;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.view.FieldIdentifier;

import java.util.Objects;

/**
 * Identifies an individual data field request
 *
 * <p>
 * This class is a combination of an id that indicates the data field
 * and a request code
 *
 */
public class FieldRequest implements Parcelable {

    private static final String TAG = "FieldRequest";

    /**
     * Used by the Android Parcel machinery to rebuild single instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<FieldRequest> CREATOR = new Parcelable.Creator<FieldRequest>() {

        @Override
        public FieldRequest createFromParcel(Parcel in) {
            return new FieldRequest(in);
        }

        @Override
        public FieldRequest[] newArray(int size) {
            return new FieldRequest[size];
        }
    };

    private final FieldIdentifier mIdent;
    private final int mCode;

    public FieldRequest(FieldIdentifier ident, int code) {
        mIdent = ident;
        mCode = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass is never equal to a FieldRequest.
        if (FieldRequest.class != obj.getClass()) {
            return false;
        }
        FieldRequest other = (FieldRequest) obj;
        if (mCode != other.mCode) {
            return false;
        }
        return Objects.equals(mIdent, other.mIdent);
    }

    public int getCode() {
        return mCode;
    }

    public FieldIdentifier getIdent() {
        return mIdent;
    }

    /**
     * Combines the same two fields as equals, with a null identifier counting as 0. Example: code
     * 7 with a null identifier gives 31 * (31 * 1 + 7) + 0 = 1178.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + mCode;
        result = prime * result + ((mIdent == null) ? 0 : mIdent.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FieldRequest{ident=" + mIdent + " code=" + mCode + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The identifier is written before the code; the Parcel constructor reads them in the same
        // order, so both must change together.
        dest.writeParcelable(mIdent, flags);
        dest.writeInt(mCode);
    }

    public FieldRequest(Parcel src) {
        // The FieldIdentifier class loader is passed so the parcelable can be unmarshalled outside
        // the default loader.
        mIdent = src.readParcelable(FieldIdentifier.class.getClassLoader());
        mCode = src.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
