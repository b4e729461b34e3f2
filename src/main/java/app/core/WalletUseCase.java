/*
 * Bundles a coroutine dispatcher, the add, remove and state use cases, a journey mapper and the
 * login manager into one holder. The constructor only stores them, in the order they are given.
 */
package app.core;

public final class WalletUseCase {
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final WalletAddUseCase addUseCase;
    public final WalletRemoveUseCase removeUseCase;
    public final WalletStateUseCase stateUseCase;
    public final JourneyMapper journeyMapper;
    public final LoginManagerImpl loginManager;

    public WalletUseCase(kotlinx.coroutines.CoroutineDispatcher dispatcher, WalletAddUseCase addUseCase, WalletRemoveUseCase removeUseCase, WalletStateUseCase stateUseCase, JourneyMapper journeyMapper, LoginManagerImpl loginManager) {
        this.dispatcher = dispatcher;
        this.addUseCase = addUseCase;
        this.removeUseCase = removeUseCase;
        this.stateUseCase = stateUseCase;
        this.journeyMapper = journeyMapper;
        this.loginManager = loginManager;
    }
}
