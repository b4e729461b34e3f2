/*
 * Shows one tab of the ticket list, either valid or expired tickets, as a single sorted list that
 * mixes trips and the tickets not already grouped under a trip. Loading is chained through the
 * ViewModel: loadTripsFromDatabase requests trips, the trips observer requests tickets, and the
 * tickets observer rebuilds the shared list that the adapter renders. Download and login
 * listeners, registered between onStart and onStop, update ticket flags or trigger a reload. A
 * self-rescheduling runnable redraws the list when the next ticket state change is due, and it is
 * cancelled in onDestroyView.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.TickeosLibraryLoginEventListener;
import de.rendavia.mticket.TickeosLibraryTicketDownloadEventListener;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.fragment.receipt.ReceiptFragment;
import de.rendavia.mticket.fragment.trip.TripFragment;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import app.core.BaseModel;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.TicketListHelper;
import de.rendavia.mticket.model.trip.Trip;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.shortcut.ApplicationShortcutHandler;
import app.core.ClaimTicketCallback;
import de.rendavia.mticket.ticket.TicketNotifier;
import de.rendavia.mticket.tracking.Tracking;

import eos.IdResources;
import eos.MsThemeResources;
import eos.PluralIds;
import eos.StringIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class TicketListFragment extends PageFragment implements TickeosLibraryTicketDownloadEventListener, TickeosLibraryLoginEventListener, TicketViewHolderCallback, SwipeRefreshLayout.OnRefreshListener,
        ClaimTicketCallback {
    public static final String TAG = "TicketListFragment";

    /**
     * Holds both Trip and BaseTicketMeta entries; the adapter is given this same list instance, so
     * every change here needs a notifyDataSetChanged to show.
     */
    private final List<BaseModel> mTicketsAndTrips = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshTicketListViewLayout;
    private TicketListAdapter mListAdapter;
    private TicketListViewModel viewModel;

    /**
     * Set by the members injector during onAttach and read in onCreateView to build the ViewModel
     * factory, so it must stay non-private.
     */
    public TicketViewModelModule.TicketListViewModelFactory viewModelFactoryProvider;

    /**
     * The no-argument constructor defaults to the valid-tickets tab.
     */
    public TicketListFragment() {
        tabId = TicketListTabId.VALID;
    }

    public TicketListFragment(TicketListTabId tabId) {
        super(tabId);
    }

    /**
     * Redraws the rows so that time-dependent ticket states update, then schedules itself again
     * for the next change; it stops once onDestroyView has nulled the adapter.
     */
    private final Runnable mRefreshRunnable = new Runnable() {
        public void run() {
            if (mListAdapter != null) {
                mListAdapter.notifyDataSetChanged();
                repostRefreshRunnable();
            }
        }
    };

    private void goToTripFragment(long tripDatabaseId) {
        final Bundle bundle = new Bundle();
        bundle.putLong("TRIP_DATABASE_ID_KEY", tripDatabaseId);

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(IdResources.tickeos_fragment_container, TripFragment.class, bundle, "TRIP_FRAGMENT_TAG");
        ft.addToBackStack("TRIP_FRAGMENT_TAG");
        ft.commit();
    }

    private void loadTicketsFromDatabase() {
        // The flag passed to loadTickets is true only when the session has no auth type or an
        // anonymous one.
        viewModel.loadTickets(MobileShopSession.getAuthType(getActivity()) == MobileShopAuthType.NONE || MobileShopSession.getAuthType(getActivity()) == MobileShopAuthType.ANONYMOUS);
    }

    private void loadTripsFromDatabase() {
        // Clears before loading because onTripsLoaded appends to this list rather than replacing
        // it.
        mTicketsAndTrips.clear();
        viewModel.loadTrips();
    }

    /**
     * Drops every ticket whose purchase ID appears in a trip's ticket list, so a ticket bundled
     * into a trip is shown only as part of that trip. It expects both the trips and tickets
     * LiveData values to be non-null.
     */
    private void removeTripTickets() {
        if (mTicketsAndTrips.isEmpty()) {
            return;
        }

        if (!Objects.requireNonNull(viewModel.getTrips().getValue()).isEmpty()) {
            for (Trip trip : Objects.requireNonNull(viewModel.getTrips().getValue())) {
                for (BaseTicketMeta e : Objects.requireNonNull(viewModel.getTickets().getValue())) {
                    if (trip.getTickets().contains(e.getPurchaseId())) {
                        mTicketsAndTrips.remove(e);
                    }
                }
            }
        }
    }

    private void repostRefreshRunnable() {
        if (getView() == null) {
            return;
        }
        // Any pending run is removed first, so repeated calls leave at most one scheduled refresh.
        getView().removeCallbacks(mRefreshRunnable);
        final long now = ServiceUtils.getRealTime();
        // For example, if the next change is 90 s away, the runnable fires in 90000 ms; a time
        // already past gives a delay of zero or less, and nothing is posted.
        final long nextRefresh = getNextTicketChangeDate() - now;
        if (nextRefresh > 0) {
            getView().postDelayed(mRefreshRunnable, nextRefresh);
        }

        setVisibility();
    }

    private void setVisibility() {
        // Assumes the adapter exists; callers reach this only through paths that run after
        // onCreateView.
        if (mListAdapter.getItemCount() > 0) {
            getEmptyView().setVisibility(View.GONE);
            getListView().setVisibility(View.VISIBLE);
        } else {
            getEmptyView().setVisibility(View.VISIBLE);
            getListView().setVisibility(View.GONE);
        }
    }

    // Start of a trip's validity, or -1 if it has none
    private static long getTripValidFrom(Trip trip) {
        return trip.getValidFrom() != null ? trip.getValidFrom().getTime() : -1L;
    }

    /**
     * Collections.sort is stable, so entries with equal start times keep their insertion order,
     * which puts trips before tickets.
     */
    private void sortTripsAnsTickets() {
        if (mTicketsAndTrips.isEmpty()) {
            return;
        }
        // Orders tickets and trips by the start of their validity
        Collections.sort(mTicketsAndTrips, (e1, e2) -> {
            // A trip without a start sorts as -1, ahead of any ticket whose validity begin is zero
            // or later; entries of any other type compare as equal.
            if (e1 instanceof BaseTicketMeta && e2 instanceof BaseTicketMeta) {
                return Long.compare(((BaseTicketMeta) e1).getValidityBegin(), ((BaseTicketMeta) e2).getValidityBegin());
            }
            if (e1 instanceof Trip && e2 instanceof BaseTicketMeta) {
                return Long.compare(getTripValidFrom((Trip) e1), ((BaseTicketMeta) e2).getValidityBegin());
            }
            if (e1 instanceof BaseTicketMeta && e2 instanceof Trip) {
                return Long.compare(((BaseTicketMeta) e1).getValidityBegin(), getTripValidFrom((Trip) e2));
            }
            if (e1 instanceof Trip && e2 instanceof Trip) {
                return Long.compare(getTripValidFrom((Trip) e1), getTripValidFrom((Trip) e2));
            }

            return 0;
        });
    }

    @Override
    protected CharSequence getEmptyViewText() {
        CharSequence staticEmptyViewText = getText(StringIds.eos_ms_ticketlist_empty);
        CharSequence tabName;
        switch (tabId) {
            case VALID:
                tabName = getText(StringIds.eos_ms_tab_name_current_plural);
                break;
            case EXPIRED:
                tabName = getText(StringIds.eos_ms_tab_name_expired_plural);
                break;
            default:
                // Only the valid and expired tabs have a name, so any other tab ID fails when the
                // empty text is built.
                throw new IllegalStateException("tabId == " + tabId);
        }

        // The hint is only added when the backend offers no product list
        CharSequence staticEmptyViewHintText = "";
        final boolean hasShop = BackendManager.getActiveBackend().hasFeatureProductList();
        if (!hasShop) {
            staticEmptyViewHintText = getText(StringIds.eos_ms_ticketlist_empty_hint_without_product_list);
        }

        SpannableStringBuilder description = new SpannableStringBuilder();
        description.append(staticEmptyViewText);
        description.append(staticEmptyViewHintText);

        return getEmptyViewTextForType(description, tabName);
    }

    @Override
    public long getNextTicketChangeDate() {
        // Tomorrow at the current time of day is the fallback, used when there is no context or no
        // tickets yet.
        final Calendar tomorrow = ServiceUtils.getCurrentCalendar();
        tomorrow.add(Calendar.DATE, 1);
        final Date date = new Date(tomorrow.getTimeInMillis());

        return getContext() != null && viewModel.getTickets().getValue() != null
                ? TicketListHelper.INSTANCE.getNextStateChangeDate(getContext(), viewModel.getTickets().getValue(), date).getTime() : date.getTime();
    }

    /**
     * The count is passed twice: once to choose the plural form and once as the format argument.
     * An empty string is returned when there is no adapter or when the tab is neither valid nor
     * expired.
     */
    @Override
    protected String getQuantityString() {
        if (mListAdapter != null) {
            final int count = mListAdapter.getItemCount();
            if (tabId == TicketListTabId.VALID) {
                return getResources().getQuantityString(PluralIds.eos_ms_tickeos_ticket_list_valid_footer, count, count);
            } else if (tabId == TicketListTabId.EXPIRED) {
                return getResources().getQuantityString(PluralIds.eos_ms_tickeos_ticket_list_expired_footer, count, count);
            }
        }
        return "";
    }

    @Override
    public void onAllTicketDownloadsFinished() {
        // Stops the refresh spinner that onLoadingStarted or onRefresh started.
        viewModel.isLoading(false);

        ApplicationShortcutHandler.updateTicketShortcuts(getContext());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so viewModelFactoryProvider is set before
        // onCreateView needs it.
        MainComponentLocator.getMainComponent(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onTransferResult(String totalAmount, String errorMessage) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The work is posted to the UI thread because it touches LiveData and shows dialogs. An
        // error message takes precedence over an amount; when both are null, only the spinner
        // stops.
        activity.runOnUiThread(() -> {
            viewModel.isLoading(false);
            if (getContext() == null) {
                return;
            }
            if (errorMessage != null) {
                CustomErrorDialog.build(getContext(), errorMessage).show();
                Tracking.getTracker().trackErrorEvent("global", errorMessage);
            } else if (totalAmount != null) {
                new AlertDialog.Builder(getContext())
                        .setTitle(StringIds.eos_ms_tickeos_dialog_transfer_ticket_result_title)
                        .setMessage(totalAmount)
                        .setPositiveButton(StringIds.eos_ms_dialog_set, (d, which) -> d.dismiss())
                        .create()
                        .show();
            }
        });
    }

    @Override
    public void onLoadingStarted() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (getContext() == null) {
                return;
            }
            viewModel.isLoading(true);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment and built before super.onCreateView, which may
        // call back into methods that use it.
        final ViewModelProvider.Factory factory = TicketViewModelModule.Companion.provideFactory(viewModelFactoryProvider, this.tabId);
        this.viewModel = new ViewModelProvider(this, factory).get(TicketListViewModel.class);

        final View view = super.onCreateView(inflater, container, savedInstanceState);

        mSwipeRefreshTicketListViewLayout = view.findViewById(IdResources.tickeos_swipe_to_refresh_ticketlist_layout);
        mSwipeRefreshTicketListViewLayout.setColorSchemeColors(EosViewUtils.getThemeColor(getContext(), MsThemeResources.eosUiColorPrimary));
        mSwipeRefreshTicketListViewLayout.setOnRefreshListener(this);

        // The adapter shares mTicketsAndTrips instead of copying it, and it opens trips through
        // goToTripFragment.
        mListAdapter = new TicketListAdapter(mTicketsAndTrips, getString(StringIds.eos_ms_tickeos_tracking_ticket_list_listitem_purchase), this, this, this::goToTripFragment);
        getListView().setAdapter(mListAdapter);
        getListView().setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending redraw before the view goes away. Nulling the adapter then makes
        // later download callbacks and a stray runnable run skip their adapter updates.
        if (getView() != null) {
            getView().removeCallbacks(mRefreshRunnable);
        }
        mListAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The spinner is started here; the pager fragment performs the actual refresh, and
        // onAllTicketDownloadsFinished later stops the spinner.
        viewModel.isLoading(true);
        if (getPagerFragment() != null) {
            getPagerFragment().onSwipeToRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reschedules the redraw, because time may have passed while the fragment was paused.
        repostRefreshRunnable();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are registered only while started, so download and login events that arrive
        // while stopped are missed; the reload below catches up on them.
        TickeosLibraryInternal.addTicketDownloadEventListener(this);
        TickeosLibraryInternal.addLoginEventListener(this);

        loadTripsFromDatabase();
    }

    @Override
    public void onStop() {
        TickeosLibraryInternal.removeTicketDownloadEventListener(this);
        TickeosLibraryInternal.removeLoginEventListener(this);
        super.onStop();
    }

    @Override
    public void onTicketChange() {
        loadTripsFromDatabase();
    }

    @Override
    public void onTicketDownloadFailed(String purchaseId, int progress) {
        if (viewModel == null || viewModel.getTickets().getValue() == null) {
            return;
        }

        for (BaseTicketMeta meta : Objects.requireNonNull(viewModel.getTickets().getValue())) {
            if (meta.getPurchaseId().equals(purchaseId)) {
                meta.setTemplate(false);
                meta.setLoading(false);
                meta.setDownloadError(true);

                if (mListAdapter != null) {
                    mListAdapter.notifyDataSetChanged();
                    repostRefreshRunnable();
                }
                break;
            }
        }
    }

    @Override
    public void onTicketDownloadFinished(final String purchaseId) {
        if (viewModel.getTickets().getValue() == null) {
            return;
        }

        for (BaseTicketMeta meta : Objects.requireNonNull(viewModel.getTickets().getValue())) {
            if (meta.getPurchaseId().equals(purchaseId)) {
                // Copies fresh ticket actions from the database into the in-memory ticket, because
                // the download may have changed them.
                BaseTicketMeta postMeta = new TicketMetaPeer(DatabaseProvider.getInstance(getActivity())).getTicketById(purchaseId);
                if (postMeta != null && postMeta.getTicketActions() != null) {
                    meta.setTicketActions(postMeta.getTicketActions());
                }

                // A template value of true marks the ticket as downloaded, unlike the started and
                // failed cases, which set it to false.
                meta.setTemplate(true);
                meta.setLoading(false);
                meta.setDownloadError(false);

                if (mListAdapter != null) {
                    mListAdapter.notifyDataSetChanged();
                    repostRefreshRunnable();
                }
                if (BackendManager.getActiveBackend().hasFeatureTicketNotifications()) {
                    TicketNotifier.getInstance(getActivity()).sendNotification(meta);
                }
                break;
            }
        }
    }

    @Override
    public void onTicketDownloadStarted(String purchaseId) {
        if (viewModel == null || viewModel.getTickets().getValue() == null) {
            return;
        }

        for (BaseTicketMeta meta : Objects.requireNonNull(viewModel.getTickets().getValue())) {
            // Null entries are skipped here, though the finished and failed handlers do not check
            // for them.
            if (meta == null) {
                continue;
            }

            if (meta.getPurchaseId().equals(purchaseId)) {
                meta.setTemplate(false);
                meta.setLoading(true);
                meta.setDownloadError(false);

                if (mListAdapter != null) {
                    mListAdapter.notifyDataSetChanged();
                    repostRefreshRunnable();
                }
                break;
            }
        }
    }

    public void onTicketListLoaded(final @NonNull List<BaseTicketMeta> tickets) {
        // Rebuilds the list from the loaded trips and tickets. It then drops tickets that belong
        // to trips and sorts by validity start.
        mTicketsAndTrips.clear();
        // Trips are re-added because the list is cleared here, which also discards what
        // onTripsLoaded appended.
        mTicketsAndTrips.addAll(Objects.requireNonNull(viewModel.getTrips().getValue()));
        mTicketsAndTrips.addAll(tickets);
        removeTripTickets();
        sortTripsAnsTickets();

        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
            repostRefreshRunnable();
            // The footer count comes from getQuantityString, so it is refreshed only after the
            // list is rebuilt.
            getPagerFragment().updateFooter();
        }
    }

    /**
     * Runs on each trips emission, and each one triggers a ticket load, so tickets always follow
     * trips.
     */
    public void onTripsLoaded(final @NonNull List<Trip> trips) {
        mTicketsAndTrips.addAll(trips);
        loadTicketsFromDatabase();
    }

    @Override
    public void onUserLoggedIn() {
        loadTripsFromDatabase();
    }

    @Override
    public void onUserLoggedOut() {
        loadTripsFromDatabase();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observers use the view lifecycle, so they stop with the view and are not registered
        // twice when the view is recreated.
        viewModel.getTrips().observe(getViewLifecycleOwner(), this::onTripsLoaded);
        viewModel.getTickets().observe(getViewLifecycleOwner(), this::onTicketListLoaded);
        viewModel.getError().observe(getViewLifecycleOwner(), (throwable) -> LogCat.e(TicketListFragment.TAG, throwable.toString()));
        viewModel.getLoading().observe(getViewLifecycleOwner(), mSwipeRefreshTicketListViewLayout::setRefreshing);

        loadTripsFromDatabase();
        // The initial spinner state shows whether either sync worker is already running, because
        // its start event may have come before this view existed.
        viewModel.isLoading(TicketSyncWorker.Companion.isRunning(requireActivity().getApplicationContext()) || TicketDownloadWorker.Companion.isRunning(requireActivity().getApplicationContext()));
    }

    @Override
    public void setLoading(boolean loading) {
        super.setLoading(loading);
        // The ViewModel is null until onCreateView runs, so an earlier call only updates the base
        // class.
        if (viewModel != null) {
            viewModel.isLoading(loading);
        }
    }

    @Override
    public void showExternalProductFragment(ExternalProductFragment externalProductFragment) {
        getPagerFragment().getEosFragmentManager().performFragmentTransaction(externalProductFragment, "ExternalProductFragment");
    }

    @Override
    public void showProductFragment(ProductFragment productFragment) {
        getPagerFragment().getEosFragmentManager().performFragmentTransaction(productFragment, "ProductFragment");
    }

    @Override
    public void showReceiptFragment(ReceiptFragment receiptFragment) {
        getPagerFragment().startFragment(receiptFragment, "ReceiptFragment");
    }

    @Override
    public void onFavoriteSavedSuccess() {
    }

}
