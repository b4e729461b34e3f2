/*
 * Dagger factory that builds a new BeOutSignalUpdateRepository on each get() from a freshly
 * fetched MessageDao, the type JourneyDaoFactory hands out, and the AppConfig; create() only wraps
 * the two providers, and newInstance builds from ready values.
 */
package app.core;

import javax.inject.Provider;

/**
 * Factory of the be-out signal update repository over its DAO and the SDK configuration.
 */
public final class JourneyRepository implements dagger.internal.Factory<BeOutSignalUpdateRepository> {
    private final Provider<MessageDao> daoProvider;
    private final Provider<AppConfig> configProvider;

    public JourneyRepository(Provider daoProvider, Provider configProvider) {
        this.daoProvider = daoProvider;
        this.configProvider = configProvider;
    }

    @Override
    public BeOutSignalUpdateRepository get() {
        return newInstance(daoProvider.get(), configProvider.get());
    }

    public static JourneyRepository create(Provider daoProvider, Provider configProvider) {
        return new JourneyRepository(daoProvider, configProvider);
    }

    public static BeOutSignalUpdateRepository newInstance(MessageDao dao, AppConfig config) {
        return new BeOutSignalUpdateRepository(dao, config);
    }
}
