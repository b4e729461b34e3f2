/*
 * Turns a travel readiness callback into the result of a waiting coroutine. onSuccess resumes the
 * continuation with the permission and onError with a failure wrapping the throwable. A
 * continuation can be resumed only once, so only one of the two methods may be called, and only a
 * single time.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class TravelPermissionCallback implements TravelReadinessCallback {
    public final Continuation<TravelPermission> resultChannel;

    public TravelPermissionCallback(Continuation<TravelPermission> safeContinuation) {
        this.resultChannel = safeContinuation;
    }

    @Override
    public final void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.resultChannel.resumeWith(ResultKt.createFailure(throwable));
    }

    @Override
    public final void onSuccess(TravelPermission travelPermission) {
        Intrinsics.checkNotNullParameter(travelPermission, "travelPermission");
        this.resultChannel.resumeWith(travelPermission);
    }
}
