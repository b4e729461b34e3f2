package app.core;

public final class JourneyOptionsModelFactory implements InstanceFactory {
    public final ValueProvider<StateStore> stateStoreProvider;
    public final ValueProvider<JourneyOptionsMapper> firstMapperProvider;
    public final ValueProvider<JourneyOptionsMapper> secondMapperProvider;
    public final ValueProvider<AppComponent> componentProvider;
    public final ValueProvider<DataRepository> repositoryProvider;

    /**
     * Both mapper providers have the same type, so argument order alone decides which becomes the
     * first and which the second mapper.
     */
    public JourneyOptionsModelFactory(ValueProvider<StateStore> provider, ValueProvider<JourneyOptionsMapper> provider2, ValueProvider<JourneyOptionsMapper> provider3, ValueProvider<AppComponent> provider4, ValueProvider<DataRepository> provider5) {
        this.stateStoreProvider = provider;
        this.firstMapperProvider = provider2;
        this.secondMapperProvider = provider3;
        this.componentProvider = provider4;
        this.repositoryProvider = provider5;
    }

    @Override
    public final Object get() {
        // Each call reads all five providers and builds a new model.
        return new JourneyOptionsModel(this.stateStoreProvider.get(), this.firstMapperProvider.get(), this.secondMapperProvider.get(), this.componentProvider.get(), this.repositoryProvider.get());
    }
}
