/*
 * Pairs a value with the emitter that provides it, read through two getters.
 */
package app.core;

public interface ProvidedValue {
    ValueEmitter getProvider();

    Object getValue();
}
