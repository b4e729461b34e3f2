/*
 * Immutable state for payment management: a list of payment items plus an optional uid of the
 * default payment. The static copy builds a changed instance, with mask bits choosing which values
 * come from the old instance. Equality, hashing and text output cover both fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentManagerData {

    public final String defaultPaymentUid;
    public final List<PaymentItem2> paymentItems;

    public PaymentManagerData() {
        // Defaults to EmptyList.INSTANCE as the items and no default payment uid.
        this(EmptyList.INSTANCE, null);
    }

    public PaymentManagerData(List paymentItems, String defaultPaymentUid) {
        Intrinsics.checkNotNullParameter(paymentItems, "paymentItems");
        this.defaultPaymentUid = defaultPaymentUid;
        this.paymentItems = paymentItems;
    }

    /**
     * Bit 1 keeps the old defaultPaymentUid and bit 2 keeps the old paymentItems; otherwise the
     * passed values are used. For example, copy(d, "x", null, 2) gives uid "x" with d's items.
     */
    public static PaymentManagerData copy(PaymentManagerData paymentManagerData, String defaultPaymentUid, ArrayList paymentItems, int i) {
        List items = paymentItems;
        if ((i & 1) != 0) {
            defaultPaymentUid = paymentManagerData.defaultPaymentUid;
        }
        if ((i & 2) != 0) {
            items = paymentManagerData.paymentItems;
        }
        paymentManagerData.getClass();
        // If bit 2 is clear and paymentItems is null, this check throws, because the item list
        // must never be null.
        Intrinsics.checkNotNullParameter(items, "paymentItems");
        return new PaymentManagerData(items, defaultPaymentUid);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentManagerData)) {
            return false;
        }
        PaymentManagerData data = (PaymentManagerData) other;
        if (Intrinsics.areEqual(this.defaultPaymentUid, data.defaultPaymentUid) && Intrinsics.areEqual(this.paymentItems, data.paymentItems)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String defaultPaymentUid = this.defaultPaymentUid;
        // The uid hash, with 0 for null, is multiplied by 31 and the list hash is added. With no
        // uid and an empty list, the result is the list's hash alone.
        return this.paymentItems.hashCode() + ((defaultPaymentUid == null ? 0 : defaultPaymentUid.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "PaymentManagerData(defaultPaymentUid=" + this.defaultPaymentUid + ", paymentItems=" + this.paymentItems + ")";
    }
}
