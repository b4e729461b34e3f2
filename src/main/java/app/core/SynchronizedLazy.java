/*
 * Computes a value once on first request from a supplied initializer and shares it across threads.
 * Reads use double-checked locking on the volatile value field. After a successful run the
 * initializer reference is dropped so that whatever it captured can be collected.
 */
package app.core;

import java.io.Serializable;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazy<T> implements ValueHolder<T>, Serializable {
    public Function0<? extends T> initializer;
    public volatile Object value;
    /**
     * The lock is the instance itself, so external code synchronizing on this object contends with
     * initialization.
     */
    public final Object lock;

    public SynchronizedLazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    @Override
    public final boolean hasValue() {
        return value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final T getValue() {
        T value;
        // The fast path reads the volatile field without locking; only a thread that still sees
        // the sentinel enters the synchronized block.
        T t = (T) this.value;
        Object uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (t != uninitialized) {
            return t;
        }
        synchronized (this.lock) {
            Object obj = this.value;
            // Rechecks under the lock because another thread may have finished initializing after
            // the fast-path read. If invoke throws, value stays the sentinel and the initializer
            // is kept, so the next call retries.
            if (obj == uninitialized) {
                Function0<? extends T> currentInitializer = this.initializer;
                Intrinsics.checkNotNull(currentInitializer);
                value = currentInitializer.invoke();
                this.value = value;
                this.initializer = null;
            } else {
                value = (T) obj;
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        // Checks hasValue first so that printing never triggers initialization.
        return hasValue() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
