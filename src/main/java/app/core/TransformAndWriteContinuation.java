/*
 * Continuation for the suspending transformAndWrite function of the data store. It keeps the
 * resumed result, the state label and saved values across suspensions, and on resume calls
 * transformAndWrite again, passing itself so the function can continue from its saved state.
 */
package app.core;

import java.util.LinkedHashSet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendMetadata(c = "androidx.datastore.core.SingleProcessDataStore", f = "SingleProcessDataStore.kt", l = {402, 410}, m = "transformAndWrite")
public final class TransformAndWriteContinuation extends ContinuationImpl {
    public final DataStoreInternals<Object> dataStore;
    public int label;
    public Object result;
    public Object value;
    public Object value2;
    public DataStoreInternals store;

    public TransformAndWriteContinuation(DataStoreInternals<Object> dataStoreInternals, Continuation<? super TransformAndWriteContinuation> continuation) {
        super((Continuation) continuation);
        this.dataStore = dataStoreInternals;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine state-machine convention that
        // lets transformAndWrite tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        LinkedHashSet keys = DataStoreInternals.keys;
        return this.dataStore.transformAndWrite(this, null, null);
    }
}
