package app.core;

import java.security.KeyStore;

/**
 * Opens the Android key store that holds the session's credential keys.
 */
public final class KeyStoreFactory {
    public KeyStore create() throws java.security.GeneralSecurityException, java.io.IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore;
    }
}
