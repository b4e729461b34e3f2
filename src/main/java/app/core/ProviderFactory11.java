package app.core;

public final class ProviderFactory11 implements e43 {

    public ProviderFactory11(
            cj7<DieCardModule> dieCardModuleProvider,
            cj7<SessionRepository> networkModuleProvider
    ) {
        this.dieCardModuleProvider = dieCardModuleProvider;
        this.networkModuleProvider = networkModuleProvider;
    }

    @Override
    public final Object get() {
        // Both providers are asked on every call, so each get() builds a new
        // DieCardDrivingLicensePurchasing.
        DieCardModule dieCardModule = dieCardModuleProvider.get();
        SessionRepository networkModule = networkModuleProvider.get();
        return new DieCardDrivingLicensePurchasing(dieCardModule, networkModule);
    }

    public final cj7<DieCardModule> dieCardModuleProvider;
    public final cj7<SessionRepository> networkModuleProvider;
}
