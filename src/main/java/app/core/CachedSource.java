/*
 * A mutable value state that also exposes an Equivalence through getDataSource.
 */
package app.core;

public interface CachedSource<T> extends MutableValueState<T> {
    Equivalence<T> getDataSource();
}
