/*
 * Binary heap of ints in a flat list, where the parent of index k is at ((k + 1) >>> 1) - 1 and
 * its children at 2k + 1 and 2k + 2. insert sifts up and pollMin sifts down so that no parent is
 * smaller than its children, which puts the largest value at index 0.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.ComposerKt;

public final class MinHeap {
    public final List items;

    // The requested size is ignored; the list always starts with room for 11 entries.
    public MinHeap(int i) {
        this.items = new ArrayList<>(11);
    }

    public MinHeap() {
        this.items = new ArrayList<>();
    }

    /**
     * Only the root and the last entry are checked for duplicates, so a value equal to a middle
     * entry is stored again. Example: inserting 12 into [9, 5, 7] moves 5 and then 9 down and
     * gives [12, 9, 7, 5].
     */
    public final void insert(int item) {
        List<Integer> list = this.items;
        if (!list.isEmpty()) {
            if (list.get(0).intValue() == item || list.get(list.size() - 1).intValue() == item) {
                return;
            }
        }
        int size = list.size();
        list.add(Integer.valueOf(item));
        while (size > 0) {
            int i = ((size + 1) >>> 1) - 1;
            int intValue = list.get(i).intValue();
            // Stopping at an equal or larger parent leaves ties in place; the hole then takes
            // item.
            if (item <= intValue) {
                break;
            }
            list.set(size, Integer.valueOf(intValue));
            size = i;
        }
        list.set(size, Integer.valueOf(item));
    }

    // Removes every copy of the value at the root and restores the heap order.
    public final int pollMin() {
        List<Integer> list = this.items;
        // An empty heap is reported through composeRuntimeError before any element is read.
        if (list.size() <= 0) {
            ComposerKt.composeRuntimeError("Set is empty".toString());
            throw null;
        }
        int intValue = list.get(0).intValue();
        // Example: [9, 5, 9] first becomes [9, 5] with 9 still at the root, then [5], and 9 is
        // returned.
        while (!list.isEmpty() && list.get(0).intValue() == intValue) {
            list.set(0, CollectionsKt.last(list));
            list.remove(list.size() - 1);
            int size = list.size();
            int size2 = list.size() >>> 1;
            int i2 = 0;
            while (i2 < size2) {
                int intValue2 = list.get(i2).intValue();
                // i3 is the right child 2 * i2 + 2 and i4 the left child 2 * i2 + 1; since the
                // loop runs only while i2 < size / 2, the left child always exists.
                int i3 = (i2 + 1) * 2;
                int i4 = i3 - 1;
                int intValue3 = list.get(i4).intValue();
                if (i3 < size) {
                    int intValue4 = list.get(i3).intValue();
                    // The right child is taken only when strictly larger than the left; on a tie
                    // the left child is compared with the parent.
                    if (intValue4 > intValue3) {
                        if (intValue4 > intValue2) {
                            list.set(i2, Integer.valueOf(intValue4));
                            list.set(i3, Integer.valueOf(intValue2));
                            i2 = i3;
                            continue;
                        }
                        break;
                    }
                }
                if (intValue3 <= intValue2) {
                    break;
                }
                list.set(i2, Integer.valueOf(intValue3));
                list.set(i4, Integer.valueOf(intValue2));
                i2 = i4;
            }
        }
        return intValue;
    }

    /**
     * A null contribution is rejected before anything is added to items.
     */
    public final void addContribution(Releasable contribution) {
        if (contribution == null) {
            throw new NullPointerException("Set contributions cannot be null");
        }
        this.items.add(contribution);
    }
}
