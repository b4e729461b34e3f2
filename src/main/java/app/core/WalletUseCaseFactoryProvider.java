/*
 * Dagger factory that passes the WalletUseCase from its injected provider through unchanged.
 */
package app.core;

import javax.inject.Provider;

public final class WalletUseCaseFactoryProvider implements dagger.internal.Factory<WalletUseCase> {
    private final Provider<WalletUseCase> useCaseProvider;

    public WalletUseCaseFactoryProvider(Provider useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public WalletUseCase get() {
        return newInstance(useCaseProvider.get());
    }

    public static WalletUseCaseFactoryProvider create(Provider useCaseProvider) {
        return new WalletUseCaseFactoryProvider(useCaseProvider);
    }

    public static WalletUseCase newInstance(WalletUseCase useCase) {
        // No wrapping takes place, so get returns exactly the object the injected provider
        // yielded.
        return useCase;
    }
}
