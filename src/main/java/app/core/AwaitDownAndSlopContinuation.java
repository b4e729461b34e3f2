/*
 * Continuation object for the awaitDownAndSlop suspend function in DraggableKt. Its fields hold
 * that function's locals and resume position across suspensions, and resuming it calls the
 * function again.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "androidx.compose.foundation.gestures.DraggableKt", f = "Draggable.kt", l = {472, 481, 600, 650}, m = "awaitDownAndSlop")
public final class AwaitDownAndSlopContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Serializable L$4;
    public k67 L$5;
    public int I$0;
    public float F$0;
    public float F$1;
    public float F$2;
    public Object result;
    public int label;

    // Not meant to be used; always throws.
    public AwaitDownAndSlopContinuation() {
        super(null);
        throw null;
    }

    public AwaitDownAndSlopContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label, which under Kotlin's coroutine convention marks the call as
        // a resume of this continuation rather than a fresh entry.
        this.label |= Integer.MIN_VALUE;
        return DraggableKt.awaitDownAndSlop(null, null, null, null, null, this);
    }
}
