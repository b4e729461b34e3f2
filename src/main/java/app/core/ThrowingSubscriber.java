/*
 * Implements both completion callbacks so that neither returns normally, because each ends by
 * throwing.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ThrowingSubscriber implements CompletionListener {

    @Override
    public final void onComplete() {
        Unit unit = Unit.INSTANCE;
        throw null;
    }

    @Override
    public final void onError(Throwable throwable) {
        // The throwable must be non-null, otherwise the Kotlin parameter check throws first.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        kotlin.ResultKt.createFailure(throwable);
        throw null;
    }
}
