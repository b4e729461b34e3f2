package app.core;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton meant to be shared through INSTANCE.
 */
public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    // Returns the given context unchanged
    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    // Returns null to indicate there is no element for a key
    @Override
    public final <E extends CoroutineContext.Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    // Removing a key leaves this context unchanged
    @Override
    public final CoroutineContext minusKey(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    // Folding over no elements returns the initial value
    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    /**
     * Equality is inherited identity, so only the same instance compares equal to INSTANCE.
     */
    @Override
    public final int hashCode() { return 0; }

    @Override
    public final String toString() {
        // Prints EmptyCoroutineContext, not the class name.
        return "EmptyCoroutineContext";
    }
}
