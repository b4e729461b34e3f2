package app.core;

import java.util.Comparator;

public final class MultiSelectorComparator implements Comparator {
    public final pm3[] selectors;

    public MultiSelectorComparator(pm3[] args) {
        this.selectors = args;
    }

    @Override
    public final int compare(Object main, Object it) {
        final pm3[] selectors = this.selectors;

        // Selectors are tried in order and the first non-zero result wins. With no selectors,
        // every pair compares as 0. Each selected value must be Comparable or the cast throws.
        int check = 0;
        int len = selectors.length;
        for (int i = 0; i < len; ++i) {
            final pm3 currentCmp = selectors[i];
            check = ComparableUtils.compareValues((Comparable)currentCmp.L(main), (Comparable)currentCmp.L(it));
            if (check != 0) break;
        }
        return check;
    }
}
