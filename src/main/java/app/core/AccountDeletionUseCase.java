/*
 * Holds a LoginManagerImpl and a CoroutineDispatcher in public final fields; it declares no
 * methods.
 */
package app.core;

public final class AccountDeletionUseCase {
    public final LoginManagerImpl loginManager;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public AccountDeletionUseCase(LoginManagerImpl loginManager, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.loginManager = loginManager;
        this.dispatcher = dispatcher;
    }
}
