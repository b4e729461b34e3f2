/*
 * Provider that wraps the WorkManager from the injected provider in a new WorkManagerClient on
 * every get call.
 */
package app.core;

import androidx.work.WorkManager;

import javax.inject.Provider;

public final class ProviderWrapper2 implements Provider {
    public final Provider<WorkManager> provider;

    public ProviderWrapper2(TariffLocator provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        WorkManager workManager = provider.get();
        return new WorkManagerClient(workManager);
    }
}
