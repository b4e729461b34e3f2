/*
 * Comparator that orders objects by a list of key selectors applied in turn, comparing each
 * selector's Comparable result and moving on to the next selector only when the values tie.
 */
package app.core;

import java.util.Comparator;
import kotlin.jvm.functions.Function1;
import kotlin.comparisons.ComparisonsKt;

public final class MultiSelectorComparator implements Comparator {
    public final Function1[] selectors;

    public MultiSelectorComparator(Function1[] args) {
        this.selectors = args;
    }

    @Override
    public final int compare(Object main, Object it) {
        final Function1[] selectors = this.selectors;

        // With no selectors, check stays 0 and every pair compares equal. Example: with selectors
        // (age, name), (30, "b") against (30, "a") ties on age and then yields a positive result
        // on name.
        int check = 0;
        int len = selectors.length;
        for (int i = 0; i < len; ++i) {
            final Function1 currentCmp = selectors[i];
            check = ComparisonsKt.compareValues((Comparable)currentCmp.invoke(main), (Comparable)currentCmp.invoke(it));
            if (check != 0) break;
        }
        return check;
    }
}
