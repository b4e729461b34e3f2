package app.core;

public final class CredentialCheckUseCase {
    public final CredentialStore credentialStore;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public CredentialCheckUseCase(CredentialStore credentialStore, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.credentialStore = credentialStore;
        this.dispatcher = dispatcher;
    }
}
