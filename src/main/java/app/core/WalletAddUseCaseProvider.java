/*
 * Dagger factory that builds a new WalletAddUseCase on each get, taking the JourneyOptionsModel
 * from the injected provider at that moment. The static create and newInstance build the factory
 * or the use case directly.
 */
package app.core;

import javax.inject.Provider;

public final class WalletAddUseCaseProvider implements dagger.internal.Factory<WalletAddUseCase> {
    private final Provider<JourneyOptionsModel> repositoryProvider;

    public WalletAddUseCaseProvider(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public WalletAddUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static WalletAddUseCaseProvider create(Provider repositoryProvider) {
        return new WalletAddUseCaseProvider(repositoryProvider);
    }

    public static WalletAddUseCase newInstance(JourneyOptionsModel repository) {
        return new WalletAddUseCase(repository);
    }
}
