/*
 * Static entry point that the rest of the library uses to start background syncs and downloads,
 * open screens and pass results to registered listeners. init prepares shared services once per
 * process, and the sync, template-download, overview-update and login entry points call it before
 * doing their work. Sync and download methods enqueue WorkManager requests and attach LiveData
 * observers that turn work states and progress codes into callbacks on the listener sets held in
 * static fields. A resource-work observer installed by init also serves the pending resource opens
 * queued by asyncOpenResourceByKey and addResourceChangeListener. Screen methods either start
 * TickeosActivity with a data bundle or, inside it, swap fragments through startAction, and
 * per-backend Intents are kept in one static Bundle.
 */
package de.rendavia.mticket.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.EosFragmentManager;
import de.rendavia.mticket.InsertInvocationDbTask;
import de.rendavia.mticket.MissingLicenseException;
import de.rendavia.mticket.TICKeosMobileShopPurchaseWithProductData;
import de.rendavia.mticket.TICKeosMobileShopPurchaseWithSimpleProductData;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosIntentBuilder;
import de.rendavia.mticket.TickeosLibrary.LibraryAction;
import de.rendavia.mticket.TickeosLibraryCustomerStorageSyncEventListener;
import de.rendavia.mticket.TickeosLibraryExternalTracker;
import de.rendavia.mticket.TickeosLibraryLoginEventListener;
import de.rendavia.mticket.TickeosLibraryMessageDownloadEventListener;
import app.core.TickeosLibraryProduct;
import de.rendavia.mticket.TickeosLibraryProductSyncEventListener;
import de.rendavia.mticket.TickeosLibraryPurchaseEventListener;
import de.rendavia.mticket.TickeosLibraryResourceDownloadListener;
import de.rendavia.mticket.TickeosLibraryTicketDownloadEventListener;
import de.rendavia.mticket.TickeosLibraryTicketSyncEventListener2;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.buyticket.payment.PaymentListFragment;
import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.ExternalProductReceiver;
import de.rendavia.mticket.buyticket.product.ProductClickedHandler;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.buyticket.productlist.ProductListFragment;
import de.rendavia.mticket.buyticket.productlist.ProductListPagerFragment;
import de.rendavia.mticket.cache.UrlDrawableCache;
import de.rendavia.mticket.common.ListUtils;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.fragment.customerdata.CustomerDataFragment;
import de.rendavia.mticket.fragment.dashboard.DashboardFragment;
import de.rendavia.mticket.fragment.login.LoginFragment;
import de.rendavia.mticket.fragment.login.LoginType;
import de.rendavia.mticket.fragment.password.CustomerLoginCredentialsFragment;
import de.rendavia.mticket.fragment.receipt.ReceiptFragment;
import de.rendavia.mticket.fragment.seasonticketmanagement.SeasonTicketManagementFragment;
import de.rendavia.mticket.fragment.ticketlist.TicketListPagerFragment;
import de.rendavia.mticket.fragment.web.purchase.BrowserPurchaseFragment;
import de.rendavia.mticket.fragment.web.tconnect.TConnectBrowserFragment;
import de.rendavia.mticket.googlepay.GooglePayAccessor;
import de.rendavia.mticket.helper.ResourceUtils;
import de.rendavia.mticket.model.cartprice.CartProduct;
import app.core.CustomerData;
import de.rendavia.mticket.model.product.BaseFavorite;
import app.core.Resource2;
import de.rendavia.mticket.model.storage.Storage;
import de.rendavia.mticket.model.storage.StorageItem;
import de.rendavia.mticket.model.storage.StorageValidator;
import de.rendavia.mticket.model.storage.StorageValidatorException;
import de.rendavia.mticket.model.tconnect.TConnectServer;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.ClaimTicketRequestBody;
import de.rendavia.mticket.model.ticket.ClaimTicketResponse;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.ticket.action.TicketAction;
import de.rendavia.mticket.model.ticket.action.TicketActionExternal;
import de.rendavia.mticket.model.ticket.action.TicketActionInternal;
import de.rendavia.mticket.options.InfoOptionFragment;
import de.rendavia.mticket.peer.invocation.InvocationEvent;
import de.rendavia.mticket.peer.product.FavoritePeer;
import de.rendavia.mticket.peer.product.ProductPeer;
import de.rendavia.mticket.peer.resource.ResourcePeer;
import de.rendavia.mticket.peer.storage.DeleteStorageCallback;
import de.rendavia.mticket.peer.storage.GetStorageCallback;
import de.rendavia.mticket.peer.storage.SaveStorageCallback;
import de.rendavia.mticket.peer.storage.StorageRepository;
import de.rendavia.mticket.peer.tconnect.TConnectServerPeer;
import de.rendavia.mticket.peer.ticket.TicketStorageHelper;
import de.rendavia.mticket.productdata.ProductDataReverseSearcher;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.customer.CustomerDataGetRequest;
import de.rendavia.mticket.request.customer.CustomerDataRequestCallback;
import de.rendavia.mticket.request.ticket.ClaimTicketRequest;
import de.rendavia.mticket.services.BaseResultReceiver;
import de.rendavia.mticket.services.resources.ResourceWorker;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import de.rendavia.mticket.services.widget.BaseAppWidgetProvider;
import de.rendavia.mticket.services.widget.ProductsWidgetUpdateWorker;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.session.OnSessionChangedListener;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.rendavia.mticket.ticket.ClaimTicketCallback;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.xixo.XiXoAccessor;

import eos.StringIds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every member is static, so all state lives per process and is shared by every caller. The
 * listener sets change only through the add and remove methods shown here, and the flags are
 * changed only by the sync observers, syncManifest and deactivateMessage.
 */
public class TickeosLibraryInternal {
    public static boolean sActionBarDrawerToggleIsBackButton;
    /**
     * Assigned by the first init call that gets past the sInitDone check; it stays null until
     * then.
     */
    public static MobileShopLibrary mobileShopLibrary = null;

    private static final String TAG = "TickeosLibraryInternal";
    /**
     * Created lazily by the first isRunningTest call and reused after that.
     */
    private static AtomicBoolean isRunningTest;
    /**
     * The listener sets are CopyOnWriteArraySets, so each notification loop walks a snapshot. A
     * listener added or removed from inside a callback does not change the loop already running,
     * and adding a listener that is already present returns false.
     */
    private static CopyOnWriteArraySet<TickeosLibraryLoginEventListener> sLoginEventListeners = new CopyOnWriteArraySet<>();
    private static CopyOnWriteArraySet<TickeosLibraryResourceDownloadListener> sResourceDownloadListeners = new CopyOnWriteArraySet<>();
    private static CopyOnWriteArraySet<TickeosLibraryProductSyncEventListener> sProductSyncEventListeners = new CopyOnWriteArraySet<>();
    private static CopyOnWriteArraySet<TickeosLibraryMessageDownloadEventListener> sMessageDownloadEventListeners = new CopyOnWriteArraySet<>();
    private static CopyOnWriteArraySet<TickeosLibraryPurchaseEventListener> sPurchaseEventListeners = new CopyOnWriteArraySet<>();
    private static CopyOnWriteArraySet<TickeosLibraryTicketSyncEventListener2> sTicketSyncEvent2Listeners = new CopyOnWriteArraySet<>();
    private static CopyOnWriteArraySet<TickeosLibraryTicketDownloadEventListener> sTicketDownloadEventListeners = new CopyOnWriteArraySet<>();
    private static final CopyOnWriteArraySet<TickeosLibraryCustomerStorageSyncEventListener> sCustomerStorageSyncEventListeners = new CopyOnWriteArraySet<>();
    /**
     * Plain list of pending resource opens. ResourceWorkObserver scans it and drops one-shot
     * entries, and removeResourceListenersFromSender prunes it by sender; entries match on the
     * resource identifier.
     */
    private static ArrayList<PendingResourceOpen> sWaitingResourceListeners = new ArrayList<>();

    /**
     * The two sync flags start false and turn true only when a sync work reaches SUCCEEDED; no
     * shown code sets them back.
     */
    private static boolean sHasSyncedProducts = false;
    private static boolean sHasSyncedTickets = false;
    /**
     * Set true when the manifest work reports message progress 20 or 22, or when syncManifest
     * enqueues nothing.
     */
    private static boolean sMessagesAreUpToDate = false;
    /**
     * Starts true and is cleared only by deactivateMessage; nothing shown sets it back.
     */
    private static boolean sMessagesAreActive = true;

    /**
     * Null until the first addExternalProductReceiver call; every reader checks for null first.
     */
    private static CopyOnWriteArraySet<ExternalProductReceiver> externalProductReceiverSet;
    /**
     * Set by init after the resource observer is registered; while it is true, later init calls
     * return at once.
     */
    private static boolean sInitDone = false;
    /**
     * Holds Intents keyed by a name prefix plus the backend key. For example, setTicketListIntent
     * with backend "abc" stores under "de.rendavia.mticket.TickeosLibrary.TICKETLIST.abc".
     */
    private static final Bundle sSettings = new Bundle();

    /**
     * init installs this into MobileShopSession; it passes each session change on to every
     * registered login listener.
     */
    private static OnSessionChangedListener sOnSessionChangedListener = new OnSessionChangedListener() {
        @Override
        public void onUserLoggedIn() {
            for (TickeosLibraryLoginEventListener l : sLoginEventListeners) {
                l.onUserLoggedIn();
            }
        }

        @Override
        public void onUserLoggedOut() {
            for (TickeosLibraryLoginEventListener l : sLoginEventListeners) {
                l.onUserLoggedOut();
            }
        }
    };

    /**
     * Returns false for a null listener or for one that is already registered.
     */
    public static boolean addCustomerStorageSyncEventListener(final TickeosLibraryCustomerStorageSyncEventListener listener) {
        return listener != null && sCustomerStorageSyncEventListeners.add(listener);
    }

    /**
     * Creates the set on first use; returns false if the receiver is already present.
     */
    public static boolean addExternalProductReceiver(@NonNull final ExternalProductReceiver externalProductReceiver) {
        if (externalProductReceiverSet == null) {
            externalProductReceiverSet = new CopyOnWriteArraySet<>();
        }
        return externalProductReceiverSet.add(externalProductReceiver);
    }

    public static boolean addLoginEventListener(final TickeosLibraryLoginEventListener listener) {
        return listener != null && sLoginEventListeners.add(listener);
    }

    public static boolean addMessageDownloadEventListener(final TickeosLibraryMessageDownloadEventListener listener) {
        return listener != null && sMessageDownloadEventListeners.add(listener);
    }

    public static boolean addProductSyncEventListener(final TickeosLibraryProductSyncEventListener listener) {
        return listener != null && sProductSyncEventListeners.add(listener);
    }

    public static boolean addPurchaseEventListener(final TickeosLibraryPurchaseEventListener listener) {
        return listener != null && sPurchaseEventListeners.add(listener);
    }

    /**
     * Registers a persistent listener. isOneshot is false, so it fires for every downloaded
     * resource whose identifier equals key until removeResourceListenersFromSender is called with
     * the same sender. Unlike asyncOpenResourceByKey, it does not check whether ResourceWorker is
     * running and never opens the file itself.
     */
    public static void addResourceChangeListener(final Object sender, final String key, final ResourceEventListener listener) {
        sWaitingResourceListeners.add(new PendingResourceOpen() {
            @Override
            public void onResourceChanged(final Context context, final Resource2 resource, final File file) {
                listener.onResourceChange(resource, file);
            }

            @Override
            public boolean isWaitingFor(final Resource2 resource) {
                return key.equals(resource.getIdentifier());
            }

            @Override
            public Object getSender() {
                return sender;
            }

            @Override
            public boolean isOneshot() {
                return false;
            }
        });
    }

    public static boolean addTicketSyncEventListener(final TickeosLibraryTicketSyncEventListener2 listener) {
        return listener != null && sTicketSyncEvent2Listeners.add(listener);
    }

    public static boolean addTicketDownloadEventListener(final TickeosLibraryTicketDownloadEventListener listener) {
        return listener != null && sTicketDownloadEventListeners.add(listener);
    }

    public static boolean addResourceDownloadListener(final TickeosLibraryResourceDownloadListener listener) {
        return listener != null && sResourceDownloadListeners.add(listener);
    }

    public static boolean areMessagesActivated() {
        return sMessagesAreActive;
    }

    public static boolean areMessagesUpToDate() {
        return sMessagesAreUpToDate;
    }

    /**
     * Precondition: sender and key must not be null. While ResourceWorker is working, the open is
     * deferred until that key's file arrives and then fires once. Otherwise it runs synchronously.
     * The listener owns the stream and may receive null.
     */
    public static void asyncOpenResourceByKey(final Context context, final Object sender, @NonNull final String key, @NonNull final ResourceOpenListener rol) {
        // The explicit checks are kept because @NonNull annotations are not enforced at runtime;
        // both failures throw NullPointerException before anything is registered.
        if (sender == null) {
            throw new NullPointerException("sender == null");
        } else if (key == null) {
            throw new NullPointerException("key == null");
        }

        //perform synchronous query of the resource or register the listener and resource key
        if (isResourceWorkerRunning(context)) {
            // The pending entry is one-shot: ResourceWorkObserver removes it after the first
            // matching resource. If no matching resource ever arrives, it stays in the list until
            // its sender is removed.
            sWaitingResourceListeners.add(new PendingResourceOpen() {
                @Override
                public boolean isWaitingFor(final Resource2 resource) {
                    return key.equals(resource.getIdentifier());
                }

                @Override
                public Object getSender() {
                    return sender;
                }

                @Override
                public void onResourceChanged(final Context c, final Resource2 resource, final File file) {
                    // A missing file is swallowed and the listener receives a null stream instead
                    // of an exception.
                    InputStream is = null;
                    try {
                        is = new FileInputStream(file);
                    } catch (FileNotFoundException ignored) {
                    }

                    rol.onOpen(key, is);
                }

                @Override
                public boolean isOneshot() {
                    return true;
                }
            });
        } else {
            // Synchronous path: the listener is called on the caller's thread before this method
            // returns.
            final InputStream is = openResourceByKey(context, key);
            rol.onOpen(key, is);
        }
    }

    /**
     * Maps the manifest work states to listener calls. SUCCEEDED notifies the product-sync
     * listeners, FAILED reads the serialized status from the output data, and RUNNING forwards the
     * message-download progress codes. ENQUEUED, BLOCKED and CANCELLED fall through the switch, so
     * a cancelled sync notifies nobody.
     */
    private static void attachSyncManifestObserver(Context context, final UUID uuid, final boolean suppressErrorDialog) {
        observeUntilFinished(WorkManager.getInstance(context).getWorkInfoByIdLiveData(uuid), workInfo -> {
            if (workInfo != null) {
                switch (workInfo.getState()) {
                    case SUCCEEDED:
                        for (TickeosLibraryProductSyncEventListener l : sProductSyncEventListeners) {
                            l.onProductSyncFinished();
                        }
                        // The flag is set after the listeners run, so a listener that calls
                        // hasSyncedProducts inside onProductSyncFinished during the first sync
                        // still sees false.
                        sHasSyncedProducts = true;
                        break;
                    case FAILED:
                        // The status is read from the output key http_response_status.
                        // suppressErrorDialog only hides the dialog; the listeners still get the
                        // status code.
                        HttpResponseStatus status = HttpResponseStatus.fromJson(workInfo.getOutputData().getString("http_response_status"));
                        if (!suppressErrorDialog) {
                            showCustomErrorDialog(context, status);
                        }

                        for (TickeosLibraryProductSyncEventListener l : sProductSyncEventListeners) {
                            l.onProductSyncFailed(status.getStatusCode());
                        }
                        break;
                    case RUNNING:
                        // -10 is the fallback when no WorkerProgress value is present; it matches
                        // no case, so such updates are ignored.
                        switch (workInfo.getProgress().getInt("WorkerProgress", -10)) {
                            case 20: // message download finished
                                sMessagesAreUpToDate = true;
                                for (TickeosLibraryMessageDownloadEventListener l : sMessageDownloadEventListeners) {
                                    l.onMessageDownloadSuccessful();
                                }
                                break;
                            case 21: // message download failed
                                for (TickeosLibraryMessageDownloadEventListener l : sMessageDownloadEventListeners) {
                                    l.onMessageDownloadFailed();
                                }
                                break;
                            case 22: // no message update
                                sMessagesAreUpToDate = true;
                                for (TickeosLibraryMessageDownloadEventListener l : sMessageDownloadEventListeners) {
                                    l.onMessageDownloadNoChanges();
                                }
                                break;
                        }
                        break;
                }
            }
        });
    }

    /** Observes the work until it is finished; then the observer is removed, so it does not outlive the work. */
    private static void observeUntilFinished(final LiveData<WorkInfo> liveData, final Observer<WorkInfo> observer) {
        // observeForever must be called on the main thread, so every method that reaches here
        // (syncManifest, syncTickets and both downloadTicketTemplates overloads) carries that
        // requirement. The observer has no lifecycle owner, which is why it has to remove itself.
        liveData.observeForever(new Observer<WorkInfo>() {
            @Override
            public void onChanged(WorkInfo workInfo) {
                if (workInfo != null && workInfo.getState().isFinished()) {
                    // The observer is removed before delegating, so the finished state still
                    // reaches the inner observer and no later value does.
                    liveData.removeObserver(this);
                }
                observer.onChanged(workInfo);
            }
        });
    }

    /**
     * Same pattern for the ticket sync work. RUNNING progress codes become meta-download
     * callbacks. SUCCEEDED sets sHasSyncedTickets and then reports the output flag changed, which
     * is false when absent. FAILED shows an optional dialog and reports the status.
     * onTicketSyncFinished comes only from SUCCEEDED, and a cancelled run reports nothing.
     */
    private static void attachSyncObserver(Context context, final UUID uuid, final boolean suppressErrorDialog, final boolean downloadTicketTemplates) {
        observeUntilFinished(WorkManager.getInstance(context).getWorkInfoByIdLiveData(uuid), workInfo -> {
            if (workInfo != null) {
                Data progress;
                switch (workInfo.getState()) {
                    case RUNNING:
                        progress = workInfo.getProgress();
                        switch (progress.getInt("WorkerProgress", -10)) {
                            case 3: // meta download started
                                // The count defaults to 0 when the progress data carries none.
                                int count = progress.getInt("TicketSyncWorkermeta_count", 0);
                                for (TickeosLibraryTicketSyncEventListener2 l : sTicketSyncEvent2Listeners) {
                                    l.onTicketMetaDownloadStarted(count);
                                }
                                break;
                            case 5: // meta download failed
                                // getStringArray returns null when the key is absent, and
                                // Arrays.asList would then throw, so progress codes 4 and 5 need
                                // the id list present in the progress data.
                                String[] idArray = progress.getStringArray("TicketSyncWorkermeta_ticket_list");
                                List<String> ids = Arrays.asList(idArray);
                                LogCat.w(TAG, "onReceiveResult RESULT_META_DOWNLOAD_FAILED(4) ids=" + ids);
                                HttpResponseStatus metaStatus = HttpResponseStatus.fromJson(progress.getString("http_response_status"));
                                for (TickeosLibraryTicketSyncEventListener2 l : sTicketSyncEvent2Listeners) {
                                    l.onTicketMetaDownloadFailed(metaStatus, ids);
                                }
                                break;
                            case 6: // meta download stopped
                                LogCat.w(TAG, "onReceiveResult RESULT_META_STOPPED(5)");
                                // The template download is requested before the listeners hear
                                // onTicketMetaDownloadStopped.
                                if (downloadTicketTemplates) {
                                    downloadTicketTemplates(context);
                                }
                                for (TickeosLibraryTicketSyncEventListener2 l : sTicketSyncEvent2Listeners) {
                                    l.onTicketMetaDownloadStopped();
                                }
                                break;
                            case 4: // meta download finished
                                String[] idArray2 = progress.getStringArray("TicketSyncWorkermeta_ticket_list");
                                List<String> ids2 = Arrays.asList(idArray2);
                                for (TickeosLibraryTicketSyncEventListener2 l : sTicketSyncEvent2Listeners) {
                                    l.onTicketMetaDownloadFinished(ids2);
                                }
                                break;
                        }
                        // progress updates do not reach the finished notification
                        break;
                    case SUCCEEDED:
                        // Unlike the manifest observer, this flag is set before the listeners run,
                        // so hasSyncedTickets is already true inside onTicketSyncFinished.
                        sHasSyncedTickets = true;
                        boolean changed = workInfo.getOutputData().getBoolean("changed", false);
                        for (TickeosLibraryTicketSyncEventListener2 l : sTicketSyncEvent2Listeners) {
                            l.onTicketSyncFinished(changed);
                        }
                        break;
                    case FAILED:
                        HttpResponseStatus status = HttpResponseStatus.fromJson(workInfo.getOutputData().getString("http_response_status"));
                        LogCat.w(TAG, "onReceiveResult RESULT_ERROR(-1) status=" + status);
                        if (!suppressErrorDialog) {
                            showCustomErrorDialog(context, status);
                        }

                        for (TickeosLibraryTicketSyncEventListener2 l : sTicketSyncEvent2Listeners) {
                            l.onTicketSyncFailed(status);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Exchanges an existing ticket for new ones through ClaimTicketRequest, keyed by the old
     * ticket's purchase id. onClaiming fires synchronously before the request. onClaimed later
     * receives either a success message as its first argument or an error text as its second. On
     * success, the new tickets are stored before the old one is deleted, and listeners see the
     * same started, finished and stopped sequence a sync produces, followed by
     * onAllTicketDownloadsFinished. In onError, when the status carries neither a server message
     * nor an exception, the callback is not called.
     */
    public static void claimTicket(Context context, BaseTicketMeta oldMeta, @NonNull final ClaimTicketCallback callback) {
        callback.onClaiming();

        ClaimTicketRequestBody requestBody = new ClaimTicketRequestBody();
        requestBody.setTicketId(oldMeta.getPurchaseId());

        ClaimTicketRequest request = ClaimTicketRequest.create(context, requestBody);
        RequestHandler<ClaimTicketResponse> requestHandler = new RequestHandler<ClaimTicketResponse>(new RequestResultCallback<ClaimTicketResponse>() {
            @Override
            public void onSuccess(ClaimTicketResponse result) {
                // A response without tickets but with a message is reported as error text; with
                // neither, the unknown-error string is used.
                if (result.hasTickets()) {
                    for (TickeosLibraryTicketSyncEventListener2 l : sTicketSyncEvent2Listeners) {
                        l.onTicketMetaDownloadStarted(result.getTickets().size());
                    }

                    // Storing comes first, so if storeTickets throws, deleteTickets is never
                    // reached and the old ticket stays.
                    TicketStorageHelper.storeTickets(context, result.getTickets());

                    //delete the ticket sent to the server
                    TicketStorageHelper.deleteTickets(context, ListUtils.list(oldMeta));

                    for (TickeosLibraryTicketSyncEventListener2 l : sTicketSyncEvent2Listeners) {
                        l.onTicketMetaDownloadFinished(result.getTicketIds());
                        l.onTicketMetaDownloadStopped();
                    }
                    for (TickeosLibraryTicketDownloadEventListener l : sTicketDownloadEventListeners) {
                        l.onAllTicketDownloadsFinished();
                    }
                    callback.onClaimed(result.getMessage(), null);
                } else if (result.hasMessage()) {
                    callback.onClaimed(null, result.getMessage());
                } else {
                    callback.onClaimed(null, context.getString(StringIds.eos_ms_error_unknown_error_occured));
                }
            }

            @Override
            public void onError(HttpResponseStatus errorStatus) {
                LogCat.w(TAG, "onErrorOccured status=" + errorStatus);
                if (errorStatus.getServerMessage() != null) {
                    callback.onClaimed(null, errorStatus.getServerMessage());
                } else if (errorStatus.hasException()) {
                    callback.onClaimed(null, errorStatus.getExceptionMessage());
                }
            }
        }) {
        };

        requestHandler.executeWithName(request, TAG);
    }

    @VisibleForTesting
    public static void deactivateMessage() {
        sMessagesAreActive = false;
    }

    /**
     * The repository's delete takes a StorageItem, so the key is wrapped with an empty value. No
     * StorageValidator check runs here, unlike the save methods.
     */
    public static void deleteFromCustomerStorage(@NonNull final Context context,
                                                 @NonNull final String storageName,
                                                 @NonNull final String key,
                                                 @NonNull final DeleteStorageCallback callback) {
        getStorage(context).delete(storageName, new StorageItem(key, ""), callback);
    }

    /**
     * Requests templates with an empty id list and returns false when TicketDownloadWorker
     * enqueues nothing. The receiver gets a Handler bound to the main looper.
     */
    public static boolean downloadTicketTemplates(final Context context) {
        init(context);
        Handler handler = new Handler(Looper.getMainLooper());
        return startTicketDownload(context, new TicketDownloadResultReceiver(handler), new ArrayList<>());
    }

    /**
     * Runs up to two actions. With enterTab true, it first starts the tab action, taken from
     * TAB_ENTER_ACTION or, when that is null or ENTER_TAB, from the backend default; then it runs
     * the requested ACTION. Example: enterTab true, no TAB_ENTER_ACTION, a backend with a
     * dashboard and ACTION SHOW_PRODUCT_SCREEN gives SHOW_DASHBOARD and then SHOW_PRODUCT_SCREEN.
     * If ACTION were SHOW_DASHBOARD, it would run only once. A null ACTION with enterTab false
     * does nothing.
     */
    public static void forwardToFragment(TickeosActivity activity, Bundle dataBundle, boolean enterTab) {
        LibraryAction action = (LibraryAction) dataBundle.getSerializable("de.rendavia.mticket.TickeosLibrary.ACTION");

        Backend backend = BackendManager.getActiveBackend();
        if (enterTab) {
            LibraryAction enterTabAction = (LibraryAction) dataBundle.getSerializable("de.rendavia.mticket.TickeosLibrary.TAB_ENTER_ACTION");
            if (enterTabAction == null || enterTabAction == LibraryAction.ENTER_TAB) {
                if (backend.hasFeatureDashboard()) {
                    enterTabAction = LibraryAction.SHOW_DASHBOARD;
                } else {
                    enterTabAction = LibraryAction.SHOW_TICKET_LIST_SCREEN;
                }
            }
            // Skipped when equal, so the same screen is not set up twice in a row.
            if (enterTabAction != action) {
                startAction(activity, dataBundle, enterTabAction);
            }
        }

        if (action != null) {
            startAction(activity, dataBundle, action);
        }
    }

    /**
     * Returns null for a null identifier or when no resource stream is found. Otherwise it decodes
     * the stream and then closes it, only logging a failed close. createFromStream itself returns
     * null for data it cannot decode.
     */
    public static Drawable getDrawableByIdentifier(final Context context, final String identifier) {
        if (identifier == null) {
            return null;
        }

        Drawable back = null;

        final InputStream is = openResourceByKey(context, identifier);
        if (is != null) {
            back = Drawable.createFromStream(is, null);
            try {
                is.close();
            } catch (IOException e) {
                LogCat.e(TAG, "IOException: " + e.getMessage());
            }
        }

        return back;
    }

    /**
     * When no receiver was ever added, this returns a new empty set that is not stored, so adding
     * to it registers nothing. Otherwise it returns the live set.
     */
    public static Set<ExternalProductReceiver> getExternalProductReceiverSet() {
        if (externalProductReceiverSet == null) {
            return new CopyOnWriteArraySet<>();
        } else {
            return externalProductReceiverSet;
        }
    }

    public static void getFromCustomerStorage(@NonNull final Context context,
                                              @NonNull final String storageName,
                                              @NonNull final String key,
                                              @NonNull final GetStorageCallback<StorageItem> callback) {
        getStorage(context).getStorageItem(storageName, key, callback);
    }

    public static Intent getJourneyPlannerIntent() {
        // The key is the JOURNEYPLANNER prefix plus the active backend key; the result is null
        // when nothing was set for that backend.
        return getSetting("de.rendavia.mticket.TickeosLibrary.JOURNEYPLANNER." + BackendManager.getActiveBackend().getKey());
    }

    public static Intent getProductListIntent() {
        return getSetting("de.rendavia.mticket.TickeosLibrary.PRODUCTLIST." + BackendManager.getActiveBackend().getKey());
    }

    /**
     * A null key throws; a missing path gives null rather than a File. The lookup is scoped to the
     * active backend's key.
     */
    public static File getResourceFileByKey(final Context context, final String key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }

        final String path = new ResourcePeer(context, DatabaseProvider.getInstance(context), BackendManager.getActiveBackend().getKey()).queryResourcePathByKey(key);
        return path == null ? null : new File(path);
    }

    /**
     * Returns null when the name is absent or holds a value that is not Parcelable.
     */
    public static Intent getSetting(final String name) {
        return sSettings.getParcelable(name);
    }

    /**
     * Returns the live Bundle, so callers can change the stored settings directly.
     */
    public static Bundle getSettings() {
        return sSettings;
    }

    /**
     * The storage repository comes from the main dependency component on every call; nothing is
     * cached here.
     */
    private static StorageRepository getStorage(final Context context) {
        return MainComponentLocator.getMainComponent(context).getStorage();
    }

    public static Intent getTicketListIntent() {
        return getSetting("de.rendavia.mticket.TickeosLibrary.TICKETLIST." + BackendManager.getActiveBackend().getKey());
    }

    /**
     * Both purchase queries delegate unchanged to ProductDataReverseSearcher.
     */
    public static Collection<TICKeosMobileShopPurchaseWithProductData> getValidPurchasesWithProductData(final Context context) {
        return ProductDataReverseSearcher.getValidPurchasesWithProductData(context);
    }

    public static Collection<TICKeosMobileShopPurchaseWithSimpleProductData> getValidPurchasesWithSimpleProductData(final Context context) {
        return ProductDataReverseSearcher.getValidPurchasesWithSimpleProductData(context);
    }

    public static boolean hasSyncedProducts() {
        return sHasSyncedProducts;
    }

    public static boolean hasSyncedTickets() {
        return sHasSyncedTickets;
    }

    /**
     * One-time process setup; the application context is used for everything kept beyond the call.
     * sInitDone is set only after the resource observer is registered and the ticket security
     * provider is requested, so if an earlier step throws, the next call starts over; the steps
     * after the flag are not retried. registerResourceWorkObserver uses observeForever, so the
     * first call must come from the main thread.
     */
    public static void init(final Context context) {
        if (sInitDone) {
            return;
        }
        // Receives the context as passed, not the application context derived on the next line.
        mobileShopLibrary = MobileShopLibraryFactory.INSTANCE.initialize(context);
        final Context ctx = context.getApplicationContext();
        ServiceUtils.initStoredTime(ctx);

        // Load the AsyncTask class ahead of its first use
        try {
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException ignored2) {
        }

        // This is needed for webview cookies
        CookieSyncManager.createInstance(ctx);

        Tracking.init(ctx);

        MobileShopSession.setOnSessionChangedListener(sOnSessionChangedListener);

        // Backends are set up here, before any later step reads BackendManager.getActiveBackend().
        BackendManager.initBackends(ctx);

        UrlDrawableCache.initDefault(ctx);

        // Registered once per process; the observer stays attached for the life of the process.
        registerResourceWorkObserver(ctx);

        if (BackendManager.getActiveBackend().hasTicketSecurityProvider()) {
            BackendManager.getActiveBackend().getTicketSecurityProvider(ctx);
        }

        sInitDone = true;

        BaseAppWidgetProvider.init(ctx);

        // Revokes the purchase confirmation when the user logs out
        TickeosLibraryInternal.addLoginEventListener(new MyTickeosLibraryLoginEventListener(ctx));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Instantiate a WebView once during initialization
            new WebView(ctx);
        }

        // Dark mode follows the system only for backends with the dark-mode feature; all others
        // are forced to light mode.
        AppCompatDelegate.setDefaultNightMode(
                BackendManager.getActiveBackend().hasFeatureDarkMode() ?
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM :
                        AppCompatDelegate.MODE_NIGHT_NO
        );

        XiXoAccessor.INSTANCE.initialize(ctx);
        GooglePayAccessor googlePayAccessor = GooglePayAccessor.getInstance();
        // init runs only when isAvailable reports status 0.
        if (googlePayAccessor.isAvailable(ctx).getStatus() == 0) {
            googlePayAccessor.init(ctx);
        }
    }

    /**
     * A null context is silently ignored; the task receives the application context.
     */
    public static void insertInvocation(final Context context, final InvocationEvent event) {
        if (context != null) {
            new InsertInvocationDbTask(context.getApplicationContext(), event).execute();
        }
    }

    /**
     * Detects a test run by whether the Espresso class can be loaded. The answer is computed once
     * under the class lock and cached.
     */
    public static synchronized boolean isRunningTest() {
        if (isRunningTest == null) {
            boolean istest;
            try {
                Class.forName("androidx.test.espresso.Espresso");
                istest = true;
            } catch (ClassNotFoundException e) {
                istest = false;
            }
            isRunningTest = new AtomicBoolean(istest);
        }
        return isRunningTest.get();
    }

    /**
     * Calls init first, then asks MobileShopSession for a registered and authenticated user.
     */
    public static boolean isUserLoggedIn(final Context ctx) {
        init(ctx);
        return MobileShopSession.isRegisteredAndAuthenticated(ctx);
    }

    /**
     * With both flags true, every listener gets start and then finish; with both false, nothing
     * happens.
     */
    public static void notifyCustomerStorageSyncEventListener(boolean onStart, boolean onFinish) {
        if (onStart) {
            for (final TickeosLibraryCustomerStorageSyncEventListener customerStorageSyncEventListener : sCustomerStorageSyncEventListeners) {
                customerStorageSyncEventListener.onCustomerStorageSyncStarted();
            }
        }
        if (onFinish) {

            for (final TickeosLibraryCustomerStorageSyncEventListener customerStorageSyncEventListener : sCustomerStorageSyncEventListeners) {
                customerStorageSyncEventListener.onCustomerStorageSyncFinished();
            }
        }
    }

    /**
     * Forwards both flags unchanged to every purchase listener.
     */
    public static void notifyListenerPurchaseFinished(boolean success, boolean paymentSuccessful) {
        for (final TickeosLibraryPurchaseEventListener eventListener : sPurchaseEventListeners) {
            eventListener.onPurchaseFinished(success, paymentSuccessful);
        }
    }

    public static void notifyListenerPurchaseInterrupted() {
        for (final TickeosLibraryPurchaseEventListener eventListener : sPurchaseEventListeners) {
            eventListener.onPurchaseInterrupted();
        }
    }

    /**
     * A null key throws NullPointerException, and the lookup is scoped to the active backend. The
     * caller owns the returned stream and must close it, as getDrawableByIdentifier does.
     */
    public static InputStream openResourceByKey(final Context context, final String key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }

        return new ResourcePeer(context, DatabaseProvider.getInstance(context), BackendManager.getActiveBackend().getKey()).openResourceByKey(key);
    }

    private static void registerResourceWorkObserver(Context context) {
        WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData(ResourceWorker.class.getName())
                .observeForever(new ResourceWorkObserver(context));
    }

    /**
     * Blocks on the WorkManager future until the WorkInfo list is available, and rethrows
     * interruption or failure as IllegalStateException. Only RUNNING counts: an ENQUEUED resource
     * job returns false, so asyncOpenResourceByKey then opens the resource synchronously.
     */
    private static boolean isResourceWorkerRunning(Context context) {
        try {
            for (WorkInfo workInfo : WorkManager.getInstance(context).getWorkInfosForUniqueWork(ResourceWorker.class.getName()).get()) {
                if (workInfo.getState() == WorkInfo.State.RUNNING) {
                    return true;
                }
            }
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return false;
    }

    /**
     * Enqueues the ticket download work; false when a download is already running. The receiver
     * gets "all downloads finished" (2) once the work succeeded.
     */
    private static boolean startTicketDownload(Context context, TicketDownloadResultReceiver receiver, List<String> ticketIds) {
        // A null request means nothing was enqueued, so no observer is attached.
        final OneTimeWorkRequest request = TicketDownloadWorker.Companion.enqueueWork(context, ticketIds);
        if (request == null) {
            return false;
        }
        // Only SUCCEEDED is forwarded, always as code 2 with an empty Bundle, so ticketId in the
        // receiver is null. A failed or cancelled run sends nothing.
        observeUntilFinished(WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.getId()), workInfo -> {
            if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                receiver.send(2, new Bundle());
            }
        });
        return true;
    }

    /**
     * Clears the set in place instead of discarding it, so a set returned earlier by
     * getExternalProductReceiverSet is emptied too.
     */
    public static void removeAllExternalProductReceivers() {
        if (externalProductReceiverSet != null) {
            externalProductReceiverSet.clear();
        }
    }

    public static boolean removeCustomerStorageSyncEventListener(final TickeosLibraryCustomerStorageSyncEventListener listener) {
        return listener != null && sCustomerStorageSyncEventListeners.remove(listener);
    }

    public static boolean removeExternalProductReceiver(@NonNull final ExternalProductReceiver externalProductReceiver) {
        return externalProductReceiverSet != null && externalProductReceiverSet.remove(externalProductReceiver);
    }

    /**
     * The remaining remove methods return false for a listener that is not registered, including
     * null.
     */
    public static boolean removeLoginEventListener(final TickeosLibraryLoginEventListener listener) {
        return sLoginEventListeners.remove(listener);
    }

    public static boolean removeMessageDownloadEventListener(final TickeosLibraryMessageDownloadEventListener listener) {
        return sMessageDownloadEventListeners.remove(listener);
    }

    public static boolean removeProductSyncEventListener(final TickeosLibraryProductSyncEventListener listener) {
        return sProductSyncEventListeners.remove(listener);
    }

    public static boolean removePurchaseEventListener(final TickeosLibraryPurchaseEventListener listener) {
        return sPurchaseEventListeners.remove(listener);
    }

    public static boolean removeResourceDownloadListener(final TickeosLibraryResourceDownloadListener listener) {
        return sResourceDownloadListeners.remove(listener);
    }

    /**
     * Walks backwards so removing index i does not shift entries that are still to be checked.
     * Matching uses equals, so every pending open and change listener of that sender is dropped,
     * one-shot or not.
     */
    public static void removeResourceListenersFromSender(final Object sender) {
        if (sender == null) {
            throw new NullPointerException("sender == null");
        }

        //remove the listener
        for (int i = sWaitingResourceListeners.size() - 1; i >= 0; --i) {
            if (sender.equals(sWaitingResourceListeners.get(i).getSender())) {
                sWaitingResourceListeners.remove(i);
            }
        }
    }

    public static boolean removeTicketDownloadEventListener(final TickeosLibraryTicketDownloadEventListener listener) {
        return sTicketDownloadEventListeners.remove(listener);
    }

    public static boolean removeTicketSyncEventListener(final TickeosLibraryTicketSyncEventListener2 listener) {
        return sTicketSyncEvent2Listeners.remove(listener);
    }

    /**
     * Reports HTTP 401 at once, without sending a request, when the session is not authenticated.
     * Any request error is also passed to the callback as HTTP 401, not as the status that was
     * received.
     */
    public static void requestCustomerData(final Context context, final CustomerDataRequestCallback customerDataRequestCallback) {
        if (!MobileShopSession.isAuthenticated(context)) {
            // just for safety, check if user is logged in, return invalid session otherwise
            customerDataRequestCallback.onError(new HttpResponseStatus(HttpURLConnection.HTTP_UNAUTHORIZED));
            return;
        }

        final CustomerDataGetRequest customerDataGetRequest = new CustomerDataGetRequest(context);

        final RequestHandler<CustomerData> requestHandler = new RequestHandler<CustomerData>(new RequestResultCallback<CustomerData>() {
            @Override
            public void onSuccess(final CustomerData result) {
                customerDataRequestCallback.onSuccess(result);
            }

            @Override
            public void onError(final HttpResponseStatus errorStatus) {
                customerDataRequestCallback.onError(new HttpResponseStatus(HttpURLConnection.HTTP_UNAUTHORIZED));
            }
        }) {
        };
        requestHandler.executeWithName(customerDataGetRequest, TAG);
    }

    /**
     * All three checks run before the save, so a StorageValidatorException leaves storage
     * untouched and the callback is never called.
     */
    public static void saveIntoCustomerStorage(@NonNull final Context context,
                                               @NonNull final String storageName,
                                               @NonNull final String key,
                                               @NonNull final String value,
                                               @NonNull final SaveStorageCallback<StorageItem> callback) throws StorageValidatorException {
        StorageValidator.validateStorageName(storageName);
        StorageValidator.validateStorageKey(key);
        StorageValidator.validateStorageValue(value);
        getStorage(context).save(storageName, new StorageItem(key, value), callback);
    }

    /**
     * Throws IllegalArgumentException for a null context, a null key or an unknown backend, and
     * SecurityException when the backend lacks tracking. Tracking is initialized before the
     * backend lookup, so it is set up even when the later checks throw.
     */
    public static void setExternalTrackerForBackend(final Context context, final String backendKey, final TickeosLibraryExternalTracker tickeosLibraryExternalTracker) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        if (backendKey == null) {
            throw new IllegalArgumentException("backendKey == null");
        }

        Tracking.init(context.getApplicationContext());
        final Backend backend = BackendManager.getBackend(context, backendKey);
        if (backend == null) {
            throw new IllegalArgumentException("backend " + backendKey + " not found");
        }
        if (!backend.hasFeatureTracking()) {
            throw new SecurityException("Feature is disabled");
        } else {
            Tracking.getDefault().setTrackerForBackend(backendKey, tickeosLibraryExternalTracker);
        }
    }

    /**
     * Stores the Intent only when the backend has at least one journey-planner feature, returns
     * false otherwise, and throws for a null or unknown key. A null Intent is stored as well, and
     * startJourneyPlannerActivity later returns false for it.
     */
    public static boolean setJourneyPlannerIntent(final Context context, final String backendKey, final Intent data) {
        if (backendKey == null) {
            throw new IllegalArgumentException("backendKey == null");
        } else if (BackendManager.getBackend(context, backendKey) == null) {
            throw new IllegalArgumentException("Backend " + backendKey + " does not exist");
        } else if (!BackendManager.getBackend(context, backendKey).hasFeatureJumpToJourneyPlanner()
                && !BackendManager.getBackend(context, backendKey).hasFeatureJourneyPlannerButtonOnDashboard()) {
            return false;
        } else {
            sSettings.putParcelable("de.rendavia.mticket.TickeosLibrary.JOURNEYPLANNER." + backendKey, data);
        }
        return true;
    }

    /**
     * Unlike setJourneyPlannerIntent, a missing feature throws SecurityException instead of
     * returning false.
     */
    public static void setLocationPickerIntent(final Context context, final String backendKey, final Intent data) {
        if (backendKey == null) {
            throw new IllegalArgumentException("backendKey == null");
        }

        if (BackendManager.getBackend(context, backendKey) == null) {
            throw new IllegalArgumentException("Backend " + backendKey + " does not exist");
        } else if (!BackendManager.getBackend(context, backendKey).hasFeatureCustomLocationPicker()) {
            throw new SecurityException("Feature is disabled");
        } else {
            sSettings.putParcelable("de.rendavia.mticket.TickeosLibrary.LOCATIONPICKER." + backendKey, data);
        }
    }

    /**
     * Reverse gate from the other setters: a custom product-list Intent is accepted only when the
     * backend lacks the product-list feature, and SecurityException is thrown otherwise.
     */
    public static void setProductListIntent(final Context context, final String backendKey, final Intent data) {
        if (backendKey == null) {
            throw new IllegalArgumentException("backendKey == null");
        }

        if (BackendManager.getBackend(context, backendKey) == null) {
            throw new IllegalArgumentException("Backend " + backendKey + " does not exist");
        } else if (BackendManager.getBackend(context, backendKey).hasFeatureProductList()) {
            throw new SecurityException("Product List Feature is enabled");
        } else {
            sSettings.putParcelable("de.rendavia.mticket.TickeosLibrary.PRODUCTLIST." + backendKey, data);
        }
    }

    /**
     * Requires only that the backend exists; there is no feature gate.
     */
    public static void setTicketListIntent(final Context context, final String backendKey, final Intent data) {
        if (backendKey == null) {
            throw new IllegalArgumentException("backendKey == null");
        }

        if (BackendManager.getBackend(context, backendKey) == null) {
            throw new IllegalArgumentException("Backend " + backendKey + " does not exist");
        } else {
            sSettings.putParcelable("de.rendavia.mticket.TickeosLibrary.TICKETLIST." + backendKey, data);
        }
    }

    /**
     * Shows and tracks the error only when the context is an Activity that is not finishing. With
     * any other context, such as an application context, nothing is shown or tracked.
     */
    private static void showCustomErrorDialog(final Context context, final CharSequence message) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            CustomErrorDialog.build(context, message).show();

            Tracking.getTracker().trackErrorEvent("global", message.toString());
        }
    }

    /**
     * Uses native login when the backend offers it and web login otherwise. Throws
     * IllegalStateException if a user is already logged in. Returns request code 8425, which the
     * caller can match in onActivityResult.
     */
    public static int showLoginScreen(final Activity activity, final boolean startAsRootScreen) {
        if (isUserLoggedIn(activity)) {
            throw new IllegalStateException("User is already logged in! Please call TickeosLibrary.logoutCurrentUser(Context) first");
        }

        if (BackendManager.getActiveBackend().hasFeatureNativeLogin()) {
            // native login available -> start native login screen
            return showNativeLoginScreen(activity, startAsRootScreen);
        } else {
            // only web login -> start connect browser screen (required tickeos connect feature)
            return showWebViewLoginScreen(activity, startAsRootScreen);
        }
    }

    /**
     * startAsRootScreen makes the login screen the root action of the started activity.
     */
    private static int showNativeLoginScreen(final Activity activity, final boolean startAsRootScreen) {
        final TickeosIntentBuilder builder = new TickeosIntentBuilder();
        if (startAsRootScreen) {
            builder.rootAction(LibraryAction.SHOW_LOGIN_SCREEN);
        }
        activity.startActivityForResult(builder.showLogin().create(activity), 8425);
        return 8425;
    }

    /**
     * Changes the caller's bundle by setting origin to timetable. Inside a TickeosActivity it
     * swaps fragments in place and returns 0. Otherwise it starts TickeosActivity for a result
     * with request code 8425 and returns that code, adding the no-back flag when showBackButton is
     * false.
     */
    public static int showScreen(final Activity activity, final Bundle dataBundle, final boolean showBackButton) {
        dataBundle.putString("origin", "timetable");
        if (activity instanceof TickeosActivity) {
            forwardToFragment((TickeosActivity) activity, dataBundle, false);
            return 0;
        } else {
            final Intent intent = new Intent(activity, TickeosActivity.class);
            intent.putExtra("de.rendavia.mticket.TickeosLibrary.DATA", dataBundle);
            if (!showBackButton) {
                intent.putExtra(TickeosActivity.NO_BACK_LISTENER_KEY, true);
            }
            activity.startActivityForResult(intent, 8425);
            return 8425;
        }
    }

    /**
     * Repeats showLoginScreen's choice as a guard: it refuses to run when native login exists and
     * requires the connect feature, throwing MissingLicenseException in either case.
     */
    private static int showWebViewLoginScreen(final Activity activity, final boolean startAsRootScreen) {
        final Backend activeBackend = BackendManager.getActiveBackend();
        if (activeBackend.hasFeatureNativeLogin()) {
            throw new MissingLicenseException("Native Login");
        }
        if (!activeBackend.hasFeatureTickeosConnect()) {
            throw new MissingLicenseException("Tickeos Connect");
        }

        final TickeosIntentBuilder builder = new TickeosIntentBuilder();
        if (startAsRootScreen) {
            builder.rootAction(LibraryAction.SHOW_TCONNECTBROWSER_SCREEN);
        }
        activity.startActivityForResult(builder.showWebViewLogin().create(activity), 8425);
        return 8425;
    }

    /**
     * Clears the existing fragments first, then shows one fragment per action with the bundle as
     * its arguments. Unknown actions log an error and fall back to the ticket list.
     */
    private static void startAction(final TickeosActivity activity, final Bundle dataBundle, final LibraryAction action) {
        final EosFragmentManager eosFragmentManager = activity.getEosFragmentManager();
        eosFragmentManager.removeFragments();

        switch (action) {
            case SHOW_TICKET_LIST_SCREEN:
                eosFragmentManager.showFragment(new TicketListPagerFragment(), dataBundle, true, "TicketListPagerFragment");
                break;
            case SHOW_PERSONAL_DATA_SCREEN:
                eosFragmentManager.showFragment(new CustomerDataFragment(), dataBundle, true, "CustomerDataFragment");
                break;
            case SHOW_PAYMENT_METHODS_SCREEN:
                eosFragmentManager.showFragment(new PaymentListFragment(true), dataBundle, true, "PaymentListFragment");
                break;
            case SHOW_CHANGE_LOGIN_CREDENTIALS_SCREEN:
                eosFragmentManager.showFragment(new CustomerLoginCredentialsFragment(), dataBundle, true, "CustomerLoginCredentialsFragment");
                break;
            case SHOW_PRODUCT_SCREEN:
                // Branch order sets priority: web preconfiguration first, then a favourite id,
                // then origin personal_topseller, then a rebuy ticket action, and otherwise a
                // plain ProductFragment.
                final TickeosLibraryProduct product = dataBundle.getParcelable("de.rendavia.mticket.TickeosLibrary.PRODUCT");
                if (BackendManager.getActiveBackend().usesWebViewExternalPreconfiguration()) {
                    String url = BackendManager.getActiveBackend().getWebViewExternalPreconfigurationUrl(activity, product);
                    String title = activity.getString(StringIds.eos_ms_headline_product);
                    eosFragmentManager.showFragment(new BrowserPurchaseFragment(url, title), dataBundle, true, "BrowserPurchaseFragment");
                } else if (dataBundle.containsKey(ProductFragment.ARG_FAVOURITE_ID)) {
                    final DatabaseProvider dbProvider = DatabaseProvider.getInstance(activity);
                    final BaseFavorite favorite = new FavoritePeer(dbProvider).getFavoriteById(dataBundle.getLong(ProductFragment.ARG_FAVOURITE_ID));
                    // External favourites open ExternalProductFragment through
                    // performFragmentTransaction instead of showFragment. Other favourites go to
                    // ProductClickedHandler with the favourite and no cart product.
                    if (favorite.isExternalProduct()) {
                        ExternalProductFragment externalProductFragment = new ExternalProductFragment();
                        externalProductFragment.setTicketAction((TicketActionExternal) favorite.getTicketAction());
                        activity.getEosFragmentManager().performFragmentTransaction(externalProductFragment, "ExternalProductFragment");
                    } else {
                        final BaseProduct favouriteProduct = ProductPeer.getProductByIdentifier(activity, favorite.getProductIdentifier());
                        ProductClickedHandler.onProductClicked(favouriteProduct, favorite, null, activity, "");
                    }
                } else if ((dataBundle.containsKey("origin") && dataBundle.get("origin").equals("personal_topseller"))) {
                    // The cart product supplies the product identifier; ProductClickedHandler gets
                    // it together with no favourite.
                    final CartProduct cartProduct = dataBundle.getParcelable(ProductFragment.ARG_CART_PRODUCT);
                    final BaseProduct topseller = ProductPeer.getProductByIdentifier(activity, cartProduct.getProductIdentifier());
                    ProductClickedHandler.onProductClicked(topseller, null, cartProduct, activity, "");
                } else if (dataBundle.containsKey(ProductFragment.ARG_TICKET_ACTION) && dataBundle.get("origin").equals("rebuy_ticket")) {
                    final TicketAction ticketAction = dataBundle.getParcelable(ProductFragment.ARG_TICKET_ACTION);
                    // External rebuy actions bypass showFragment like external favourites do.
                    // Internal ones get a ProductFragment carrying the action.
                    if (ticketAction.isExternal()) {
                        ExternalProductFragment externalProductFragment = new ExternalProductFragment();
                        externalProductFragment.setTicketAction((TicketActionExternal) ticketAction);
                        activity.getEosFragmentManager().performFragmentTransaction(externalProductFragment, "ExternalProductFragment");
                    } else {
                        ProductFragment productFragment = new ProductFragment();
                        productFragment.setTicketAction((TicketActionInternal) ticketAction);
                        eosFragmentManager.showFragment(productFragment, dataBundle, true, "ProductFragment");
                    }
                } else {
                    eosFragmentManager.showFragment(new ProductFragment(), dataBundle, true, "ProductFragment");
                }
                break;
            case SHOW_PRODCUT_LIST_SCREEN:
                // A web product list takes precedence over the native lists; the favourites
                // feature selects the pager, and otherwise the plain list is shown.
                if (BackendManager.getActiveBackend().usesWebViewProductList()) {
                    String url = BackendManager.getActiveBackend().getWebViewProductListUrl(activity);
                    String title = activity.getString(StringIds.eos_ms_headline_product);
                    eosFragmentManager.showFragment(new BrowserPurchaseFragment(url, title), dataBundle, true, "BrowserPurchaseFragment");
                } else if (BackendManager.getActiveBackend().hasFeatureFavorites()) {
                    eosFragmentManager.showFragment(new ProductListPagerFragment(), dataBundle, true, "ProductListPagerFragment");
                } else {
                    eosFragmentManager.showFragment(new ProductListFragment(), dataBundle, true, "ProductListFragment");
                }
                break;
            case SHOW_DASHBOARD:
                eosFragmentManager.showFragment(new DashboardFragment(), dataBundle, true, "DashboardFragment");
                break;
            case SHOW_REQUEST_RECEIPT:
                eosFragmentManager.showFragment(new ReceiptFragment(), dataBundle, true, "ReceiptFragment");
                break;
            case SHOW_LOGIN_SCREEN:
                // The login type result is set on the fragment manager before LoginFragment is
                // shown, so it is already pending when a listener registers for
                // LOGIN_TYPE_REQUEST_KEY.
                final Bundle result = new Bundle();
                final LoginType type = LoginType.LOGIN;
                result.putString("LOGIN_TYPE_BUNDLE_KEY", type.name());
                eosFragmentManager.getFragmentManager().setFragmentResult("LOGIN_TYPE_REQUEST_KEY", result);
                eosFragmentManager.showFragment(new LoginFragment(), dataBundle, true, "LoginFragment");
                break;
            case SHOW_INFO_SCREEN:
                eosFragmentManager.showFragment(new InfoOptionFragment(), dataBundle, true, "InfoOptionFragment");
                break;
            case SHOW_TCONNECTBROWSER_SCREEN:
                final TConnectServerPeer tConnectServerPeer = new TConnectServerPeer(activity);
                // Only the first server returned is used. An empty list shows the no-login-method
                // error instead of a screen.
                final List<TConnectServer> listServers = tConnectServerPeer.queryAll(null, true, null);
                if (listServers.size() > 0) {
                    final String title = activity.getString(StringIds.eos_ms_headline_login);
                    eosFragmentManager.showFragment(new TConnectBrowserFragment(listServers.get(0), title), dataBundle, true, "TConnectBrowserFragment");
                } else {
                    showCustomErrorDialog(activity, activity.getString(StringIds.eos_ms_error_no_login_method_available));
                }
                break;
            case SHOW_SEASON_TICKET_MANAGEMENT_SCREEN:
                eosFragmentManager.showFragment(new SeasonTicketManagementFragment(), dataBundle, true, "SeasonTicketManagementFragment");
                break;
            default:
                LogCat.e(TAG, "forwardToFragment: unknown action: " + action);
                eosFragmentManager.showFragment(new TicketListPagerFragment(), dataBundle, true, "TicketListPagerFragment");
                break;
        }
    }

    /**
     * Copies the Intent so the backend extra does not alter the stored setting, then starts it.
     * Returns false for a null Intent or when no activity handles it; a NullPointerException is
     * also caught and logged.
     */
    public static boolean startJourneyPlannerActivity(final TickeosActivity activity, final Intent intent) {
        if (intent == null) {
            return false;
        }
        final Intent journeyPlannerIntent = new Intent(intent);
        journeyPlannerIntent.putExtra("de.rendavia.mticket.TickeosLibrary.BACKEND", BackendManager.getActiveBackend().getKey());
        try {
            activity.startActivity(journeyPlannerIntent);
            return true;
        } catch (ActivityNotFoundException | NullPointerException e) {
            LogCat.stackTrace(TAG, e);
            return false;
        }
    }

    /**
     * If ManifestSyncWorker enqueues nothing, messages are treated as current and the listeners
     * get onMessageDownloadNoChanges at once, before the method returns false. Otherwise an
     * observer reports the outcome later and the method returns true.
     */
    public static boolean syncManifest(final Context context, final boolean suppressErrorDialog, final boolean forceSync) {
        init(context);

        String language = ResourceUtils.getAppLanguageISO(context.getResources()).toString();
        WorkRequest request = ManifestSyncWorker.Companion.enqueueSync(context, language, forceSync);
        boolean back = request != null;

        if (back) {
            attachSyncManifestObserver(context, request.getId(), suppressErrorDialog);
        }
        if (!back) {
            sMessagesAreUpToDate = true;
            for (TickeosLibraryMessageDownloadEventListener l : sMessageDownloadEventListeners) {
                l.onMessageDownloadNoChanges();
            }
        }

        return back;
    }

    /**
     * Returns false when TicketSyncWorker schedules nothing; in that case no listener is called.
     */
    public static boolean syncTickets(final Context context, final boolean suppressErrorDialog, final boolean downloadTicketTemplates, final boolean forceSync) {
        init(context);

        WorkRequest request = TicketSyncWorker.Companion.scheduleWork(context, forceSync);
        boolean back = request != null;

        if (back) {
            attachSyncObserver(context, request.getId(), suppressErrorDialog, downloadTicketTemplates);
        }

        return back;
    }

    /**
     * Calls init, then enqueues the product widget update; nothing here waits for the result.
     */
    public static void updateOverviewList(final Context context) {
        init(context);
        ProductsWidgetUpdateWorker.UpdateScheduler.enqueue(context);
    }

    /**
     * Merges a saved Bundle without overwriting: keys already present keep their current Intent.
     * Example: if sSettings holds TICKETLIST.abc and b holds TICKETLIST.abc and PRODUCTLIST.abc,
     * only PRODUCTLIST.abc is copied.
     */
    public static void weakRestoreSettings(final Bundle b) {
        for (final String key : b.keySet()) {
            if (!sSettings.containsKey(key)) {
                sSettings.putParcelable(key, b.getParcelable(key));
            }
        }
    }

    /**
     * Reads the whole named storage instead of a single item; no validation runs.
     */
    public static void getFromCustomerStorage(@NonNull final Context context,
                                              @NonNull final String storageName,
                                              @NonNull final GetStorageCallback<Storage> callback) {
        getStorage(context).getStorage(storageName, callback);
    }

    /**
     * Same as the single-argument overload, limited to the given ticket ids.
     */
    public static boolean downloadTicketTemplates(final Context context, @NonNull final List<String> ticketIds) {
        init(context);
        Handler handler = new Handler(Looper.getMainLooper());
        return startTicketDownload(context, new TicketDownloadResultReceiver(handler), ticketIds);
    }

    /**
     * Validates the storage name, then every key and value in iteration order. A null key or value
     * throws NullPointerException and an invalid one throws StorageValidatorException, both before
     * anything is saved. An empty map saves a Storage with an empty item list.
     */
    public static void saveIntoCustomerStorage(@NonNull final Context context,
                                               @NonNull final String storageName,
                                               @NonNull final Map<String, String> items,
                                               @NonNull final SaveStorageCallback<List<StorageItem>> callback) throws StorageValidatorException {
        StorageValidator.validateStorageName(storageName);

        final List<StorageItem> storageItemList = new ArrayList<>();
        for (final Map.Entry<String, String> item : items.entrySet()) {
            StorageValidator.validateStorageKey(Objects.requireNonNull(item.getKey()));
            StorageValidator.validateStorageValue(Objects.requireNonNull(item.getValue()));
            storageItemList.add(new StorageItem(item.getKey(), item.getValue()));
        }

        getStorage(context).save(new Storage(storageName, storageItemList), callback);
    }

    public interface ResourceEventListener {
        /**
         * file is null when the worker's progress carried no path.
         */
        void onResourceChange(Resource2 resource, @Nullable File file);
    }

    public interface ResourceOpenListener {
        /**
         * is is null when the resource could not be opened; a non-null stream is the receiver's to
         * close.
         */
        void onOpen(String key, @Nullable InputStream is);
    }

    /**
     * Status variant: under the same Activity check, it tracks the message that CustomErrorDialog
     * derives from the status.
     */
    private static void showCustomErrorDialog(final Context context, final HttpResponseStatus status) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            CustomErrorDialog.build(context, status).show();

            Tracking.getTracker().trackErrorEvent("global", CustomErrorDialog.getMessage(context, status, null).toString());
        }
    }

    /**
     * Registered by init with the application context. On logout it revokes the purchase
     * confirmation and clears the stored confirm-purchase checkbox; login is ignored.
     */
    private static class MyTickeosLibraryLoginEventListener implements TickeosLibraryLoginEventListener {

        private final Context mContext;

        private MyTickeosLibraryLoginEventListener(final Context context) {
            mContext = context;
        }

        @Override
        public void onUserLoggedIn() {
            // do nothing here
        }

        @Override
        public void onUserLoggedOut() {
            // set purchase acceptance to false
            MobileShopSession.revokePurchaseConfirmation(mContext, true);
            SharedPrefs.saveBoolean(mContext, MobileShopPrefKey.CHECKBOX_CONFIRM_PURCHASE, false);
        }
    }

    /**
     * init attaches this for good to the unique ResourceWorker work. Each emission rescans every
     * WorkInfo in the list, so a finished entry that is still listed can trigger
     * onResourceDownloadFinished again on a later emission.
     */
    private static final class ResourceWorkObserver implements Observer<List<WorkInfo>> {

        private final Context context;

        private ResourceWorkObserver(Context context) {
            this.context = context;
        }

        @Override
        public void onChanged(final List<WorkInfo> workInfos) {
            for (WorkInfo workInfo : workInfos) {
                onChanged(workInfo);
            }
        }

        private void onChanged(final WorkInfo workInfo) {
            //Received when the complete loop is finished
            if (workInfo.getState() == WorkInfo.State.SUCCEEDED || workInfo.getState() == WorkInfo.State.FAILED) {
                // FAILED and SUCCEEDED share one notification and differ only in the success flag.
                final boolean success = workInfo.getState() == WorkInfo.State.SUCCEEDED;

                for (final TickeosLibraryResourceDownloadListener l : sResourceDownloadListeners) {
                    l.onResourceDownloadFinished(success);
                }
                //Received when a single file has been loaded or an error occurred while loading
            } else if (workInfo.getState() == WorkInfo.State.RUNNING
                    && workInfo.getProgress().getInt(ResourceWorker.PROGRESS_TYPE, -1) == ResourceWorker.PROGRESS_TYPE_RESOURCE) {
                // A missing path gives listeners a null file; the resource is rebuilt from the
                // JSON in the progress data.
                final String path = workInfo.getProgress().getString(ResourceWorker.RESULT_PATH);
                final File file = path == null ? null : new File(path);
                final Resource2 resource = GsonUtils.getGson().fromJson(workInfo.getProgress().getString(ResourceWorker.RESULT_RESOURCE), Resource2.class);

                //notify all listeners waiting for the resource key
                for (int i = sWaitingResourceListeners.size() - 1; i >= 0; --i) {
                    // The backward walk keeps indices valid when one-shot entries are removed
                    // during the loop.
                    final PendingResourceOpen pro = sWaitingResourceListeners.get(i);
                    if (pro.isWaitingFor(resource)) {
                        pro.onResourceChanged(context, resource, file);

                        if (pro.isOneshot()) {
                            sWaitingResourceListeners.remove(i);
                        }
                    }
                }

                //notify all listeners waiting for all resources
                for (final TickeosLibraryResourceDownloadListener l : sResourceDownloadListeners) {
                    // General download listeners are told after the key-specific entries, for
                    // every resource regardless of key.
                    l.onResourceDownloaded(resource, file);
                }
            }
        }
    }

    /**
     * Entry in sWaitingResourceListeners: isWaitingFor selects resources, getSender groups entries
     * for removal, and isOneshot decides whether a delivery removes the entry.
     */
    private static abstract class PendingResourceOpen {
        public abstract Object getSender();

        public abstract boolean isOneshot();

        public abstract boolean isWaitingFor(Resource2 resource);

        public abstract void onResourceChanged(Context context, Resource2 resource, File file);
    }

    @SuppressLint("ParcelCreator")
    private static final class TicketDownloadResultReceiver extends BaseResultReceiver {
        @Override
        protected void onReceiveResult(final int resultCode, final Bundle resultData) {
            final String ticketId = resultData.getString("ticket_id");
            switch (resultCode) {
                case 2: // all downloads finished
                    for (TickeosLibraryTicketDownloadEventListener l : sTicketDownloadEventListeners) {
                        l.onAllTicketDownloadsFinished();
                    }
                    break;
                case 1: // download finished
                    for (TickeosLibraryTicketDownloadEventListener l : sTicketDownloadEventListeners) {
                        l.onTicketDownloadFinished(ticketId);
                    }
                    break;
                case 0: // download started
                    for (TickeosLibraryTicketDownloadEventListener l : sTicketDownloadEventListeners) {
                        l.onTicketDownloadStarted(ticketId);
                    }
                    break;
                case -1: // download failed
                    // Failure details come from the result Bundle through the base class; the
                    // listeners get only the numeric status code.
                    HttpResponseStatus status = super.convertResultDataToHttpResponseStatus(resultData);

                    for (TickeosLibraryTicketDownloadEventListener l : sTicketDownloadEventListeners) {
                        l.onTicketDownloadFailed(ticketId, status.getStatusCode());
                    }
                    break;
            }
        }

        private TicketDownloadResultReceiver(Handler handler) {
            super(handler);
        }
    }
}
