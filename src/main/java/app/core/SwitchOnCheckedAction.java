package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click action of the switch-on-checked row in the ticket selector previews; clicking does nothing.
 */
final class SwitchOnCheckedAction extends Lambda implements Function0 {
    public static final SwitchOnCheckedAction INSTANCE = new SwitchOnCheckedAction();

    public SwitchOnCheckedAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
