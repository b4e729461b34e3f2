/*
 * A Dagger factory that holds thirteen providers and builds a XixoDashboardViewModel from them.
 * Each get call asks every provider for its current value and constructs a new view model, so
 * nothing is cached here unless a provider caches. Providers are matched by position, so the
 * constructor's argument order must line up with the view model's constructor parameters.
 */
package app.core;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import de.rendavia.mticket.utils.CoDispatchers;
import eos.VersionCheck;
import eos.XixoDashboardViewModel;
import javax.inject.Provider;

public final class XixoDashboardViewModelFactory implements dagger.internal.Factory {
    public final Provider<DataStore<Preferences>> asyncDataSourceProvider;
    public final Provider<ErrorTypeLogger> errorLoggerProvider;
    public final Provider<JourneyOptionsPresenter.Factory> optionsFactoryProvider;
    public final Provider<PaymentActionListener> paymentActionListenerProvider;
    public final Provider<Boolean> paymentControlEnabledProvider;
    public final Provider<PermissionTitleProvider> permissionTitleProvider;
    public final Provider<XiXoTicketOverviewPresenter> presenterProvider;
    public final Provider<VersionCheck> remoteConfigRepositoryProvider;
    public final Provider<SessionRepository> sessionRepositoryProvider;
    public final Provider<CoDispatchers> settingsRepositoryProvider;
    public final Provider<ServiceFacade> stateStoreProvider;
    public final Provider<TenantConfig2> tenantConfigProvider;
    public final Provider<TimeProvider> timeProvider;

    /**
     * Raw providers are assigned to typed fields without checks, so a provider of the wrong type
     * fails only later, when get reads its value.
     */
    public XixoDashboardViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13) {
        this.stateStoreProvider = provider;
        this.errorLoggerProvider = provider2;
        this.sessionRepositoryProvider = provider3;
        this.optionsFactoryProvider = provider4;
        this.paymentActionListenerProvider = provider5;
        this.paymentControlEnabledProvider = provider6;
        this.settingsRepositoryProvider = (Provider<CoDispatchers>) provider7;
        this.timeProvider = provider8;
        this.tenantConfigProvider = provider9;
        this.asyncDataSourceProvider = provider10;
        this.presenterProvider = provider11;
        this.remoteConfigRepositoryProvider = provider12;
        this.permissionTitleProvider = provider13;
    }

    @Override
    public final Object get() {
        // paymentControlEnabled is unboxed here, so a provider that returns null throws
        // NullPointerException. The providers are queried left to right, in argument order.
        return new XixoDashboardViewModel(this.stateStoreProvider.get(), this.errorLoggerProvider.get(), this.sessionRepositoryProvider.get(), this.optionsFactoryProvider.get(), this.paymentActionListenerProvider.get(), this.paymentControlEnabledProvider.get().booleanValue(), this.settingsRepositoryProvider.get(), this.timeProvider.get(), this.tenantConfigProvider.get(), this.asyncDataSourceProvider.get(), this.presenterProvider.get(), this.remoteConfigRepositoryProvider.get(), this.permissionTitleProvider.get());
    }
}
