/*
 * Adapts a SynchronizedLazy built from the given producer to the ValueHolder interface, forwarding
 * hasValue and getValue to it.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyValue<T> implements ValueHolder<T> {
    public final SynchronizedLazy lazy;

    public LazyValue(Function0<? extends T> valueProducer) {
        Intrinsics.checkNotNullParameter(valueProducer, "valueProducer");
        this.lazy = new SynchronizedLazy<>(valueProducer);
    }

    @Override
    public final boolean hasValue() {
        return this.lazy.hasValue();
    }

    @Override
    public final T getValue() {
        // Unchecked cast from the raw lazy back to T, the producer's result type.
        return (T) this.lazy.getValue();
    }
}
