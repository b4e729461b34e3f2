/*
 * Marker interface with no methods, parameterised by a type T.
 */
package app.core;

public interface ResultsListener<T> {
}
