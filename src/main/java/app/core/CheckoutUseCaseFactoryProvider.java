/*
 * Dagger factory that passes a CheckoutUseCase through unchanged. get() returns whatever the
 * wrapped provider returns, and newInstance returns its argument, so no new object is created
 * here.
 */
package app.core;

import javax.inject.Provider;

public final class CheckoutUseCaseFactoryProvider implements dagger.internal.Factory<CheckoutUseCase> {
    private final Provider<CheckoutUseCase> useCaseProvider;

    public CheckoutUseCaseFactoryProvider(Provider useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public CheckoutUseCase get() {
        return newInstance(useCaseProvider.get());
    }

    public static CheckoutUseCaseFactoryProvider create(Provider useCaseProvider) {
        return new CheckoutUseCaseFactoryProvider(useCaseProvider);
    }

    public static CheckoutUseCase newInstance(CheckoutUseCase useCase) {
        return useCase;
    }
}
