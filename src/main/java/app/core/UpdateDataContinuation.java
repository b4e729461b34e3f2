/*
 * Continuation for an updateData suspend call. It carries the transformer, the last resume result
 * and a label, and resuming it calls the transformer again with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.datastore.core.SingleProcessDataStore$readAndInit$api$1", f = "SingleProcessDataStore.kt", l = {503,
        337, 339}, m = "updateData")
public final class UpdateDataContinuation extends ContinuationImpl {
    public Object currentData;
    public DataStoreInternals store;
    public ObjectRef mutex;
    public final DataStoreInternals.Transformer transformer;
    public int label;
    public Object result;
    public Object transformed;
    public Object dataValue;

    public UpdateDataContinuation(DataStoreInternals.Transformer transformer, Continuation<? super UpdateDataContinuation> continuation) {
        super((Continuation) continuation);
        this.transformer = transformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is ORed into label before re-entering the transformer; result and label are
        // the only fields this method writes.
        this.label |= 0x80000000;
        return transformer.transform(null, this);
    }
}
