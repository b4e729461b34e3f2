package app.core;

import de.rendavia.xixo.sdk.internal.travel.tariff.job.TariffJobScheduler;
import javax.inject.Provider;

public final class TariffJobFactory implements Provider {
    public final Provider<WorkManagerBase> uuaProvider;

    public TariffJobFactory(Provider<WorkManagerBase> provider) {
        this.uuaProvider = provider;
    }

    @Override
    public final Object get() {
        // A new TariffJobScheduler is built on every call, fetching the WorkManagerBase from the provider
        // each time.
        WorkManagerBase workManagerBase = this.uuaProvider.get();
        return new TariffJobScheduler(workManagerBase);
    }
}
