/*
 * Builds a XiXoTicketUseCases from nine injected providers. Each get call fetches a value from
 * every provider in a fixed order and passes them positionally to the constructor, so nothing is
 * cached here and each call creates a new instance. Whether the dependencies themselves are shared
 * depends on their own providers.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.time.ZoneId;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

public final class XiXoTicketUseCasesFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<ServiceFacade> stateStoreProvider;
    public final Provider<DataRepository> dataRepositoryProvider;
    public final Provider<LiveData<Resource<SignalQuality>>> liveDataProvider;
    public final Provider<TenantConfig2> tenantConfigProvider;
    public final Provider<BestPriceService> bestPriceServiceProvider;
    public final Provider<CoroutineContext> coroutineContextProvider;
    /**
     * Supplies a boxed Boolean that get unboxes, so a null from this provider fails with a
     * NullPointerException.
     */
    public final Provider<Boolean> flagProvider;
    public final Provider<ZoneId> zoneIdProvider;

    /**
     * Parameters are raw Provider types assigned to typed fields, so passing them in the wrong
     * order still compiles and only fails later, when get uses the values.
     */
    public XiXoTicketUseCasesFactory(Provider contextProvider, Provider stateStoreProvider,
                      Provider dataRepositoryProvider, Provider liveDataProvider,
                      Provider tenantConfigProvider, Provider bestPriceServiceProvider,
                      Provider coroutineContextProvider, Provider flagProvider, Provider zoneIdProvider) {
        this.contextProvider = contextProvider;
        this.stateStoreProvider = stateStoreProvider;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.liveDataProvider = liveDataProvider;
        this.tenantConfigProvider = tenantConfigProvider;
        this.bestPriceServiceProvider = bestPriceServiceProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.flagProvider = flagProvider;
        this.zoneIdProvider = zoneIdProvider;
    }

    /**
     * Each provider is queried once per call, in field order, and the local order must match the
     * constructor's parameter list.
     */
    @Override
    public final Object get() {
        Context context = contextProvider.get();
        ServiceFacade stateStore = stateStoreProvider.get();
        DataRepository dataRepository = dataRepositoryProvider.get();
        LiveData<Resource<SignalQuality>> liveData = liveDataProvider.get();
        TenantConfig2 tenantConfig = tenantConfigProvider.get();
        BestPriceService bestPriceService = bestPriceServiceProvider.get();
        CoroutineContext coroutineContext = coroutineContextProvider.get();
        boolean flag = flagProvider.get().booleanValue();
        ZoneId zoneId = zoneIdProvider.get();
        return new XiXoTicketUseCases(context, stateStore, dataRepository, liveData, tenantConfig, bestPriceService, coroutineContext, flag, zoneId);
    }
}
