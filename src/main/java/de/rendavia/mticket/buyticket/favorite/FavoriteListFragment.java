/*
 * Shows the user's saved favorites in a swipe-to-refresh list and lets them open, rename or delete
 * one. FavoriteListViewModel publishes the list, a loading flag and errors as LiveData, and
 * onViewCreated wires these to the adapter, the refresh spinner and the log. Tapping a favorite
 * either opens an external-product screen or loads the product through
 * GetProductByIdentifierDbTask and opens it in onProductLoaded. Long-pressing opens a dialog whose
 * rename and delete actions go back through the view model. Injection in onAttach must come before
 * onCreateView, which builds the view model.
 */
package de.rendavia.mticket.buyticket.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.rendavia.mticket.BaseCartFragment;
import de.rendavia.mticket.buyticket.dashboard.GetProductByIdentifierDbTask;
import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.ProductClickedHandler;
import de.rendavia.mticket.common.ListDialogUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.model.product.BaseFavorite;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.ticket.action.TicketActionExternal;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringIds;
import eos.TickeosMenuIds;
import eos.uptrade.ui_components.EosUiEmptyCard;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListFragment extends BaseCartFragment implements
        GetProductByIdentifierDbTask.GetProductByIdentifierCallback,
        SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "FavoriteListFragment";

    /**
     * Set by FavoriteListFragment_MembersInjector; onCreateView passes it to ViewModelProvider, so
     * it must be set before the view is created.
     */
    public MobileShopViewModelFactory viewModelFactoryProvider;

    /**
     * Created in onCreateView and used afterwards by the LiveData observers, the refresh handler
     * and the dialog actions.
     */
    private FavoriteListViewModel viewModel;

    private EosUiEmptyCard mEosUiEmptyCard;
    /**
     * The favorite that started the latest product lookup; onProductLoaded receives only the
     * product and pairs it with this field.
     */
    private BaseFavorite mSelectedFavorite;
    private FavoriteListAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds at most one lookup; starting a new one cancels the one stored here.
     */
    private AsyncTask<Void, Void, BaseProduct> mGetProductByIdentifierDbTask;


    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so viewModelFactoryProvider is set before any
        // later lifecycle step reads it.
        MainComponentLocator.getMainComponent(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(TickeosMenuIds.eos_ms_favoritetlist, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        viewModel = new ViewModelProvider(this, viewModelFactoryProvider).get(FavoriteListViewModel.class);

        View fragmentView = inflater.inflate(LayoutIds.eos_ms_fragment_favoritelist, container, false);

        RecyclerView listView = (RecyclerView) fragmentView.findViewById(IdResources.tickeos_favorite_listview);
        // The adapter gets method references for tap and long press, so all click handling stays
        // in this fragment.
        mAdapter = new FavoriteListAdapter(this::onItemClick, this::onItemLongClick);
        listView.setAdapter(mAdapter);

        mEosUiEmptyCard = (EosUiEmptyCard) fragmentView.findViewById(IdResources.tickeos_empty_view);

        mSwipeRefreshLayout = (SwipeRefreshLayout) fragmentView.findViewById(IdResources.refreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        return fragmentView;
    }

    private void onItemClick(BaseFavorite baseFavorite) {
        // External favorites open at once from their stored ticket action; the cast expects
        // getTicketAction() to return a TicketActionExternal for them.
        if (baseFavorite.isExternalProduct()) {
            final ExternalProductFragment fragment = new ExternalProductFragment();
            fragment.setTicketAction((TicketActionExternal) baseFavorite.getTicketAction());
            getEosFragmentManager().performFragmentTransaction(fragment, "ExternalProductFragment");
        } else {
            // Load the product from the database before opening it.
            loadProductByBaseFavorite(baseFavorite);
        }
    }

    private boolean onItemLongClick(BaseFavorite baseFavorite, int index) {
        showFavoriteOptionsDialog(baseFavorite, index);
        // Returning true marks the long press as handled.
        return true;
    }

    public void onFavoriteListLoaded(@NonNull List<BaseFavorite> favorites) {
        // For an empty list the empty card is shown and faded in; otherwise it is hidden and faded
        // out. The list is submitted in both cases, so a list emptied by a delete also clears the
        // adapter.
        if (favorites.isEmpty()) {
            mEosUiEmptyCard.setVisibility(View.VISIBLE);
            mEosUiEmptyCard.animate().alpha(1f);
        } else {
            mEosUiEmptyCard.setVisibility(View.GONE);
            mEosUiEmptyCard.animate().alpha(0f);
        }

        mAdapter.submitList(favorites);
    }

    private void gotoProductFragment(BaseProduct product, final BaseFavorite favorite){
        ProductClickedHandler.onProductClicked(product, favorite, null, mActivity, null);
    }

    private void loadProductByBaseFavorite(final BaseFavorite baseFavorite) {
        if (mGetProductByIdentifierDbTask != null) {
            // Cancels the previous lookup so that only the latest tap leads to a product screen.
            mGetProductByIdentifierDbTask.cancel(true);
        }

        // Stored before the task starts because onProductLoaded reads the favorite from this
        // field.
        mSelectedFavorite = baseFavorite;

        mGetProductByIdentifierDbTask = new GetProductByIdentifierDbTask(this, getContext(), baseFavorite.getProductIdentifier());
        mGetProductByIdentifierDbTask.execute();
    }

    @Override
    public void onProductLoaded(BaseProduct product) {
        // A null product is ignored, so the tap leaves the screen as it is.
        if (product != null) {
            gotoProductFragment(product, mSelectedFavorite);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host context to be an Activity.
        Tracking.getTracker().trackPageEvent((Activity) getContext(), getString(StringIds.eos_ms_tickeos_tracking_view_favorite_list));
    }


    private void showFavoriteOptionsDialog(final BaseFavorite favorite, final int index) {
        final ArrayList<ListDialogUtils.DialogItem> items = new ArrayList<>();
        items.add(new ListDialogUtils.DialogItem(getText(StringIds.eos_ms_fav_prod_rename_title)) {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                renameFavorite(favorite, index);
            }
        });
        items.add(new ListDialogUtils.DialogItem(getText(StringIds.eos_ms_dialog_delete)) {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                deleteFavorite(favorite, index);
            }
        });

        // The cancel button has a null listener, which only dismisses the dialog; the title shows
        // the favorite's current name.
        ListDialogUtils.newMaybeList(getContext(), items)
                .setNegativeButton(StringIds.eos_ms_dialog_cancel, null)
                .setTitle(favorite.getFavoriteName())
                .show();
    }

    private void renameFavorite(final BaseFavorite baseFavorite, final int position) {
        final EditText input = new EditText(getActivity());

        input.setText(baseFavorite.getFavoriteName());

        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        builder.setTitle(getString(StringIds.eos_ms_fav_prod_rename_title));
        builder.setMessage(getString(StringIds.eos_ms_fav_prod_rename_text));
        builder.setView(input);
        builder.setPositiveButton(getString(StringIds.eos_ms_dialog_set), (dialog, which) -> {
            // Compares the typed text exactly and case-sensitively with every favorite now in the
            // adapter, including the one being renamed. For example, confirming the unchanged name
            // matches that favorite itself and shows the name-exists dialog instead of saving.
            boolean exists = mAdapter.getCurrentList().stream()
                    .anyMatch(favorite -> favorite.getFavoriteName().equals(input.getText().toString()));
            if (exists) {
                new AlertDialog.Builder(getContext())
                        .setTitle(StringIds.eos_ms_fav_prod_name_exists_title)
                        .setMessage(getString(StringIds.eos_ms_fav_prod_name_exists, input.getText().toString()))
                        .show();
            } else {
                // The new name is set on the passed object itself before the view model receives
                // it.
                baseFavorite.setFavoriteName(input.getText().toString());
                viewModel.renameFavorite(baseFavorite);
            }
        });
        builder.setNegativeButton(getString(StringIds.eos_ms_dialog_cancel), null);

        final AlertDialog dialog = builder.create();
        // Requests the soft keyboard whenever the input gains focus; getWindow() is used only
        // after create(), when the dialog's window exists.
        input.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
        dialog.show();
        // Called after show() so the input is attached to a visible dialog when it gets focus.
        EosViewUtils.setKeyboardFocusAndCursorToEnd(input);
    }

    private void deleteFavorite(final BaseFavorite baseFavorite, final int index) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // The localized confirmation text takes the favorite's name as its format argument.
        builder.setMessage(String.format(mActivity.getResources().getString(StringIds.eos_ms_fav_prod_delete_confirm), baseFavorite.getFavoriteName()));
        // The favorite is removed only when the positive button is pressed; cancel just closes the
        // dialog.
        builder.setPositiveButton(getString(StringIds.eos_ms_dialog_set), (dialog, which) -> viewModel.removeFavorite(baseFavorite));

        builder.setNegativeButton(getString(StringIds.eos_ms_dialog_cancel), null);

        builder.create().show();
    }

    @Override
    protected void setupNavigation() {
        getNavigationController().hide();
        getNavigationController().hideDivider();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated. Errors are only logged, not shown to the
        // user.
        viewModel.getError().observe(getViewLifecycleOwner(), (e) -> LogCat.e(TAG, e.toString()));
        viewModel.getFavoriteList().observe(getViewLifecycleOwner(), this::onFavoriteListLoaded);
        // The loading flag drives the refresh spinner, so any load the view model reports shows
        // it, not only a pull gesture.
        viewModel.getLoading().observe(getViewLifecycleOwner(), mSwipeRefreshLayout::setRefreshing);
        getNavigationController().setHeadline(StringIds.eos_ms_headline_favorites);
    }

    @Override
    public void onRefresh() {
        // A pull gesture reloads through the view model; the loading observer turns the spinner
        // off again, not this method.
        viewModel.loadFavorites();
    }
}
