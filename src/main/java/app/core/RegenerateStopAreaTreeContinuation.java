/*
 * Keeps the suspended state of the stop area tree regeneration across suspension points. It stores
 * the parent and stops references, the repository and the last result between resumptions.
 * Resuming it records the incoming result, sets a flag bit and calls back into the repository's
 * regeneration method with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.transportation.persistence.StopAreaRepositoryImpl", f = "StopAreaRepositoryImpl.kt", l = {202,
        221}, m = "regenerateStopAreaTree")
final class RegenerateStopAreaTreeContinuation extends ContinuationImpl {
    public Object result;
    public final StopAreaRepositoryImpl repository;
    // Ref wrappers let these variables be read and changed again after the coroutine resumes.
    public Ref.ObjectRef parent;
    public Ref.ObjectRef stops;
    public StopAreaRepositoryImpl stopAreaRepository;
    public int labelBits;

    public RegenerateStopAreaTreeContinuation(StopAreaRepositoryImpl repository, Continuation<? super RegenerateStopAreaTreeContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of labelBits before calling regenerateTree again with this
        // continuation.
        this.labelBits |= 0x80000000;
        return repository.regenerateTree(this);
    }
}
