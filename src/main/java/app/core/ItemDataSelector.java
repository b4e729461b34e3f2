/*
 * Shared one-argument function that maps a Measurable to the data field of its getInfo() result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemDataSelector extends Lambda implements Function1 {
    public static final ItemDataSelector INSTANCE = new ItemDataSelector(1);

    @Override
    public final Object invoke(Object item) {
        Measurable measurable = (Measurable) item;
        Checks.checkParameter(measurable, "it");
        return measurable.getInfo().data;
    }

    public ItemDataSelector(int i) {
        super(i);
    }

}
