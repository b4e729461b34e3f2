/*
 * Holds the suspension state of a repository coroutine. When resumed, it stores the result, flags
 * its label and calls the repository's fetchDetails with a null first argument and itself, so the
 * suspended call continues from its saved label.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.transportation.persistence.StopAreaRepositoryImpl", f = "StopAreaRepositoryImpl.kt", l = {124}, m = "findByText")
final class FindByTextContinuation extends ContinuationImpl {
    public StopAreaRepositoryImpl repositoryRef;
    public Object result;
    public int labelState;
    public final StopAreaRepositoryImpl repository;

    public FindByTextContinuation(StopAreaRepositoryImpl repository, Continuation<? super FindByTextContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resumed, so the called method reuses
        // this object's saved state instead of starting a fresh call.
        labelState |= Integer.MIN_VALUE;
        final StopAreaRepositoryImpl repository = this.repository;
        return repository.fetchDetails(null, this);
    }
}
