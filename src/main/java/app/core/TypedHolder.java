/*
 * Empty generic final class with a type parameter P and no members.
 */
package app.core;

public final class TypedHolder<P> {
}
