/*
 * RecyclerView holder for a load-more button row, keeping the button binding and the callback to
 * run when more items are wanted.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    public final LayoutButtonBinding binding;
    public final Function0<Unit> onLoadMore;
    public static final int ITEM_TYPE = 0;

    public LoadMoreViewHolder(LayoutButtonBinding binding, Function0<Unit> onLoadMore) {
        // binding.layout is read for the super call, so a null binding fails before the onLoadMore
        // null check is reached.
        super(binding.layout);
        Intrinsics.checkNotNullParameter(onLoadMore, "onLoadMore");
        this.binding = binding;
        this.onLoadMore = onLoadMore;
    }
}
