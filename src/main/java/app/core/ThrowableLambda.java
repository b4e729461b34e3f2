/*
 * Shared no-op error callback that rejects a null argument and otherwise ignores the throwable,
 * returning Unit. StateFlowBuilders checks INSTANCE by identity to tell that no error handler was
 * given.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThrowableLambda extends Lambda implements Function1 {
    public static final ThrowableLambda INSTANCE = new ThrowableLambda(1);

    @Override // app.core.Function1
    public final Object invoke(Object it) {
        // The cast also throws for an argument that is not a Throwable.
        Intrinsics.checkNotNullParameter((Throwable) it, "it");
        return Unit.INSTANCE;
    }

    public ThrowableLambda(int i) {
        super(i);
    }
}
