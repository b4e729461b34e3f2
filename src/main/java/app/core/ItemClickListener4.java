/*
 * Click handler bound to one payment row. When the row is clicked, it passes that row's item to
 * the adapter's onPaymentSelect callback.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener4 implements View.OnClickListener {
    public final PaymentOverviewAdapter owner;
    public final PaymentOverviewViewModel.Item.PaymentItem item;

    public ItemClickListener4(PaymentOverviewAdapter paymentOverviewAdapter, PaymentOverviewViewModel.Item.PaymentItem paymentItem) {
        this.owner = paymentOverviewAdapter;
        this.item = paymentItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = PaymentOverviewAdapter.PaymentItemHolder.VIEW_TYPE;
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        PaymentOverviewViewModel.Item.PaymentItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        // The item captured when the listener was created identifies the selected payment, not
        // anything read from the clicked view.
        this.owner.onPaymentSelect.L(item);
    }
}
