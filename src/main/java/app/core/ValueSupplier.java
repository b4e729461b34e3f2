package app.core;

public interface ValueSupplier<T> extends Supplier<T> {
    /**
     * Produces a value on each call. The result is an untyped Object, not T.
     */
    Object get();
}
