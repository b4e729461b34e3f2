/*
 * A click listener bound to one payment row that calls the row holder's onClick function with the
 * captured payment. The function is read at click time, so replacing it later takes effect.
 */
package app.core;

import android.view.View;

public final class OnClickHandler implements View.OnClickListener {
    public final PaymentListAdapter.PaymentViewHolder owner;
    public final Payment item;

    public OnClickHandler(PaymentListAdapter.PaymentViewHolder paymentViewHolder, Payment payment) {
        this.owner = paymentViewHolder;
        this.item = payment;
    }

    @Override
    public final void onClick(View view) {
        owner.getOnClick().invoke(item);
    }
}
