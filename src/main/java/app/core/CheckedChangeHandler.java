/*
 * Listens for checked-state changes on a payment row's compound button. When the button becomes
 * checked, it passes the bound payment to the row holder's onSetAsDefault callback.
 */
package app.core;

import android.widget.CompoundButton;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final Payment item;
    public final PaymentListAdapter.PaymentViewHolder owner;

    public CheckedChangeHandler(PaymentListAdapter.PaymentViewHolder paymentViewHolder, Payment payment) {
        this.owner = paymentViewHolder;
        this.item = payment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PaymentListAdapter.PaymentViewHolder.Companion companion = PaymentListAdapter.PaymentViewHolder.Companion;
        PaymentListAdapter.PaymentViewHolder owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Payment item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        // Unchecking is ignored, so only selecting a row reports a new default; the button's own
        // state is not touched here.
        if (isChecked) {
            owner.getOnSetAsDefault().invoke(item);
        }
    }
}
