/*
 * Tests values against a filter and exposes its current value.
 */
package app.core;

public interface ValueFilter<T> {
    boolean accepts(T value);

    T currentValue();
}
