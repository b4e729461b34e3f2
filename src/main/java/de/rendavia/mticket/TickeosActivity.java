/*
 * Runs the library's main screen. onCreate either restores the fragment back stack and pending
 * browser requests from saved state or routes the launch intent into the library, then handles
 * voucher deep links. buildUriWithParams and createDoneCancelUris build the outgoing browser URIs
 * and register a request key in ReEntryHelper.pendingRequests; onNewIntent matches the returning
 * URI to that key and passes the result to the waiting fragment's onActivityResult. onStart and
 * onStop attach and detach session listeners, beacon scanning and backend-sync listening, and a
 * beacon hit flows from onResult through the ticket repository to onItems until stop resets it.
 * The fields resumed, pending and pendingTransaction carry postponed fragment transactions from
 * onPause and onSaveInstanceState to resumePendingFragment.
 */
package de.rendavia.mticket;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.WorkManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.fragment.web.purchase.PurchaseWebFragment;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.model.BrowserData;
import de.rendavia.mticket.services.log.LogWorker;
import de.rendavia.mticket.services.resources.ResourceWorker;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import de.rendavia.mticket.ticket.TickeosTicketActivity;
import de.rendavia.mticket.view.NavigationViewController;

import app.core.ActivityHost;
import app.core.BackendConfig;
import app.core.BackendListener;
import app.core.BackendRegistry;
import app.core.BackendSyncRegistry;
import app.core.BaseFragment;
import app.core.Beacon;
import app.core.BleBeaconScanner;
import app.core.BottomNavigationController;
import app.core.DashboardFragment2;
import app.core.DialogBuilderFactory;
import app.core.EosAlertDialogBuilder;
import app.core.ErrorDialogFactory;
import app.core.FragmentNavigator;
import app.core.InfoOptionFragment;
import app.core.ItemsListener;
import app.core.LibraryInternal;
import app.core.MainThreadGuard;
import app.core.Logger2;
import app.core.NetworkChangedReceiver;
import app.core.NotificationBuilder;
import app.core.PairHolder;
import app.core.PendingTransaction;
import app.core.SensorListener;
import app.core.PreferenceKey;
import app.core.PreferencesHelper;
import app.core.ProductListFragment;
import app.core.ProductListFragment2;
import app.core.ProductVoucherFragment;
import app.core.ServiceLocator;
import app.core.SessionListener;
import app.core.SessionUiHandler;
import app.core.TargetInfo;
import app.core.ThemeHelper;
import app.core.Ticket3;
import app.core.TicketMetaRepositoryWrapper;
import app.core.TickeosActivityCallback;
import app.core.TrackingEvent;
import app.core.WebCookieManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Hosts the library screens. It reacts to beacons (onResult), to ticket inspection (onItems,
 * stop) and to browser returns, and it keeps its fragment back stack and browser
 * callbacks across recreation.
 */
public class TickeosActivity extends ActivityHost implements SensorListener, ItemsListener, BackendListener {
    public static final String TAG = "TickeosActivity";
    /**
     * Extra key under which onNewIntent puts the request's extraData into the intent handed to the
     * waiting fragment's onActivityResult.
     */
    public static final String DATA_KEY = TickeosActivity.class.getName() + ".DATA";
    /**
     * Boolean launch extra. When true, onCreate sets returnToLibrary to false, and onBackPressed
     * then finishes on an empty back stack without consulting defaultBackListener.
     */
    public static final String NO_BACK_LISTENER_KEY = TickeosActivity.class.getName() + ".NO_BACK_LISTENER";
    /**
     * Saved-state key for a copy of LibraryInternal.defaultArgs. On restore, onCreate copies back
     * only the keys that defaultArgs does not already hold.
     */
    public static final String LIB_INTENTS_KEY = TickeosActivity.class.getName() + ".LIB_INTENTS";
    /**
     * Static, so it outlives the activity instance. onCreate builds and registers it only while it
     * is null, so an activity created later reuses the callback built with the first instance.
     */
    public static TickeosActivityCallback stateListener;
    /**
     * Static like stateListener, and added to LibraryInternal's session listeners only once, on
     * the first onCreate that finds it null.
     */
    public static SessionListener libraryListener;
    /**
     * Consulted only when the fragment back stack is empty and returnToLibrary is true. Its
     * interceptBack result decides whether the activity finishes (true) or stays open (false).
     */
    public static TickeosActivity.BackListener defaultBackListener;
    /**
     * Set by the screens through setLocalOnBackPressedListener. After an open drawer, it gets the
     * first chance to consume a back press.
     */
    public TickeosActivity.BackListener backListener;
    /**
     * Derived in onCreate from NO_BACK_LISTENER_KEY. It decides whether defaultBackListener may
     * veto finishing on back.
     */
    public boolean returnToLibrary;
    /**
     * Guards onResult so that only the first beacon triggers a ticket query. stop resets it to
     * false.
     */
    public boolean initialized = false;
    /**
     * Scanner this activity registered with, either in onStart or after permissions are granted.
     * onStop uses it to remove the listener again.
     */
    public BleBeaconScanner permissionRequest;
    /**
     * Last dialog shown by onItems. It is kept so that onStop and stop can dismiss it.
     */
    public AlertDialog inspectionDialog;
    /**
     * Set in resumePendingFragment and cleared in onPause. onItems uses it to choose between a
     * dialog and a notification.
     */
    public boolean resumed;
    /**
     * Created lazily by createDoneCancelUris, putBrowserData or a state restore. Its
     * pendingRequests map ties the result segment of a browser return URI to the fragment that
     * waits for it.
     */
    public ReEntryHelper browserCallbacks;
    /**
     * Built lazily on first call of getEosFragmentManager and bound to the
     * tickeos_fragment_container view id.
     */
    public EosFragmentManager eosFragmentManager;
    /**
     * Built lazily by getNavigationController around the fragment container view, so it needs the
     * content view to exist first.
     */
    public NavigationViewController navigationController;
    /**
     * Created in every onCreate, right after super.onCreate.
     */
    public BottomNavigationController bottomNavigationController;
    /**
     * Registered on the application context in onCreate and unregistered in onDestroy, so each
     * activity instance registers and removes its own receiver.
     */
    private NetworkChangedReceiver networkChangedReceiver;

    @Override
    public final void onResult(Beacon beacon) {
        // The repository is started only on the first beacon after startup or after
        // stop. Only stop clears the flag, so later beacons do nothing
        // until the inspection ends.
        if (!initialized) {
            // This activity is passed as the ItemsListener, whose onItems receives the ticket
            // list.
            new TicketMetaRepositoryWrapper(this).getUnexpiredTickets(this);
        }
        initialized = true;
    }

    @Override
    public final void onItems(List<Ticket3> list) {
        // Only the first ticket is used. An empty list selects the logged-out texts and no ticket
        // link.
        Ticket3 nextTicket = list.isEmpty() ? null : list.get(0);
        // In the foreground a dialog is shown. Otherwise a notification is posted. The dialog is
        // kept so that onStop and stop can dismiss it.
        if (resumed) {
            EosAlertDialogBuilder builder = DialogBuilderFactory.create(this,
                    R.string.eos_ms_dialog_ticket_inspection_in_progress_title, R.string.eos_ms_dialog_ticket_inspection_in_progress_loggedout);
            // The positive button has no listener, so it only closes the dialog.
            builder.setPositiveButton(R.string.eos_ms_dialog_set, null);
            if (nextTicket != null) {
                final String purchaseId = nextTicket.getPurchaseId();
                // With a ticket, the message switches to the logged-in text. A neutral button
                // opens TickeosTicketActivity with the purchase id as the "ticket" extra.
                builder.setMessage(R.string.eos_ms_dialog_ticket_inspection_in_progress_loggedin);
                builder.setNeutralButton(R.string.eos_ms_dialog_ticket_inspection_in_progress_show, (dialog, which) -> {
                    Intent intent = new Intent(TickeosActivity.this, TickeosTicketActivity.class);
                    intent.putExtra("ticket", purchaseId);
                    TickeosActivity.this.startActivity(intent);
                });
            }
            inspectionDialog = builder.show();
        } else {
            Intent intent;
            String message;
            if (nextTicket != null) {
                intent = new Intent(this, TickeosTicketActivity.class);
                intent.putExtra("ticket", nextTicket.getPurchaseId());
                message = getString(R.string.eos_ms_dialog_ticket_inspection_in_progress_loggedin);
            } else {
                intent = new Intent(this, TickeosActivity.class);
                message = getString(R.string.eos_ms_dialog_ticket_inspection_in_progress_loggedout);
            }
            // With request code 0 and FLAG_UPDATE_CURRENT, a repeat post that targets the same
            // activity updates the extras of the existing PendingIntent, so the notification opens
            // the newest purchase id. FLAG_IMMUTABLE keeps the receiver from altering it.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            final NotificationBuilder builder = new NotificationBuilder(this, null);
            builder.notification.icon = R.drawable.eos_ms_app_icon;
            // Title and text both pass through NotificationBuilder.truncateText before the
            // notification is built.
            builder.contentTitle = NotificationBuilder.truncateText(getString(R.string.eos_ms_dialog_ticket_inspection_in_progress_title));
            builder.contentText = NotificationBuilder.truncateText(message);
            builder.contentIntent = pendingIntent;
            final Notification notification = builder.build();
            // The same id 205 is cancelled in stop. A repeated post replaces the
            // earlier notification instead of adding a second one.
            NotificationManagerCompat.from(this).notify(205, notification);
        }
    }

    @Override
    public final void resumePendingFragment() {
        super.resumePendingFragment();
        // Setting resumed here rather than in onResume means onItems shows dialogs only once
        // postponed transactions can run again. Clearing pending lets the navigator commit
        // directly from now on.
        resumed = true;
        FragmentNavigator fragmentNavigator = this.fragmentNavigator;
        fragmentNavigator.pending = false;

        // Execute the fragment transaction that was postponed while paused
        PendingTransaction pendingTransaction = fragmentNavigator.pendingTransaction;
        if (pendingTransaction != null) {
            String tag = pendingTransaction.tag;
            int type = pendingTransaction.type;
            // Type 0 replays a showFragment. Type 1 pops to the saved tag, only if a fragment with
            // that tag still exists, using the "popBackStack_Flags" argument (0 when there are no
            // arguments). Type 2 pops to the first back stack entry.
            if (type == 0) {
                fragmentNavigator.showFragment(pendingTransaction.fragment, pendingTransaction.arguments,
                        pendingTransaction.addToBackStack, tag);
            } else if (type == 1) {
                FragmentManager fragmentManager = fragmentNavigator.fragmentManager;
                if (fragmentManager.findFragmentByTag(tag) != null) {
                    BaseBundle arguments = fragmentNavigator.pendingTransaction.arguments;
                    fragmentManager.popBackStack(fragmentNavigator.pendingTransaction.tag,
                            arguments != null ? arguments.getInt("popBackStack_Flags") : 0);
                }
            } else if (type == 2) {
                fragmentNavigator.popFirstBackStack();
            }
        }
        // Cleared in every case, so a transaction of any other type is dropped without running.
        fragmentNavigator.pendingTransaction = null;
    }

    /**
     * Starts from the target URL and appends one query parameter per primitive parameter whose
     * value is a placeholder. For example, parameters
     * {"ret":"browser_done_url","sid":"session_id"} with the cookie "a=1; shop=XYZ" yield
     * ?ret=<done URI>&sid=XYZ. Primitive values other than the two placeholders are not copied
     * into the URL.
     */
    public final Uri buildUriWithParams(TargetInfo targetInfo, final Fragment baseFragment, final int requestCode, final Parcelable data) {
        String uri = targetInfo.getUrl();
        Uri.Builder url_builder = Uri.parse(uri).buildUpon();
        JsonObject params_group = targetInfo.getParameters();
        if (params_group != null) {
            Uri uri2 = null;
            for (Map.Entry<String, JsonElement> param_kv_pair : params_group.entrySet()) {
                JsonElement param_value = param_kv_pair.getValue();
                if (param_value instanceof JsonPrimitive) {
                    String param_value_as_string = param_value.getAsString();
                    if ("browser_done_url".equals(param_value_as_string)) {
                        // The done URI is created and registered once per call, so several
                        // "browser_done_url" parameters share one request id and one pending
                        // request.
                        if (uri2 == null) {
                            final ReEntryHelper.UriPair uriPair = createDoneCancelUris();
                            uri2 = uriPair.first;
                            registerBrowserCallback(uri2, baseFragment, requestCode, data);
                        }
                        url_builder.appendQueryParameter(param_kv_pair.getKey(), uri2.toString());
                    } else if ("session_id".equals(param_value_as_string)) {
                        WebCookieManager webCookieManager = WebCookieManager.getInstance(PairHolder.getInstance());
                        // The cookies are read for https plus the current backend host.
                        String cookieUrl = "https://" + BackendRegistry.getCurrentBackend().getHost();
                        String cookieString = webCookieManager.webCookieManager.getCookie(cookieUrl);
                        String[] cookies = cookieString != null ? cookieString.split(";") : new String[0];
                        String shopCookie = null;
                        for (String cookie : cookies) {
                            // With a limit of 2, an '=' inside the value stays in the value. Only
                            // the name is trimmed: " shop=XYZ" gives the name "shop" and the value
                            // "XYZ".
                            String[] cookieParts = cookie.split("=", 2);
                            if (cookieParts.length >= 2 && "shop".equals(cookieParts[0].trim())) {
                                shopCookie = cookieParts[1];
                                break;
                            }
                        }
                        // Without a shop cookie, the parameter is left out entirely rather than
                        // added empty.
                        if (shopCookie != null) {
                            url_builder.appendQueryParameter(param_kv_pair.getKey(), shopCookie);
                        }
                    }
                }
                // Parameters of any other kind are ignored.
            }
        }

        return url_builder.build();
    }


    /**
     * Returns a pair of done and cancel URIs that share one fresh request id. The helper is
     * created on first use, which registerBrowserCallback relies on.
     */
    public final ReEntryHelper.UriPair createDoneCancelUris() {
        if (browserCallbacks == null) {
            ReEntryHelper helper = new ReEntryHelper(this, getFragmentNavigator());
            browserCallbacks = helper;
        }
        ReEntryHelper helper = browserCallbacks;
        // The static counter is pre-incremented, so each call gets a new id. For example, if
        // nextRequestCode is 4, both URIs use "5" and the counter stays at 5.
        String requestId = Integer.toString(++ReEntryHelper.nextRequestCode);
        // In Android's intent URI syntax, the S.browser_fallback_url extra gives the web address
        // that a browser opens when it cannot resolve the intent. Here that address is the
        // re-entry URL for the same action and id, and ";end" closes the intent part.
        Uri doneUri = Uri.parse(helper.buildIntentUri("browser_done", requestId) + "S.browser_fallback_url="
                + helper.buildReEntryUrl("browser_done", requestId) + ";end");
        Uri cancelUri = Uri.parse(helper.buildIntentUri("browser_cancel", requestId) + "S.browser_fallback_url="
                + helper.buildReEntryUrl("browser_cancel", requestId) + ";end");
        ReEntryHelper.UriPair uriPair = new ReEntryHelper.UriPair();
        uriPair.first = doneUri;
        uriPair.second = cancelUri;
        return uriPair;
    }

    /**
     * Handles a deep link only when one of its path segments equals the voucher id string
     * resource. The first match is handled and the method returns, so later segments are ignored.
     */
    public final void handleIntentUri(Uri IntentUri) {

        if (IntentUri != null) {
            String sourceType = getResources().getString(R.string.eos_ms_text_product_voucher_id);
            List<String> stringList = IntentUri.getPathSegments();
            for (String string : stringList) {
                if (sourceType.equals(string)) {
                    if (BackendRegistry.getCurrentBackend().hasProductVoucher() || BackendRegistry.getCurrentBackend().hasQrCodeScanner()) {
                        // The link is stored under VOUCHER_LINK_URI. onCreate reads and removes
                        // that key on a later creation and passes it back through this method.
                        PreferencesHelper.putString3(this.getApplicationContext(), PreferenceKey.VOUCHER_LINK_URI, IntentUri.toString());
                        BaseFragment productVoucherFragment = new ProductVoucherFragment();
                        // The "origin" argument is set to "direct" before the fragment is shown on
                        // the back stack under the tag "ProductVoucherFragment".
                        productVoucherFragment.ensureArguments().putString("origin", "direct");
                        getFragmentNavigator().showFragment(productVoucherFragment, null, true, "ProductVoucherFragment");
                    } else {
                        // The product voucher feature is missing.
                        Logger2.log("TickeosActivity", "handleIntentUri product voucher feature is missing");
                        Toast.makeText(this.getApplicationContext(),
                                getResources().getString(R.string.eos_ms_text_product_voucher_feature_is_missing),
                                Toast.LENGTH_LONG)
                                .show();
                    }
                    return;
                }
            }
        } else {
            Logger2.log("TickeosActivity", "handleIntentUri IntentUri == null");
        }
    }

    public final FragmentNavigator getFragmentNavigator() {
        // Created lazily around the host's fragmentManager(). Code that reads
        // this.fragmentNavigator directly depends on this getter having run first, as onCreate
        // does before any restore.
        if (fragmentNavigator == null) {
            fragmentNavigator = new FragmentNavigator(fragmentManager());
        }
        return fragmentNavigator;
    }

    public final EosFragmentManager getEosFragmentManager() {
        if (eosFragmentManager == null) {
            // Lazily bound to the same container id that NavigationViewController wraps.
            eosFragmentManager = new EosFragmentManager(this, fragmentManager(), R.id.tickeos_fragment_container);
        }
        return eosFragmentManager;
    }

    public final NavigationViewController getNavigationController() {
        if (navigationController == null) {
            // findViewById needs the content view to be set, so this must not run before the host
            // has inflated its layout.
            navigationController = new NavigationViewController(this, (FrameLayout) findViewById(R.id.tickeos_fragment_container));
        }
        return navigationController;
    }

    /**
     * Requires browserCallbacks to be non-null: createDoneCancelUris and putBrowserData create it
     * first. The key is the URI's result segment, and a second request with the same key replaces
     * the first.
     */
    public final void registerBrowserCallback(Uri uri, Fragment baseFragment, int requestCode, Parcelable data) {
        ReEntryHelper helper = browserCallbacks;
        String key = ReEntryHelper.extractResultSegment(helper.context, uri);
        // onNewIntent and onSaveInstanceState read the fragment through fragment.get() and skip
        // the request when that returns null.
        ReEntryHelper.FragmentRequest request = new ReEntryHelper.FragmentRequest(baseFragment, requestCode, data);
        helper.pendingRequests.put(key, request);
    }

    public final void putBrowserData(Uri uri, Fragment baseFragment, int requestCode, Parcelable data) {
        // Same as registerBrowserCallback, except that it first creates the helper if no URI has
        // been built yet.
        if (browserCallbacks == null) {
            browserCallbacks = new ReEntryHelper(this, getFragmentNavigator());
        }
        registerBrowserCallback(uri, baseFragment, requestCode, data);
    }

    public final Uri generateRedirectUrl(BrowserData browserData, Fragment baseFragment, int requestCode, Parcelable data) {
        // Wraps the redirect URL and its parameters in a TargetInfo, so the same placeholder
        // substitution and callback registration apply as for other targets.
        TargetInfo targetInfo = new TargetInfo(browserData.getType(), browserData.getRedirectUrl(), null, null, null,
                browserData.getRedirectParameters());
        return buildUriWithParams(targetInfo, baseFragment, requestCode, data);
    }

    public final void removeDoneUri(Intent data) {
        if (browserCallbacks != null && data != null) {
            // Drops the pending request keyed by the result segment of the returned data URI. A
            // later return with the same key then finds no request and delivers nothing.
            browserCallbacks.pendingRequests.remove(ReEntryHelper.extractResultSegment(this, data.getData()));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // With ADJUST_RESIZE, the window shrinks when the soft keyboard opens instead of being
        // overlapped by it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Library, backends and theme are set up before super.onCreate, because Android applies
        // the theme when the views are created and later code reads the current backend.
        LibraryInternal.initialize(this);
        BackendManager.initBackends(this);
        setTheme(ThemeHelper.getTheme(this));
        super.onCreate(savedInstanceState);
        bottomNavigationController = new BottomNavigationController(this);

        // Do not allow pending transaction after onCreate, by default.
        getFragmentNavigator().hasPendingTransaction = false;

        // ensure a valid state restore...
        if (savedInstanceState != null) {

            // Restore only goes on when the initial fragment was saved. onSaveInstanceState skips
            // saving it while a transaction is pending or the navigator is uninitialized.
            FragmentNavigator fragmentNavigator = this.fragmentNavigator;

            String initKey = FragmentNavigator.initFragmentKey;

            if (savedInstanceState.containsKey(initKey)) {
                FragmentManager fragmentManager = fragmentNavigator.fragmentManager;
                fragmentNavigator.currentFragment = fragmentManager.getFragment(savedInstanceState, initKey);
                fragmentNavigator.initialized = true;

                // clear backstack if the first item is something else than expected.
                if (BackendRegistry.getCurrentBackend().hasDashboard()) {
                    if (!"DashboardFragment".equals(fragmentNavigator.currentFragment.getTag())) {
                        fragmentManager.popBackStack(null, 1);
                        fragmentNavigator.initialized = false;
                    }
                } else if (!"TicketListPagerFragment".equals(fragmentNavigator.currentFragment.getTag())) {
                    fragmentManager.popBackStack(null, 1);
                    fragmentNavigator.initialized = false;
                }
            }

            // Browser requests and library extras are restored only for a valid root. Otherwise
            // savedInstanceState becomes null and the intent is routed as on a fresh launch.
            if (fragmentNavigator.initialized) {

                String requestCodeKey = ReEntryHelper.REQUEST_CODE_KEY;
                if (savedInstanceState.containsKey(requestCodeKey)) {

                    ReEntryHelper helper = new ReEntryHelper(this, getFragmentNavigator());
                    browserCallbacks = helper;

                    // The counter is restored so that new request ids do not repeat saved ones.
                    // The current static value is the fallback.
                    ReEntryHelper.nextRequestCode = savedInstanceState.getInt(requestCodeKey, ReEntryHelper.nextRequestCode);

                    // Remove all requests
                    helper.pendingRequests.clear();

                    // Add all saved requests
                    String requestsKey = ReEntryHelper.REQUESTS_KEY;
                    // onSaveInstanceState stores requests under contiguous indices. A count of 2
                    // reads REQUESTS.0 and REQUESTS.1, each with .FRAGMENT, .REQUEST_CODE, .DATA
                    // and a .key.<i> entry holding the map key.
                    int requestCount = savedInstanceState.getInt(requestsKey + ".count");
                    for (int i = 0; i < requestCount; i++) {
                        ReEntryHelper.FragmentRequest fragmentRequest;

                        String requestKey = requestsKey + "." + i;
                        String fragmentKey = requestKey + ".FRAGMENT";

                        Fragment fragment = helper.navigator.fragmentManager.getFragment(
                                savedInstanceState, fragmentKey);
                        // A fragment the manager cannot restore makes the whole entry be skipped,
                        // so its browser return later finds no request.
                        if (fragment != null) {
                            int requestCode = savedInstanceState.getInt(requestKey + ".REQUEST_CODE");
                            Parcelable data = savedInstanceState.getParcelable(requestKey + ".DATA");
                            fragmentRequest = new ReEntryHelper.FragmentRequest(fragment, requestCode, data);
                        } else {
                            fragmentRequest = null;
                        }
                        if (fragmentRequest != null) {
                            String uriKey = requestsKey + ".key." + i;
                            String uri = savedInstanceState.getString(uriKey);
                            helper.pendingRequests.put(uri, fragmentRequest);
                        }
                    }
                }

                Bundle approved_libIntents = savedInstanceState.getBundle(LIB_INTENTS_KEY);
                if (approved_libIntents != null) {
                    for (String approved_key : approved_libIntents.keySet()) {
                        if (!LibraryInternal.defaultArgs.containsKey(approved_key)) {
                            // Only restore Library Intent extras, if nonexistent.
                            LibraryInternal.defaultArgs.putParcelable(approved_key, approved_libIntents.getParcelable(approved_key));
                        }
                    }
                }

            } else {
                // savedInstance was without state
                savedInstanceState = null;
            }

        }

        if (savedInstanceState == null) {
            // the activity was launched
            launchLibraryFromIntent(getIntent(), true);
        }

        // Read from the current intent on every creation, recreations included.
        returnToLibrary = !getIntent().getBooleanExtra(NO_BACK_LISTENER_KEY, false);

        // Both static listeners are registered only by the first instance. Later instances skip
        // registration while the fields remain set.
        if (libraryListener == null) {
            // register library session listener
            libraryListener = new ActivityCallback(this);
            LibraryInternal.addSessionListener(libraryListener);
        }

        if (stateListener == null) {
            stateListener = new TickeosActivityCallback(this);
            ServiceLocator.get(getApplicationContext())
                    .getMobileShopSession()
                    .getDynamicContentListeners().add(stateListener);
        }

        networkChangedReceiver = new NetworkChangedReceiver();
        // Registered on the application context, so onDestroy must unregister it on that same
        // context.
        getApplicationContext().registerReceiver(networkChangedReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        PreferenceKey pendingKey = PreferenceKey.VOUCHER_LINK_URI;
        // A voucher link stored by an earlier handleIntentUri is read, its preference removed, and
        // then handled again.
        String pendingUri = PreferencesHelper.getString2(this, pendingKey, null);
        if (pendingUri != null) {
            Uri IntentUri = Uri.parse(pendingUri);
            PreferencesHelper.remove3(this.getApplicationContext(), pendingKey);
            handleIntentUri(IntentUri);
        }
        // The launch intent's own data is checked for a voucher link as well.
        Uri IntentUri = getIntent().getData();
        handleIntentUri(IntentUri);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The main menu is inflated before super adds its own items.
        getMenuInflater().inflate(R.menu.eos_ms_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Stop Workers
        ManifestSyncWorker.Companion.cancelSync(getApplicationContext());
        // All sync, ticket download and resource work is cancelled when this activity is
        // destroyed, including on a configuration recreate.
        TicketSyncWorker.Companion.cancelSync(getApplicationContext());
        TicketDownloadWorker.Companion.cancelWork(getApplicationContext());
        WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag(ResourceWorker.class.getName());
        // Pairs with the registration in onCreate. A receiver unregistered twice or never
        // registered would make this call throw.
        getApplicationContext().unregisterReceiver(networkChangedReceiver);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A VIEW intent is checked both as a voucher link and as a browser return, using the same
        // URI.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            handleIntentUri(intent.getData());

            if (browserCallbacks != null) {
                Uri uri = intent.getData();
                ReEntryHelper helper = browserCallbacks;
                // The result segment of the returning URI is the key registerBrowserCallback
                // stored. No match means the return is ignored.
                String key = ReEntryHelper.extractResultSegment(helper.context, uri);
                ReEntryHelper.FragmentRequest request = helper.pendingRequests.get(key);
                if (request != null) {
                    Fragment fragment = request.fragment.get();

                    // If the fragment is alive, deliver the result.
                    if (fragment != null) {
                        // The result goes only to a fragment that is still referenced and passes
                        // isAdded(). Host "browser_done" gives RESULT_OK, and any other host gives
                        // RESULT_CANCELED.
                        if (fragment.isAdded()) {
                            Intent returnIntent = new Intent();
                            // The extra data saved with the request and the full return URI go
                            // back to the fragment together.
                            returnIntent.putExtra(DATA_KEY, request.extraData);
                            returnIntent.setData(uri);

                            int resultCode = "browser_done".equals(uri.getHost()) ?
                                    Activity.RESULT_OK :
                                    Activity.RESULT_CANCELED;

                            fragment.onActivityResult(request.requestCode, resultCode, returnIntent);
                        }
                    }
                }
            }
        } else if (intent.getAction()!=null) {
            // Without a dashboard, the product list opens as its own screen for request code 8425,
            // and a tracking event is sent in finally every time. It records RESULT_SUCCESS after
            // the start, RESULT_FAIL by default, or RESULT_EXCEPTION with the throwable when a
            // RuntimeException is caught and rethrown.
            if (intent.getAction().equals("PRODUCT_LIST")) {

                if (!BackendRegistry.getCurrentBackend().hasDashboard()) {
                    MainThreadGuard.ensureMainThread();
                    TrackingEvent.Kind kind = TrackingEvent.Kind.KIND_ACTIVITY;
                    TrackingEvent.Result result = TrackingEvent.Result.RESULT_FAIL;
                    Throwable throwable = null;
                    try {
                        if (!BackendRegistry.getCurrentBackend().lacksShowProductList()) {
                            LibraryIntentBuilder builder = new LibraryIntentBuilder();
                            TickeosLibrary.LibraryAction action = TickeosLibrary.LibraryAction.SHOW_PRODCUT_LIST_SCREEN;
                            builder.setAction(action);
                            builder.setTabEnterAction(action);
                            TickeosActivity.this.startActivityForResult(builder.buildIntent(TickeosActivity.this), 8425);
                            result = TrackingEvent.Result.RESULT_SUCCESS;
                        } else {
                            // Thrown when the backend lacks the product list. It is caught above
                            // only if it is a RuntimeException.
                            throw new MissingLicenseException("ProductList");
                        }
                    } catch (RuntimeException e) {
                        throwable = e;
                        result = TrackingEvent.Result.RESULT_EXCEPTION;
                        throw e;
                    } finally {
                        JsonObject parameters = TrackingEvent.createArgs(TickeosActivity.this);
                        parameters.addProperty("standaloneScreen", Boolean.TRUE);
                        TrackingEvent event = new TrackingEvent(kind,
                                "showProductListScreen",
                                parameters,
                                result,
                                throwable);
                        LibraryInternal.trackEvent(TickeosActivity.this, event);
                    }
                } else {
                    // With a dashboard, the dashboard screen is opened instead, with the same
                    // request code and no tracking event.
                    MainThreadGuard.ensureMainThread();
                    if (!BackendRegistry.getCurrentBackend().hasDashboard()) {
                        throw new MissingLicenseException("Dashboard");
                    }
                    LibraryIntentBuilder builder = new LibraryIntentBuilder();
                    TickeosLibrary.LibraryAction action = TickeosLibrary.LibraryAction.SHOW_DASHBOARD;
                    builder.setAction(action);
                    builder.setTabEnterAction(action);
                    startActivityForResult(builder.buildIntent(this), 8425);
                }

            } else if (intent.getAction().equals("TICKETLIST")) {

                MainThreadGuard.ensureMainThread();
                // The action enum goes into the library's ACTION key and openLibrary routes it.
                Bundle data = new Bundle();
                data.putSerializable("de.rendavia.mticket.TickeosLibrary.ACTION", TickeosLibrary.LibraryAction.SHOW_TICKET_LIST_SCREEN);
                LibraryInternal.openLibrary(this, data);
            }

        } else if (intent.getBundleExtra("de.rendavia.mticket.TickeosLibrary.DATA") != null) {
            launchLibraryFromIntent(intent, false);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Focus is cleared from the focused view before any menu action changes the screen.
        View currentView = this.getCurrentFocus();
        if (currentView != null) {
            currentView.clearFocus();
        }

        int itemId = item.getItemId();
        if (itemId == R.id.tickeos_main_menu_info) {
            // Shows the info screen when it is absent. Otherwise it pops back to it, unless isVisible()
            // holds.
            Fragment fragment = fragmentNavigator.fragmentManager.findFragmentByTag("BaseOptionFragment");
            if (fragment == null) {
                fragmentNavigator.showFragment(new InfoOptionFragment(), null, true, "BaseOptionFragment");
            } else if (!fragment.isVisible()) {
                fragmentNavigator.popBackStack(0, "BaseOptionFragment");
            }
        } else if (itemId == R.id.tickeos_main_menu_buy) {
            // The buy item is looked up by the tag "ProductListFragment", which only the plain
            // ProductListFragment2 branch uses. When the lookup fails, the stack pops to its first
            // entry and a screen is chosen by backend feature: dashboard, web purchase page,
            // favourites list or plain product list.
            Fragment fragment = fragmentNavigator.fragmentManager.findFragmentByTag("ProductListFragment");
            if (fragment == null) {
                fragmentNavigator.popFirstBackStack();
                BackendConfig config = BackendRegistry.getCurrentBackend();
                if (config.hasDashboard()) {
                    DashboardFragment2 dashboardFragment = new DashboardFragment2();
                    fragmentNavigator.showFragment(dashboardFragment, null, true, "DashboardFragment");
                } else if (config.hasProductListPath()) {
                    String url = config.getProductListUrl(this);
                    String title = getString(R.string.eos_ms_headline_product);
                    PurchaseWebFragment purchaseFragment = new PurchaseWebFragment(url, title);
                    getFragmentNavigator().showFragment(purchaseFragment, null, true, "BrowserPurchaseFragment");
                } else if (BackendRegistry.getCurrentBackend().hasProductFavourites()) {
                    BaseFragment productListFragment = new ProductListFragment();
                    productListFragment.ensureArguments().putString("origin", "direct");
                    getFragmentNavigator().showFragment(productListFragment, null, true, "ProductListPagerFragment");
                }else {
                    BaseFragment productListFragment = new ProductListFragment2();
                    productListFragment.ensureArguments().putString("origin", "direct");
                    getFragmentNavigator().showFragment(productListFragment, null, true, "ProductListFragment");
                }
            } else if (!fragment.isVisible()) {
                // Already on the stack but hidden: pop back to it instead of adding a second copy.
                fragmentNavigator.popBackStack(0, "ProductListFragment");
            }
        } else if (itemId == R.id.tickeos_main_menu_purchases) {
            // Purchases pops to the first back stack entry. Items handled here return true, and
            // unknown ids go to super.
            fragmentNavigator.popFirstBackStack();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public final void onPause() {
        // Cleared before super.onPause, so onItems posts notifications from here on. The pending
        // flag makes the navigator postpone transactions until resumePendingFragment.
        resumed = false;

        // Flag, that a fragment resume is pending
        fragmentNavigator.pending = true;

        super.onPause();

        // When loggingEnabled is false, the transition is overridden with 0, 0, so the pause runs
        // without animation.
        if (!LibraryInternal.loggingEnabled) {
            overridePendingTransition(0, 0);
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 3058103 is the code onStart uses for its beacon permission request. Other codes, and
        // empty results, go to super.
        if (requestCode == 3058103 && permissions.length > 0) {
            boolean allGranted = true;

            for (int i = 0; i < permissions.length; i++) {
                // A single denied permission keeps the scanner listener from being attached.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                permissionRequest = BleBeaconScanner.getInstance();
                permissionRequest.addListener(this, this);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SessionUiHandler companion = SessionUiHandler.getInstance(this);
        // The shared SessionUiHandler keeps only a weak reference to the current activity, so a
        // destroyed activity can still be garbage collected.
        companion.activityRef = new WeakReference<>(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // save/restore mechanism for state
        // Currently only one fragment up to now.

        String key = FragmentNavigator.initFragmentKey;

        FragmentNavigator fragmentNavigator = this.fragmentNavigator;

        // The current fragment is saved only when the navigator is initialized and no transaction
        // is pending. onCreate uses its presence to decide whether the saved state is valid.
        if (fragmentNavigator.initialized) {
            if (!fragmentNavigator.hasPendingTransaction) {
                fragmentNavigator.fragmentManager.putFragment(outState, key, fragmentNavigator.currentFragment);
            }
        }

        // Flag, that a fragment resume is pending
        fragmentNavigator.pending = true;

        // Stored so that onCreate can restore library extras missing from defaultArgs after
        // process death.
        outState.putBundle(LIB_INTENTS_KEY, LibraryInternal.defaultArgs);

        // Do not allow pending transaction
        if (fragmentNavigator.hasPendingTransaction) {
            // Do not save any state in this case
            outState = new Bundle();
        }

        ReEntryHelper helper = browserCallbacks;
        if (helper != null) {

            // Store next request code
            String requestsKey = ReEntryHelper.REQUESTS_KEY;
            String requestCodeKey = ReEntryHelper.REQUEST_CODE_KEY;
            // The counter is saved whether or not any request survives, so ids keep rising after a
            // restore.
            outState.putInt(requestCodeKey, ReEntryHelper.nextRequestCode);

            // Store WebFragments
            // Only store requests that have an alive fragment.
            int activeRequests = 0;
            // Indices are assigned only to saved entries, so they stay contiguous. With three
            // requests whose middle fragment is gone, the first and third are saved as .0 and .1
            // and the count is 2.
            for (Map.Entry<String, ReEntryHelper.FragmentRequest> entry : helper.pendingRequests.entrySet()) {
                ReEntryHelper.FragmentRequest request = entry.getValue();
                String requestKey = requestsKey + "." + activeRequests;
                Fragment fragment = request.fragment.get();

                if (fragment != null && fragment.isAdded()) {
                    String fragmentKey = requestKey + ".FRAGMENT";
                    helper.navigator.fragmentManager.putFragment(outState, fragmentKey, fragment);

                    // Store data
                    outState.putInt(requestKey + ".REQUEST_CODE", request.requestCode);
                    outState.putParcelable(requestKey + ".DATA", request.extraData);

                    String uriKey = requestsKey + ".key." + activeRequests;
                    outState.putString(uriKey, entry.getKey());

                    activeRequests++;
                }
            }
            outState.putInt(requestsKey + ".count", activeRequests);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        // Beacon scanning runs only for backends with beacon ticket inspection. With permissions
        // missing, they are requested and onRequestPermissionsResult attaches the scanner once
        // every one is granted.
        if (BackendRegistry.getCurrentBackend().hasBeaconTicketInspection()) {
            if (BleBeaconScanner.getMissingPermissions(this).isEmpty()) {
                permissionRequest = BleBeaconScanner.getInstance();
                permissionRequest.addListener(this, this);
            } else {
                requestPermissions(BleBeaconScanner.getMissingPermissions(this).toArray(new String[0]), 3058103);
            }
        }

        SessionUiHandler companion = SessionUiHandler.getInstance(this);
        // Added here and removed in onStop, so session events reach the handler only while the
        // activity is started.
        LibraryInternal.addTicketListener(companion);
        LibraryInternal.addAccountListener(companion);
        // A manifest sync is started on every onStart with the arguments true and false.
        LibraryInternal.syncManifest(this, true, false);

        // Makes onBackendChanged and onBackendChangeFailed reachable while started. onStop removes
        // it.
        BackendSyncRegistry.ListenerRegistry.addListener(this);

        // Workers for logging
        LogWorker.Companion.schedule(getApplicationContext(), 15L);

        super.onStart();
    }

    @Override
    public final void onStop() {
        SessionUiHandler companion = SessionUiHandler.getInstance(this);
        // Each listener list is changed only after checking that the call runs on the main thread.
        MainThreadGuard.ensureMainThread();
        LibraryInternal.ticketListeners.remove(companion);
        MainThreadGuard.ensureMainThread();
        LibraryInternal.accountListeners.remove(companion);

        // The session dialog and the inspection dialog are dismissed so that no dialog outlives
        // the stopped activity.
        if (companion.dialog != null && companion.dialog.isShowing()) {
            companion.dialog.dismiss();
        }

        if (permissionRequest != null) {
            // The same activity and listener pair as in addListener is removed, so beacons stop
            // reaching onResult.
            permissionRequest.removeListener(TickeosActivity.this, this);
        }

        if (inspectionDialog != null && inspectionDialog.isShowing()) {
            inspectionDialog.dismiss();
        }

        BackendSyncRegistry.ListenerRegistry.removeListener(this);
        super.onStop();
    }

    @Override
    public final void stop() {
        if (inspectionDialog != null) {
            // runOnUiThread makes the dismissal run on the UI thread whichever thread calls stop.
            runOnUiThread(() -> inspectionDialog.dismiss());
        }
        // Removes the notification onItems posted under the same id, 205.
        NotificationManagerCompat.from(this).cancel(205);
        // Resetting the flag lets the next beacon start a new ticket query in onResult.
        initialized = false;
    }

    @Override
    public final void showError(Throwable throwable) {
        // The dialog is built from the throwable and shown at once.
        ErrorDialogFactory.createThrowableDialog(this, throwable).show();
    }

    @Override
    public final void restartActivity() {
        // Marking a pending transaction keeps onSaveInstanceState from storing the current
        // fragment during the restart.
        getFragmentNavigator().hasPendingTransaction = true;
        // Removing the DATA extra means a later launchLibraryFromIntent on this intent no longer
        // sees the earlier library bundle.
        getIntent().removeExtra("de.rendavia.mticket.TickeosLibrary.DATA");
        // A top-level activity is recreated in place. One with a parent activity is finished and
        // restarted with the same intent, with transitions suppressed at each step.
        if (getParent() == null) {
            this.recreate();
        } else {
            Intent intent = getIntent();
            overridePendingTransition(0, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public final void onBackendChanged() {
        // A backend switch restarts the activity so the screens are rebuilt for the new backend.
        restartActivity();
    }

    @Override
    public final void onBackendChangeFailed(Throwable throwable) {
        // A failed backend switch shows the error dialog and leaves the activity as it is.
        showError(throwable);
    }

    public final void launchLibraryFromIntent(Intent intent, boolean isNew) {
        // A missing DATA bundle is replaced by an empty one, so routeAction always receives a
        // bundle.
        Bundle data = intent.getBundleExtra("de.rendavia.mticket.TickeosLibrary.DATA");
        if (data == null) {
            data = new Bundle();
        }

        ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("de.rendavia.cibo.SUPPORTED_PAYMENT_TYPES");
        // The supported payment types extra is copied into the bundle under the same key, so the
        // routed action can read it.
        if (stringArrayListExtra != null) {
            data.putStringArrayList("de.rendavia.cibo.SUPPORTED_PAYMENT_TYPES", stringArrayListExtra);
        }
        LibraryInternal.routeAction(this, data, isNew);
    }

    public interface BackListener {
        /**
         * For backListener, true consumes the press and stops further handling. For
         * defaultBackListener, true lets the activity finish with result 3, and false keeps it
         * open.
         */
        boolean interceptBack();
    }

    /**
     * The shop fragments' form of BackListener: onBackPressed returns true when it consumed the press.
     */
    public interface OnBackPressedListener extends BackListener {
        boolean onBackPressed();

        @Override
        default boolean interceptBack() {
            return onBackPressed();
        }
    }

    public final void setLocalOnBackPressedListener(OnBackPressedListener listener) {
        // Replaces any earlier local listener. Only one listener is active at a time.
        backListener = listener;
    }

    // Clears the listener only if it is still the given one.
    public final void unsetLocalOnBackPressedListener(OnBackPressedListener listener) {
        if (backListener == listener) {
            backListener = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The mask test passes only codes from 0 to 65535. Of those, only 29 is forwarded, to the
        // last fragment in getFragments, and others such as 8425 end here. Larger codes, for
        // example 0x10001, go to super.
        if ((0xFFFF & requestCode) == requestCode) {
            if (requestCode == 29) {
                List<Fragment> fragments = fragmentManager().getFragments();
                if (!fragments.isEmpty()) {
                    fragments.get(fragments.size() - 1).onActivityResult(requestCode, resultCode, data);
                }
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        DrawerLayout drawerLayout = navigationDrawer;
        // When bit 16 of the window flags is set, back presses are ignored entirely.
        if ((getWindow().getAttributes().flags & 16) != 0) {
            return;
        }
        // Order of handling: open drawer, then local listener, then fragment back stack, then
        // defaultBackListener before finishing.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            navigationDrawer.closeDrawers();
        } else if (backListener == null || !backListener.interceptBack()) {
            if (fragmentNavigator.fragmentManager.getBackStackEntryCount() > 0) {
                fragmentNavigator.popTopFragmentIfNeeded();
            } else if (!returnToLibrary || defaultBackListener == null || defaultBackListener.interceptBack()) {
                // Result 3 is set before super.onBackPressed finishes the activity, so the caller
                // receives it.
                setResult(3);
                super.onBackPressed();
            }
        }
    }

}
