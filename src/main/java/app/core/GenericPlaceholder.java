/*
 * Empty generic class with type parameters K and V and no members or behaviour.
 */
package app.core;

public final class GenericPlaceholder<K, V> {
}
