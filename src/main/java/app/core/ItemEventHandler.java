/*
 * Function object that forwards each ItemEvent to its receiver, cast to ItemEventTarget, and
 * returns Unit; the constructor passes all arguments unchanged to FieldAccessor.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ItemEventHandler extends FieldAccessor implements Function1<ItemEvent, Unit> {
    public ItemEventHandler(int arity, Object owner, Class flags, String name, String value, int i) {
        super(arity, owner, flags, name, value, i);
    }

    @Override
    public final Unit invoke(ItemEvent itemEvent) {
        ItemEvent p0 = itemEvent;
        Intrinsics.checkNotNullParameter(p0, "");
        ((ItemEventTarget) this.receiver).handle(p0);
        return Unit.INSTANCE;
    }
}
