/*
 * Adds no members; it gives ValueProvider a separate name that lambdas can implement.
 */
package app.core;

@FunctionalInterface
public interface ResultCallback11<T> extends ValueProvider<T> {
}
