package app.core;

/**
 * A Provider subtype that adds no methods.
 */
public interface ProviderFactory<T> extends Provider<T> {
}
