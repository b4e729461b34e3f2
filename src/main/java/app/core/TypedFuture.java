package app.core;

/**
 * Adds no members to FutureBase; it only fixes the value type.
 */
public interface TypedFuture<V> extends FutureBase<V> {}
