/*
 * Orders AlignedItems by the owner's rank for their keys, in descending order because b's rank is
 * passed first. If rankOf can return null, compareValues sorts null-ranked items last.
 */
package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class RankComparator2<T> implements Comparator {
    public final LayoutAligner owner;

    public RankComparator2(LayoutAligner layoutAligner) {
        this.owner = layoutAligner;
    }

    @Override
    public final int compare(Object a, Object b) {
        AlignedItem item = (AlignedItem) b;
        LayoutAligner layoutAligner = this.owner;
        return ComparisonsKt.compareValues(layoutAligner.ranks.rankOf(item.key), layoutAligner.ranks.rankOf(((AlignedItem) a).key));
    }
}
