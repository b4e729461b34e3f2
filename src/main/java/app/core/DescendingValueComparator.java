package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class DescendingValueComparator<T> implements Comparator
{
   /**
    * Compares the values of two entries in reverse order.
    *
    * @param f1
    * @param f2
    * @return ordering
    */
   @Override
   public final int compare(Object f1, Object f2) {
      // Arguments are swapped so larger values sort first; both must be ValueRanking.Entry or the
      // cast throws.
      return ComparisonsKt.compareValues(((ValueRanking.Entry) f2).value, ((ValueRanking.Entry) f1).value);
   }
}
