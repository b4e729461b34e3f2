/*
 * Continuation state for the ktor readBytes suspend function named in DebugMetadata. It keeps the
 * value it resumes with in result and an int in label.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "io.ktor.client.statement.ReadersKt", f = "Readers.kt", l = 24, m = "readBytes")
public final class ReadBytesContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ReadBytesContinuation() {
        super(null);
        throw null;
    }

    public ReadBytesContinuation(
            kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before re-entry; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return if4.O(null, this);
    }
}
