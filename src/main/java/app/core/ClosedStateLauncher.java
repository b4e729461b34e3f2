/*
 * Callback that, when a close was requested and the sheet's swipeable state approves the Closed
 * value, launches a coroutine in the captured scope to close the drawer.
 */
package app.core;

import androidx.compose.material3.DrawerValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClosedStateLauncher extends Lambda implements Function0 {
    public final ClosedStateFlow $sheetState;
    public final boolean $willGoToClosedState;
    public final CoroutineScopeHolder $this_launch;

    public ClosedStateLauncher(boolean willGoToClosedState, ClosedStateFlow sheetState, CoroutineScopeHolder coroutineScope) {
        super(0);
        this.$willGoToClosedState = willGoToClosedState;
        this.$sheetState = sheetState;
        this.$this_launch = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // Because of the short-circuit, confirmStateChange is asked only when willGoToClosedState
        // is true. If it refuses, nothing is launched.
        if (this.$willGoToClosedState && this.$sheetState.swipeableState.confirmStateChange.invoke(DrawerValue.Closed).booleanValue()) {
            BuildersKt.launch(this.$this_launch, null, null, new DrawerCloseCoroutine(this.$sheetState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
