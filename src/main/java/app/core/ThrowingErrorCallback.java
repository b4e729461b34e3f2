/*
 * Implements both completion callbacks so that each ends by throwing a NullPointerException.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ThrowingErrorCallback implements CompletionListener {
    @Override
    public final void onComplete() {
        throw null;
    }

    @Override
    public final void onError(Throwable throwable) {
        // A null error fails this check first, so onError throws NullPointerException in every
        // case.
        Intrinsics.checkNotNullParameter(throwable, "error");
        throw null;
    }
}
