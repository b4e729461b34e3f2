package app.core;

public final class ServiceFactory4 implements Provider2 {
    public final cj7<SyncRepository> primary;
    public final cj7<ResponseCallback> secondary;

    public ServiceFactory4(cj7<SyncRepository> provider, cj7<ResponseCallback> provider2) {
        this.primary = provider;
        this.secondary = provider2;
    }

    @Override
    public final Object get() {
        // Reads both providers on every call and builds a new store each time.
        return new SqlStationTreeStore(this.primary.get(), this.secondary.get());
    }
}
