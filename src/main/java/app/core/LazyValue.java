package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

/**
 * Wraps the producer in a SynchronizedLazy from LazyFactory. getValue delegates to it and casts
 * the result to T.
 */
public final class LazyValue<T> implements ValueProvider<T> {
    public final SynchronizedLazy lazy;

    public LazyValue(Function0<? extends T> valueProducer) {
        Intrinsics.checkNotNullParameter(valueProducer, "valueProducer");
        this.lazy = LazyKt.lazy(valueProducer);
    }

    @Override
    public final T getValue() {
        return (T) this.lazy.getValue();
    }
}
