package app.core;

/**
 * Both a TypedFuture of V and a pm3 from T to V, with get and reset added.
 */
public interface ValueResolver<T, V> extends TypedFuture<V>, pm3<T, V> {
    V get(T t);

    void reset();
}
