/*
 * Declares the application's Dagger-style component. Methods that take one target and return void
 * hand that target to the component, and getters expose objects such as SharedPreferences,
 * repositories, the shop session and the tracker. Callers reach all of it through one instance
 * built by the nested Factory.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import de.rendavia.mticket.services.log.LogWorker;
import de.rendavia.mticket.services.resources.ResourceWorker;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import de.rendavia.mticket.services.widget.ProductsWidgetUpdateWorker;
import de.rendavia.mticket.ticket.TickeosTicketActivity;

import kotlinx.coroutines.CoroutineScope;

public interface AppComponent {

    /**
     * register, addCallback, injectHtaccessManifestWrapper, addInvocationRepository and
     * injectBackendListFragment have the same one-target, void shape as the inject methods and
     * differ only in name.
     */
    void register(CoroutineLauncher target);

    CartContextStorage getCartContextStorage();

    void register(IdentifierEventDispatcher target);

    void register(ResubmitMailAction target);

    void addCallback(DashboardFragment2 target);

    void injectHtaccessManifestWrapper(HtaccessManifestWrapper target);

    HtaccessRepository getHtaccessRepository();

    void addInvocationRepository(InvocationRepositoryWrapper target);

    /**
     * Java picks among the inject overloads at compile time by the argument's static type, so each
     * new target type needs its own overload declared here.
     */
    void inject(BaseInfoDialogFragment target);

    void inject(ProductListFragment target);

    void inject(FavoriteListFragment target);

    void inject(ExternalProductFragment target);

    TicketStorageHelper getTicketStorageHelper();

    void inject(ProductsWidgetUpdateWorker target);

    void inject(ProductListFragment2 target);

    void inject(PasswordChangeFragment target);

    void inject(TicketListFragment2 target);

    void inject(TicketListFragment3 target);

    void inject(ReceiptFragment target);

    void inject(LocationFragment target);

    void inject(AccountDeletionFragment target);

    ClientIdProvider getClientIdProvider();

    IntentFactory ticketIntents();

    TicketMetaRepository getTicketRepository();

    ProductRepository getProductRepository();

    void inject(InspectionEvent target);

    SharedPreferences getSharedPreferences();

    NetworkTimeUtils getNetworkTimeUtils();

    MobileShopSession getMobileShopSession();

    Tracker getTracking();

    void inject(TripListFragment target);

    void inject(TickeosTicketActivity target);

    void inject(TicketUserEditFragment target);

    void inject(TicketUserListFragment target);

    void inject(TicketInvocationListFragment target);

    void inject(CreditListFragment target);

    void inject(TicketDownloadWorker target);

    void inject(CustomerDataFragment target);

    void release();

    void inject(InfoOptionFragment target);

    void inject(PaymentListFragment target);

    void inject(ProductFragment target);

    void inject(ProductVoucherFragment target);

    void inject(TicketSyncWorker target);

    void register(ResourceRepositoryWrapper target);

    void inject(SubProductChoiceView target);

    void register(SummaryFragment target);

    void inject(TConnectBrowserFragment target);

    void inject(TicketMetaRepositoryWrapper target);

    void inject(TicketRepositoryWrapperImpl target);

    void inject(ManifestSyncWorker target);

    void inject(ResourceWorker target);

    void inject(LogWorker target);

    void inject(LogSink target);

    void inject(ProductRepositoryWrapperImpl target);

    void inject(ProductActionHandler target);

    void inject(SQLiteToRoomMigrationHelper target);

    /**
     * Unlike the other getters, this one returns the concrete Impl class, so callers depend on
     * that class rather than on an interface.
     */
    BackendChangeUseCaseImpl getBackendChangeUseCase();

    void injectBackendListFragment(BackendListFragment target);

    void inject(TopSellerRepositoryWrapperImpl target);

    void inject(ShopResultHandler target);

    /**
     * The only way shown to build the component; it takes the Android context and a coroutine scope.
     */
    interface Factory {
        /**
         * Both arguments must exist before the component does, so a caller needs the Android
         * context and a coroutine scope before it can make any getter or inject call.
         */
        AppComponent create(Context context, CoroutineScope scope);
    }
}
