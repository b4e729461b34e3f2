/*
 * Dagger factory that builds a new WalletRemoveUseCase on each get, taking the JourneyOptionsModel
 * from the injected provider at that moment. The static create and newInstance build the factory
 * or the use case directly.
 */
package app.core;

import javax.inject.Provider;

public final class WalletRemoveUseCaseProvider implements dagger.internal.Factory<WalletRemoveUseCase> {
    private final Provider<JourneyOptionsModel> repositoryProvider;

    public WalletRemoveUseCaseProvider(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public WalletRemoveUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static WalletRemoveUseCaseProvider create(Provider repositoryProvider) {
        return new WalletRemoveUseCaseProvider(repositoryProvider);
    }

    public static WalletRemoveUseCase newInstance(JourneyOptionsModel repository) {
        return new WalletRemoveUseCase(repository);
    }
}
