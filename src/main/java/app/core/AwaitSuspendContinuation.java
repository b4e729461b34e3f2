/*
 * Holds the suspended state of ByteChannelSequentialBase.awaitSuspend so the call can be resumed
 * later. When resumed, invokeSuspend stores the incoming result and sets the top bit of label. It
 * then calls awaitSuspend again with this same object, so the method continues from its saved
 * label instead of starting a fresh call.
 */
package app.core;

import io.ktor.utils.io.ByteChannelSequentialBase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.ktor.utils.io.ByteChannelSequentialBase", f = "ByteChannelSequential.kt", l = {611}, m = "awaitSuspend")
public final class AwaitSuspendContinuation extends ContinuationImpl {
        public ByteChannelSequentialBase L$0;
        public Object result;
        public int label;
        public final ByteChannelSequentialBase this$0;

        public AwaitSuspendContinuation(ByteChannelSequentialBase byteChannelSequentialBase, Continuation<? super AwaitSuspendContinuation> continuation) {
            super((Continuation) continuation);
            this.this$0 = byteChannelSequentialBase;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            return this.this$0.awaitSuspend(0, this);
        }
    }
