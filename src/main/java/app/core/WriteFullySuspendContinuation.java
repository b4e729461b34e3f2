/*
 * Continuation state for ByteBufferChannel.writeFullySuspend. It holds fields for a channel, a
 * write buffer, the resumed result and a label. When resumed, it stores the result and calls
 * writeFullySuspend again with itself as the continuation.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.ktor.utils.io.ByteBufferChannel", f = "ByteBufferChannel.kt", l = {1123, 1125}, m = "writeFullySuspend")
public final class WriteFullySuspendContinuation extends ContinuationImpl {
    public ByteBufferChannel L$0;
    public WriteBuffer L$1;
    public Object result;
    public int label;
    public final ByteBufferChannel this$0;

    public WriteFullySuspendContinuation(ByteBufferChannel channel, Continuation<? super WriteFullySuspendContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value or failure is stored here so the re-entered method can read it.
        this.result = obj;
        // Sets the sign bit of label and keeps the lower bits, e.g. 1 becomes 0x80000001, before
        // writeFullySuspend is called again.
        this.label |= Integer.MIN_VALUE;
        AtomicReferenceFieldUpdater updater = ByteBufferChannel.STATE_UPDATER;
        return this.this$0.writeFullySuspend(null, this);
    }
}
