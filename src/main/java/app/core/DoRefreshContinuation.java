/*
 * Holds the suspended state of a token refresh: three saved locals, the last result and the state
 * label. When the continuation is resumed, invokeSuspend stores the result and marks label as a
 * resumption. It then re-enters refreshToken with a null first argument and this object.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.mobility.auth.ClientTokenServiceImpl", f = "ClientTokenServiceImpl.kt", l = {65, 67, 70, 80, 116, 87, 120, 120}, m = "doRefresh")
final class DoRefreshContinuation extends ContinuationImpl {
    // L$0 to L$2 hold the values refreshToken spills across its suspension points.
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final ClientTokenServiceImpl service;

    public DoRefreshContinuation(ClientTokenServiceImpl clientTokenServiceImpl, Continuation<? super DoRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.service = clientTokenServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.refreshToken(null, this);
    }
}
