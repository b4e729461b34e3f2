/*
 * Keeps the state of ByteChannelSequentialBase.writeFully$suspendImpl across suspensions: the
 * channel, the buffer, the latest result and a label recording progress. When invoked, it resumes
 * that function with itself as the continuation.
 */
package app.core;

import io.ktor.utils.io.ByteChannelSequentialBase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.ktor.utils.io.ByteChannelSequentialBase", f = "ByteChannelSequential.kt", l = 193, m = "writeFully$suspendImpl")
public final class WriteFullyContinuation extends ContinuationImpl {
    public ChannelBuffer buffer;
    public ByteChannelSequentialBase channel;
    public Object result;
    public int label;
    /**
     * The channel whose writeFully call is resumed; it is the first argument on every resume.
     */
    public final ByteChannelSequentialBase this$0;

    public WriteFullyContinuation(ByteChannelSequentialBase byteChannelSequentialBase, Continuation<? super WriteFullyContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = byteChannelSequentialBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the resumed function that it is re-entering through
        // this object rather than starting fresh; the remaining bits hold the state number.
        this.label |= Integer.MIN_VALUE;
        // The call either suspends and returns its result through this continuation, or returns it directly.
        return ByteChannelSequentialBase.writeFully$suspendImpl(this.this$0, null, this);
    }
}
