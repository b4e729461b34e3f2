/*
 * Dagger factory that builds an AccountSettings from ten injected providers. Each get call reads
 * every provider in constructor order and passes the values by position to a new AccountSettings,
 * so each call returns a new instance. Whether the dependencies inside it are shared depends on
 * how each provider is scoped.
 */
package app.core;

import javax.inject.Provider;

public final class AppComponentsProvider implements dagger.internal.Factory<AccountSettings> {
    public final Provider<TenantConfig2> userSessionProvider;
    public final Provider<eos.CustomerManagerImpl> contextProvider;
    public final Provider<DataRepository> networkProvider;
    public final Provider<AccountManagementApi> locationProvider;
    public final Provider<ChangeEmailUseCase> tariffProvider;
    public final Provider<CredentialChangeUseCase> ticketProvider;
    public final Provider<CredentialCheckUseCase> storageProvider;
    public final Provider<AccountDeletionUseCase> clockProvider;
    public final Provider<DeactivationService> preferencesProvider;
    public final Provider<LogoutUsecase> configProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is created until get
     * runs.
     */
    public AppComponentsProvider(Provider<TenantConfig2> userSessionProvider, Provider<eos.CustomerManagerImpl> contextProvider, Provider<DataRepository> networkProvider, Provider<AccountManagementApi> locationProvider, Provider<ChangeEmailUseCase> tariffProvider, Provider<CredentialChangeUseCase> ticketProvider, Provider<CredentialCheckUseCase> storageProvider, Provider<AccountDeletionUseCase> clockProvider, Provider<DeactivationService> preferencesProvider, Provider<LogoutUsecase> configProvider) {
        this.userSessionProvider = userSessionProvider;
        this.contextProvider = contextProvider;
        this.networkProvider = networkProvider;
        this.locationProvider = locationProvider;
        this.tariffProvider = tariffProvider;
        this.ticketProvider = ticketProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
        this.preferencesProvider = preferencesProvider;
        this.configProvider = configProvider;
    }

    /**
     * Arguments go in by position, so this sequence must match the AccountSettings constructor
     * parameter list exactly. The local names follow the provider field names, not the types they
     * hold, so check the Provider type when rewiring.
     */
    @Override
    public final AccountSettings get() {
        TenantConfig2 userSession = this.userSessionProvider.get();
        eos.CustomerManagerImpl context = this.contextProvider.get();
        DataRepository repository = this.networkProvider.get();
        AccountManagementApi location = this.locationProvider.get();
        ChangeEmailUseCase tariff = this.tariffProvider.get();
        CredentialChangeUseCase ticket = this.ticketProvider.get();
        CredentialCheckUseCase storage = this.storageProvider.get();
        AccountDeletionUseCase clock = this.clockProvider.get();
        DeactivationService preferences = this.preferencesProvider.get();
        LogoutUsecase config = this.configProvider.get();
        return new AccountSettings(userSession, context, repository, location, tariff, ticket,
                storage, clock, preferences, config);
    }
}
