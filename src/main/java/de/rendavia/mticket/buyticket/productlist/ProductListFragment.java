/*
 * Shows the shop's product category tree as a swipe-to-refresh list, with a footer giving the last
 * manifest sync time. A view model is built in onCreate and seeded either with season ticket data
 * from the arguments or with a category chosen on the dashboard. In onViewCreated the fragment
 * observes that model's category level, headline, sync flag and animation direction, and pushes
 * each into the adapter, the navigation bar or the footer. Tapping a category moves down a path
 * kept by the view model, and a back press moves up it. A pull to refresh starts a manifest sync
 * except in season context.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.BaseInlineMessageFragment;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.product.ProductClickedHandler;
import de.rendavia.mticket.buyticket.productvoucher.ProductVoucherFragment;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.product.category_tree.ProductTreeNode;
import de.rendavia.mticket.model.product.category_tree.TreeNode;
import de.rendavia.mticket.model.product.category_tree.app_models.Category;
import de.rendavia.mticket.request.product.ProductEndpointResponse;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.view.DividerItemDecoration;
import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory;

import eos.MsThemeResources;
import eos.DrawableIds;
import eos.IdResources;
import eos.LayoutIds;
import eos.TickeosMenuIds;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ProductListFragment extends BaseInlineMessageFragment
        implements CategoryLevelUpdateCallback,
        TickeosActivity.OnBackPressedListener,
        ProductClickCallback,
        SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "ProductListFragment";
    /**
     * Argument keys for season data; both must be present for setSeasonTicketData to use them.
     */
    private final String SEASON_CATEGORIES_KEY = "SEASON_CATEGORIES";
    private final String SEASON_PRODUCTS_KEY = "SEASON_PRODUCTS";
    /**
     * Public so the generated members injector can assign it; it must be set before onCreate
     * builds the view model.
     */
    public MobileShopViewModelSavedStateHandleFactory.Factory vmFactoryFactory;
    private RecyclerView mProdListView;
    private SwipeRefreshLayout mSwipeRefreshProdListViewLayout;
    private EosUiText mFooterText;
    private ProductListRecyclerViewAdapter mProdListAdapter;
    private ProductListViewModel viewModel;

    public ProductListFragment() {

    }

    /**
     * Season constructor: a newly created fragment has no arguments, so a bundle is created before
     * the category JSON and product list are stored.
     */
    public ProductListFragment(@NonNull ProductEndpointResponse response) {

        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putString(SEASON_CATEGORIES_KEY, response.getCategoriesJsonArray());
        // Copied into an ArrayList because the bundle only accepts parcelable lists of that type.
        getArguments().putParcelableArrayList(SEASON_PRODUCTS_KEY, new ArrayList<>(response.getProducts()));
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach so vmFactoryFactory is ready by the time
        // onCreate runs.
        MainComponentLocator.getMainComponent(context)
                .inject(this);
        super.onAttach(context);
    }

    /**
     * coming from ticket dashboard to list
     */
    private void fromDashboard() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        if (args.containsKey("de.rendavia.mticket.TickeosLibrary.PRODUCT_CATEGORY")) {
            // The category arrives as JSON and becomes the view model's root, with forward (not
            // reversed) item animation.
            String productCategoryJson = args.getString("de.rendavia.mticket.TickeosLibrary.PRODUCT_CATEGORY", "");
            Category category = GsonUtils.getGson().fromJson(productCategoryJson, Category.class);
            viewModel.setRootCategory(category);
            viewModel.reverseItemAnimation(false);
        }
    }

    /**
     * builds update-date for ticket list view footer
     *
     * @return the date string to be displayed
     */
    private String getUpdatedAtString() {
        if (getActivity() != null) {
            Calendar calendar = Calendar.getInstance();
            long lastProductUpdate;
            lastProductUpdate = ServiceUtils.getLastManifestSyncDate(getActivity().getApplicationContext());
            // Adds the stored value to the wall-clock time at which the uptime clock started (now
            // minus uptime): e.g. now 1,000,000 ms, uptime 200,000 ms and stored 150,000 ms give
            // 950,000 ms.
            long timeSinceLastProductUpdate = (System.currentTimeMillis() + lastProductUpdate) - SystemClock.uptimeMillis();
            // A negative stored value or a negative result shows the "never updated" text instead
            // of a date.
            if (lastProductUpdate >= 0 && timeSinceLastProductUpdate >= 0) {
                calendar.setTimeInMillis(timeSinceLastProductUpdate);
                String date = " %td.%tm.%tY %tR";
                // Each %t conversion consumes its own argument, which is why the calendar is
                // passed four times; the result is day.month.year hour:minute with a leading
                // space.
                final String updateDate = String.format(Locale.getDefault(), date, calendar, calendar, calendar, calendar);
                return getString(StringIds.eos_ms_tickeos_ticket_list_updated_at, updateDate);
            } else {
                return this.getResources().getString(StringIds.eos_ms_tickeos_ticket_list_updated_never);
            }
        } else {
            return this.getResources().getString(StringIds.eos_ms_tickeos_ticket_list_updated_never);
        }
    }

    /**
     * sets whether list item animations run reversed
     */
    private void reverseAnimations(boolean value) {
        mProdListAdapter.setReversed(value);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    private void setHeadline(ProductListViewModel.Headline headline) {
        // A resource id of 0 means there is no fixed headline, so the category's own title is
        // shown.
        if (headline.getHeadlineResource() != 0) {
            getNavigationController().setHeadline(getString(headline.getHeadlineResource()));
        } else {
            getNavigationController().setHeadline(headline.getCategoryTitle());
        }
    }

    private void setSeasonTicketData() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // Only fragments made through the season constructor carry both keys; otherwise the view
        // model is left unseeded here.
        if (args.containsKey(SEASON_CATEGORIES_KEY) && args.containsKey(SEASON_PRODUCTS_KEY)) {
            viewModel.setSeasonTicketData(
                    args.getString(SEASON_CATEGORIES_KEY),
                    args.getParcelableArrayList(SEASON_PRODUCTS_KEY));
        }
    }

    private void setVoucherButton(View rootView) {
        // The voucher button appears only when the backend offers vouchers but has no dashboard;
        // otherwise it stays in the layout's default state.
        if (BackendManager.getActiveBackend().hasFeatureProductVoucher() && !BackendManager.getActiveBackend().hasFeatureDashboard()) {
            final EosUiButton button = rootView.findViewById(IdResources.tickeos_product_voucher_button);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(view -> {
                BaseFragment productVoucherFragment = new ProductVoucherFragment();
                productVoucherFragment.initArguments().putString("origin", "direct");
                mActivity.getEosFragmentManager()
                        .performFragmentTransaction(productVoucherFragment, "ProductVoucherFragment");
            });
        }
    }

    @Override
    protected String getInlineMessageType() {
        return "inline_dashboard";
    }

    private void startSync() {
        // The sync call's return value becomes the view model's syncing flag, which the observer
        // in onViewCreated turns into footer and spinner updates.
        viewModel.isSyncing(TickeosLibraryInternal.syncManifest(getActivity(), false, true));
    }

    private void updateListView(@NonNull List<TreeNode> updatedCategoryTree) {
        // The adapter shows one tree level at a time; the list is made visible once data has
        // arrived.
        mProdListAdapter.setCategoryTreeLevel(updatedCategoryTree);
        mProdListView.setVisibility(View.VISIBLE);
    }

    private void updateSyncStatus(boolean syncing) {
        // The footer date is re-read on every sync status change, so it reflects a just-finished
        // sync.
        mFooterText.setText(getUpdatedAtString());
        mSwipeRefreshProdListViewLayout.setRefreshing(syncing);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model must exist before the two calls below, which both write into it; season
        // data is applied first, then any dashboard category.
        viewModel = new ViewModelProvider(this, vmFactoryFactory.create(this, savedInstanceState)).get(ProductListViewModel.class);

        setSeasonTicketData();
        fromDashboard();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, final MenuInflater inflater) {
        inflater.inflate(TickeosMenuIds.eos_ms_productlist, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View rootView = inflater.inflate(LayoutIds.eos_ms_fragment_productlist, container, false);
        mSwipeRefreshProdListViewLayout = rootView.findViewById(IdResources.tickeos_swipe_to_refresh_product_list_layout);
        mFooterText = rootView.findViewById(IdResources.tickeos_list_view_footer);
        mProdListView = rootView.findViewById(IdResources.listView);
        mProdListView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration lightDividerDecoration = new DividerItemDecoration(getContext(), DrawableIds.eos_ms_tickeos_listview_divider);
        mProdListView.addItemDecoration(lightDividerDecoration);
        mSwipeRefreshProdListViewLayout.setOnRefreshListener(this);
        mSwipeRefreshProdListViewLayout.setColorSchemeColors(
                EosViewUtils.getThemeColor(getContext(), MsThemeResources.eosUiColorPrimary));

        mProdListAdapter = new ProductListRecyclerViewAdapter(this, this);
        mProdListView.setAdapter(mProdListAdapter);
        mProdListView.setItemAnimator(new DefaultItemAnimator());

        setVoucherButton(rootView);

        // Registers this fragment so back presses reach onBackPressed and walk up the category
        // path.
        mActivity.setLocalOnBackPressedListener(this);

        return rootView;
    }

    @Override
    public void onProductClicked(ProductTreeNode product) {
        final TickeosActivity activity = (TickeosActivity) getActivity();
        if (activity != null) {
            ProductClickedHandler.onProductClicked(product, activity, getString(StringIds.eos_ms_tickeos_tracking_product_list_listitem_product));
        }
    }

    @Override
    public void onRefresh() {
        // Season data is fixed, so no sync is started and the spinner is stopped right away.
        if (!viewModel.isSeasonContext()) {
            startSync();
            reverseAnimations(false);
        } else {
            if (mSwipeRefreshProdListViewLayout != null) {
                mSwipeRefreshProdListViewLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        Tracking.getTracker().trackPageEvent(getActivity(), getString(StringIds.eos_ms_tickeos_tracking_view_product_list));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle so the observers go away with the view while the view model
        // survives.
        viewModel.getCategoryFlow().observe(
                getViewLifecycleOwner(),
                this::updateListView);
        viewModel.getHeadline().observe(
                getViewLifecycleOwner(),
                this::setHeadline);
        viewModel.getSyncing().observe(
                getViewLifecycleOwner(),
                this::updateSyncStatus);
        viewModel.isItemAnimationReversed().observe(
                getViewLifecycleOwner(),
                this::reverseAnimations
        );
        // Sets footer and spinner at once from whether the manifest worker is running.
        boolean currentlyLoadingManifest = ManifestSyncWorker.Companion.isRunning(requireActivity());
        updateSyncStatus(currentlyLoadingManifest);
    }

    @Override
    protected void setupNavigation() {
        getNavigationController().hide();
        getNavigationController().hideDivider();
    }

    @Override
    public boolean onBackPressed() {
        // In season context the path is never popped and false is returned.
        if (viewModel.isSeasonContext()) {
            return false;
        }
        // Reversed animation is set before the path changes, so the level shown next animates
        // backwards.
        reverseAnimations(true);

        // Without a root category false is returned and the path is not touched.
        if (viewModel.getRootCategory() == null) {
            return false;
        }

        return viewModel.removeFromCategoryPath();
    }

    @Override
    public void updateCategoryLevel(Category category, boolean skipLevel) {
        reverseAnimations(false);

        // A skipped level unregisters the back listener instead of extending the path.
        if (skipLevel) {
            mActivity.unsetLocalOnBackPressedListener(this);
        } else {
            viewModel.addCategoryToPath(category);
        }
    }
}
