/*
 * Joins ValueResolver and TypedFuture over one value type V, adding no members.
 */
package app.core;

public interface ValueMapper<T, V> extends ValueResolver<T, V>, TypedFuture<V> {
}
