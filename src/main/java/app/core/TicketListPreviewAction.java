/*
 * Kotlin one-argument function singleton that takes a numeric id, converts it to long, discards it
 * and returns Unit, so invoking it has no effect.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TicketListPreviewAction extends Lambda implements Function1 {
    public static final TicketListPreviewAction INSTANCE = new TicketListPreviewAction();

    public TicketListPreviewAction() {
        // The 1 passed up is the function's arity.
        super(1);
    }

    @Override
    public final Object invoke(Object id) {
        ((Number) id).longValue();
        return Unit.INSTANCE;
    }
}
