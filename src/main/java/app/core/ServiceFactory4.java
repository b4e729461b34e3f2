package app.core;

import javax.inject.Provider;
import kotlinx.serialization.json.Json;

public final class ServiceFactory4 implements Provider {
    public final Provider<SyncRepository> primary;
    public final Provider<Json> secondary;

    public ServiceFactory4(Provider<SyncRepository> provider, Provider<Json> provider2) {
        this.primary = provider;
        this.secondary = provider2;
    }

    @Override
    public final Object get() {
        // Reads both providers on every call and builds a new store each time.
        return new SqlStationTreeStore(this.primary.get(), this.secondary.get());
    }
}
