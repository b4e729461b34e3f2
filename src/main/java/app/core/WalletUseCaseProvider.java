/*
 * Dagger factory that assembles a WalletUseCase from six injected providers: a coroutine
 * dispatcher, the add, remove and state use cases, a journey mapper and the login manager. The
 * static create and newInstance build the factory or the use case directly.
 */
package app.core;

import javax.inject.Provider;

public final class WalletUseCaseProvider implements dagger.internal.Factory<WalletUseCase> {
    /**
     * Each field supplies one constructor argument of WalletUseCase, in the same order as that
     * constructor.
     */
    private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;
    private final Provider<WalletAddUseCase> addUseCaseProvider;
    private final Provider<WalletRemoveUseCase> removeUseCaseProvider;
    private final Provider<WalletStateUseCase> stateUseCaseProvider;
    private final Provider<JourneyMapper> journeyMapperProvider;
    private final Provider<LoginManagerImpl> loginManagerProvider;

    /**
     * The parameters are raw Provider types, so the element types are checked only when get passes
     * each result on to newInstance.
     */
    public WalletUseCaseProvider(Provider dispatcherProvider, Provider addUseCaseProvider, Provider removeUseCaseProvider, Provider stateUseCaseProvider, Provider journeyMapperProvider, Provider loginManagerProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.addUseCaseProvider = addUseCaseProvider;
        this.removeUseCaseProvider = removeUseCaseProvider;
        this.stateUseCaseProvider = stateUseCaseProvider;
        this.journeyMapperProvider = journeyMapperProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    @Override
    public WalletUseCase get() {
        // All six providers are asked anew on each call, left to right, and a fresh WalletUseCase
        // is built. Whether its parts are shared between calls depends on those providers.
        return newInstance(dispatcherProvider.get(), addUseCaseProvider.get(), removeUseCaseProvider.get(), stateUseCaseProvider.get(), journeyMapperProvider.get(), loginManagerProvider.get());
    }

    /**
     * Only wraps the providers; no dependency is requested until get runs.
     */
    public static WalletUseCaseProvider create(Provider dispatcherProvider, Provider addUseCaseProvider, Provider removeUseCaseProvider, Provider stateUseCaseProvider, Provider journeyMapperProvider, Provider loginManagerProvider) {
        return new WalletUseCaseProvider(dispatcherProvider, addUseCaseProvider, removeUseCaseProvider, stateUseCaseProvider, journeyMapperProvider, loginManagerProvider);
    }

    /**
     * Builds the use case from parts already in hand, bypassing the providers.
     */
    public static WalletUseCase newInstance(kotlinx.coroutines.CoroutineDispatcher dispatcher, WalletAddUseCase addUseCase, WalletRemoveUseCase removeUseCase, WalletStateUseCase stateUseCase, JourneyMapper journeyMapper, LoginManagerImpl loginManager) {
        return new WalletUseCase(dispatcher, addUseCase, removeUseCase, stateUseCase, journeyMapper, loginManager);
    }
}
