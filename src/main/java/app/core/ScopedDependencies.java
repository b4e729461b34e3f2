package app.core;

import com.braintreepayments.api.ApiClient;

/**
 * Holds a source, a repository and the scope they are used in.
 */
public final class ScopedDependencies implements DependencyHolder {

    public final ResourceSource source;
    public final ApiClient repository;
    public final CoroutineScopeHolder scope;

    /**
     * The constructor takes the concrete ThemeSource and StorageRepositoryImpl, but the fields
     * expose them only as ResourceSource and ApiClient.
     */
    public ScopedDependencies(ThemeSource source, StorageRepositoryImpl repository,
                              CoroutineScopeHolder scope) {
        this.source = source;
        this.repository = repository;
        this.scope = scope;
    }
}
