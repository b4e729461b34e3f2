/*
 * Holds a request code, a result code and an optional Intent in final fields, in a form that can
 * be passed through a Parcel. Instances come either from the three-argument constructor or from
 * CREATOR, which rebuilds them from a Parcel filled by writeToParcel. Both sides use the same
 * field order. equals and hashCode look at the Intent only by whether it is null. So two results
 * with equal codes and any two non-null Intents count as equal.
 */
package de.rendavia.mticket;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class to manage activity results.
 */
@SuppressWarnings("UnusedDeclaration")
public class ActivityResult implements Parcelable {
    private final int mRequestCode;
    private final int mResultCode;
    private final Intent mData;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        mRequestCode = requestCode;
        mResultCode = resultCode;
        mData = data;
    }

    /**
     * Constructor used internally in the parcelable interface.
     *
     * @param in  The Parcel in which this object has been previously written.
     */
    public ActivityResult(Parcel in) {
        // Reads must follow the order used in writeToParcel; reading resultCode first would swap
        // the two codes.
        mRequestCode = in.readInt();
        mResultCode = in.readInt();
        // Intent's class loader lets the nested Parcelable be rebuilt; a null Intent written there
        // reads back as null.
        mData = in.readParcelable(Intent.class.getClassLoader());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (ActivityResult.class != obj.getClass()) {
            return false;
        }

        ActivityResult other = (ActivityResult) obj;

        if (mRequestCode != other.mRequestCode) return false;
        if (mResultCode != other.mResultCode) return false;
        // Only the presence of the Intent is compared, not its action or extras, which keeps
        // equals consistent with hashCode.
        if ((mData == null) != (other.mData == null)) return false;

        return true;
    }

    public Intent getData() {
        return mData;
    }

    @SuppressWarnings("UnusedDeclaration")
    public int getRequestCode() {
        return mRequestCode;
    }

    public int getResultCode() {
        return mResultCode;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public int hashCode() {
        // For requestCode 1, resultCode -1 and a non-null Intent: 31 + -1 = 30, 30*31 + 1 = 931,
        // 931*31 + 1237 = 30098.
        int result = 31 + mResultCode;
        result = 31 * result + mRequestCode;
        result = 31 * result + (mData == null ? 1231 : 1237);

        return result;
    }

    @Override
    public String toString() {
        return "ActivityResult{requestCode=" + mRequestCode + " " +
            "resultCode=" + mResultCode + " " +
            "data=" + mData + "}";
    }

    // Static members

    /**
     * An implementation of the Parcelable.Creator static field.
     */
    public static final Parcelable.Creator<ActivityResult> CREATOR =
            new Parcelable.Creator<ActivityResult>() {
                public ActivityResult createFromParcel(Parcel in) {
                    return new ActivityResult(in);
                }

                public ActivityResult[] newArray(int size) {
                    return new ActivityResult[size];
                }
            };

    // Parcelable Implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order written here must match the order read in the Parcel constructor.
        out.writeInt(mRequestCode);
        out.writeInt(mResultCode);
        out.writeParcelable(mData, flags);
    }
}
