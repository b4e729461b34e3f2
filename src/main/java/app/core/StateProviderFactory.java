/*
 * Provider that builds a new LogoutHandler on every get, from a SessionRepository and then a
 * LogoutUsecase, each drawn from its own provider in that order.
 */
package app.core;

import javax.inject.Provider;

public final class StateProviderFactory implements Provider {

    public final Provider<SessionRepository> locationProvider;
    public final Provider<LogoutUsecase> stationProvider;

    public StateProviderFactory(Provider provider, Provider logoutProvider) {
        this.locationProvider = provider;
        this.stationProvider = logoutProvider;
    }

    @Override
    public final Object get() {
        SessionRepository locationRepository = this.locationProvider.get();
        LogoutUsecase stationRepository = this.stationProvider.get();
        LogoutHandler stateHolder = new LogoutHandler(locationRepository, stationRepository);
        return stateHolder;
    }
}
