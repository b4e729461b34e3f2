/*
 * Continuation that resumes awaitAtLeastNBytesAvailableForWrite on the ByteChannelSequentialBase
 * it holds.
 */
package app.core;

import io.ktor.utils.io.ByteChannelSequentialBase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.ktor.utils.io.ByteChannelSequentialBase", f = "ByteChannelSequential.kt", l = {81}, m = "awaitAtLeastNBytesAvailableForWrite$ktor_io")
public final class AwaitWriteContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final ByteChannelSequentialBase channel;

    public AwaitWriteContinuation(ByteChannelSequentialBase channel, Continuation<? super AwaitWriteContinuation> completion) {
        super((Continuation) completion);
        this.channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed result and sets label's top bit, which the suspending method reads as
        // a resumption rather than a fresh call, then re-enters it with 0 and this continuation.
        this.result = result;
        this.label |= 0x80000000;
        return this.channel.awaitAtLeastNBytesAvailableForWrite(0, this);
    }
}
