/*
 * Suspension state for TimeProviderImpl.synchronize. On resume it stores the result, flags its
 * label and calls synchronize again with itself, so the function continues from its saved label.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(l = {139, 141}, c = "de.rendavia.networktime.TimeProviderImpl", m = "synchronize", f = "TimeProviderImpl.kt")
final class SynchronizeContinuation extends ContinuationImpl {
    public TimeProviderImpl providerRef;
    public Object result;
    public int labelState;
    public final TimeProviderImpl timeProvider;

    public SynchronizeContinuation(TimeProviderImpl timeProvider, Continuation<? super SynchronizeContinuation> completion) {
        super((Continuation) completion);
        this.timeProvider = timeProvider;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells synchronize this is a resumed call, so it reuses this object instead
        // of creating a new continuation.
        labelState |= Integer.MIN_VALUE;
        return TimeProviderImpl.synchronize(timeProvider, this);
    }
}
