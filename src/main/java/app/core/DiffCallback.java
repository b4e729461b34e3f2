package app.core;

/**
 * Two-argument item comparison callback from the RecyclerView widget package.
 */
public final class DiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> {
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        throw null;
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        throw null;
    }
}
