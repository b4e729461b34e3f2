/*
 * Dagger factory that wraps the plain SharedPreferences in SecurePreferences keyed by the
 * DeviceKeyStore's key. The result is typed as plain SharedPreferences, so callers use the usual
 * interface.
 */
package app.core;

import javax.inject.Provider;

public final class EncryptedStoreProvider implements dagger.internal.Factory<android.content.SharedPreferences> {
    private final Provider<android.content.SharedPreferences> preferencesProvider;
    private final Provider<DeviceKeyStore> deviceKeyStoreProvider;

    public EncryptedStoreProvider(Provider preferencesProvider, Provider deviceKeyStoreProvider) {
        this.preferencesProvider = preferencesProvider;
        this.deviceKeyStoreProvider = deviceKeyStoreProvider;
    }

    @Override
    public android.content.SharedPreferences get() {
        // Both providers are asked on every get, so each call builds a new SecurePreferences.
        return newInstance(preferencesProvider.get(), deviceKeyStoreProvider.get());
    }

    public static EncryptedStoreProvider create(Provider preferencesProvider, Provider deviceKeyStoreProvider) {
        return new EncryptedStoreProvider(preferencesProvider, deviceKeyStoreProvider);
    }

    public static android.content.SharedPreferences newInstance(android.content.SharedPreferences preferences, DeviceKeyStore deviceKeyStore) {
        // On a store's first getKey, the key is read from preferences or generated and written
        // there; later calls on the same store reuse its cached key.
        return new SecurePreferences(preferences, ((DeviceKeyProvider) deviceKeyStore).getKey());
    }
}
