package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Both a TypedFuture of V and a Function1 from T to V, with get and reset added.
 */
public interface ValueResolver<T, V> extends TypedFuture<V>, Function1<T, V> {
    V get(T t);

    void reset();
}
