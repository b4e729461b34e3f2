/*
 * Final generic subclass of ValueBase that adds no members of its own.
 */
package app.core;

public final class ValueWrapper<V> extends ValueBase<V> {
}
