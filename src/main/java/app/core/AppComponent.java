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

/**
 * Component interface: each inject overload fills the members of one target type, and each
 * no-argument method returns one provided object.
 */
public interface AppComponent {

    void register(CoroutineLauncher target);

    void register(IdentifierEventDispatcher target);

    void register(ResubmitMailAction target);

    void addCallback(DashboardFragment2 target);

    void injectHtaccessManifestWrapper(HtaccessManifestWrapper target);

    void addInvocationRepository(InvocationRepositoryWrapper target);

    void inject(BaseInfoDialogFragment target);

    void inject(ProductListFragment target);

    /**
     * Overloads are chosen by the argument's static type, so each worker class has its own inject
     * method. A new worker type needs one added here.
     */
    void inject(ProductsWidgetUpdateWorker target);

    void inject(ProductListFragment2 target);

    /**
     * Plain shared preferences provided by the component.
     */
    SharedPreferences getSharedPreferences();

    NetworkTimeUtils getNetworkTimeUtils();

    MobileShopSession getMobileShopSession();

    void inject(TickeosTicketActivity target);

    void inject(TicketDownloadWorker target);

    void release();

    void inject(TicketSyncWorker target);

    void inject(ManifestSyncWorker target);

    void inject(ResourceWorker target);

    void inject(LogWorker target);

    /**
     * The only way shown to build the component; it takes the Android context and a coroutine scope.
     */
    interface Factory {
        AppComponent create(Context context, CoroutineScope scope);
    }
}
