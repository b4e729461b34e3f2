package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountAccessorParcelable extends w1 {

    public static final Parcelable.Creator<AccountAccessorParcelable> CREATOR
            = new bbb();
    public final int versionCode;
    public final IBinder accessorBinder;
    public final oi1 account;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public AccountAccessorParcelable(int versionCode, IBinder accessorBinder, oi1 account, boolean firstFlag, boolean secondFlag) {
        this.versionCode = versionCode;
        this.accessorBinder = accessorBinder;
        this.account = account;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    /**
     * Equality compares account and the accessor interfaces built from the two binders;
     * versionCode and both flags are ignored.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountAccessorParcelable)) {
            return false;
        }
        AccountAccessorParcelable other = (AccountAccessorParcelable) obj;
        if (!this.account.equals(other.account)) {
            return false;
        }
        j54 otherAccessor = null;
        IBinder iBinder = this.accessorBinder;
        j54 accessor;
        if (iBinder == null) {
            accessor = null;
        } else {
            int stubField = j54.a.e;
            // Uses the in-process interface when the binder provides one. Otherwise it wraps the
            // binder under the same descriptor string, and both sides are treated the same way.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            accessor = localInterface instanceof j54 ? (j54) localInterface
                    : new uib(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 0);
        }
        IBinder otherBinder = other.accessorBinder;
        if (otherBinder != null) {
            int stubField = j54.a.e;
            IInterface localInterface = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            otherAccessor = localInterface instanceof j54 ? (j54) localInterface
                    : new uib(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 0);
        }
        return sd6.a(accessor, otherAccessor);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes fields 1 to 5 between a header and its closing call, with S filling in the length
        // from start. Ints use a declared size of 4 and booleans are written as 1 or 0. The field
        // ids must match what CREATOR reads.
        int start = j41.R(20293, parcel);
        j41.T(1, 4, parcel);
        parcel.writeInt(this.versionCode);
        j41.J(parcel, 2, this.accessorBinder);
        j41.M(parcel, 3, this.account, i);
        j41.T(4, 4, parcel);
        parcel.writeInt(this.firstFlag ? 1 : 0);
        j41.T(5, 4, parcel);
        parcel.writeInt(this.secondFlag ? 1 : 0);
        j41.S(start, parcel);
    }
}
