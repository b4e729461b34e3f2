/*
 * Fragment that lists product categories and products, with pull-to-refresh and a footer showing
 * when the product manifest was last synced. onAttach injects the view-model factory that onCreate
 * needs, and onCreateView builds the list and registers the fragment as the activity's back
 * listener. Drilling into a category appends it to the view model's categoryPath, and back presses
 * pop that path one level at a time. onViewCreated wires the view-model streams to the views and
 * checks whether a manifest sync is running.
 */
package app.core;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;

import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class ProductListFragment2 extends BaseInfoDialogFragment implements FragmentCallbacks, TickeosActivity.BackListener, ResultCallback8, SwipeRefreshLayout.OnRefreshListener {
    public static final int UNSET_INT = 0;
    public ProductAdapter productAdapter;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public EosUiText footerText;
    public AssistedViewModelFactory.Factory viewModelFactory3;
    public ProductListViewModel viewModel3;

    @Override
    public final void onAttach(Context context) {
        // Injection runs before super.onAttach, so viewModelFactory3 is set by the time onCreate
        // builds the view model.
        ServiceLocator.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel3 = new ViewModelProvider(this, this.viewModelFactory3.create(this, bundle)).get(ProductListViewModel.class);
        BaseBundle arguments2 = getArguments();
        // The category argument is a JSON string parsed with Gson. When it is present it becomes
        // the root category and loading is switched off.
        if (arguments2 != null && arguments2.containsKey("de.rendavia.mticket.TickeosLibrary.PRODUCT_CATEGORY")) {
            Category2 category = JsonSupport.gson.fromJson(arguments2.getString("de.rendavia.mticket.TickeosLibrary.PRODUCT_CATEGORY", ""), Category2.class);
            this.viewModel3.setRootCategory(category);
            this.viewModel3.loadingLive.postValue(false);
        }
    }

    @Override
    public final void releaseSession() {
        getSession().hideNavigation();
        getSession().hideDivider();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.eos_ms_fragment_productlist, viewGroup, false);
        this.refreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.tickeos_swipe_to_refresh_product_list_layout);
        this.footerText = (EosUiText) inflate.findViewById(R.id.tickeos_list_view_footer);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.listView);
        this.recyclerView = recyclerView;
        RecyclerView recyclerView2 = recyclerView;
        requireContext();
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        Context context = requireContext();
        DividerDecoration dividerDecoration = new DividerDecoration(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.eos_ms_tickeos_listview_divider));
        this.recyclerView.addItemDecoration(dividerDecoration);
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setColorSchemeColors(ThemeUtils2.getThemeAttributeData(requireContext(), R.attr.eosUiColorPrimary));
        ProductAdapter productAdapter = new ProductAdapter(this, this);
        this.productAdapter = productAdapter;
        this.recyclerView.setAdapter(productAdapter);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The voucher button stays hidden unless the backend enables vouchers and is not embedded.
        if (BackendRegistry.getCurrentBackend().hasProductVoucher() && !BackendRegistry.getCurrentBackend().hasDashboard()) {
            EosUiButton eosUiButton = (EosUiButton) inflate.findViewById(R.id.tickeos_product_voucher_button);
            eosUiButton.setVisibility(View.VISIBLE);
            eosUiButton.setOnClickListener(new ClickAction(9, this));
        }
        // Paired with onCategorySelected: a call with z true removes this fragment again, but only
        // if it is still the registered listener.
        this.mActivity.backListener = this;
        return inflate;
    }

    @Override
    public final boolean interceptBack() {
        // busy is set before any early return, and onCategorySelected clears it again.
        this.productAdapter.busy = true;
        ProductListViewModel productListViewModel = this.viewModel3;
        if (productListViewModel.rootCategory == null) {
            return false;
        }
        ArrayList<Category2> arrayList = productListViewModel.categoryPath;
        if (!arrayList.isEmpty()) {
            CollectionsKt.removeLast(arrayList);
            productListViewModel.setRootCategory(arrayList.isEmpty() ? null : CollectionsKt.last(arrayList));
            return true;
        }
        productListViewModel.setRootCategory(null);
        return false;
    }

    @Override
    public final void onResult(ProductHolder productHolder) {
        TickeosActivity tickeosActivity = (TickeosActivity) getActivity();
        if (tickeosActivity != null) {
            String string = getString(R.string.eos_ms_tickeos_tracking_product_list_listitem_product);
            ProductClickedHandler.handleProductClick(productHolder.getBaseProduct(), null, null, tickeosActivity, string);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        TrackerRegistry.getTracker().trackScreen(getActivity(), getString(R.string.eos_ms_tickeos_tracking_view_product_list));
    }

    @Override
    public final String getTitleResource() {
        // Returns an empty string with a dashboard and the literal "inline_dashboard" otherwise.
        if (BackendRegistry.getCurrentBackend().hasDashboard()) {
            return "";
        }
        return "inline_dashboard";
    }

    @Override
    public final boolean requiresAuthentication() {
        return false;
    }

    /**
     * The stored sync value is read as an elapsedRealtime timestamp and turned into wall-clock
     * time by adding the current wall-minus-uptime offset. Example: wall 1,000,000, uptime 400,000
     * and stored 300,000 give 900,000, i.e. 100 seconds ago. A stored -1 (the default) or a
     * negative result keeps the "never" text.
     */
    public final void updateLastSyncText(boolean z) {
        Calendar calendar = Calendar.getInstance();
        String string = getResources().getString(R.string.eos_ms_tickeos_ticket_list_updated_never);
        if (getActivity() != null) {
            long j = PreferencesHelper.getLong2(getActivity().getApplicationContext(), PreferenceKey.LAST_MANIFEST_SYNC, -1L);
            long currentTimeMillis = (System.currentTimeMillis() + j) - SystemClock.elapsedRealtime();
            if (j >= 0 && currentTimeMillis >= 0) {
                calendar.setTimeInMillis(currentTimeMillis);
                // Formats day.month.year and 24-hour time, with a leading space inside the
                // argument.
                string = getString(R.string.eos_ms_tickeos_ticket_list_updated_at, String.format(Locale.getDefault(), " %td.%tm.%tY %tR", new Object[]{calendar, calendar, calendar, calendar}));
            }
        }
        this.footerText.setText(string);
        this.refreshLayout.setRefreshing(z);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        requireActivity().addMenuProvider(new ProductListMenuProvider(), getViewLifecycleOwner(), Lifecycle.State.STARTED);
        this.viewModel3.errors.observe(getViewLifecycleOwner(), new StateObserver(this, 0));
        this.viewModel3.tree.observe(getViewLifecycleOwner(), new FragmentObserverAdapter(2, this));
        this.viewModel3.headline.observe(getViewLifecycleOwner(), new SwitchingConsumer(0, this));
        this.viewModel3.refreshing.observe(getViewLifecycleOwner(), new SwitchConsumer(0, this));
        this.viewModel3.loading.observe(getViewLifecycleOwner(), new StateObserver(this, 1));
        ManifestSyncWorker.Companion companion2 = ManifestSyncWorker.Companion;
        ActivityHost requireActivity = (ActivityHost) requireActivity();
        companion2.getClass();
        Iterator it;
        try {
            // get() blocks the calling thread until WorkManager answers. Execution or interrupt
            // failures are rethrown as IllegalStateException.
            it = WorkManager.getInstance(requireActivity).getWorkInfosForUniqueWork(ManifestSyncWorker.class.getName()).get().iterator();
        } catch (java.util.concurrent.ExecutionException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        boolean z = false;
        // z ends true if any work item under the sync worker's unique name is RUNNING, so the
        // refresh spinner shows for a sync started elsewhere.
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (((WorkInfo) it.next()).getState() == WorkInfo.State.RUNNING) {
                z = true;
                break;
            }
        }
        updateLastSyncText(z);
    }

    @Override
    public final void onCategorySelected(Category2 category, boolean z) {
        this.productAdapter.busy = false;
        if (z) {
            TickeosActivity tickeosActivity = this.mActivity;
            if (this == tickeosActivity.backListener) {
                tickeosActivity.backListener = null;
                return;
            }
            return;
        }
        ProductListViewModel productListViewModel = this.viewModel3;
        productListViewModel.getClass();
        Intrinsics.checkNotNullParameter(category, "category");
        ArrayList<Category2> arrayList = productListViewModel.categoryPath;
        arrayList.add(category);
        productListViewModel.savedStateHandle.set("CATEGORY_PATH", arrayList);
        productListViewModel.setRootCategory(category);
    }

    @Override
    public final void onRefresh() {
        // Marks refreshing first, then asks for a manifest sync with both flags true.
        this.viewModel3.refreshingLive.setValue(true);
        LibraryInternal.syncManifest(getContext(), true, true);
    }
}
