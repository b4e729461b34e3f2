/*
 * No-argument callback that asks the drawer's anchor state whether a change to DrawerValue.Closed
 * is allowed and, if so, launches ModalDrawerCloseAction on the held coroutine scope. It always
 * returns Boolean.TRUE, whether or not a close was launched.
 */
package app.core;

import androidx.compose.material3.DrawerValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClosedCheck extends Lambda implements Function0 {
    public final CoroutineScopeHolder scope;
    public final ClosedStateFlow state;

    public ClosedCheck(ClosedStateFlow closedStateFlow, CoroutineScopeHolder coroutineScopeHolder) {
        super(0);
        this.state = closedStateFlow;
        this.scope = coroutineScopeHolder;
    }

    @Override
    public final Object invoke() {
        ClosedStateFlow receiver$iv = this.state;
        if (receiver$iv.anchorState.confirmChange.invoke(DrawerValue.Closed).booleanValue()) {
            // launch returns without waiting, so invoke finishes before the close action runs to
            // completion.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ModalDrawerCloseAction(receiver$iv, null));
        }
        return Boolean.TRUE;
    }
}
