/*
 * One-argument Kotlin function that casts its input to IndexedItems, rejects null, and returns the
 * element at the index fixed at construction.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public final class ItemIndexSelector extends Lambda implements Function1 {

    public final int index;


    public ItemIndexSelector(int i) {
        super(1);
        this.index=i;
    }

    @Override
    public final Object invoke(Object o) {
        IndexedItems indexedItems = (IndexedItems) o;
        Intrinsics.checkNotNullParameter(indexedItems, "it");
        // The index is not range-checked here.
        return indexedItems.get(index);
    }
}
