package app.core;

import android.view.Choreographer;

/**
 * Runs the block with the frame time and resumes the continuation with the outcome.
 */
public final class FrameCallbackResumer implements Choreographer.FrameCallback {
    public final bp0 continuation;
    public final pm3 block;

    public FrameCallbackResumer(cp0 _continuation, ChoreographerFrameClock _this, pm3 _block) {
        this.continuation = _continuation;
        this.block = _block;
    }

    @Override
    public final void doFrame(long _param) {
        pm3 block;
        Object result;

        block = this.block;
        try {
            result = block.L(_param);
        } catch (Throwable e) {
            result = mp0.O(e);
        }
        continuation.q(result);
    }
}
