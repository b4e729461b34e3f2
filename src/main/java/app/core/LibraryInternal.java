/*
 * Holds the static state behind the library's public entry points: listener sets, default
 * arguments, parked resource requests and the session and tracker singletons. initialize does its
 * work on the first call only: it moves legacy DES-protected preferences into encrypted
 * preferences, routes session logout events to the session listeners, and loads backends before it
 * checks the stored auth type. openLibrary and routeAction turn a Bundle that carries an action
 * into a root fragment through forwardToFragment. fetchResource and dispatchWorkState work
 * together through pendingResults: a request made while a resource download runs is parked there
 * and answered when the worker reports a matching file. syncManifest and syncTickets enqueue
 * WorkManager jobs and observe their state.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Base64;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import kotlin.text.StringsKt;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.MissingLicenseException;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.TickeosLibraryCustomerStorageSyncEventListener;
import de.rendavia.mticket.fragment.login.LoginFragment;
import de.rendavia.mticket.fragment.login.LoginType;
import de.rendavia.mticket.fragment.web.purchase.PurchaseWebFragment;
import de.rendavia.mticket.services.resources.ResourceWorker;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * All members are static, so every caller in the process shares the same listener sets, parked
 * requests and singletons.
 */
public class LibraryInternal
{
    private static final String TAG = "TickeosLibraryInternal";
    /**
     * Extra under which openLibrary hands the action Bundle to a newly started library activity.
     */
    private static final String DATA_KEY = "de.rendavia.mticket.TickeosLibrary.DATA";
    /**
     * routeAction reads this only when init is true; it picks the screen shown before any
     * requested action.
     */
    private static final String TAB_ENTER_ACTION_KEY = "de.rendavia.mticket.TickeosLibrary.TAB_ENTER_ACTION";
    /**
     * Prefix for the per-backend journey planner intents kept in defaultArgs;
     * getJourneyPlannerIntent appends a dot and the current backend identifier.
     */
    private static final String JOURNEYPLANNER_KEY = "de.rendavia.mticket.TickeosLibrary.JOURNEYPLANNER";
    /**
     * Request code for the activities started by login; openLibrary uses the same value as a
     * literal.
     */
    private static final int REQUEST_CODE = 8425;
    public static final boolean enabled = true;
    public static boolean debugEnabled = false;
    /**
     * Process-wide Bundle; getJourneyPlannerIntent finds an intent only if one was stored here
     * under the composed key.
     */
    public static final Bundle defaultArgs = new Bundle();
    /**
     * Copy-on-write sets let a listener be added while a broadcast iterates, without
     * ConcurrentModificationException, and they keep no duplicates, so add returns false for a
     * listener already present.
     */
    public static final CopyOnWriteArraySet<SessionListener> sessionListeners = new CopyOnWriteArraySet<>();
    public static final CopyOnWriteArraySet<ResourceListener> resourceListeners = new CopyOnWriteArraySet<>();
    public static final CopyOnWriteArraySet<SyncListener> syncListeners = new CopyOnWriteArraySet<>();
    public static final CopyOnWriteArraySet<TicketListener> ticketListeners = new CopyOnWriteArraySet<>();
    public static final CopyOnWriteArraySet<ViewCallbacks> tabListeners = new CopyOnWriteArraySet<>();
    public static final CopyOnWriteArraySet<TicketNavigator> accountListeners = new CopyOnWriteArraySet<>();
    public static final CopyOnWriteArraySet<TickeosLibraryCustomerStorageSyncEventListener> refreshListeners = new CopyOnWriteArraySet<>();
    /**
     * Plain ArrayList: fetchResource appends, dispatchWorkState consumes matches and
     * removePendingResults drops a sender's entries, and none of them lock it.
     */
    public static final ArrayList<PendingResult> pendingResults = new ArrayList<>();
    public static final boolean loggingEnabled = true;
    /**
     * Guards initialize; compareAndSet makes the check and the set one atomic step, so its body
     * runs on the first call only.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static DrawerViewFactory fragmentManagerHolder;
    /**
     * initialize creates this only if it is still null, so a value assigned before initialize is
     * kept.
     */
    public static SessionHolder sessionManager;

    /**
     * initialize installs this as the session's logout callback; it turns the logout start and end
     * events into onSessionStart and onSessionEnd for every registered session listener.
     */
    public static final SessionChangeListener listenerBroadcaster = new SessionChangeListener()
    {
        @Override
        public final void onLogoutStart()
        {
            Iterator iterator = sessionListeners.iterator();
            while (iterator.hasNext())
            {
                SessionListener listener = (SessionListener)iterator.next();
                listener.onSessionStart();
            }
        }

        @Override
        public final void onLogoutEnd()
        {
            Iterator iterator = sessionListeners.iterator();
            while (iterator.hasNext())
            {
                SessionListener listener = (SessionListener)iterator.next();
                listener.onSessionEnd();
            }
        }
    };

    /**
     * Looks up the unique ResourceWorker work. If none of its entries is RUNNING, it opens the
     * resource straight from the repository through the callback. Otherwise it parks a
     * PendingResult that dispatchWorkState completes when the running download reports a file with
     * the same identifier. The lookup waits on the WorkManager future, so the calling thread is
     * held until the future resolves.
     */
    public static void fetchResource(Context context, @NonNull Object sender, @NonNull final String resourceId, final @NonNull StreamCallback callback)
    {
        if (sender == null)
            throw new NullPointerException("sender == null");
        List<WorkInfo> workInfos;
        try
        {
            workInfos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(ResourceWorker.class.getName()).get();
        }
        catch (ExecutionException | InterruptedException e)
        {
            // Both failure kinds of the blocking get are rethrown unchecked, so callers see an
            // IllegalStateException rather than a checked exception.
            throw new IllegalStateException(e);
        }
        Iterator iterator = workInfos.iterator();
        WorkInfo worker;
        // Scans until the first RUNNING entry; an empty list, or one with only queued or finished
        // entries, reaches the repository branch.
        do
        {
            if (!iterator.hasNext())
            {
                ResourceRepositoryWrapper repositoryWrapper = new ResourceRepositoryWrapper(context);
                repositoryWrapper.openResourceByKeyAsync(callback, resourceId);
                return;
            }
            worker = (WorkInfo)iterator.next();
        } while (worker.getState() != WorkInfo.State.RUNNING);
        // a resource download is running: deliver the file once it is ready
        pendingResults.add(new PendingResult()
        {
            @Override
            public void onFile(File file)
            {
                // Try-with-resources closes the stream right after onStream returns, so the
                // callback has to read it before it returns; open and read errors are only logged.
                try (FileInputStream fileStream = new FileInputStream(file)) {
                    callback.onStream(resourceId, fileStream);
                } catch (FileNotFoundException e) {
                    Logger2.warn(TAG, "FileNotFoundException: " + e.getMessage());
                } catch (IOException e) {
                    Logger2.warn(TAG, "IOException: " + e.getMessage());
                }
            }

            @Override
            public void onComplete()
            {
            }

            @Override
            public boolean matchesResource(Resource2 resource)
            {
                // Matching uses the identifier alone, so one download answers every parked request
                // for that identifier.
                return resourceId.equals(resource.getIdentifier());
            }

            @Override
            public Object getSender()
            {
                // removePendingResults compares this with the sender that is going away, to drop
                // its requests.
                return sender;
            }
        });
    }

    /**
     * Shows the requested action's screen and, when init is true, the tab-entry screen first.
     * Example: init is true, no tab action is stored, the backend has a dashboard and the
     * requested action is null, so only the dashboard is shown. If the requested action equals the
     * resolved tab action, the first forward is skipped, so the same screen is not set twice.
     */
    public static void routeAction(@NonNull final TickeosActivity activity, @NonNull final Bundle data, boolean init)
    {
        TickeosLibrary.LibraryAction action = (TickeosLibrary.LibraryAction)data.getSerializable("de.rendavia.mticket.TickeosLibrary.ACTION");
        BackendConfig backendConfig = BackendRegistry.getCurrentBackend();
        TickeosLibrary.LibraryAction enterTabAction;
        if (init)
        {
            enterTabAction = (TickeosLibrary.LibraryAction)data.getSerializable(TAB_ENTER_ACTION_KEY);
            // A missing tab action, or the generic ENTER_TAB value, is resolved to the backend's
            // default landing screen.
            if (enterTabAction == null || enterTabAction == TickeosLibrary.LibraryAction.ENTER_TAB)
                enterTabAction = backendConfig.hasDashboard() ? TickeosLibrary.LibraryAction.SHOW_DASHBOARD : TickeosLibrary.LibraryAction.SHOW_TICKET_LIST_SCREEN;

            if (enterTabAction != action)
            {
                forwardToFragment(activity, data, enterTabAction);
            }
        }

        // A null action after init leaves the tab screen as the only one shown; with init false
        // and a null action, nothing happens.
        if (action != null)
        {
            forwardToFragment(activity, data, action);
        }

    }

    /**
     * Returns null when no intent was stored for the current backend's identifier.
     */
    public static Intent getJourneyPlannerIntent()
    {
        String journeyPlannerKey = JOURNEYPLANNER_KEY + "." + BackendRegistry.getCurrentBackend().getIdentifier();
        return defaultArgs.getParcelable(journeyPlannerKey);
    }

    /**
     * Only the first call does work; later calls return at once, even while the first one is still
     * running on another thread.
     */
    public static void initialize(@NonNull Context context)
    {
        if (initialized.compareAndSet(false, true))
        {
            if (sessionManager == null)
            {
                sessionManager = SessionManagerFactory.create(context);
            }

            Context appContext = context.getApplicationContext();
            EncryptedPrefsHolder encryptedPrefsHolder = new EncryptedPrefsHolder(appContext);
            // mTicketPrefs holds the legacy entries, each read as Base64 DES ciphertext. After the
            // loop, every entry has been copied into the encrypted store and the legacy file is
            // cleared.
            SharedPreferences plainPreferences = appContext.getSharedPreferences("mTicketPrefs", Context.MODE_PRIVATE);
            SharedPreferences encryptedPreferences = encryptedPrefsHolder.getEncryptedSharedPreferences();
            SharedPreferences.Editor editor = encryptedPreferences.edit();
            // move every legacy DES-encrypted value into the encrypted preferences, keeping its type
            for (String key : plainPreferences.getAll().keySet())
            {
                String value = "";
                // An entry with an empty value keeps value empty and is migrated as an empty
                // string.
                String encoded = appContext.getSharedPreferences("mTicketPrefs", Context.MODE_PRIVATE).getString(key, "");
                if (encoded != null && !encoded.equals(""))
                {
                    // The key material is the preference key's bytes, then the device id's bytes,
                    // then a fixed suffix, so decrypting needs the same key name and device id
                    // that were used to write the value.
                    KeyBuilder keyBuilder = new KeyBuilder();
                    keyBuilder.parts = new ArrayList<>();
                    keyBuilder.append(key.getBytes());
                    keyBuilder.append(DeviceIdUtil.getDeviceId(appContext).getBytes());
                    keyBuilder.append(KeyBuilder.KEY_SUFFIX);
                    try
                    {
                        // DESKeySpec uses only the first eight bytes of the built key material.
                        DESKeySpec keySpec = new DESKeySpec(keyBuilder.build());
                        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
                        byte[] encrypted = Base64.decode(encoded, Base64.NO_WRAP);
                        // Given only the algorithm name, Cipher.getInstance uses the provider's
                        // default mode and padding.
                        Cipher cipher = Cipher.getInstance("DES");
                        cipher.init(Cipher.DECRYPT_MODE, secretKey);
                        byte[] decrypted = cipher.doFinal(encrypted);
                        value = new String(decrypted);
                    }
                    catch (InvalidKeyException | InvalidKeySpecException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException | IllegalBlockSizeException e)
                    {
                        e.printStackTrace();
                        value = encoded;
                    }
                }

                // Restores the value's type from its text, trying boolean, int, long and string in
                // that order. Examples: true becomes a boolean, 42 an int, 3000000000 is too large
                // for int and becomes a long, while 1.5 and True (capitalised) stay strings.
                Boolean booleanValue;
                if ("true".equals(value))
                {
                    booleanValue = Boolean.TRUE;
                }
                else if ("false".equals(value))
                {
                    booleanValue = Boolean.FALSE;
                }
                else
                {
                    booleanValue = null;
                }
                if (booleanValue != null)
                {
                    editor.putBoolean(key, booleanValue);
                    continue;
                }
                Number intValue = StringsKt.toIntOrNull(value);
                if (intValue != null)
                {
                    editor.putInt(key, intValue.intValue());
                    continue;
                }
                Number longValue = StringsKt.toLongOrNull(value);
                if (longValue != null)
                {
                    editor.putLong(key, longValue.longValue());
                    continue;
                }
                editor.putString(key, value);
            }
            editor.apply();
            // The legacy store is cleared after the loop, so a later first call in a new process
            // finds nothing left to migrate.
            plainPreferences.edit().clear().apply();

            CookieSyncManager.createInstance(appContext);
            // The tracker is created lazily, and this check-and-set runs under the TrackerRegistry
            // class lock.
            synchronized (TrackerRegistry.class)
            {
                if (TrackerRegistry.instance == null)
                {
                    TrackerRegistry.instance = new TrackerRegistry((Context) new WeakReference<>(appContext).get());
                }
            }
            MobileShopSession session = ServiceLocator.get(appContext).getMobileShopSession();
            // Connects session logout events to the session listeners through listenerBroadcaster.
            session.setLogoutCallback(listenerBroadcaster);
            // Backends are loaded, and one is selected if none is current, before the auth type
            // check below, which reads the current backend.
            BackendRegistry.loadBackends(appContext);
            if (BackendRegistry.currentBackend == null) {
                BackendRegistry.selectActiveBackend(appContext);
            }

            // The stored auth type name falls back to NONE when it is missing or is not a valid
            // constant name.
            String authTypeName = ServiceLocator.get(appContext).getSharedPreferences().getString("tickeos_autty", null);
            AuthType authType;
            if (authTypeName != null) {
                try {
                    authType = AuthType.valueOf(authTypeName);
                } catch (IllegalArgumentException e) {
                    authType = AuthType.NONE;
                }
                if (authType == null) {
                    authType = AuthType.NONE;
                }
            } else {
                authType = AuthType.NONE;
            }
            BackendConfig backendConfig = BackendRegistry.getCurrentBackend();
            // If the current backend disables the stored auth type, the session is ended: an
            // anonymous one through logout, any other through the login-failure path.
            if (MobileShopSession.isAuthTypeDisabled(authType, backendConfig)) {
                if (authType == AuthType.ANONYMOUS) {
                    session.logout();
                } else {
                    session.handleLoginFailure(true, new NoopLogoutListener());
                }
            }

            SQLiteToRoomMigrationHelper ticketDatabaseMigrator = new SQLiteToRoomMigrationHelper(appContext);
            ticketDatabaseMigrator.migrateDatabase();
            // A manager is requested only for backends with secure ticketing; the returned value
            // is not kept.
            if (BackendRegistry.getCurrentBackend().hasSecureTicketingMotics()) {
                BackendRegistry.getCurrentBackend().getMoticsManager(appContext);
            }

            TicketWidgetProvider.refreshAllWidgets(appContext);
            // Registers a listener that clears the purchase confirmation state each time a session
            // ends.
            addSessionListener(new ContextListener(appContext));
            new WebView(appContext);
            // Makes the whole app's night mode follow the system setting.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            XiXoAccessor.initialize(appContext);
        }
    }

    /**
     * Each call builds a new repository wrapper, passes it to the service locator's
     * addInvocationRepository, and then stores the event through it.
     */
    public static void trackEvent(Context context, TrackingEvent event)
    {
        InvocationRepositoryWrapper invocationRepositoryWrapper = new InvocationRepositoryWrapper();
        AppComponent serviceLocator = ServiceLocator.get(context);
        serviceLocator.addInvocationRepository(invocationRepositoryWrapper);
        invocationRepositoryWrapper.insertInvocationEvent(event);
    }

    /**
     * Passes a resource worker state update to the parked fetchResource requests and to the
     * resource listeners. The switch uses WorkInfo.State ordinals: 1 is RUNNING, 2 SUCCEEDED and 3
     * FAILED. A null update and every other state do nothing.
     */
    public static void dispatchWorkState(@NonNull Context context, @Nullable WorkInfo workState)
    {
        if (workState != null)
        {
            switch (workState.getState().ordinal())
            {
                default:
                    break;
                case 1:
                    Data data = workState.getProgress();
                    // Only progress reports whose ProgressType is 10 are handled; they carry the
                    // file path and the resource as JSON.
                    if (data.getInt("ProgressType", -1) == 10)
                    {
                        String resultPath = data.getString("RESULT_PATH");
                        // A missing path yields a null file, which is still passed to the matching
                        // requests and to the listeners.
                        File resultFile = resultPath == null ? null : new File(resultPath);
                        String resultModelJson = data.getString("RESULT_RESOURCE");
                        Parcelable.Creator<Resource2> creator = Resource2.CREATOR;
                        // The resource is rebuilt from its JSON with Gson, and the parked requests
                        // are matched against it by identifier.
                        Resource2 resource = new Gson().fromJson(resultModelJson, Resource2.class);
                        // Walks the parked requests from newest to oldest. Each match gets onFile,
                        // then onComplete, and is then removed, so it is answered only once.
                        ListIterator iterator = pendingResults.listIterator(pendingResults.size());

                        while (iterator.hasPrevious())
                        {
                            PendingResult pending = (PendingResult)iterator.previous();
                            if (pending.matchesResource(resource))
                            {
                                pending.onFile(resultFile);
                                pending.onComplete();
                                iterator.remove();
                            }
                        }

                        // Listeners hear about every handled download, whether or not a parked
                        // request matched it.
                        Iterator iterator1 = resourceListeners.iterator();

                        while (iterator1.hasNext())
                        {
                            ResourceListener listener = (ResourceListener)iterator1.next();
                            listener.onResourceDownloaded(resource, resultFile);
                        }
                    }

                    break;
                // A failed worker reports onResourceDownloadFinished(false) to every resource
                // listener.
                case 3:
                    Iterator iterator1 = resourceListeners.iterator();

                    while (iterator1.hasNext())
                    {
                        ResourceListener listener = (ResourceListener)iterator1.next();
                        listener.onResourceDownloadFinished(false);
                    }

                    break;
                // A succeeded worker reports onResourceDownloadFinished(true) to every resource
                // listener.
                case 2:
                    iterator1 = resourceListeners.iterator();

                    while (iterator1.hasNext())
                    {
                        ResourceListener listener1 = (ResourceListener)iterator1.next();
                        listener1.onResourceDownloadFinished(true);
                    }
            }
        }

    }

    /**
     * Must run on the main thread; returns false for null and for a listener that is already
     * registered.
     */
    @TickeosLibrary.PublicApi
    public static boolean addSessionListener(@Nullable SessionListener listener)
    {
        MainThreadGuard.ensureMainThread();
        return listener != null && sessionListeners.add(listener);
    }

    /**
     * The Google Pay helper hears session changes like any session listener, so a session end
     * drops its pending payment callback.
     */
    public static void registerPaymentHelper(GooglePayHelper helper)
    {
        // Unlike addSessionListener, this has no main-thread check and returns no result.
        sessionListeners.add(helper);
    }

    /**
     * Must run on the main thread; null is ignored, and unlike the boolean variants no result
     * tells whether the listener was new.
     */
    @TickeosLibrary.PublicApi
    public static void addSyncListener(@Nullable SyncListener listener)
    {
        MainThreadGuard.ensureMainThread();
        if (listener != null)
        {
            syncListeners.add(listener);
        }
    }

    @TickeosLibrary.PublicApi
    public static boolean addTicketListener(@Nullable TicketListener listener)
    {
        MainThreadGuard.ensureMainThread();
        return listener != null && ticketListeners.add(listener);
    }

    @TickeosLibrary.PublicApi
    public static boolean addAccountListener(@Nullable TicketNavigator listener)
    {
        MainThreadGuard.ensureMainThread();
        return listener != null && accountListeners.add(listener);
    }

    @TickeosLibrary.PublicApi
    public static void addTabListener(@Nullable ViewCallbacks listener)
    {
        MainThreadGuard.ensureMainThread();
        if (listener != null)
        {
            tabListeners.add(listener);
        }
    }

    /**
     * Either flag can be set on its own; with neither set, nothing is sent.
     */
    public static void notifyRefresh(boolean start, boolean end)
    {
        Iterator iterator;
        // With both flags set, every listener gets onCustomerStorageSyncStarted before any gets onCustomerStorageSyncFinished.
        if (start)
        {
            iterator = refreshListeners.iterator();

            while (iterator.hasNext())
            {
                TickeosLibraryCustomerStorageSyncEventListener listener = (TickeosLibraryCustomerStorageSyncEventListener)iterator.next();
                listener.onCustomerStorageSyncStarted();
            }
        }

        if (end)
        {
            iterator = refreshListeners.iterator();

            while (iterator.hasNext())
            {
                TickeosLibraryCustomerStorageSyncEventListener listener = (TickeosLibraryCustomerStorageSyncEventListener)iterator.next();
                listener.onCustomerStorageSyncFinished();
            }
        }

    }

    /**
     * Removes every parked fetchResource request whose sender equals the given one, walking the
     * indices downward so that a removal does not shift an entry still to be checked. Requests
     * removed this way never get onFile.
     */
    public static void removePendingResults(FormFieldController sender)
    {
        if (sender == null)
            throw new NullPointerException("sender == null");

        for (int i = pendingResults.size() - 1; i >= 0; --i)
        {
            if (sender.equals(pendingResults.get(i).getSender()))
            {
                pendingResults.remove(i);
            }
        }
    }

    /**
     * Throws if a user is already logged in. Backends with native login get the login screen.
     * Other backends need the connect licence and get the browser login, or else
     * MissingLicenseException is thrown. The result returns to the activity under REQUEST_CODE.
     */
    @TickeosLibrary.PublicApi
    public static void login(@NonNull final FragmentActivity context)
    {
        MainThreadGuard.ensureMainThread();
        MainThreadGuard.ensureMainThread();
        if (ServiceLocator.get(context).getMobileShopSession().isLoggedIn())
        {
            throw new IllegalStateException("User is already logged in! Please call TickeosLibrary.logoutCurrentUser(Context) first");
        }
        else
        {
            if (BackendRegistry.getCurrentBackend().hasNativeLogin())
            {
                LibraryIntentBuilder builder = new LibraryIntentBuilder();
                builder.setAction(TickeosLibrary.LibraryAction.SHOW_LOGIN_SCREEN);
                context.startActivityForResult(builder.buildIntent(context), REQUEST_CODE);
            }
            else
            {
                BackendConfig backendConfig = BackendRegistry.getCurrentBackend();
                if (backendConfig.hasNativeLogin())
                {
                    throw new MissingLicenseException("Native Login");
                }
                else if (!backendConfig.hasConnect())
                {
                    throw new MissingLicenseException("Tickeos Connect");
                }
                else
                {
                    LibraryIntentBuilder builder = new LibraryIntentBuilder();
                    builder.setAction(TickeosLibrary.LibraryAction.SHOW_TCONNECTBROWSER_SCREEN);
                    context.startActivityForResult(builder.buildIntent(context), REQUEST_CODE);
                }

            }
        }
    }

    /**
     * Inside a library activity the action is routed in place with init false, and 0 is returned.
     * From any other activity, a new library activity is started with the Bundle under DATA_KEY,
     * and 8425 is returned as the request code the caller will see. Any origin already in the
     * Bundle is replaced by timetable.
     */
    public static int openLibrary(@NonNull Activity context, @NonNull Bundle data)
    {
        data.putString("origin", "timetable");
        if (context instanceof TickeosActivity)
        {
            routeAction((TickeosActivity)context, data, false);
            return 0;
        }
        else
        {
            Intent intent = new Intent(context, TickeosActivity.class);
            intent.putExtra(DATA_KEY, data);
            context.startActivityForResult(intent, 8425);
            return 8425;
        }
    }

    /**
     * Pops the first back-stack entry, then installs the action's screen as the root fragment and
     * passes data along. The switch uses the action's ordinal, so reordering the LibraryAction
     * constants changes which screen each action opens. Ordinals with no case log a warning and
     * fall back to the ticket list.
     */
    public static void forwardToFragment(@NonNull TickeosActivity parent, @NonNull Bundle data, @NonNull TickeosLibrary.LibraryAction action)
    {
        FragmentNavigator fragmentNavigator = parent.getFragmentNavigator();
        fragmentNavigator.popFirstBackStack();
        FragmentManager fragmentManager = fragmentNavigator.fragmentManager;
        switch (action.ordinal())
        {
            case 0:
                fragmentNavigator.setRootFragment(new DashboardFragment2(), data, "DashboardFragment");
                return;
            case 1:
                // Case 1 chooses a product screen in this order: the external preconfiguration web
                // page, then the favourite id, then the rebuy or plain product paths, and for a
                // personal topseller origin an asynchronous product lookup.
                TickeosLibraryProduct product = (TickeosLibraryProduct)data.getParcelable("de.rendavia.mticket.TickeosLibrary.PRODUCT");
                SimpleProduct simpleProduct = (SimpleProduct)data.getParcelable("de.rendavia.mticket.TickeosLibrary.SIMPLE_PRODUCT");
                String url;
                String title;
                if (BackendRegistry.getCurrentBackend().hasExternalPreconfigurationPath())
                {
                    url = BackendRegistry.getCurrentBackend().buildExternalPreconfigurationUrl(parent, product);
                    title = parent.getString(R.string.eos_ms_headline_product);
                    fragmentNavigator.setRootFragment(new PurchaseWebFragment(url, title), data, "BrowserPurchaseFragment");
                    return;
                }

                // The favourite id is stored as a long and narrowed to int; no root fragment is
                // set here, because the handler launches the action itself.
                if (data.containsKey(ProductFragment.FAVOURITE_ID_KEY))
                {
                    (new ProductActionHandler(parent)).launchAction((int)data.getLong(ProductFragment.FAVOURITE_ID_KEY), new ActionDispatcher2(9, parent));
                }
                else if (!data.containsKey("origin") || !"personal_topseller".equals(data.get("origin")))
                {
                    // A rebuy needs both the ticket action and the origin rebuy_ticket. A cart
                    // product action opens an external product screen pushed onto the stack; any
                    // other action becomes the root ProductFragment.
                    if (data.containsKey(ProductFragment.TICKET_ACTION_KEY) && "rebuy_ticket".equals(data.get("origin")))
                    {
                        TicketAction2 ticketAction2 = (TicketAction2)data.getParcelable(ProductFragment.TICKET_ACTION_KEY);
                        if (ticketAction2.isCartProductAction())
                        {
                            ExternalProductFragment productFragment = new ExternalProductFragment();
                            productFragment.pendingCart = (CartProductAction)ticketAction2;
                            productFragment.relationProduct = productFragment.pendingCart.getParams();
                            parent.getFragmentNavigator().showFragment(productFragment, null, true, "ExternalProductFragment");
                        }
                        else
                        {
                            fragmentNavigator.setRootFragment(new ProductFragment((TicketCartProductAction)ticketAction2), data, "ProductFragment");
                        }
                    }
                    else if (product != null)
                    {
                        // A full product takes precedence over a simple product; the chosen one is
                        // put into the fragment's own arguments, and data is passed as well.
                        BaseFragment fragment = new ProductFragment();
                        fragment.ensureArguments().putParcelable("de.rendavia.mticket.TickeosLibrary.PRODUCT", product);
                        fragmentNavigator.setRootFragment(fragment, data, "ProductFragment");
                    }
                    else if (simpleProduct != null)
                    {
                        BaseFragment fragment = new ProductFragment();
                        fragment.ensureArguments().putParcelable("de.rendavia.mticket.TickeosLibrary.SIMPLE_PRODUCT", simpleProduct);
                        fragmentNavigator.setRootFragment(fragment, data, "ProductFragment");
                    }
                    else
                    {
                        fragmentNavigator.setRootFragment(new ProductFragment(), data, "ProductFragment");
                    }
                }
                else
                {
                    // The personal topseller path requires a Product under CART_PRODUCT_KEY.
                    Product cartProduct = (Product)data.getParcelable(ProductFragment.CART_PRODUCT_KEY);
                    // The lookup is asynchronous; TopsellerProductCallback gets the result
                    // together with the cart product and the activity.
                    new ProductRepositoryWrapperImpl(parent).getProductByIdentifier(cartProduct.getProductIdentifier(), new TopsellerProductCallback(cartProduct, parent));
                }

                return;
            case 2:
                fragmentNavigator.setRootFragment(new InfoOptionFragment(), data, "BaseOptionFragment");
                return;
            case 3:
                fragmentNavigator.setRootFragment(new CustomerDataFragment(), data, "CustomerDataFragment");
                return;
            case 4:
                fragmentNavigator.setRootFragment(new PaymentListFragment(true, java.util.Collections.emptyList()), data, "PaymentListFragment");
                return;
            case 5:
                fragmentNavigator.setRootFragment(new PasswordChangeFragment(), data, "CustomerLoginCredentialsFragment");
                return;
            case 6:
                // Native-login backends get the login screen, and all other backends get the
                // browser login.
                if (BackendRegistry.getCurrentBackend().hasNativeLogin())
                {
                    Bundle result = new Bundle();
                    LoginType loginType = LoginType.PURCHASE;
                    result.putString("LOGIN_TYPE_BUNDLE_KEY", "LOGIN");
                    // The login type is published as a fragment result before the login fragment
                    // is installed; FragmentManager keeps a result until a listener for that key
                    // registers, so the fragment can still receive it.
                    fragmentManager.setFragmentResult("LOGIN_TYPE_REQUEST_KEY", result);
                    fragmentNavigator.setRootFragment(new LoginFragment(), data, "LoginFragment");
                    return;
                }

                fragmentNavigator.setRootFragment(new TConnectBrowserFragment(), data, "TConnectBrowserFragment");
                return;
            case 7:
            {
                // Unlike case 6, this always shows the native login screen, whatever the backend.
                Bundle result1 = new Bundle();
                LoginType loginType = LoginType.PURCHASE;
                result1.putString("LOGIN_TYPE_BUNDLE_KEY", "LOGIN");
                fragmentManager.setFragmentResult("LOGIN_TYPE_REQUEST_KEY", result1);
                fragmentNavigator.setRootFragment(new LoginFragment(), data, "LoginFragment");
                return;
            }
            case 8:
                fragmentNavigator.setRootFragment(new TConnectBrowserFragment(), data, "TConnectBrowserFragment");
                return;
            case 9:
                // A backend with a product list path shows that list as a web page; otherwise a
                // backend with favourites gets the pager list, and every other backend gets the
                // plain list.
                if (BackendRegistry.getCurrentBackend().hasProductListPath())
                {
                    url = BackendRegistry.getCurrentBackend().getProductListUrl(parent);
                    title = parent.getString(R.string.eos_ms_headline_product);
                    fragmentNavigator.setRootFragment(new PurchaseWebFragment(url, title), data, "BrowserPurchaseFragment");
                }
                else if (BackendRegistry.getCurrentBackend().hasProductFavourites())
                {
                    fragmentNavigator.setRootFragment(new ProductListFragment(), data, "ProductListPagerFragment");
                }
                else
                {
                    fragmentNavigator.setRootFragment(new ProductListFragment2(), data, "ProductListFragment");
                }

                return;
            case 10:
                fragmentNavigator.setRootFragment(new TicketListFragment3(), data, "TicketListPagerFragment");
                return;
            case 11:
                fragmentNavigator.setRootFragment(new ReceiptFragment(), data, "ReceiptFragment");
                return;
            case 12:
                fragmentNavigator.setRootFragment(new SubscriptionFragment2(), data, "Subscription");
                return;
            default:
                Logger2.warn(TAG, "forwardToFragment: unknown action: " + action);
                fragmentNavigator.setRootFragment(new TicketListFragment3(), data, "TicketListPagerFragment");
        }
    }

    /**
     * Starts a copy of the intent with the current backend identifier added, so the caller's
     * intent is not changed. A null intent is ignored, and a missing target activity is only
     * logged.
     */
    public static void startExternalIntent(@NonNull TickeosActivity parent, @Nullable Intent intent)
    {
        if (intent != null)
        {
            Intent forwardingIntent = new Intent(intent);
            BackendConfig backend = BackendRegistry.getCurrentBackend();
            forwardingIntent.putExtra("de.rendavia.mticket.TickeosLibrary.BACKEND", backend.getIdentifier());

            try
            {
                parent.startActivity(forwardingIntent);
            }
            catch (ActivityNotFoundException | NullPointerException e)
            {
                Logger2.error(TAG, e);
            }
        }

    }

    /**
     * Enqueues a manifest sync for the app's configured locale and, when a request was created,
     * observes it. The finally block records each call as a tracking event: success when a request
     * was enqueued, failure when none was, and exception when a RuntimeException escaped, which is
     * still rethrown.
     */
    @TickeosLibrary.PublicApi
    public static void syncManifest(@NonNull Context context, boolean silent, boolean oldCompleteRefresh)
    {
        TrackingEvent.Kind kind = TrackingEvent.Kind.KIND_CALL;
        MainThreadGuard.ensureMainThread();
        String callName = "syncManifest";
        TrackingEvent.Result result = TrackingEvent.Result.RESULT_FAIL;
        RuntimeException runtimeException = null;

        try
        {
            String locale = ResourceLookup.getStringOrText(context.getResources(), "eos_ms_tickeos_locale").toString();
            OneTimeWorkRequest workRequest = ManifestSyncWorker.Companion.enqueueSync(context, locale, oldCompleteRefresh);
            boolean needsSync = workRequest != null;
            if (needsSync) {
                UUID workRequestId = workRequest.getId();
                WorkManager workManager = WorkManager.getInstance(context);
                LiveData<WorkInfo> workInfoLiveData = workManager.getWorkInfoByIdLiveData(workRequestId);
                // observeForever keeps the observer registered until it is removed from this
                // LiveData, which the observer receives.
                workInfoLiveData.observeForever(new ResourceDownloadObserver(context, silent, workInfoLiveData));
            }

            result = needsSync ? TrackingEvent.Result.RESULT_SUCCESS : TrackingEvent.Result.RESULT_FAIL;
        }
        catch (RuntimeException re)
        {
            runtimeException = re;
            result = TrackingEvent.Result.RESULT_EXCEPTION;
            throw re;
        }
        finally
        {
            JsonObject trackingParams = TrackingEvent.createArgs(context);
            trackingParams.addProperty("silent", silent);
            trackingParams.addProperty("completeRefresh", oldCompleteRefresh);
            TrackingEvent event = new TrackingEvent(kind, callName, trackingParams, result, runtimeException);
            trackEvent(context, event);
        }

    }

    /**
     * Applies the configured locale, then enqueues a ticket sync unless force is false and the
     * last sync was recent. Returns true when a request was enqueued and is being observed by a
     * WorkStatusListener.
     */
    @TickeosLibrary.PublicApi
    public static boolean syncTickets(@NonNull final Context context, boolean wifiOnly, boolean silent, boolean force)
    {
        MainThreadGuard.ensureMainThread();
        LocaleHelper.applyLocale(context, ResourceLookup.getStringOrText(context.getResources(), "eos_ms_tickeos_locale").toString());
        OneTimeWorkRequest workRequest = null;
        boolean recentlySynced = false;
        if (!force)
        {
            // Example: a last sync at 1,000,000 ms with now at 1,500,000 ms falls inside the
            // 900,000 ms window, so the sync is skipped; with now at 2,000,000 ms it is past
            // 1,900,000, so the sync runs. A stored time later than now, as after a reboot resets
            // elapsedRealtime, or the default of -1, never counts as recent.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long lastSync = PreferencesHelper.getLong(context, PreferenceKey.LAST_TICKET_SYNC, -1L);
            // skip when the last sync was less than 15 minutes ago
            recentlySynced = lastSync <= elapsedRealtime && lastSync >= 0L && elapsedRealtime <= lastSync + 900000L;
        }
        if (!recentlySynced)
        {
            WorkManager workManager = WorkManager.getInstance(context);
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(TicketSyncWorker.class);
            builder.addTag("TicketSyncWorker");
            workRequest = builder.build();
            // KEEP leaves any unfinished work of the same unique name in place and drops this
            // request.
            workManager.enqueueUniqueWork(TicketSyncWorker.class.getName(), ExistingWorkPolicy.KEEP, workRequest);
        }

        if (workRequest != null)
        {
            UUID requestId = workRequest.getId();
            LiveData<WorkInfo> workInfoLiveData = WorkManager.getInstance(context).getWorkInfoByIdLiveData(requestId);
            workInfoLiveData.observeForever(new WorkStatusListener(context, silent, wifiOnly, workInfoLiveData));
        }

        return workRequest != null;
    }

    /**
     * Holds the application context passed by initialize. When a session ends, it clears the
     * session's confirmed-purchase flag and the stored confirm-purchase checkbox; it does nothing
     * when a session starts.
     */
    public static class ContextListener implements SessionListener
    {
        public final Context context;

        @Override
        public final void onSessionStart()
        {
        }

        @Override
        public final void onSessionEnd()
        {
            ServiceLocator.get(context).getMobileShopSession().resetConfirmedPurchase(true);
            PreferencesHelper.putBoolean3(context, PreferenceKey.CHECKBOX_CONFIRM_PURCHASE, false);
        }

        public ContextListener(Context context)
        {
            this.context = context;
        }
    }

    /**
     * A parked resource request. dispatchWorkState calls matchesResource, and for a match onFile
     * and then onComplete; removePendingResults compares getSender with the owner that is going
     * away.
     */
    public abstract static class PendingResult
    {
        public abstract void onFile(File file);

        public abstract void onComplete();

        public abstract boolean matchesResource(Resource2 model);

        public abstract Object getSender();
    }

    /**
     * Receives the resource identifier and an open stream; for downloads parked by fetchResource,
     * the stream is closed once onStream returns.
     */
    public interface StreamCallback
    {
        void onStream(String identifier, InputStream stream);
    }
}
