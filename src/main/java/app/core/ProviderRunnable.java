/*
 * Action that calls the wrapped function and discards its result, but throws if that result is
 * null.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderRunnable implements Action2 {

    public final Function0 provider;

    public ProviderRunnable(Function0 function0) {
        this.provider = function0;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullExpressionValue(provider.invoke(), "invoke(...)");
    }

}
