/*
 * Produces a UserTicketLoader from a ReadinessService DAO, a DataSource5, a clock and a
 * SchedulerBundle. get() resolves the four providers on every call and builds a new loader through
 * newInstance; create() wraps the providers for callers that need a Factory.
 */
package app.core;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The travel permission repository of the travel readiness service.
 */
public final class TravelReadinessRepositoryFactory implements Factory<UserTicketLoader> {
    /**
     * TravelReadinessDaoFactory is a Factory of this same ReadinessService type, so it fits this
     * slot.
     */
    private final Provider<ReadinessService> daoProvider;
    private final Provider<DataSource5> authServiceProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<SchedulerBundle> rxSchedulersProvider;

    public TravelReadinessRepositoryFactory(Provider<ReadinessService> daoProvider, Provider<DataSource5> authServiceProvider, Provider<TimeProvider> timeProviderProvider, Provider<SchedulerBundle> rxSchedulersProvider) {
        this.daoProvider = daoProvider;
        this.authServiceProvider = authServiceProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    @Override
    public UserTicketLoader get() {
        // Each call constructs a separate UserTicketLoader, and this factory keeps none of them.
        // Code that needs one shared repository must get that through how this factory is bound.
        return newInstance(daoProvider.get(), authServiceProvider.get(), timeProviderProvider.get(), rxSchedulersProvider.get());
    }

    public static TravelReadinessRepositoryFactory create(Provider<ReadinessService> daoProvider, Provider<DataSource5> authServiceProvider, Provider<TimeProvider> timeProviderProvider, Provider<SchedulerBundle> rxSchedulersProvider) {
        return new TravelReadinessRepositoryFactory(daoProvider, authServiceProvider, timeProviderProvider, rxSchedulersProvider);
    }

    /**
     * The arguments follow the UserTicketLoader constructor order: DAO, DataSource5, clock,
     * schedulers. All four types differ, so swapping two of them would fail to compile.
     */
    public static UserTicketLoader newInstance(ReadinessService dao, DataSource5 authService, TimeProvider timeProvider, SchedulerBundle rxSchedulers) {
        return new UserTicketLoader(dao, authService, timeProvider, rxSchedulers);
    }
}
