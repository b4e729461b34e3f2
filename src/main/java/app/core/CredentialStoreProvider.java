/*
 * Dagger factory for CredentialStore: the key store factory is held as a plain value and reused
 * for every store, while the minimum password length is fetched anew on each get.
 */
package app.core;

import javax.inject.Provider;

public final class CredentialStoreProvider implements dagger.internal.Factory<CredentialStore> {
    private final KeyStoreFactory keyStoreFactory;
    private final Provider<Integer> minimumPasswordLengthProvider;

    public CredentialStoreProvider(KeyStoreFactory keyStoreFactory, Provider minimumPasswordLengthProvider) {
        this.keyStoreFactory = keyStoreFactory;
        this.minimumPasswordLengthProvider = minimumPasswordLengthProvider;
    }

    @Override
    public CredentialStore get() {
        // The length must not be null, because CredentialStore unboxes it when comparing it with a
        // password's length.
        return newInstance(keyStoreFactory, minimumPasswordLengthProvider.get());
    }

    public static CredentialStoreProvider create(KeyStoreFactory keyStoreFactory, Provider minimumPasswordLengthProvider) {
        return new CredentialStoreProvider(keyStoreFactory, minimumPasswordLengthProvider);
    }

    public static CredentialStore newInstance(KeyStoreFactory keyStoreFactory, Integer minimumPasswordLength) {
        return new CredentialStore(keyStoreFactory, minimumPasswordLength);
    }
}
