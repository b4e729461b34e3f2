package app.core;

public final class StopAreaSourceFactory implements e43 {
    public final cj7<StopAreaStore> provider;

    public StopAreaSourceFactory(cj7<StopAreaStore> provider2) {
        this.provider = provider2;
    }

    /**
     * Each call fetches a store and builds a new StopAreaSource.
     */
    @Override
    public final Object get() {
        StopAreaStore store = this.provider.get();
        return new StopAreaSource(store);
    }
}
