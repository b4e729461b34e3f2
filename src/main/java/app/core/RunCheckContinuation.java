/*
 * Suspended state for AdapterCache.runCheck. L$0 to L$2 and J$0 keep its object, string and long
 * values across a suspension, result holds the resumed value and label the resume point.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.device.status.VersionCheckService", f = "VersionCheckService.kt", l = 84, m = "runCheck")
final class RunCheckContinuation extends ContinuationImpl {
    public AdapterCache L$0;
    public String L$1;
    public String L$2;
    public long J$0;
    public Object result;
    public int label;
    public final AdapterCache this$0;

    public RunCheckContinuation(AdapterCache adapterCache, Continuation<? super RunCheckContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = adapterCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed call. runCheck receives null, null and 0 as arguments along
        // with this continuation, from which it continues.
        this.label |= Integer.MIN_VALUE;
        AdapterCache adapterCache = this.this$0;
        return adapterCache.runCheck((String) null, (String) null, 0L, this);
    }
}
