/*
 * Declares an empty generic interface with no methods.
 */
package app.core;

public interface Marker22<T> {
}
