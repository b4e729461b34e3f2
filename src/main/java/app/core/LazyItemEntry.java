/*
 * Holds a lazy-list item's key function and its composable content, and exposes the key through
 * IntervalIndex.IntervalBounds.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class LazyItemEntry implements IntervalIndex.IntervalBounds {
    public final Function1<Integer, Object> key;
    public final Function4<Placeholder5, Integer, Composer, Integer, Unit> itemContent;

    /**
     * Only the content is null-checked, so key is stored as given and may be null. The casts
     * narrow wildcard generics and have no runtime effect because of type erasure.
     */
    public LazyItemEntry(Function1<? super Integer, ? extends Object> key, Function4<? super Placeholder5, ? super Integer, ? super Composer, ? super Integer, Unit> itemContent) {
        Intrinsics.checkNotNullParameter(itemContent, "item");
        this.key = (Function1<Integer, Object>) key;
        this.itemContent = (Function4<Placeholder5, Integer, Composer, Integer, Unit>) itemContent;
    }

    @Override
    public final Function1<Integer, Object> getKey() {
        return key;
    }
}
