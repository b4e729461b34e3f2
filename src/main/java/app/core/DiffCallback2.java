/*
 * Supplies DiffUtil's two item-comparison hooks, areItemsTheSame and areContentsTheSame, for list
 * entries typed as Object.
 */
package app.core;

public final class DiffCallback2 extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> {
    @Override
    public final boolean areContentsTheSame(Object object, Object object2) {
        throw null;
    }

    @Override
    public final boolean areItemsTheSame(Object object, Object object2) {
        throw null;
    }
}
