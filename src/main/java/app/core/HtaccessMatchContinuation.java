/*
 * Holds the suspended state of HtaccessRepositoryImpl.getAllWithMatchingHostAndRealm; on
 * resumption it stores the result and calls that method again with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "de.rendavia.mticket.model.manifest.HtaccessRepositoryImpl", f = "HtaccessRepositoryImpl.kt", l = {30}, m = "getAllWithMatchingHostAndRealm")
final class HtaccessMatchContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final HtaccessRepositoryImpl this$0;

    public HtaccessMatchContinuation(HtaccessRepositoryImpl htaccessRepositoryImpl, kotlin.coroutines.Continuation<? super HtaccessMatchContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = htaccessRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label tells the method it is being resumed with this object, so it reads
        // its state here instead of from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAllWithMatchingHostAndRealm(null, null, this);
    }
}
