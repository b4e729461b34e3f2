package app.core;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OpenBillingViewHolder extends RecyclerView.ViewHolder {
    public static final int count = 0;
    public final OpenBillingItemBinding binding;
    public final Function1<BillingListItem, Unit> onItemClick;

    public OpenBillingViewHolder(OpenBillingItemBinding binding, Function1<? super BillingListItem, Unit> onItemClick) {
        super(binding.listItem);
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = (Function1<BillingListItem, Unit>) onItemClick;
    }
}
