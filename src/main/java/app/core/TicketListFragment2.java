/*
 * A ticket list tab for one validity state, valid or expired. It builds its view model, binds a
 * swipe-to-refresh list adapter and reacts to ticket actions and transfer results. Dependencies
 * are injected in onAttach, the view model is created in onCreateView before the parent builds the
 * view, and LiveData observers are attached in onViewCreated, which needs that view model.
 * Refreshes and detail screens go to the parent TicketListFragment3, and the account listener is
 * registered only between onResume and onPause.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.lifecycle.ViewModelKt;

public class TicketListFragment2 extends TicketListFragment implements TicketNavigator, TicketActionHost,
             SwipeRefreshLayout.OnRefreshListener, ClaimTicketCallback {
    /**
     * Obtained through ViewModelProvider, so a recreated view gets the same instance as long as
     * the fragment's ViewModelStore keeps it.
     */
    public TicketListViewModel viewModel;
    /**
     * Set by injection in onAttach and must be non-null before onCreateView builds the view model.
     */
    public TicketListServiceProvider.ServiceFactory viewModelFactory;

    /**
     * Null between onDestroyView and the next onCreateView. getSubtitle checks for this;
     * updateEmptyView needs a live view.
     */
    public TicketAdapter2 adapter;
    /**
     * Holds the last progress dialog from onLoadingStarted. The reference stays after dismissal,
     * so callers check isShowing before dismissing.
     */
    public androidx.appcompat.app.AlertDialog loadingDialog;

    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Falls back to the valid-tickets tab when the fragment is created without a state, as happens
     * when the framework recreates it.
     */
    public TicketListFragment2() {
        state = ValidityState.VALID;
    }

    public TicketListFragment2(ValidityState state) {
        super(state);
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onAttach(Context context) {
        // Injection comes first so that viewModelFactory is set before onCreateView uses it.
        ServiceLocator.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // The factory receives this tab's state, so the valid and expired tabs get view models set
        // up for their own state.
        viewModel = new ViewModelProvider(this, new ServiceViewModelFactory(viewModelFactory, state))
                            .get(TicketListViewModel.class);
        
        // The parent's view must have set recyclerView by the time this returns, since it is used
        // below.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        swipeRefreshLayout =
                rootView.findViewById(R.id.tickeos_swipe_to_refresh_ticketlist_layout);
        swipeRefreshLayout.setColorSchemeColors(
                ThemeUtils2.getThemeAttributeData(getContext(), R.attr.eosUiColorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new TicketAdapter2(
                getString(R.string.eos_ms_tickeos_tracking_ticket_list_listitem_purchase),
                this, this,
                new IndexedCallback(6, this), new DeferredActionRunnable(1, this));

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onLoadingStarted() {
        // The dialog is shown only while resumed, and onPause dismisses it.
        if (isResumed()) {
            loadingDialog = TransferDialogs.createProgressDialog(getContext(),
                    getString(R.string.eos_ms_tickeos_dialog_transfer_ticket_running_message)).create();
            loadingDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LibraryInternal.addAccountListener(this);
    }

    @Override
    public void onPause() {
        // Dismissed here because onTransferResult ignores results while the fragment is not
        // resumed and would otherwise leave the dialog open.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The listener collection is shared, so the main-thread check runs before removal.
        MainThreadGuard.ensureMainThread();
        LibraryInternal.accountListeners.remove(this);
        super.onPause();
    }

    @Override
    public void showMessage(String purchaseId) {
        TicketListViewModel model = viewModel;
        Context context = requireContext();
        if (TicketNotificationManager.instance == null) {
            TicketNotificationManager.instance = new TicketNotificationManager(context);
        }
        TicketNotificationManager notifier = TicketNotificationManager.instance;
        model.setTicketMetaDownloadFinished(purchaseId, notifier);
    }

    @Override
    public void reload() {
        
    }

    /**
     * showError and openUrl forward to the view model's meta-data download steps: showError starts
     * a download, and openUrl marks it as failed.
     */
    @Override
    public void showError(String ticketId) {
        TicketListViewModel model = viewModel;
        model.startTicketMetaDownload(ticketId);
    }

    @Override
    public void openUrl(String ticketId) {
        TicketListViewModel model = viewModel;
        model.setTicketMetaDownloadFailed(ticketId);
    }

    @Override
    public void onRefresh() {
        // The parent may be null, in which case the swipe triggers no refresh.
        TicketListFragment3 fragment = (TicketListFragment3) getParentFragment();
        if (fragment != null) {
            fragment.refreshTickets(false, true);
        }
    }

    @Override
    public void onTransferResult(String successMsg, String userFriendlyErrorCode) {
        // Results arriving while isResumed() is false are dropped, leaving any dialog open.
        if (isResumed()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The error takes precedence: if both strings are set, only the untitled error dialog
            // appears. If neither is set, only the dismissal happens.
            if (userFriendlyErrorCode != null) {
                ErrorDialogFactory.createMessageDialog(getContext(), userFriendlyErrorCode).show();
            } else if (successMsg != null) {
                EosAlertDialogBuilder dlg = ErrorDialogFactory.createMessageDialog(requireContext(), successMsg);
                dlg.setTitle(R.string.eos_ms_tickeos_dialog_transfer_ticket_result_title);
                dlg.show();
            }
        }
    }

    /**
     * showReceipt, showProduct and showExternalProduct need the parent to be a
     * TicketListFragment3. A missing parent throws NullPointerException here, whereas onRefresh
     * checks for null.
     */
    @Override
    public void showReceipt(ReceiptFragment fragment) {
        ((TicketListFragment3) getParentFragment()).showFragment(fragment, "ReceiptFragment");
    }

    /**
     * Builds the empty-list message by putting this tab's plural name in place of the first
     * "%type". For example, with "%type" at index 3, characters 3 through 7 are replaced.
     */
    @Override
    public CharSequence getTitle() {
        CharSequence message = getText(R.string.eos_ms_ticketlist_empty);
        CharSequence placeholder = "";
        // Only VALID and EXPIRED are handled; any other state throws IllegalStateException.
        switch(state) {
            case VALID:
                placeholder = getText(R.string.eos_ms_tab_name_current_plural);
                break;
            case EXPIRED:
                placeholder = getText(R.string.eos_ms_tab_name_expired_plural);
                break;
            default:
                throw new IllegalStateException("tabId == " + state);
        }
        
        // Replace %type with appropriate text
        final String placeholderId = "%type";
        int placeholderIndex = message.toString().indexOf(placeholderId);

        SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
        
        messageBuilder.append(message);
        // A message without the placeholder is used unchanged.
        if (placeholderIndex >= 0) {
            messageBuilder.replace(placeholderIndex,
                    placeholderIndex + placeholderId.length(),
                    placeholder);
        }

        // For backends that lack a product list, an extra hint is appended after a space.
        if (BackendRegistry.getCurrentBackend().lacksShowProductList()) {
            messageBuilder.append(" ");
            messageBuilder.append(getText(R.string.eos_ms_ticketlist_empty_hint_without_product_list));
        }
        
        return messageBuilder;
    }

    @Override
    public String getSubtitle() {
        String subtitle = "";
        if (adapter != null) {
            int ticketCount = adapter.getItemCount();
            if (state == ValidityState.VALID) {
                subtitle = getResources()
                        .getQuantityString(R.plurals.eos_ms_tickeos_ticket_list_valid_footer,
                                ticketCount, ticketCount);
            } else if (state == ValidityState.EXPIRED) {
                subtitle = getResources()
                        .getQuantityString(R.plurals.eos_ms_tickeos_ticket_list_expired_footer,
                                ticketCount, ticketCount);
            }
        }
        return subtitle;
    }

    @Override
    public void close() {
        // getContext is null once the fragment is detached, so a null context can be stored.
        ContextHolder2.storeContext(getContext());
    }

    /**
     * Shows either the empty card or the list, never both. The adapter must be non-null, so this
     * works only while the view exists.
     */
    public void updateEmptyView() {
        if (adapter.getItemCount() > 0) {
            emptyCard.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyCard.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a timestamp in milliseconds: the earliest validity end among the filtered tickets,
     * capped at one day after network time. If it is 10:00 and the tickets end at 18:00 and never,
     * the result is 18:00 today. With no ticket that has an end, it is 10:00 tomorrow.
     */
    @Override
    public long getTicketId() {
        Calendar defaultMax = Calendar.getInstance();
        defaultMax.setTimeInMillis(ServiceLocator.get(requireContext()).getNetworkTimeUtils().currentTime());
        defaultMax.add(Calendar.DAY_OF_MONTH, 1);
        Date max = new Date(defaultMax.getTimeInMillis());
        // Without a context or a loaded list, the one-day cap is returned.
        if (getContext() != null && viewModel.getFilteredState().getValue() != null) {
            Context context = getContext();
            List<Ticket3> tickets = viewModel.getFilteredState().getValue();
            // Earliest validity end among the listed tickets, at most one day from now
            for (Ticket3 ticket : tickets) {
                TimeRange3 validity = ticket.getTicketState(context, 0);
                // Ranges without an end are skipped, so they never lower the result.
                if (validity.hasEnd() && validity.getEnd().before(max)) {
                    max = validity.getEnd();
                }
            }
        }
        return max.getTime();
    }

    @Override
    public void showProduct(ProductFragment fragment) {
        ((TicketListFragment3) getParentFragment()).showFragment(fragment, "ProductFragment");
    }

    @Override
    public void showExternalProduct(ExternalProductFragment fragment) {
        ((TicketListFragment3) getParentFragment()).showFragment(fragment, "ExternalProductFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observers are bound to the view lifecycle, so they stop at onDestroyView and are added
        // again for each new view.
        viewModel.getExistingTicketsState().observe(getViewLifecycleOwner(), new FragmentObserverAdapter(4, this));
        viewModel.getTripsAndTickets().observe(getViewLifecycleOwner(), new TicketsAndTripsConsumer(this));
        viewModel.getEventState().observe(getViewLifecycleOwner(), new ErrorLoggingConsumer(1));
        viewModel.getLoading().observe(getViewLifecycleOwner(), new UiUpdateConsumer(1, swipeRefreshLayout));
    }
}
