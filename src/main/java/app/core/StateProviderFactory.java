package app.core;

public final class StateProviderFactory implements Provider2 {

    public final cj7<SessionRepository> locationProvider;
    public final cj7<LogoutUsecase> stationProvider;

    public StateProviderFactory(cj7 provider, LogoutProvider logoutProvider) {
        this.locationProvider = provider;
        this.stationProvider = logoutProvider;
    }

    @Override
    public final Object get() {
        // locationProvider supplies a SessionRepository and stationProvider a LogoutUsecase. Every
        // call builds a new StateHolder.
        SessionRepository locationRepository = this.locationProvider.get();
        LogoutUsecase stationRepository = this.stationProvider.get();
        StateHolder stateHolder = new StateHolder(locationRepository, stationRepository);
        return stateHolder;
    }
}
