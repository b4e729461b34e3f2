/*
 * Parcelable base holding one flag, which the parcel constructor reads from a single byte, nonzero
 * meaning true.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    public boolean flag;

    public BaseParcelable() {
    }

    public BaseParcelable(Parcel parcel) {
        this.flag = parcel.readByte() != 0;
    }

    public abstract Object getType();
}
