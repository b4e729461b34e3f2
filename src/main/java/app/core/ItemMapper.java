/*
 * Stateless one-argument function, shared as INSTANCE, that rejects a null argument and otherwise
 * returns ItemConverter.convert of it.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemMapper extends Lambda implements Function1 {
    /**
     * The arity 1 passed here matches Function1.
     */
    public static final ItemMapper INSTANCE = new ItemMapper(1);

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ItemConverter.convert(it);
    }

    public ItemMapper(int arity) {
        super(arity);
    }
}
