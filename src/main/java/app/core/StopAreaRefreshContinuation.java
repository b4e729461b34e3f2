/*
 * Holds the suspended state of a StopAreaRepositoryImpl coroutine: the last result and a label.
 * When it resumes, invokeSuspend stores the result, sets the sign bit of label, and re-enters
 * repository.fetchConfig with a null first argument and this object as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.transportation.persistence.StopAreaRepositoryImpl", f = "StopAreaRepositoryImpl.kt", l = {72, 74}, m = "refreshAll")
final class StopAreaRefreshContinuation extends ContinuationImpl {
    public final StopAreaRepositoryImpl repository;
    public Object result;
    public StopAreaRepositoryImpl outerRepository;
    public int label;

    public StopAreaRefreshContinuation(StopAreaRepositoryImpl repository, kotlin.coroutines.Continuation<? super StopAreaRefreshContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and leaves the low bits, which hold the
        // resume point, untouched.
        this.label |= Integer.MIN_VALUE;
        return repository.fetchConfig(null, this);
    }
}
