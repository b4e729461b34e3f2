/*
 * Minimal container for one value, where present means non-null, so of(null) behaves like empty().
 * Callers either read the value with get(), which throws when absent, or branch with the two
 * callback methods.
 */
package com.siemens.mobility.common;

public class Optional<T> {
    private T value = null;

    private Optional() {
    }

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> empty() {
        return new Optional<>();
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public T get() {
        if (!isPresent()) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
        return value;
    }

    /**
     * Passes null to the action only when absent; it returns nothing, so it can only end a chain.
     */
    public void ifNotPresent(Action<Void> action) {
        if (value == null) {
            action.apply(null);
        }
    }

    /**
     * Returns this so that ifNotPresent can follow in the same chain.
     */
    public Optional<T> ifPresent(Action<T> action) {
        if (value != null) {
            action.apply(value);
        }
        return this;
    }

    public boolean isPresent() {
        return (this.value != null);
    }

    public interface Action<T> {
        void apply(T obj);
    }
}
