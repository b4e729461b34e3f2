/*
 * Holds the suspended state of a coroutine call into the top-seller repository: the value it is
 * resumed with, a state label, and the repository it belongs to.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepositoryImpl;

@DebugMetadata(c = "de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepositoryImpl", f = "TopSellerRepositoryImpl.kt", l = 33, m = "getTopThree")
final class TopThreeContinuation extends ContinuationImpl {
    public Object result;

    public int label;
    public TopSellerRepositoryImpl owner;
    public final TopSellerRepositoryImpl repository;

    public TopThreeContinuation(TopSellerRepositoryImpl repository, Continuation<? super TopThreeContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the highest bit of label before calling back into loadPersonalTopSellers with this
        // continuation, so the repeated call treats it as a resumption rather than a fresh start.
        this.label |= -2147483648;
        return repository.loadPersonalTopSellers(this);
    }
}
