/*
 * Orders LayoutItems by the rank of their key in ranker.ranks. compareValues puts a null rank
 * before any non-null one and treats two nulls as equal.
 */
package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class RankComparator<T> implements Comparator {
   public final LayoutAligner ranker;

   public RankComparator(LayoutAligner ranker) {
      this.ranker = ranker;
   }

   @Override
   public int compare(Object first, Object second) {
      LayoutItem firstItem = (LayoutItem) first;
      LayoutAligner ranker = this.ranker;
      Integer rankA = ranker.ranks.rankOf(firstItem.key);
      LayoutItem secondItem = (LayoutItem) second;
      Integer rankB = ranker.ranks.rankOf(secondItem.key);
      return ComparisonsKt.compareValues(rankA, rankB);
   }
}
