/*
 * Functional interface that takes a create emitter and may throw any checked exception.
 */
package app.core;

@FunctionalInterface
public interface ThrowingConsumer<T> {
    void accept(SingleCreate.CreateEmitter createEmitter) throws Exception;
}
