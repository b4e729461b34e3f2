package app.core;

public final class CredentialStore {
    public final KeyStoreFactory keyStoreFactory;
    public final Integer minimumPasswordLength;

    public CredentialStore(KeyStoreFactory keyStoreFactory, Integer minimumPasswordLength) {
        this.keyStoreFactory = keyStoreFactory;
        this.minimumPasswordLength = minimumPasswordLength;
    }
}
