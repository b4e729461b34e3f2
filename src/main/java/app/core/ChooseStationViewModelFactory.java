/*
 * Dagger factory that builds a new ChooseStationViewModel on every get() from a ServiceFacade and
 * a CoroutineContext.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

import javax.inject.Provider;

public final class ChooseStationViewModelFactory implements dagger.internal.Factory<ChooseStationViewModel> {
    public final Provider<ServiceFacade> stateStoreProvider;
    public final Provider<CoroutineContext> appInfoProvider;

    public ChooseStationViewModelFactory(Provider<ServiceFacade> provider, Provider<CoroutineContext> applicationInfoProvider) {
        this.stateStoreProvider = provider;
        this.appInfoProvider = applicationInfoProvider;
    }

    @Override
    public final ChooseStationViewModel get() {
        // stateStoreProvider supplies the ServiceFacade and appInfoProvider the CoroutineContext;
        // both are queried again on every call.
        ServiceFacade stateStore = this.stateStoreProvider.get();
        CoroutineContext appInfo = this.appInfoProvider.get();
        return new ChooseStationViewModel(stateStore, appInfo);
    }
}
