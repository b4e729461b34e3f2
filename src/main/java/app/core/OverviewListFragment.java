/*
 * Fragment that lists tickets and product shortcuts through a TicketAdapter and keeps them
 * current. onAttach registers it with LibraryInternal listeners and onDetach removes it.
 * onCreateView builds listView and adapter and onDestroyView nulls both, and the other methods
 * test these fields before use. While resumed it receives state-change broadcasts and runs
 * periodicRefresh every 15 minutes to enqueue a widget update through updateList. refreshOverview
 * posts refreshRunnable a minute ahead while tickets exist. onPause cancels both runnables and the
 * receiver. Taps open a locked ticket's screen or a library screen for a widget item.
 */
package app.core;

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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.services.widget.ProductsWidgetUpdateWorker;
import de.rendavia.mticket.ticket.TickeosTicketActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

/**
 * Fragment showing the overview list of tickets and product shortcuts.
 */
public class OverviewListFragment extends androidx.fragment.app.Fragment
        implements AdapterView.OnItemClickListener, TicketNavigator, ViewCallbacks, MessageCallbacks, SessionListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, and also the handler that the delayed
     * runnables are posted to. periodicRefresh checks it for null before rescheduling, so after
     * onDestroyView the chain ends on its next run.
     */
    public ListView listView;
    /**
     * Set and cleared alongside listView; whenever adapter is non-null listView is too, which
     * refreshOverview relies on when it reposts through listView.
     */
    public TicketAdapter adapter;

    public static final int REQUEST_NONE = 0;

    /**
     * Registered in onResume and unregistered in onPause through LocalBroadcastManager; only the
     * widget state-change action triggers refreshOverview.
     */
    public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            if(ProductsWidgetUpdateWorker.UpdateScheduler.getSTATE_CHANGE_ACTION().equals(action)) {
                int requestCode = OverviewListFragment.REQUEST_NONE;
                OverviewListFragment.this.refreshOverview();
            }
        }
    };

    /**
     * Removing itself before posting leaves one pending copy even if another was already queued;
     * onPause also removes it.
     */
    public final Runnable periodicRefresh = new Runnable() {

        @Override
        public void run() {
            if(OverviewListFragment.this.listView != null) {
                OverviewListFragment.this.updateList();
                OverviewListFragment.this.listView.removeCallbacks(this);
                OverviewListFragment.this.listView.postDelayed(this, 900000);  // 15 minutes
            }
        }
    };

    /**
     * Built in the constructor with this fragment. refreshOverview posts it a minute ahead, and
     * both refreshOverview and onPause remove it.
     */
    public final Runnable2 refreshRunnable;

    public OverviewListFragment() {
        this.refreshRunnable = new Runnable2(17, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LibraryInternal.addAccountListener(this);
        LibraryInternal.addTabListener(this);
        LibraryInternal.addTicketListener(this);
        LibraryInternal.addSessionListener(this);
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean changed) {
        if(visible) {
            refreshOverview();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Builds the list with a fresh adapter each time the view is created; the ListView shows
        // the empty view while the adapter has no items.
        View view = layoutInflater.inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.eos_ms_tickeos_fragment_overview_list, viewGroup, false);
        this.listView = (ListView) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.listview);
        TicketAdapter ticketAdapter = new TicketAdapter(requireContext());
        this.adapter = ticketAdapter;
        this.listView.setAdapter(ticketAdapter);
        this.listView.setEmptyView(view.findViewById(eos.uptrade.ui_components.R.id.empty));
        this.listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        this.listView = null;
        this.adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        CopyOnWriteArraySet<SessionListener> sessionListeners = LibraryInternal.sessionListeners;
        // Removes this fragment from the tab, account, ticket and session listener sets, asserting
        // the main thread before each removal.
        ThreadGuard.assertMainThread();
        LibraryInternal.tabListeners.remove(this);
        ThreadGuard.assertMainThread();
        LibraryInternal.accountListeners.remove(this);
        ThreadGuard.assertMainThread();
        LibraryInternal.ticketListeners.remove(this);
        ThreadGuard.assertMainThread();
        LibraryInternal.sessionListeners.remove(this);
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Relies on listView still being set, since in the fragment lifecycle onPause comes before
        // onDestroyView.
        this.listView.removeCallbacks(this.periodicRefresh);
        this.listView.removeCallbacks(this.refreshRunnable);
        LocalBroadcastManager registry = LocalBroadcastManager.getInstance(requireContext());
        BroadcastReceiver receiver = this.updateReceiver;
        // Unregister the receiver from every action it was registered for.
        registry.unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    public void onStatusChanged(StatusEvent event) {
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ProductsWidgetUpdateWorker.UpdateScheduler.getSTATE_CHANGE_ACTION());
        LocalBroadcastManager registry = LocalBroadcastManager.getInstance(requireContext());
        BroadcastReceiver receiver = this.updateReceiver;
        // Registers updateReceiver for the state-change action; onPause unregisters it.
        registry.registerReceiver(receiver, intentFilter);
        refreshOverview();
        long lastUpdateUptime = PreferencesHelper.getLong2(requireContext(), PreferenceKey.WIDGET_UPDATE_UPTIME, -1L);
        // Time left until 15 minutes after the stored update time. Example: a last update 10
        // minutes ago gives 300000 ms. With no stored time (-1), a stored time from before a
        // reboot, under 45 s left, or already overdue (negative), it updates now and waits a full
        // 15 minutes.
        long uptimeMillis = (lastUpdateUptime - SystemClock.uptimeMillis()) + 900000;  // 15 minutes
        if(lastUpdateUptime < 0 || uptimeMillis > 900000 || uptimeMillis < 45000) { // 45 seconds
            updateList();
            uptimeMillis = 900000;  // 15 minutes
        }
        // Only this first run uses the computed delay; periodicRefresh then reschedules itself at
        // full 15-minute intervals.
        this.listView.postDelayed(this.periodicRefresh, uptimeMillis);
    }

    @Override
    public void showMessage(String message) {
        refreshOverview();
    }

    @Override
    public void onRefresh() {
        View view = this.listView;
        if(view != null) {
            view.post(new RefreshTask(10, this));
        }
    }

    @Override
    public void close() {
    }

    @Override
    public void onRefreshVisible() {
        View view = this.listView;
        if(view != null) {
            view.post(new RefreshTask(10, this));
        }
    }

    @Override
    public void showError(String input) {
    }

    @Override
    public void openUrl(String s) {
    }

    @Override
    public void onStart() {
        // refreshOverview therefore runs at start and again in onResume.
        super.onStart();
        refreshOverview();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onFinished() {
    }

    /**
     * Can run without a view: the getView and adapter checks skip work, and listView is used only
     * inside the adapter check.
     */
    public void refreshOverview() {
        // The view from getView() is shown only while the current backend offers ticketing.
        View view = getView();
        if(view != null) {
            view.setVisibility(BackendRegistry.getCurrentBackend().isTicketingAvailable()
                    ? View.VISIBLE : View.GONE);
        }
        if(this.adapter != null) {
            if(BackendRegistry.getCurrentBackend().isTicketingAvailable()) {
                // Passes a time one day past the adapter clock's now (now plus 86400000 ms) to
                // dateFormatter.load, together with a CallbackAdapter over the adapter.
                long days1 = this.adapter.clock.currentTimeMillis() + (TimeUnit.DAYS.toMillis(1));
                CallbackAdapter groupData = new CallbackAdapter(7, adapter);
                this.adapter.dateFormatter.load(days1, groupData);
                this.adapter.descriptions = this.adapter.priceFormatter.getAll();
                this.adapter.notifyDataSetChanged();
            }
            else {
                // Without ticketing both lists are emptied, so the empty view shows and no minute
                // refresh is posted below.
                this.adapter.tickets = Collections.emptyList();
                this.adapter.descriptions = Collections.emptyList();
                this.adapter.notifyDataSetChanged();
            }
            // Any pending refreshRunnable is removed first, so at most one stays queued; a new one
            // is posted only when tickets is non-empty at this point.
            this.listView.removeCallbacks(this.refreshRunnable);
            if(!this.adapter.tickets.isEmpty()) {
                this.listView.postDelayed(this.refreshRunnable, 60 * 1000);     // 1 minute
            }
        }
    }

    /**
     * Enqueues a widget update and reports the call; onResume calls it when the update is due, and
     * so does each periodicRefresh run.
     */
    public void updateList() {
        View view = getView();
        if(view != null) {
            view.setVisibility(BackendRegistry.getCurrentBackend().isTicketingAvailable()
                    ? View.VISIBLE : View.GONE);
        }
        if(this.adapter != null) {
            // Without a context from getContext() the update is skipped and only logged.
            Context context = getContext();
            if(context != null) {
                CopyOnWriteArraySet<SessionListener> sessionListeners = LibraryInternal.sessionListeners;
                LibraryCallEvent.Result result = LibraryCallEvent.Result.RESULT_SUCCESS;
                LibraryCallEvent.Kind kind = LibraryCallEvent.Kind.KIND_CALL;
                ThreadGuard.assertMainThread();
                RuntimeException failure = null;
                // The call is reported whether or not it fails.
                try {
                    // A RuntimeException is rethrown after the finally block has dispatched an
                    // event that carries it as the failure.
                    ProductsWidgetUpdateWorker.UpdateScheduler.enqueue(context);
                } catch (RuntimeException e) {
                    failure = e;
                    throw e;
                } finally {
                    CallerDetails caller = CallerInfo.fromContext(context);
                    LibraryInternal.dispatchEvent(context, new LibraryCallEvent(kind, "updateOverviewList", caller, result, failure));
                }
            }
            else {
                Logger2.log("TICKeosOverviewListFragment", "updateList: skipping update in background");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if(this.adapter != null) {
            // Only Ticket3 and WidgetItem items react. A Ticket3 opens the ticket screen only when
            // locked.
            Object itemAtPosition = this.adapter.getItem(position);
            if(itemAtPosition instanceof Ticket3) {
                Ticket3 ticket3 = (Ticket3) itemAtPosition;
                if(ticket3.locked) {
                    Intent intent = new Intent(getContext(), TickeosTicketActivity.class);
                    // The extra is the ticket from getTicket, not the list item itself.
                    intent.putExtra("ticket", ticket3.getTicket());
                    startActivity(intent);
                }
            }
            else if(itemAtPosition instanceof WidgetItem) {
                WidgetItem ticket2 = (WidgetItem) itemAtPosition;
                LibraryIntentBuilder builder = new LibraryIntentBuilder();
                // Type 2 passes the favourite id and the item's data to the product screen, and
                // type 3 passes the top-seller id and data instead. Any other type only records
                // the product identifier with origin "widget_timetable".
                if(ticket2.getType() == 2) {
                    long favouriteId = ticket2.getFavoriteId();
                    String cartProduct = ticket2.getData();

                    builder.extras().putLong(ProductFragment.FAVOURITE_ID_KEY, favouriteId);
                    builder.extras().putString(ProductFragment.CART_PRODUCT_KEY, cartProduct);

                    builder.setAction(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN);
                }
                else if(ticket2.getType() == 3) {
                    int topsellerId = ticket2.getTopSellerId();

                    String cartProduct = ticket2.getData();

                    builder.extras().putInt(ProductFragment.PERSONAL_TOPSELLER_ID_KEY, topsellerId);
                    builder.extras().putString(ProductFragment.CART_PRODUCT_KEY, cartProduct);
                    builder.setAction(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN);
                }
                else {
                    builder.setProductOrigin(ticket2.getProductIdentifier(), "widget_timetable");
                }

                Context context = requireContext();
                // The intent is started from requireContext, which throws if the fragment is not
                // attached.
                context.startActivity(builder.buildIntent(context));
            }
        }
    }
}
