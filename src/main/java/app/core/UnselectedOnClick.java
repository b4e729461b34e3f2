package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click action of the unselected row in the ticket selector previews; clicking does nothing.
 */
final class UnselectedOnClick extends Lambda implements Function0 {
    public static final UnselectedOnClick INSTANCE = new UnselectedOnClick();

    public UnselectedOnClick() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
