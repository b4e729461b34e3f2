/*
 * Fragment that shows OverviewListAdapter in a ListView and keeps it current. It registers for
 * ticket download, sync, purchase and login events between onAttach and onDetach, and reloads the
 * list when tickets arrive, a purchase succeeds or the login state changes. While resumed it
 * listens to local broadcasts and runs two timers on the list view. One re-reads the local data
 * every minute while tickets are shown. The other asks the library to update the overview data
 * about every 15 minutes, timed from the last stored update uptime. onPause stops both timers and
 * the receiver.
 */
package de.rendavia.mticket.overview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.rendavia.mticket.TickeosIntentBuilder;
import de.rendavia.mticket.TickeosLibraryLoginEventListener;
import de.rendavia.mticket.TickeosLibraryPurchaseEventListener;
import de.rendavia.mticket.TickeosLibraryTicketDownloadEventListener;
import de.rendavia.mticket.TickeosLibraryTicketSyncEventListener2;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import app.core.WidgetItem;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.peer.product.FavoritePeer;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.services.widget.ProductsAppWidgetProvider;
import de.rendavia.mticket.services.widget.ProductsWidgetUpdateWorker;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.rendavia.mticket.ticket.TickeosTicketActivity;

import eos.IdResources;
import eos.LayoutIds;

import java.util.List;

public class TICKeosOverviewListFragment extends Fragment implements AdapterView.OnItemClickListener, TickeosLibraryTicketDownloadEventListener, TickeosLibraryTicketSyncEventListener2, TickeosLibraryPurchaseEventListener, TickeosLibraryLoginEventListener {

    private static final String TAG = "TICKeosOverviewListFragment";

    /**
     * 45 s: a product update due sooner than this after resuming is run at once instead of being
     * scheduled.
     */
    private static final long MIN_UPDATE_DELAY_MS = 45000;

    /**
     * 60 s between local reloads while tickets are shown, so countdowns and progress circles
     * advance.
     */
    private static final long UPDATE_INTERVAL_TICKETS_MS = 60000;

    /**
     * 15 min between product updates.
     */
    private static final long UPDATE_INTERVAL_PRODUCTS_MS = 900000;

    private ListView mListView;

    private OverviewListAdapter mAdapter;

    private final BroadcastReceiver mLocalBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // A state change from the widget update scheduler means new data is stored, so only
            // the local reload is needed.
            if (ProductsWidgetUpdateWorker.UpdateScheduler.getSTATE_CHANGE_ACTION().equals(action)) {
                reloadList();
            } else if (FavoritePeer.ACTION_CHANGE.equals(action)) {
                // A favorite change refreshes the widget products through the widget provider
                // rather than reloading this list directly.
                ProductsAppWidgetProvider.updateProducts(context);
            }
        }
    };

    // Runnable for background update of products
    private Runnable mUpdateRunnable = new Runnable() {

        @Override
        public void run() {
            // After onDestroyView the list view is null, so a late run neither updates nor
            // reschedules itself.
            if (mListView != null) {
                updateList();
                // Removing any pending copy first keeps exactly one update queued, even if one was
                // already posted from onResume.
                mListView.removeCallbacks(this);
                mListView.postDelayed(this, UPDATE_INTERVAL_PRODUCTS_MS);
            }
        }
    };

    // Runnable for quick refresh of tickets
    private Runnable mRefreshRunnable = () -> reloadList();

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // Registration here pairs with removal in onDetach, so events arrive whenever the fragment
        // is attached, even without a view.
        TickeosLibraryInternal.addTicketDownloadEventListener(this);
        TickeosLibraryInternal.addTicketSyncEventListener(this);
        TickeosLibraryInternal.addPurchaseEventListener(this);
        TickeosLibraryInternal.addLoginEventListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds.eos_ms_tickeos_fragment_overview_list, container, false);
        mListView = view.findViewById(IdResources.listview);
        mAdapter = new OverviewListAdapter(getContext());
        mListView.setAdapter(mAdapter);
        // The empty view appears whenever the adapter reports zero rows, for example with the
        // overview feature disabled.
        mListView.setEmptyView(view.findViewById(IdResources.empty));
        mListView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared so the runnables and event callbacks can detect that no view exists.
        mListView = null;
        mAdapter = null;

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        TickeosLibraryInternal.removeTicketDownloadEventListener(this);
        TickeosLibraryInternal.removeTicketSyncEventListener(this);
        TickeosLibraryInternal.removePurchaseEventListener(this);
        TickeosLibraryInternal.removeLoginEventListener(this);

        super.onDetach();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Events can arrive without a view, when mAdapter is null, so clicks are ignored then.
        if (mAdapter != null) {
            Object item = mAdapter.getItem(position);
            if (item instanceof BaseTicketMeta) {
                BaseTicketMeta ticketMeta = (BaseTicketMeta) item;
                // Tickets without a template are not opened. Others start the ticket activity with
                // the purchase id as the "ticket" extra.
                if (ticketMeta.hasTemplate()) {
                    Intent intent = new Intent(getContext(), TickeosTicketActivity.class);
                    intent.putExtra("ticket", ticketMeta.getPurchaseId());
                    startActivity(intent);
                }
            } else if (item instanceof WidgetItem) {
                final WidgetItem appItem = (WidgetItem) item;
                final TickeosIntentBuilder intentBuilder = new TickeosIntentBuilder();
                // Type 2 opens by favorite id, type 3 by top-seller id, and any other type parses
                // the object identifier as a JSON ProductIdentifier.
                if (appItem.getType() == 2) {
                    intentBuilder.privShowWidgetFavorite(appItem.getFavoriteId(), appItem.getData());
                } else if (appItem.getType() == 3) {
                    intentBuilder.privShowWidgetPersonalTopSeller(appItem.getTopSellerId(), appItem.getData());
                } else {
                    intentBuilder.privShowProduct(GsonUtils.getGson().fromJson(appItem.getObjectIdentifier(), ProductIdentifier.class), null, "widget_timetable");
                }
                intentBuilder.startActivity(getContext());
            }
        }
    }

    @Override
    public void onPause() {
        // onPause runs before onDestroyView, so the list view is still set here, and both timers
        // stop while the fragment is not resumed.
        mListView.removeCallbacks(mUpdateRunnable);
        mListView.removeCallbacks(mRefreshRunnable);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mLocalBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        final IntentFilter filter = new IntentFilter();
        filter.addAction(ProductsWidgetUpdateWorker.UpdateScheduler.getSTATE_CHANGE_ACTION());
        filter.addAction(FavoritePeer.ACTION_CHANGE);
        // Registered in onResume and unregistered in onPause, so broadcasts are only handled while
        // the fragment is resumed.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mLocalBroadcastReceiver, filter);

        reloadList();

        // check whether we have to start a quick update
        final long lastUpdateUptime = SharedPrefs.readLong(getContext(), MobileShopPrefKey.WIDGET_UPDATE_UPTIME, -1);
        // Despite its name, this is the time remaining until the next update is due. For example,
        // a last update at uptime 1,000,000 and now 1,600,000 give 1,000,000 - 1,600,000 + 900,000
        // = 300,000 ms left.
        final long timeSinceLastUpdate = lastUpdateUptime - SystemClock.uptimeMillis() + UPDATE_INTERVAL_PRODUCTS_MS;
        long delayBeforeNextRun = UPDATE_INTERVAL_PRODUCTS_MS;

        // If no update was stored (-1), the stored uptime predates a reboot, or less than 45 s
        // remains, it updates now, and the next run follows a full interval later.
        if (lastUpdateUptime < 0 || timeSinceLastUpdate > UPDATE_INTERVAL_PRODUCTS_MS
                || timeSinceLastUpdate < MIN_UPDATE_DELAY_MS) {
            // no previous update or next one due soon, immediately start update of data
            updateList();
        } else {
            // next update is due in at least MIN_UPDATE_DELAY_MS, just wait for it
            delayBeforeNextRun = timeSinceLastUpdate;
        }

        // Starts the repeating product update, which reschedules itself every
        // UPDATE_INTERVAL_PRODUCTS_MS from then on.
        mListView.postDelayed(mUpdateRunnable, delayBeforeNextRun);
    }

    @Override
    public void onTicketDownloadStarted(String ticketId) {

    }

    @Override
    public void onTicketDownloadFinished(String ticketId) {
        // A finished ticket download may add or change a row, so the local data is re-read.
        reloadList();
    }

    @Override
    public void onTicketDownloadFailed(String ticketId, int errorCode) {

    }

    @Override
    public void onAllTicketDownloadsFinished() {

    }

    @Override
    public void onTicketMetaDownloadStarted(int numTickets) {

    }

    @Override
    public void onTicketMetaDownloadFinished(List<String> receivedPurchaseIds) {
        reloadList();
    }

    @Override
    public void onTicketMetaDownloadFailed(HttpResponseStatus responseStatus, List<String> receivedPurchaseIds) {

    }

    @Override
    public void onTicketMetaDownloadStopped() {

    }

    @Override
    public void onTicketSyncFinished(boolean hasTicketRequests) {
        // not required
    }

    @Override
    public void onTicketSyncFailed(HttpResponseStatus responseStatus) {

    }

    @Override
    public void onPurchaseInterrupted() {

    }

    @Override
    public void onPurchaseFinished(boolean success, boolean isAnonymousTicket) {
        // Only a successful purchase can add a ticket, so failures leave the list unchanged.
        if (success) {
            reloadList();
        }
    }

    @Override
    public void onUserLoggedIn() {
        // Deferred through the list view's message queue instead of reloading directly inside the
        // callback.
        postReloadList();
    }

    @Override
    public void onUserLoggedOut() {
        postReloadList();
    }

    /**
     * Posts {@link TICKeosOverviewListFragment#reloadList()} to the list view's handler.
     */
    private void postReloadList() {
        // mListView is null while no view exists
        if (mListView != null) {
            // The post reaches reloadList only through the list view, so nothing runs once the
            // view is gone before posting.
            mListView.post(this::reloadList);
        }
    }

    private void reloadList() {
        if (getView() != null) {
            // The whole fragment view is hidden when the active backend lacks the overview list
            // feature.
            getView().setVisibility(BackendManager.getActiveBackend().hasFeatureOverviewList() ? View.VISIBLE : View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.reload();

            // Any pending refresh is dropped first, so reloading from events never stacks several
            // timers.
            mListView.removeCallbacks(mRefreshRunnable);
            if (mAdapter.hasTickets()) {
                // The next refresh is scheduled only while tickets are shown. Once none remain,
                // the 60 s loop stops until another reload finds tickets.
                mListView.postDelayed(mRefreshRunnable, UPDATE_INTERVAL_TICKETS_MS);
            }
        }
    }

    /**
     * Unlike reloadList, this asks the library to update the stored overview data. The new rows
     * appear through the state-change broadcast, which triggers reloadList.
     */
    private void updateList() {
        if (getView() != null) {
            getView().setVisibility(BackendManager.getActiveBackend().hasFeatureOverviewList() ? View.VISIBLE : View.GONE);
        }
        if (mAdapter != null) {
            final Context ctx = getContext();
            // Without a context, the fragment is detached, so the update is skipped and only
            // logged.
            if (ctx != null) {
                TickeosLibraryInternal.updateOverviewList(ctx);
            } else {
                LogCat.e(TAG, "updateList: skipping update in background");
            }
        }
    }
}
