/*
 * Choreographer callback that runs the block with the frame time and resumes the continuation with
 * the block's result. If the block throws, the continuation receives a failure wrapping the
 * exception, so the waiting coroutine gets the error instead of the frame thread.
 */
package app.core;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import android.view.Choreographer;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class FrameCallbackResumer implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;
    public final Function1 block;

    public FrameCallbackResumer(CancellableContinuationImpl _continuation, ChoreographerFrameClock _this, Function1 _block) {
        this.continuation = _continuation;
        this.block = _block;
    }

    @Override
    public final void doFrame(long _param) {
        Function1 block;
        Object result;

        block = this.block;
        try {
            result = block.invoke(_param);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        continuation.resumeWith(result);
    }
}
