/*
 * Single-method source of a value; get returns Object rather than T.
 */
package app.core;

public interface Supplier<T> {
    Object get();
}
