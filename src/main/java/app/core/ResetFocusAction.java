package app.core;

import androidx.compose.ui.focus.FocusTargetNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action with no arguments that calls n1() on the captured FocusTargetNode and returns Unit; it
 * keeps no other state.
 */
public final class ResetFocusAction extends Lambda implements Function0<Unit> {
    public final FocusTargetNode $this_scheduleInvalidationForOnFocusEvent;

    public ResetFocusAction(FocusTargetNode focusTargetNode) {
        super(0);
        this.$this_scheduleInvalidationForOnFocusEvent = focusTargetNode;
    }

    @Override
    public final Unit invoke() {
        this.$this_scheduleInvalidationForOnFocusEvent.n1();
        return Unit.INSTANCE;
    }
}
