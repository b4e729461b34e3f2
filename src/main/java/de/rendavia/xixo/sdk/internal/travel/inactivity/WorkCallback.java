/*
 * Bridges a CheckInCallback to a coroutine continuation: onComplete resumes it with Success,
 * onError with Failure, discarding the error itself.
 */
package de.rendavia.xixo.sdk.internal.travel.inactivity;

import androidx.work.ListenableWorker;

import app.core.CheckInCallback;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.SafeContinuation;

public final class WorkCallback implements CheckInCallback {
    /**
     * A SafeContinuation accepts a single resume, so only one of the two callbacks may fire.
     */
    public final Continuation<ListenableWorker.Result> continuation;

    public WorkCallback(SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override
    public final void onError(Throwable th) {
        // A null error throws here, before the continuation is resumed.
        Intrinsics.checkNotNullParameter(th, "error");
        this.continuation.resumeWith(new ListenableWorker.Result.Failure());
    }

    @Override
    public final void onComplete() {
        this.continuation.resumeWith(new ListenableWorker.Result.Success());
    }
}
