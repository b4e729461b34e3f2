// Stand-in for Google Play services wallet (not served): FullWallet, an empty value.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class FullWallet implements Parcelable {
    public static final Parcelable.Creator<FullWallet> CREATOR = new Parcelable.Creator<FullWallet>() {
        @Override
        public FullWallet createFromParcel(Parcel in) {
            return new FullWallet();
        }

        @Override
        public FullWallet[] newArray(int size) {
            return new FullWallet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so a copy read back from a parcel is empty, unlike Play services'
     * FullWallet.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
