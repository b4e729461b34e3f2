/*
 * Keeps one billing list row's view binding and click callback together so code elsewhere can bind
 * data and forward taps to a shared handler.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BillingListItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * View type 0, which an adapter can return to pick this holder.
     */
    public static final int VIEW_TYPE = 0;
    public final BillingItemBinding binding;
    public final Function1<BillingListItem, Unit> onItemClicked;

    public BillingListItemViewHolder(BillingItemBinding binding, Function1<? super BillingListItem, Unit> onItemClicked) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.binding = binding;
        // The cast is sound because a function accepting any supertype of BillingListItem also
        // accepts a BillingListItem.
        this.onItemClicked = (Function1<BillingListItem, Unit>) onItemClicked;
    }
}
