/*
 * Parcelable result that carries a status code, intent info and an account accessor, written as an
 * object with a header followed by fields numbered 1 to 3.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelResult extends SafeParcelableBase {
    public static final Parcelable.Creator<SafeParcelResult> CREATOR = new SafeParcelCreator();
    public final AccountAccessorParcelable error;
    public final IntentInfo data;
    public final int status;

    public SafeParcelResult(int i, IntentInfo intentInfo, AccountAccessorParcelable accountAccessorParcelable) {
        this.status = i;
        this.data = intentInfo;
        this.error = accountAccessorParcelable;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written in number order 1, 2, 3 between beginObjectHeader and
        // finishObjectHeader, and the start position returned by the first call must be passed to
        // the last.
        int headerStart = EmptyArrays.beginObjectHeader(20293, parcel);
        EmptyArrays.writeHeader(1, 4, parcel);
        parcel.writeInt(this.status);
        EmptyArrays.writeParcelableField(parcel, 2, this.data, i);
        EmptyArrays.writeParcelableField(parcel, 3, this.error, i);
        EmptyArrays.finishObjectHeader(headerStart, parcel);
    }
}
