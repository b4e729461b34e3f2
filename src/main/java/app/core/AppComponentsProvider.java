package app.core;

/**
 * Builds a new AccountSettings on every get. The field names do not follow their types; what
 * matters is the position each value takes in the constructor call.
 */
public final class AppComponentsProvider implements Provider2 {
    public final cj7<TenantConfig2> userSessionProvider;
    public final cj7<BillingRepositoryImpl> contextProvider;
    public final cj7<DataRepository> networkProvider;
    public final cj7<NetworkService> locationProvider;
    public final cj7<ChangeEmailUseCase> tariffProvider;
    public final cj7<ChangePasswordUseCaseImpl> ticketProvider;
    public final cj7<StorageService> storageProvider;
    public final cj7<PasswordResetUseCase> clockProvider;
    public final cj7<DeactivationService> preferencesProvider;
    public final cj7<LogoutUsecase> configProvider;

    public AppComponentsProvider(cj7 userSessionProvider, cj7 contextProvider,
                                 cj7 networkProvider, ServiceProvider2 locationProvider,
                                 cj7 tariffProvider, cj7 ticketProvider,
                                 cj7 storageProvider, PasswordResetUseCaseProvider clockProvider,
                                 DeactivationServiceProvider preferencesProvider, cj7 configProvider) {
        this.userSessionProvider = userSessionProvider;
        this.contextProvider = contextProvider;
        this.networkProvider = networkProvider;
        // The raw cast only checks that the argument is a cj7. The NetworkService element type is
        // checked only when get's result is assigned in get.
        this.locationProvider = (cj7<NetworkService>) (cj7) locationProvider;
        this.tariffProvider = tariffProvider;
        this.ticketProvider = ticketProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
        this.preferencesProvider = preferencesProvider;
        this.configProvider = configProvider;
    }

    /**
     * Every provider is queried on each call, so nothing here is shared between results unless a
     * provider returns a shared instance.
     */
    @Override
    public final Object get() {
        TenantConfig2 userSession = this.userSessionProvider.get();
        BillingRepositoryImpl context = this.contextProvider.get();
        DataRepository repository = this.networkProvider.get();
        NetworkService location = this.locationProvider.get();
        ChangeEmailUseCase tariff = this.tariffProvider.get();
        ChangePasswordUseCaseImpl ticket = this.ticketProvider.get();
        StorageService storage = this.storageProvider.get();
        PasswordResetUseCase clock = this.clockProvider.get();
        DeactivationService preferences = this.preferencesProvider.get();
        LogoutUsecase config = this.configProvider.get();
        // Argument order must match the AccountSettings constructor exactly; several parameters
        // have the same shape, and a swap would not necessarily be caught.
        return new AccountSettings(userSession, context, repository, location, tariff, ticket,
                storage, clock, preferences, config);
    }
}
