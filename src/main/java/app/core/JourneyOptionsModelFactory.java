/*
 * Provider that builds a new JourneyOptionsModel on every get() from five injected providers.
 */
package app.core;

import javax.inject.Provider;

public final class JourneyOptionsModelFactory implements Provider {
    public final Provider<StateStore> stateStoreProvider;
    public final Provider<JourneyOptionsMapper> firstMapperProvider;
    public final Provider<JourneyOptionsMapper> secondMapperProvider;
    public final Provider<ContactsRepository> componentProvider;
    public final Provider<DataRepository> repositoryProvider;

    public JourneyOptionsModelFactory(Provider<StateStore> provider, Provider<JourneyOptionsMapper> provider2, Provider<JourneyOptionsMapper> provider3, Provider<ContactsRepository> provider4, Provider<DataRepository> provider5) {
        this.stateStoreProvider = provider;
        this.firstMapperProvider = provider2;
        this.secondMapperProvider = provider3;
        this.componentProvider = provider4;
        this.repositoryProvider = provider5;
    }

    @Override
    public final Object get() {
        // Arguments follow constructor order, and componentProvider supplies the
        // ContactsRepository. The two JourneyOptionsMapper providers share a type, so swapping
        // them would still compile but would feed each mapper to the other parameter.
        return new JourneyOptionsModel(this.stateStoreProvider.get(), this.firstMapperProvider.get(), this.secondMapperProvider.get(), this.componentProvider.get(), this.repositoryProvider.get());
    }
}
