/*
 * Continuation object for the suspending asException function: it holds the function's state while
 * suspended, and on resumption it records the result and calls asException again with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.mobility.core.utils.KtorExceptionUtilKt", f = "KtorExceptionUtil.kt", l = {14}, m = "asException")
final class AsExceptionContinuation extends ContinuationImpl {
    public HttpResponse source;
    public Object value;
    public int state;

    public AsExceptionContinuation() {
        if (true) {
            throw null;
        }
        super(null);
    }

    public AsExceptionContinuation(Continuation<? super AsExceptionContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the top bit of state tells the re-entered asException that this call resumes a
        // suspension.
        this.state |= Integer.MIN_VALUE;
        return KtorExceptionUtilKt.asException(null, this);
    }
}
