/*
 * Dagger factory that builds a DieCardDrivingLicensePurchasing from a DieCardModule and a
 * SessionRepository, fetching each from its provider on every get call.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderFactory11 implements dagger.internal.Factory {

    public ProviderFactory11(
            Provider<DieCardModule> dieCardModuleProvider,
            Provider<SessionRepository> networkModuleProvider
    ) {
        this.dieCardModuleProvider = dieCardModuleProvider;
        this.networkModuleProvider = networkModuleProvider;
    }

    @Override
    public final Object get() {
        DieCardModule dieCardModule = dieCardModuleProvider.get();
        SessionRepository networkModule = networkModuleProvider.get();
        // A new instance is constructed on each call; this factory keeps no result.
        return new DieCardDrivingLicensePurchasing(dieCardModule, networkModule);
    }

    public final Provider<DieCardModule> dieCardModuleProvider;
    public final Provider<SessionRepository> networkModuleProvider;
}
