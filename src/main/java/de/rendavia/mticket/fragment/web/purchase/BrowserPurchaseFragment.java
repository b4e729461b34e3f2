/*
 * Hosts an in-app purchase flow in a web view and reacts to purchase events raised by its web
 * client. Each page request carries a device identifier header, taken from the backend's ticket
 * security provider when one exists and otherwise from a hashed device id. A cancel, whether from
 * the menu or the client, clears the maintenance cookies and leaves the screen. A success also
 * cancels ticket sync, returns RESULT_OK and notifies library listeners.
 */
package de.rendavia.mticket.fragment.web.purchase;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.web.BaseWebFragment;
import de.rendavia.mticket.helper.DeviceId;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider;
import de.rendavia.mticket.network.MaintenanceCookieStore;
import de.rendavia.mticket.network.TickeosCookieManager;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;

import eos.IdResources;
import eos.TickeosMenuIds;

import java.util.Map;

public class BrowserPurchaseFragment extends BaseWebFragment
        implements BrowserPurchaseWebViewClient.OnPurchaseWebviewEventListener {

    public static final String TAG = "BrowserPurchaseFragment";

    private BrowserPurchaseWebViewClient mWebViewClient;

    @Override
    protected Map<String, String> getAdditionalHttpHeaders() {
        Map<String, String> headers = super.getAdditionalHttpHeaders();
        // Stays null when the active backend has a security provider whose initialisation is not
        // yet done, and the header is then put with a null value.
        String deviceIdentifier = null;
        if (BackendManager.getActiveBackend().hasTicketSecurityProvider()) {
            TicketSecurityProvider security = BackendManager.getActiveBackend().getTicketSecurityProvider(getContext());
            if (security.isInitialisationDone()) {
                deviceIdentifier = security.getDeviceIdentifier();
            }
        } else {
            deviceIdentifier = DeviceId.getHashedDeviceId(getContext());
        }
        headers.put("Device-Identifier", deviceIdentifier);
        LogCat.v(TAG, "getAdditionalHttpHeaders() headers=" + headers);
        return headers;
    }

    @Override
    protected WebViewClient getWebViewClient() {
        if (mWebViewClient == null) {
            // Created once and cached; this fragment receives purchase events and errors, and the
            // close callback pops the back stack.
            mWebViewClient = new BrowserPurchaseWebViewClient(getActivity(), this,
                    () -> getEosFragmentManager().popBackStack());
            mWebViewClient.setOnErrorListener(this);
        }
        return mWebViewClient;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    /**
     * The result comes only from goBackInWebview, so back handling depends on the web view's
     * history and the base implementation is not consulted.
     */
    @Override
    public boolean onBackPressed() {
        // go back in the webview's history if it has one
        return goBackInWebview();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(TickeosMenuIds.eos_ms_browser_purchase, menu);
        // remove info menu item
        menu.removeItem(IdResources.tickeos_main_menu_info);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // getWebViewClient creates the client lazily, so it can still be null here; it is
        // destroyed before the base teardown.
        if (mWebViewClient != null) {
            mWebViewClient.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cancel action takes the same path as a cancel reported by the web client.
        if (item.getItemId() == IdResources.action_cancel) {
            onPurchaseCanceled();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public BrowserPurchaseFragment() {
    }

    public BrowserPurchaseFragment(String url, String headline) {
        super(url, headline);
        // The check runs only after super, so the base constructor has already received the null
        // url before this throws.
        if (url == null) {
            throw new NullPointerException("url");
        }

        // Forces zoom off through the fragment arguments.
        initArguments().putBoolean("zoom_enabled", false);
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onPurchaseCanceled() {
        // Clearing the maintenance store's cookies means a later purchase starts without this
        // session's cookies.
        TickeosCookieManager cookieManager = TickeosCookieManager.getInstance(MaintenanceCookieStore.getInstance());
        cookieManager.deleteAllCookies();

        popBackStackOrFinishActivity();

    }

    @Override
    public void onPurchaseSuccess(String purchaseId) {
        // Sync work is cancelled first, then RESULT_OK is delivered with no data, cookies are
        // cleared and listeners are told the purchase finished, all before the screen is left.
        TicketSyncWorker.Companion.cancel(mActivity);

        deliverResult(Activity.RESULT_OK, null);

        TickeosCookieManager cookieManager = TickeosCookieManager.getInstance(MaintenanceCookieStore.getInstance());
        cookieManager.deleteAllCookies();

        TickeosLibraryInternal.notifyListenerPurchaseFinished(true, false);

        popBackStackOrFinishActivity();
    }
}
