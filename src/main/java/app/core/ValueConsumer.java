/*
 * Single-method callback that takes one value and can be used as a lambda target.
 */
package app.core;

@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T t);
}
