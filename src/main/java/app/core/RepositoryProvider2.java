package app.core;

public final class RepositoryProvider2 implements Provider2 {
    public final TenantConfig repository;

    public RepositoryProvider2(TenantConfig repository) {
        this.repository = repository;
    }

    @Override
    public final Object get() {
        Session it = this.repository.tenantInfo;
        WalletObjectsImpl.checkNonNullProvides(it);
        return it;
    }
}
