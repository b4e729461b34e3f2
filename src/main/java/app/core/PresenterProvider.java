/*
 * Provider that builds a new BeoutStateStore around the preferences store from its injected
 * provider on every get call, without keeping the result.
 */
package app.core;

import javax.inject.Provider;

public final class PresenterProvider implements Provider {
    public final Provider<PreferencesStore> storeProvider;

    public PresenterProvider(Provider provider) {
        this.storeProvider = provider;
    }

    @Override
    public final Object get() {
        PreferencesStore store = this.storeProvider.get();
        return new BeoutStateStore(store);
    }
}
