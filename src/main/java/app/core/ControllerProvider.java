/*
 * Creates a new ChangeEmailViewModel on each get call from a repository, an email use case and a
 * coroutine context, each taken from its own provider.
 */
package app.core;

import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

public final class ControllerProvider implements Provider {
    public final Provider<CoroutineContext> clientProvider;
    public final Provider<GetCustomerEmailUseCase> settingsProvider;
    public final Provider<ChangeEmailRepository> stateProvider;

    /**
     * The third parameter is an ApplicationInfoProvider stored as the coroutine-context provider,
     * so it must implement Provider of CoroutineContext.
     */
    public ControllerProvider(Provider<ChangeEmailRepository> provider, Provider<GetCustomerEmailUseCase> provider2, ApplicationInfoProvider application) {
        this.stateProvider = provider;
        this.settingsProvider = provider2;
        this.clientProvider = application;
    }

    @Override
    public final Object get() {
        return new ChangeEmailViewModel(this.stateProvider.get(), this.settingsProvider.get(), this.clientProvider.get());
    }
}
