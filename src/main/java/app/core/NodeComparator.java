/*
 * Orders items with the primary comparator and, only on a tie, falls back to the secondary
 * comparator applied to each item's layoutNode. The fallback casts both items to Measurable, so on
 * a tie both must be Measurable.
 */
package app.core;

import java.util.Comparator;
import androidx.compose.ui.layout.Measurable;

public final class NodeComparator<T> implements Comparator {

    public final Comparator primary;

    public final Comparator secondary;

    public NodeComparator(MultiSelectorComparator primary, LayoutComparator layoutComparator) {
        this.primary = primary;
        this.secondary = layoutComparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare = this.primary.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        return this.secondary.compare(((Measurable) obj).layoutNode, ((Measurable) obj2).layoutNode);
    }
}
