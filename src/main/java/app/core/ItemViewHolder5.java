/*
 * RecyclerView view holder that keeps a CompletedItemBinding, uses its listItem view as the item
 * view, and stores a click callback that takes a BillingListItem.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder5 extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VIEW_TYPE;
    public final CompletedItemBinding binding;
    public final Function1<BillingListItem, Unit> onItemClicked;

    static {
        DEFAULT_VIEW_TYPE = 0;
    }

    public ItemViewHolder5(CompletedItemBinding binding, Function1<? super BillingListItem, Unit> onItemClicked) {
        super(binding.listItem);
        // The callback is null-checked only after super runs, whereas a null binding already fails
        // when listItem is read for the super call.
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.binding = binding;
        this.onItemClicked = (Function1<BillingListItem, Unit>) onItemClicked;
    }
}
