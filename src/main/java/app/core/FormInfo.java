/*
 * Parcelable holder of three form strings, action, method and encoding, written and read in that
 * exact order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class FormInfo implements Parcelable {

    private String action;
    private String method;
    private String encoding;

    /**
     * Reads the fields in the same order writeToParcel writes them; changing the order on one side
     * without the other would swap values between fields.
     */
    public FormInfo(Parcel parcel) {
        action = parcel.readString();
        method = parcel.readString();
        encoding = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeString(method);
        dest.writeString(encoding);
    }

    public static final Parcelable.Creator<FormInfo> CREATOR = new Parcelable.Creator<FormInfo>() {

        @Override
        public FormInfo createFromParcel(Parcel source) {
            return new FormInfo(source);
        }

        public FormInfo[] newArray(int size) {
            return new FormInfo[size];
        }
    };
}
