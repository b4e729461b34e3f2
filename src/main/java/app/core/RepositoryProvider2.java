/*
 * Injection provider that returns the tenantInfo session of a TenantConfig on every get call; it
 * throws if that field is null.
 */
package app.core;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryProvider2 implements Provider {
    public final TenantConfig repository;

    public RepositoryProvider2(TenantConfig repository) {
        this.repository = repository;
    }

    @Override
    public final Object get() {
        Session it = this.repository.tenantInfo;
        Preconditions.checkNotNullFromProvides(it);
        return it;
    }
}
