/*
 * Zero-argument function that returns the type of the first KTypeRef in the given list. It reads
 * the list on each call, and an empty list makes invoke throw IndexOutOfBoundsException.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstItemValue extends Lambda implements Function0 {
    public final List<KTypeRef> items;

    @Override
    public final Object invoke() {
        return items.get(0).getType();
    }

    public FirstItemValue(List<? extends KTypeRef> items) {
        super(0);
        this.items = (List<KTypeRef>) items;
    }
}
