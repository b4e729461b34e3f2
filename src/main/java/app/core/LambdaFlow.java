/*
 * Flow that keeps its collect logic as a function of a collector and a continuation, stored as
 * given at construction.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class LambdaFlow<T> extends AbstractFlow<T> {
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> collector;

    public LambdaFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        // The double cast only narrows the block's wildcard generic type so it fits the field; the
        // same function object is stored.
        this.collector = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }
}
