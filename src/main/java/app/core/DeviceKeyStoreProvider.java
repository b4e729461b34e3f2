/*
 * Dagger factory for DeviceKeyStore: each get builds a new store from the provided context, so
 * every instance has its own key cache, though all of them read the same preferences entry.
 */
package app.core;

import javax.inject.Provider;

public final class DeviceKeyStoreProvider implements dagger.internal.Factory<DeviceKeyStore> {
    private final Provider<android.content.Context> contextProvider;

    public DeviceKeyStoreProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DeviceKeyStore get() {
        return newInstance(contextProvider.get());
    }

    public static DeviceKeyStoreProvider create(Provider contextProvider) {
        return new DeviceKeyStoreProvider(contextProvider);
    }

    public static DeviceKeyStore newInstance(android.content.Context context) {
        return new DeviceKeyStore(context);
    }
}
