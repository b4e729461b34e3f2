package app.core;

public final class ChooseStationViewModelFactory implements InstanceFactory {
    public final ValueProvider<StateStore> stateStoreProvider;
    public final ValueProvider<AppInfo> appInfoProvider;

    public ChooseStationViewModelFactory(ValueProvider provider, ApplicationInfoProvider applicationInfoProvider) {
        this.stateStoreProvider = provider;
        this.appInfoProvider = applicationInfoProvider;
    }

    @Override
    public final Object get() {
        StateStore stateStore = this.stateStoreProvider.get();
        AppInfo appInfo = this.appInfoProvider.get();
        return new ChooseStationViewModel(stateStore, appInfo);
    }
}
