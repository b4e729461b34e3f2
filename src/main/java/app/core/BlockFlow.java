/*
 * Channel-backed flow whose producer is a lambda taking the producer scope and a continuation.
 * collectTo runs that lambda against the scope. j makes a copy with another context, capacity or
 * overflow policy while reusing the same lambda.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;

public class BlockFlow<T> extends ChannelFlow<T> {

    public final Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ?> block, CoroutineContext coroutineContext, int capacity, BufferOverflow overflow){
        super(coroutineContext, capacity, overflow);
        this.block=(Function2<ProducerScope<? super T>,Continuation<? super Unit>,Object>) (Function2) block;
    }

    @Override
    public Object collectTo(ProducerScope<? super T> scope,Continuation<? super Unit> continuation) {
        final Object invoke=this.block.invoke(scope, continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends; any other return means the
        // block finished, and it is reported as Unit.
        return (invoke != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : invoke;
    }

    @Override
    public ChannelFlow<T> j(final CoroutineContext coroutineContext, final int capacity, final BufferOverflow overflow) {
        return new BlockFlow<>(this.block, coroutineContext, capacity, overflow);
    }

    @Override
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
