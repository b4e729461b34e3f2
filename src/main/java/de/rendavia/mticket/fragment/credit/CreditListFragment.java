/*
 * Shows the user's credits as one tab of a ticket-list pager, in a swipe-to-refresh RecyclerView
 * backed by CreditListViewModel. Dependency injection in onAttach must run before onCreate,
 * because onCreate builds the view model from the injected factory. The observers registered in
 * onViewCreated then feed the loading state, product list, credit list and selected credit into
 * the views. Reloads come from onResume, ticket changes and login or logout events, and each one
 * runs only while the fragment is resumed. The adapter lives only between onCreateView and
 * onDestroyView, so code that runs late checks it for null.
 */
package de.rendavia.mticket.fragment.credit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibraryLoginEventListener;
import de.rendavia.mticket.buyticket.product.CreditClickedHandler;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.fragment.ticketlist.PageFragment;
import de.rendavia.mticket.fragment.ticketlist.TicketListTabId;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

import eos.MsThemeResources;
import eos.IdResources;
import eos.PluralIds;
import eos.StringIds;

import java.util.List;

public class CreditListFragment extends PageFragment implements TickeosLibraryLoginEventListener, SwipeRefreshLayout.OnRefreshListener,
        CreditListItemCallback {

    private static final String TAG = "CreditListFragment";

    private SwipeRefreshLayout mSwipeRefreshTicketListViewLayout;

    /**
     * Set by CreditListFragment_MembersInjector during onAttach. It must be non-null by the time
     * onCreate creates the view model.
     */
    public MobileShopViewModelFactory viewModelFactoryProvider;

    /**
     * Null outside the view lifetime: it is created in onCreateView and cleared in onDestroyView.
     */
    private CreditListAdapter mListAdapter;

    private CreditListViewModel viewModel;

    public CreditListFragment() {
        super();
        // The no-argument constructor fixes the tab to CREDIT, while the other constructor lets
        // the caller choose the tab id.
        tabId = TicketListTabId.CREDIT;
    }

    public CreditListFragment(TicketListTabId id) {
        super(id);
    }

    /**
     * Fetch the lists data again.
     */
    private void invalidateList() {
        // Requests made while the fragment is paused are dropped safely, because onResume calls
        // this method again and loads the list then.
        if (isResumed()) {
            viewModel.loadCreditList();
        }
    }

    private void setVisibility() {
        // Needs a live adapter, so it must only run while the view exists.
        if (mListAdapter.getItemCount() > 0) {
            getEmptyView().setVisibility(View.GONE);
            getListView().setVisibility(View.VISIBLE);
        } else {
            getEmptyView().setVisibility(View.VISIBLE);
            getListView().setVisibility(View.GONE);
        }
    }

    @Override
    protected CharSequence getEmptyViewText() {
        return getText(StringIds.eos_ms_ticketlist_empty_credit);
    }

    @Override
    protected String getQuantityString() {
        int count = mListAdapter.getItemCount();
        // The count is passed twice, once to pick the plural form and once as the format argument.
        return getResources().getQuantityString(PluralIds.eos_ms_tickeos_ticket_list_credits_footer, count, count);
    }

    @Override
    public long getNextTicketChangeDate() {
        return -1L; // we don't have any
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so the factory field is already set when onCreate
        // follows.
        MainComponentLocator.getMainComponent(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onClick(CreditListElement credit) {
        viewModel.onCreditClicked(credit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it outlives view recreation and
        // configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactoryProvider).get(CreditListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        RecyclerView listView = view.findViewById(IdResources.tickeos_ticketlist_listview);

        mSwipeRefreshTicketListViewLayout = view.findViewById(IdResources.tickeos_swipe_to_refresh_ticketlist_layout);
        mSwipeRefreshTicketListViewLayout
                .setColorSchemeColors(EosViewUtils.getThemeColor(getContext(), MsThemeResources.eosUiColorPrimary));
        mSwipeRefreshTicketListViewLayout.setOnRefreshListener(this);

        // The adapter gets this fragment as its item callback, so a tapped credit goes through
        // onClick to viewModel.onCreditClicked.
        mListAdapter = new CreditListAdapter(this);
        listView.setAdapter(mListAdapter);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the adapter before the view is torn down lets the submitList callback detect
        // that the view is gone.
        mListAdapter = null;
        super.onDestroyView();
    }

    /**
     * The product list itself is unused. Its arrival only refreshes the footer, stops the spinner
     * and updates the empty-view state.
     */
    public void onProductsLoaded(List<BaseProduct> products) {
        getPagerFragment().updateFooter();
        mSwipeRefreshTicketListViewLayout.setRefreshing(false);
        setVisibility();
    }

    @Override
    public void onRefresh() {
        // Refresh is delegated to the pager fragment. Without one, the gesture triggers nothing
        // here.
        if (getPagerFragment() != null) {
            getPagerFragment().onSwipeToRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        invalidateList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with removal in onStop, so login events reach this fragment only
        // while it is started.
        TickeosLibraryInternal.addLoginEventListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        TickeosLibraryInternal.removeLoginEventListener(this);
    }

    @Override
    public void onTicketChange() {
        invalidateList();
    }

    @Override
    public void onUserLoggedIn() {
        invalidateList();
    }

    @Override
    public void onUserLoggedOut() {
        invalidateList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model's loading flag drives the swipe spinner directly.
        viewModel.getLoading().observe(getViewLifecycleOwner(), mSwipeRefreshTicketListViewLayout::setRefreshing);
        viewModel.getError().observe(getViewLifecycleOwner(), exception -> {
            LogCat.e(TAG, exception.toString());
        });

        viewModel.getProductList().observe(getViewLifecycleOwner(), this::onProductsLoaded);
        viewModel.getCreditList().observe(getViewLifecycleOwner(), this::updateCreditList);

        viewModel.getSelectedCredit().observe(getViewLifecycleOwner(), creditSingleLivetimeEvent -> {
            // A null value from getValueOnce is skipped. Otherwise the click goes to
            // CreditClickedHandler, and the hosting activity must be a TickeosActivity or the cast
            // throws.
            CreditListElement credit = creditSingleLivetimeEvent.getValueOnce();
            if (credit == null) {
                return;
            }
            CreditClickedHandler.onCreditClicked(credit.getExistsInCategoryTree(), credit.getBaseProduct(), (TickeosActivity) requireActivity());
        });
    }

    public void updateCreditList(List<CreditListElement> creditElements) {
        // The callback runs after the list has been applied, so the visibility and footer reflect
        // the new item count.
        mListAdapter.submitList(creditElements, () -> {
            // The diff may finish after the view is destroyed.
            if (mListAdapter == null) {
                return;
            }
            setVisibility();
            getPagerFragment().updateFooter();
        });
    }
}
