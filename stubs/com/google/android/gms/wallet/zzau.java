// Stand-in for Google Play services wallet (not served): the library's internal parcelable zzau, an empty value.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzau implements Parcelable {
    public static final Parcelable.Creator<zzau> CREATOR = new Parcelable.Creator<zzau>() {
        @Override
        public zzau createFromParcel(Parcel in) {
            return new zzau();
        }

        @Override
        public zzau[] newArray(int size) {
            return new zzau[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
