/*
 * Shows the customer's stored season tickets in a list and offers an add button that opens the
 * product list. Each onStart re-reads the tickets saved under the "season_ticket" storage key.
 * Products load in two chained stages: the storable-product response first, then the general
 * product list, both appended into the one list the adapter also reads. The add button stays
 * disabled until both stages succeed. Clicking it passes the first stage's response on to
 * ProductListFragment.
 */
package de.rendavia.mticket.fragment.seasonticketmanagement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.buyticket.productlist.ProductListFragment;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.seasonticket.SeasonTicket;
import de.rendavia.mticket.model.seasonticket.SeasonTicketConfig;
import de.rendavia.mticket.model.storage.StorageItem;
import de.rendavia.mticket.peer.product.ProductRepository;
import de.rendavia.mticket.peer.product.StorableProductRepository;
import de.rendavia.mticket.peer.product.TickeosProductRepository;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.product.ProductEndpointResponse;
import de.rendavia.mticket.tracking.Tracking;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiEmptyCard;

import java.util.ArrayList;
import java.util.List;

public class SeasonTicketManagementFragment extends BaseFragment implements
        View.OnClickListener,
        SeasonTicketAdapter.EmptyListCallback {

    /**
     * StorableProductFragment pops the back stack to this tag after a save or delete, so the tag
     * must match the name this fragment is added under.
     */
    public static final String TAG = "SeasonTicketManagementFragment";

    private RecyclerView mRecyclerView;
    private SeasonTicketAdapter mAdapter;
    /**
     * The two lists are final and go to the adapter by reference, so loaders must change them in
     * place and call notifyDataSetChanged. Assigning new lists would leave the adapter showing the
     * old ones.
     */
    private final List<SeasonTicket> mSeasonTickets = new ArrayList<>();
    private final List<BaseProduct> mProducts = new ArrayList<>();
    private EosUiEmptyCard mEmptyView;
    /**
     * Stays null until the first stage succeeds, and is reset to null when the second stage fails.
     * onStart treats null as "products still needed".
     */
    private ProductEndpointResponse mStorableProductResponse;
    private StorableProductRepository mStorableProductRepo;
    /**
     * True from loadAllProducts until either stage calls back. onStart checks it so a second
     * onStart during a load does not start a parallel chain that would append the same products
     * twice.
     */
    private boolean mProductsLoading;

    private void loadAllProducts() {
        // Cleared before reloading so that a retry after a failure does not keep products from the
        // earlier attempt.
        mProducts.clear();
        mProductsLoading = true;
        loadStorableProducts();
    }

    /**
     * Second stage, started only from the first stage's success callback, so its products come
     * after the storable ones in mProducts.
     */
    private void loadProducts() {
        TickeosProductRepository transactionRepo = new TickeosProductRepository(getContext());
        transactionRepo.getProducts(new ProductRepository.ProductRepositoryCallback<List<BaseProduct>>() {
            @Override
            public void onProductError(HttpResponseStatus httpResponseStatus) {
                updateProgressBar(false, "");
                // Dropping the stored response makes the next onStart run the whole chain again,
                // because a partial product list is not kept as loaded.
                mStorableProductResponse = null;
                mProductsLoading = false;
                if (getContext() != null) {
                    CustomErrorDialog.build(getContext(), httpResponseStatus)
                            .create()
                            .show();
                }
            }

            @Override
            public void onProductLoaded(List<BaseProduct> transactionHistoryEndpointResponse) {
                mProducts.addAll(transactionHistoryEndpointResponse);
                mProductsLoading = false;
                mAdapter.notifyDataSetChanged();
                updateProgressBar(false, "");
                // The only place the add button is enabled, which ensures mStorableProductResponse
                // is set before onClick can use it.
                getNavigationController().setButtonEnabled(true);
            }
        });
    }

    /**
     * Each storage item becomes one SeasonTicket: the item key is its guid and the value is parsed
     * as SeasonTicketConfig JSON.
     */
    private void loadSeasonTickets(@NonNull Context context) {
        updateProgressBar(true, getString(StringIds.eos_ms_progress_productlist_load));
        TickeosLibrary.getFromCustomerStorage(context, "season_ticket", storage -> {
            // Cleared on every call because onStart reloads the tickets each time the fragment
            // becomes visible.
            mSeasonTickets.clear();
            for (StorageItem gs : storage.getStorageItems()) {
                SeasonTicket st = new SeasonTicket();
                st.setGuid(gs.getKey());

                SeasonTicketConfig config = SeasonTicketConfig.fromJson(gs.getValue());
                st.setConfig(config);
                mSeasonTickets.add(st);
            }
            // With zero items, the empty card replaces the list. Otherwise the list is shown and
            // the card hidden.
            if (mSeasonTickets.isEmpty()) {
                mRecyclerView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
            updateProgressBar(false, "");
        });
    }

    private void loadStorableProducts() {
        updateProgressBar(true, getString(StringIds.eos_ms_progress_productlist_load));
        // The button is disabled while loading, so the add action cannot run against a half-filled
        // product list.
        getNavigationController().setButtonEnabled(false);
        // The repository is created once and reused on later reloads.
        if (mStorableProductRepo == null) {
            mStorableProductRepo = new StorableProductRepository(getContext());
        }
        mStorableProductRepo.getProductEndpointResponse(new ProductRepository.ProductRepositoryCallback<ProductEndpointResponse>() {
            @Override
            public void onProductError(HttpResponseStatus httpResponseStatus) {
                updateProgressBar(false, "");
                mProductsLoading = false;
                // On failure the button stays disabled and mStorableProductResponse keeps its
                // earlier value. If that is still null, the next onStart retries.
                getNavigationController().setButtonEnabled(false);
                if (getContext() != null) {
                    CustomErrorDialog.build(getContext(), httpResponseStatus)
                            .create()
                            .show();
                }
            }

            @Override
            public void onProductLoaded(ProductEndpointResponse transactionHistoryEndpointResponse) {
                mStorableProductResponse = transactionHistoryEndpointResponse;
                mProducts.addAll(transactionHistoryEndpointResponse.getProducts());
                // Only after storable products arrive does the second stage start.
                // mProductsLoading stays true until it finishes.
                loadProducts();
            }
        });
    }

    private void showProductList(ProductEndpointResponse storableProductResponse) {
        ProductListFragment fragment = new ProductListFragment(storableProductResponse);
        // Marks the product list as opened directly from this screen through the "origin"
        // argument.
        fragment.initArguments().putString("origin", "direct");
        getEosFragmentManager().performFragmentTransaction(fragment, "ProductListFragment");
    }

    @Override
    public void onClick(View v) {
        // Clearing focus first ends any pending input in the focused view before the screen
        // changes.
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                view.clearFocus();
            }
        }
        Tracking.getTracker()
                .trackButtonEvent(getString(StringIds.eos_ms_tickeos_tracking_season_ticket_management_add));
        showProductList(mStorableProductResponse);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.eos_ms_fragment_season_ticket_management, container, false);
        mProgressbarHorizontal = view.findViewById(IdResources.progressbar_horizontal);

        mRecyclerView = view.findViewById(IdResources.tickeos_season_ticket_recycler);
        mRecyclerView.setHasFixedSize(true);
        // The fragment is passed twice: once as the host and once as the EmptyListCallback that
        // the adapter calls.
        mAdapter = new SeasonTicketAdapter(this, mSeasonTickets, mProducts, this);
        mRecyclerView.setAdapter(mAdapter);
        mProgressbarText = view.findViewById(IdResources.progressbar_text);
        mEmptyView = view.findViewById(IdResources.tickeos_season_ticket_empty);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getContext() != null) {
            loadSeasonTickets(getContext());
        }
        // For example, on a return after a successful load the response is set, so products are
        // not fetched again. After a failed second stage it is null and not loading, so they are.
        if (mStorableProductResponse == null && !mProductsLoading) {
            loadAllProducts();
        }
    }

    @Override
    protected void setupNavigation() {
        getNavigationController().setHeadline(StringIds.eos_ms_headline_season_ticket_management);
        getNavigationController().updateButton(getString(StringIds.eos_ms_season_ticket_management_add), this);
        getNavigationController().show();
    }

    /**
     * Called by the adapter when its list becomes empty. Only the empty card is shown here, and
     * the list's own visibility is left unchanged.
     */
    @Override
    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }
}
