/*
 * Forwards a click on a check-in row to the item view holder's onItemClick callback. It passes the
 * BackendConfig captured at construction and ignores the clicked view.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements View.OnClickListener
{
	public final CheckinItemAdapter.ItemViewHolder holder;
	public final BackendConfig item;

	public ProfileClickListener(CheckinItemAdapter.ItemViewHolder viewHolder, BackendConfig item)
	{
		this.holder = viewHolder;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		CheckinItemAdapter.ItemViewHolder.Companion companion = CheckinItemAdapter.ItemViewHolder.Companion;
		CheckinItemAdapter.ItemViewHolder this$0 = this.holder;
		Intrinsics.checkNotNullParameter(this$0, "");
		BackendConfig item = this.item;
		Intrinsics.checkNotNullParameter(item, "");
		this$0.getOnItemClick().invoke(item);
	}
}
