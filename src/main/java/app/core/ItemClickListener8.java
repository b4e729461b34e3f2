/*
 * Forwards a click on a payment row to the view holder's onClick callback. It passes the Payment
 * captured when the listener was created, not anything read from the clicked view.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener8 implements View.OnClickListener
{
	public final PaymentListAdapter2.PaymentViewHolder holder;
	public final Payment item;

	public ItemClickListener8(PaymentListAdapter2.PaymentViewHolder viewHolder, Payment item)
	{
		this.holder = viewHolder;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		PaymentListAdapter2.PaymentViewHolder.Companion companion = PaymentListAdapter2.PaymentViewHolder.Companion;
		PaymentListAdapter2.PaymentViewHolder this$0 = this.holder;
		Intrinsics.checkNotNullParameter(this$0, "");
		Payment item = this.item;
		Intrinsics.checkNotNullParameter(item, "");
		this$0.onClick.invoke(item);
	}
}
