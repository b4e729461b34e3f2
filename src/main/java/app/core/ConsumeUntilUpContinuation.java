/*
 * Continuation that stores the suspended state of consumeUntilUp, namely its last result, state
 * label and GestureScope receiver, so the call can resume where it stopped.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "androidx.compose.foundation.gestures.TapGestureDetectorKt",
        f = "TapGestureDetector.kt",
        l = {195},
        m = "consumeUntilUp"
)
public final class ConsumeUntilUpContinuation extends ContinuationImpl {
    public Object stateArg;
    public int labelIndex;
    public GestureScope receiver;

    @Override
    public final Object invokeSuspend(Object result) {
        this.stateArg = result;
        // Setting the sign bit marks the label as a resumption, which lets consumeUntilUp
        // recognize and reuse this continuation.
        this.labelIndex |= -2147483648;
        return TapGestureDetector.consumeUntilUp(null, this);
    }

    // Always fails with a NullPointerException.
    public ConsumeUntilUpContinuation() {
        super(null);
        throw null;
    }

    public ConsumeUntilUpContinuation(Continuation completion) {
        super(completion);
    }
}
