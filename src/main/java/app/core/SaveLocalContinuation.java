/*
 * Keeps the suspended state of StorageRepositoryImpl.saveLocal between resumptions. L$0 to L$3
 * hold locals across suspension points, label records where to continue, and invokeSuspend
 * re-enters saveLocal with this object.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "de.rendavia.mticket.peer.storage.StorageRepositoryImpl", f = "StorageRepositoryImpl.kt", l = {245, 267, 287}, m = "saveLocal")
final class SaveLocalContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public List L$2;
    public Ref.ObjectRef L$3;
    public Object result;
    public int label;
    public final StorageRepositoryImpl this$0;

    public SaveLocalContinuation(StorageRepositoryImpl storageRepositoryImpl, kotlin.coroutines.Continuation<? super SaveLocalContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = storageRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption. saveLocal can then reuse
        // this object instead of creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are not used on resumption, because the values are restored from the
        // fields saved here.
        return StorageRepositoryImpl.saveLocal(this.this$0, null, null, this);
    }
}
