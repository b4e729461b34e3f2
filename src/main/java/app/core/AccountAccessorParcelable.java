/*
 * Carries an account accessor binder, an oi1 account value, two flags and a version number through
 * a Parcel in SafeParcel layout. writeToParcel emits them as numbered fields, and the CREATOR
 * object rebuilds instances on the receiving side. equals compares the account values first and
 * then the accessor interfaces recovered from each side's binder.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AccountAccessorParcelable extends AbstractSafeParcelable {

    /**
     * Android finds the reader through this exact public static field name when unparceling, so it
     * must keep this name.
     */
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
     * Null or foreign objects give false and identity gives true. Once the accounts match by their
     * own equals, each binder becomes an IAccountAccessor: the in-process object from
     * queryLocalInterface when it implements the interface, otherwise a uib wrapper around the
     * binder, and null for a null binder. Objects.equal then compares the two, so two null binders
     * count as equal.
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
        IAccountAccessor otherAccessor = null;
        IBinder iBinder = this.accessorBinder;
        IAccountAccessor accessor;
        if (iBinder == null) {
            accessor = null;
        } else {
            int stubField = IAccountAccessor.Stub.e;
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            accessor = localInterface instanceof IAccountAccessor ? (IAccountAccessor) localInterface
                    : new uib(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 0);
        }
        IBinder otherBinder = other.accessorBinder;
        if (otherBinder != null) {
            int stubField = IAccountAccessor.Stub.e;
            IInterface localInterface = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            otherAccessor = localInterface instanceof IAccountAccessor ? (IAccountAccessor) localInterface
                    : new uib(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 0);
        }
        return Objects.equal(accessor, otherAccessor);
    }

    /**
     * finishObjectHeader needs the position that beginObjectHeader returns to fill in the length,
     * so every field write must sit between them. Fields are tagged 1 to 5 in constructor order,
     * and each flag goes out as an int, 1 for true.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeIBinder(parcel, 2, this.accessorBinder, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.account, i, false);
        SafeParcelWriter.writeInt(parcel, 4, this.firstFlag ? 1 : 0);
        SafeParcelWriter.writeInt(parcel, 5, this.secondFlag ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
