/*
 * Holds the profile API, login manager, inputValidator, credential store and dispatcher for a
 * credential change; all five are set once in the constructor, and the class defines no methods of
 * its own.
 */
package app.core;

public final class CredentialChangeUseCase {
    public final AccountManagementApiImpl profileApi;
    public final LoginManagerImpl loginManager;
    public final AdFetcher inputValidator;
    public final CredentialStore credentialStore;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public CredentialChangeUseCase(AccountManagementApiImpl profileApi, LoginManagerImpl loginManager, AdFetcher inputValidator, CredentialStore credentialStore, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.profileApi = profileApi;
        this.loginManager = loginManager;
        this.inputValidator = inputValidator;
        this.credentialStore = credentialStore;
        this.dispatcher = dispatcher;
    }
}
