/*
 * A Factory that builds LoginViewModel instances. get() asks the stored provider for a
 * TConnectRepository on every call and passes it to newInstance, so each call yields a new view
 * model. The static create and newInstance methods let callers build the factory, or a view model,
 * without constructing either directly.
 */
package de.rendavia.mticket.buyticket.login;

import de.rendavia.mticket.fragment.login.connect.TConnectRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
    private final Provider<TConnectRepository> tConnectRepositoryProvider;

    public LoginViewModel_Factory(Provider<TConnectRepository> tConnectRepositoryProvider) {
        this.tConnectRepositoryProvider = tConnectRepositoryProvider;
    }

    @Override
    public LoginViewModel get() {
        return newInstance(tConnectRepositoryProvider.get());
    }

    public static LoginViewModel_Factory create(
            Provider<TConnectRepository> tConnectRepositoryProvider) {
        return new LoginViewModel_Factory(tConnectRepositoryProvider);
    }

    public static LoginViewModel newInstance(TConnectRepository tConnectRepository) {
        return new LoginViewModel(tConnectRepository);
    }
}
