/*
 * Provider that builds a new CiboSepaPaymentCreateUseCase on each get. It resolves the session
 * repository, view-model host and API service from their own providers at that moment.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderFactory9 implements Provider {
    public final Provider<SessionRepository> sessionRepositoryProvider;
    public final Provider<ViewModelHost> viewModelHostProvider;
    public final Provider<ApiService> apiServiceProvider;

    public ProviderFactory9(Provider sessionRepositoryProvider, Provider viewModelHostProvider, Provider vendorFactory3) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.viewModelHostProvider = viewModelHostProvider;
        this.apiServiceProvider = (Provider<ApiService>) vendorFactory3;
    }

    @Override
    public final Object get() {
        // Dependencies are fetched in constructor order and none are cached here, so any reuse
        // depends on the supplied providers.
        return new CiboSepaPaymentCreateUseCase(this.sessionRepositoryProvider.get(), this.viewModelHostProvider.get(), this.apiServiceProvider.get());
    }
}
