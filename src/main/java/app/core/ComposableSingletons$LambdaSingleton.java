/*
 * Composable body with no content: given a Composer and the changed-flags int, it calls
 * skipToGroupEnd when (flags & 11) == 2 and the composer is skipping, and otherwise makes no
 * composer calls; it always returns Unit.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ComposableSingletons$LambdaSingleton extends Lambda implements Function2 {
    public static final ComposableSingletons$LambdaSingleton INSTANCE = new ComposableSingletons$LambdaSingleton(2);

    @Override
    public final Object invoke(Object stateMachineApi, Object num) {
        Composer stateMachineApi2 = (Composer) stateMachineApi;
        // Flags 2 give 2 & 11 = 2, so the group may be skipped; flags 3 give 3 and fall through.
        if ((((Number) num).intValue() & 11) == 2 && stateMachineApi2.getSkipping()) {
            stateMachineApi2.skipToGroupEnd();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
        }
        return Unit.INSTANCE;
    }

    public ComposableSingletons$LambdaSingleton(int arity) {
        super(arity);
    }
}
