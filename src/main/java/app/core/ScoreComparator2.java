package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ScoreComparator2<T> implements Comparator {
   // Sorts by the pair's second value, highest first.
   @Override
   public final int compare(Object first, Object second) {
      // compareValues ranks null below any value, so with the arguments swapped, null scores sort
      // last.
      return ComparisonsKt.compareValues((Float)((Pair2)second).second, (Float)((Pair2)first).second);
   }
}
