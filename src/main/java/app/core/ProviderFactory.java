/*
 * Generic Provider subtype that adds no methods.
 */
package app.core;

import javax.inject.Provider;

public interface ProviderFactory<T> extends Provider<T> {
}
