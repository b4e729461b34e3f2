/*
 * Wires the billing list layout to its adapter, its refresh listener and its view model once the
 * view exists. The constructor only sets up lazies. The binding looks up the recycler and swipe
 * layout by id on first access. The view model is created on first use through the
 * BillingDiComponent factory with the fragment arguments. The adapter navigates to a detail route
 * built from a completed item's start date. onViewCreated then attaches the adapter and the
 * listener and starts collecting UI state in the view lifecycle's scope, so collection ends when
 * the view is destroyed.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Billing list screen: the billings of BillingListViewModel in a list with swipe-to-refresh.
 */
public final class BillingListFragment extends androidx.fragment.app.Fragment {
    public static final KProperty<Object>[] delegatedProperties;
    private final ViewBindingDelegate<ListViewBinding> binding;
    private final Lazy adapter;
    private final Lazy viewModel;

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(BillingListFragment.class, "binding", "getBinding()Lapp/core/ListViewBinding;", 0);
        Reflection.property1(bindingProperty);
        delegatedProperties = new KProperty[]{bindingProperty};
    }

    public BillingListFragment() {
        super(R.layout.eos_mob_billing__fragment_billing_list);
        // The lookup lambda calls requireView, which throws when the fragment has no view, so
        // getBinding may only be called while the view exists.
        binding = new ViewBindingDelegate<>(new ViewLifecycleOwnerSupplier(this), () -> {
            View view = requireView();
            return new ListViewBinding((RecyclerView) ViewBindings.findChildViewById(view, R.id.billingRecycler), (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.billingSwipeRefreshLayout));
        });
        FragmentHolder fragmentHolder = new FragmentHolder(this);
        ValueHolder lazy = new SynchronizedLazy(new CastLambda(fragmentHolder));
        // The factory lambda receives this fragment and its arguments, which are null when none
        // were set.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BillingListViewModel.class), new LazyTypeAccessor(lazy), new ViewModelContextProvider(lazy),
                () -> DefaultComponentGetter.INSTANCE.getComponent(requireContext(), BillingDiComponent.class).viewModelFactory().create(this, getArguments()));
        // The first callback does nothing. The second casts every clicked item to
        // CompletedBillingItem, so the adapter must report clicks only for completed billings. The
        // route is the start date's string form appended to the detail path.
        adapter = LazyKt.lazy(() -> new BillingRowAdapter(() -> Unit.INSTANCE, item -> {
            // a completed billing opens its detail in the billing graph
            NavHostFragment.findNavController(this).navigate("fragment_billing_detail/" + ((BillingListItem.CompletedBillingItem) item).startDate);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getBinding().recyclerView.setAdapter(getAdapter());
        getBinding().swipeRefreshLayout.setOnRefreshListener(new RefreshListener(0, this));
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new BillingListObserveUiCollector(this).observe(continuation));
    }

    public final ListViewBinding getBinding() {
        return binding.getValue(this, delegatedProperties[0]);
    }

    public final BillingRowAdapter getAdapter() {
        return (BillingRowAdapter) adapter.getValue();
    }

    public final BillingListViewModel getViewModel() {
        return (BillingListViewModel) viewModel.getValue();
    }
}
