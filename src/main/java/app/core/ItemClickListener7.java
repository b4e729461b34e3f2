/*
 * Click listener for one list row: whichever view is clicked, it passes the item bound at
 * construction to the view holder's onItemClicked callback.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener7 implements View.OnClickListener {
	public final ListItem item;
	public final ItemAdapter.ViewHolder viewHolder;

	public ItemClickListener7(ItemAdapter.ViewHolder viewHolder, ListItem item) {
		this.viewHolder = viewHolder;
		this.item = item;
	}

	@Override public final void onClick(View v) {
		ItemAdapter.ViewHolder.Companion companion = ItemAdapter.ViewHolder.DEFAULT_LISTENER;
		ItemAdapter.ViewHolder viewHolder = this.viewHolder;
		// Both checks fail fast if either captured reference is null, before the callback runs.
		Intrinsics.checkNotNullParameter(viewHolder, "this$0");
		ListItem item = this.item;
		Intrinsics.checkNotNullParameter(item, "$item");
		viewHolder.onItemClicked.invoke(item);
	}
}
