package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click action of the single-ticket row in the ticket selector previews; clicking does nothing.
 */
final class SingleTicketRowAction extends Lambda implements Function0 {
    public static final SingleTicketRowAction INSTANCE = new SingleTicketRowAction();

    public SingleTicketRowAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
