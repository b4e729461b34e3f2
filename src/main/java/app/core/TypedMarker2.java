/*
 * Generic interface with no members, only a type parameter T.
 */
package app.core;

public interface TypedMarker2<T> {
}
