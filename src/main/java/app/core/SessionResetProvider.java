package app.core;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The session reset (deactivation) use case over the check-in service and the session's auth
 * service: logout, account actions and the ticket library reach it through this factory.
 */
public final class SessionResetProvider implements Factory<DeactivationService> {
    private final Provider<ServiceFacade> xiXoServiceProvider;
    private final Provider<CiboAuthService> ciboAuthServiceProvider;

    public SessionResetProvider(Provider<ServiceFacade> xiXoServiceProvider, Provider<CiboAuthService> ciboAuthServiceProvider) {
        this.xiXoServiceProvider = xiXoServiceProvider;
        this.ciboAuthServiceProvider = ciboAuthServiceProvider;
    }

    @Override
    public DeactivationService get() {
        return newInstance(xiXoServiceProvider.get(), ciboAuthServiceProvider.get());
    }

    public static SessionResetProvider create(Provider<ServiceFacade> xiXoServiceProvider, Provider<CiboAuthService> ciboAuthServiceProvider) {
        return new SessionResetProvider(xiXoServiceProvider, ciboAuthServiceProvider);
    }

    public static DeactivationService newInstance(ServiceFacade xiXoService, CiboAuthService ciboAuthService) {
        return new DeactivationService(xiXoService, ciboAuthService);
    }
}
