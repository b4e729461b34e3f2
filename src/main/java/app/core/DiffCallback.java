/*
 * RecyclerView DiffUtil item callback for untyped items whose two comparison methods both throw
 * instead of returning a result.
 */
package app.core;

public final class DiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        throw null;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        throw null;
    }
}
