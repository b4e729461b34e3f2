package app.core;

public interface ValueSupplier<T> {
    /**
     * Produces a value from a load error. The result is an untyped Object, not T.
     */
    Object resolve(LoadError loadError);
}
