/*
 * Observer that, for each AuthTokenClient it is given, sets the client's usecase to whatever the
 * injected provider supplies.
 */
package app.core;

import javax.inject.Provider;

public final class AuthTokenUsecaseInjector implements Observer<AuthTokenClient> {
    public final Provider<RequestAuthTokenUsecase> usecaseProvider;

    public AuthTokenUsecaseInjector(Provider<RequestAuthTokenUsecase> provider) {
        this.usecaseProvider = provider;
    }

    @Override
    public final void onChanged(AuthTokenClient event) {
        event.usecase = this.usecaseProvider.get();
    }
}
