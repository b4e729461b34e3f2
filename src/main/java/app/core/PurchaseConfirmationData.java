/*
 * Immutable, parcelable bundle of a checkout transaction, a payment and a credits-only flag,
 * compared by value. writeToParcel writes the transaction as a nested parcelable, then the
 * payment's own fields, then the flag as an int. PurchaseConfirmationCreator reads them back in
 * that same order, so the two methods must change together.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseConfirmationData implements Parcelable {
    public static final Parcelable.Creator<PurchaseConfirmationData> CREATOR = new PurchaseConfirmationCreator();
    public final CheckoutTransaction cartPriceResponse;
    public final Payment payment;
    public final boolean hasOnlyCredits;

    /**
     * Both object arguments are checked for null here, which lets hashCode call their hashCode
     * without null checks.
     */
    public PurchaseConfirmationData(CheckoutTransaction cartPriceResponse, Payment payment, boolean hasOnlyCredits) {
        Intrinsics.checkNotNullParameter(cartPriceResponse, "cartPriceResponse");
        Intrinsics.checkNotNullParameter(payment, "payment");
        this.cartPriceResponse = cartPriceResponse;
        this.payment = payment;
        this.hasOnlyCredits = hasOnlyCredits;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        boolean eq = false;
        if (o instanceof PurchaseConfirmationData) {
            PurchaseConfirmationData other = (PurchaseConfirmationData) o;
            if (!Intrinsics.areEqual(this.cartPriceResponse, other.cartPriceResponse)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.payment, other.payment)) {
                return false;
            }
            // The objects are equal only when the flags also match, after both objects have
            // compared equal.
            if (this.hasOnlyCredits == other.hasOnlyCredits) {
                eq = true;
            }
            return eq;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.cartPriceResponse.hashCode() * 31;
        // For example, a transaction hash of 2, a payment hash of 3 and the flag set give (3 +
        // 2·31)·31 + 1 = 2016.
        return (this.payment.hashCode() + i) * 31 + (this.hasOnlyCredits ? 1 : 0);
    }

    @Override
    public final String toString() {
        return TextUtils2.appendBoolean(new StringBuilder("PurchaseConfirmationData(cartPriceResponse=").append(this.cartPriceResponse)
                .append(", payment=").append(this.payment).append(", hasOnlyCredits="), this.hasOnlyCredits, ")");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Written with writeParcelable, which records the class so that readParcelable can
        // recreate it with the class loader passed on read.
        out.writeParcelable(this.cartPriceResponse, flags);
        // Payment is written inline, with no class name in front, so the reader must use
        // Payment.CREATOR directly at this position.
        this.payment.writeToParcel(out, flags);
        // The flag is written as 1 or 0; on read, any nonzero int counts as true.
        out.writeInt(this.hasOnlyCredits ? 1 : 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final class PurchaseConfirmationCreator implements Parcelable.Creator<PurchaseConfirmationData> {
        @Override
        public final PurchaseConfirmationData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, which matches the write order:
            // transaction, payment, flag.
            return new PurchaseConfirmationData((CheckoutTransaction) parcel.readParcelable(PurchaseConfirmationData.class.getClassLoader()), Payment.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
        }

        @Override
        public final PurchaseConfirmationData[] newArray(int size) {
            return new PurchaseConfirmationData[size];
        }
    }
}
