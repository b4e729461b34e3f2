/*
 * Continuation object for a suspending StopAreaUpdater call. It keeps the outer updater, and on
 * resumption invokeSuspend stores the result and calls fetchStopAreas again with itself as the
 * continuation.
 */
package app.core;

import java.io.InputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.transportation.StopAreaUpdater", f = "StopAreaUpdater.kt", l = {64, 68, 76}, m = "internalUpdate")
final class InternalUpdateContinuation extends ContinuationImpl {
    public Response L$0;
    public InputStream L$1;
    public StopAreaUpdater L$2;
    public Object result;
    public int label;
    public final StopAreaUpdater this$0;

    public InternalUpdateContinuation(StopAreaUpdater stopAreaUpdater, Continuation<? super InternalUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = stopAreaUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of label keep their previous value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchStopAreas(this);
    }
}
