/*
 * Forwards a click to the holder's onItemClicked callback with the stored billing item.
 */
package app.core;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedItemClickListener implements View.OnClickListener {
    public final int type;
    public final ItemViewHolder5 holder;
    public final BillingListItem.CompletedBillingItem item;

    public CompletedItemClickListener(int type, ItemViewHolder5 holder, BillingListItem.CompletedBillingItem item) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // These checks throw if the holder or the item is null, so such a listener fails at click
        // time before the callback runs.
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.onItemClicked.invoke(item);
    }
}
