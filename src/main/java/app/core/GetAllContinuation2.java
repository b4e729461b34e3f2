/*
 * Suspension state for ResourceRepositoryImpl.getAll. The object is handed to getAll as its
 * continuation. When the suspended work completes, invokeSuspend records the outcome and calls
 * getAll again to resume it.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.mticket.services.resources.ResourceRepositoryImpl", f = "ResourceRepositoryImpl.kt", l = 13, m = "getAll")
final class GetAllContinuation2 extends ContinuationImpl {
    public final ResourceRepositoryImpl repository;
    public Object result;
    public ResourceRepositoryImpl repositoryRef;
    public int label;

    public GetAllContinuation2(ResourceRepositoryImpl resourceRepository, Continuation<? super GetAllContinuation2> continuation) {
        super((Continuation) continuation);
        this.repository = resourceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the value or failure produced by the suspended step, kept for getAll on re-entry.
        this.result = obj;
        // Setting the sign bit marks this continuation as being resumed, which by the Kotlin
        // coroutine convention lets getAll tell re-entry apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getAll(this);
    }
}
