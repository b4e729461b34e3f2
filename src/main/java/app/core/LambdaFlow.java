package app.core;

import kotlin.Unit;

public final class LambdaFlow<T> extends AbstractFlow<T> {
    public final Function2<FlowCollector2<? super T>, Continuation<? super Unit>, Object> collector;

    public LambdaFlow(Function2<? super FlowCollector2<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        // The cast only narrows the wildcard types. The same block object is stored.
        this.collector = (Function2<FlowCollector2<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }
}
