package app.core;

import androidx.work.WorkManager;

import de.rendavia.xixo.sdk.internal.travel.tariff.job.TariffJobScheduler;
import javax.inject.Provider;

public final class TariffJobFactory implements Provider {
    public final Provider<WorkManager> uuaProvider;

    public TariffJobFactory(Provider<WorkManager> provider) {
        this.uuaProvider = provider;
    }

    @Override
    public final Object get() {
        // A new TariffJobScheduler is built on every call, fetching the WorkManager from the provider
        // each time.
        WorkManager workManagerBase = this.uuaProvider.get();
        return new TariffJobScheduler(workManagerBase);
    }
}
