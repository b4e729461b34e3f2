/*
 * javax.inject Provider that builds a new PasswordResetViewModel on each get, passing it the
 * handler that repositoryProvider returns at that moment.
 */
package app.core;

import javax.inject.Provider;

public final class PasswordResetViewModelFactory implements Provider {

    public final Provider<PasswordResetHandler> repositoryProvider;

    public PasswordResetViewModelFactory(Provider<PasswordResetHandler> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        PasswordResetHandler repository = this.repositoryProvider.get();
        return new PasswordResetViewModel(repository);
    }
}
