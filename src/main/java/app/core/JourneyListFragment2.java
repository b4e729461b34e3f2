/*
 * Shows a paged journey list in a fragment whose view model is created lazily, with
 * FragmentViewModelSupplier as the factory producer. The adapter sends item clicks to
 * onJourneyItemClicked and load-more requests to the view model's loadMore. The refresh menu item
 * calls the journey repository's refresh(). The view binding is given a supplier of the view
 * lifecycle owner. UI state goes to shared error handling from onCreate, and it is observed by a
 * coroutine launched on the view lifecycle scope in onViewCreated.
 */
package app.core;

import androidx.lifecycle.LifecycleOwnerKt;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.ComponentActivity;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mobility.core.ui.ErrorFlowExtensionsKt;
import de.rendavia.mobility.core.ui.SafeNavigationHelper;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class JourneyListFragment2 extends androidx.fragment.app.Fragment implements androidx.core.view.MenuProvider {
    /**
     * Holds the binding property reference. Index 0 is what binding.getValue receives in
     * onViewCreated, so the array order must match those lookups.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public final ViewBindingDelegate binding;
    public final Lazy journeyAdapter;
    public final Lazy safeNavigationHelper;
    public final Lazy viewModel;

    static {
        // Built and registered in the static initializer, so delegatedProperties[0] exists before
        // any instance reads it.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(JourneyListFragment2.class, "binding", "getBinding()Lde/rendavia/mobility/journey/ui/databinding/EosMobJourneyFragmentJourneyListBinding;", 0);
        Reflection.property1(bindingProperty);
        delegatedProperties = new KProperty[]{bindingProperty};
    }

    public JourneyListFragment2() {
        // Passing the layout ID lets the Fragment base class inflate the view that
        // JourneyListBindingFactory later reads through requireView().
        super(R.layout.eos_mob_journey__fragment_journey_list);
        binding = new ViewBindingDelegate(new ViewLifecycleOwnerSupplier(this), new JourneyListBindingFactory(this));
        FragmentViewModelSupplier viewModelSupplier = new FragmentViewModelSupplier(this);
        FragmentHolder fragmentHolder = new FragmentHolder(this);
        // The same lazy instance goes to both LazyTypeAccessor and ViewModelContextProvider, so
        // both resolve through one holder of this fragment.
        ValueHolder lazy = new SynchronizedLazy(new CastLambda(fragmentHolder));
        // Nothing is created here. The view model is built on the first getViewModel() call, when
        // the lazy's getValue() runs.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(JourneyListViewModel.class), new LazyTypeAccessor(lazy), new ViewModelContextProvider(lazy), viewModelSupplier);
        final class JourneyAdapterInitializer extends Lambda implements Function0 {
            public JourneyAdapterInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                JourneyListFragment2 fragment = JourneyListFragment2.this;
                // The descriptor shows a bound reference taking one journey list item, which the
                // adapter invokes on item click.
                JourneyDetailNavigation onJourneyItemClicked = new JourneyDetailNavigation(1, fragment, JourneyListFragment2.class, "onJourneyItemClicked", "onJourneyItemClicked(Lde/rendavia/mobility/journey/ui/journeylist/models/JourneyListItem$ListItem;)V", 0);
                KProperty<Object>[] delegatedProperties = JourneyListFragment2.delegatedProperties;
                JourneyListViewModel viewModel = JourneyListFragment2.this.getViewModel();
                LoadMoreReference onLoadMore = new LoadMoreReference(0, viewModel, JourneyListViewModel.class, "loadMore", "loadMore()V", 0);
                return new JourneyListAdapter(onLoadMore, onJourneyItemClicked);
            }
        }
        // Built on its first getValue() in onViewCreated, which is also where getViewModel()
        // inside the initializer first creates the view model if onCreate has not already done so.
        journeyAdapter = LazyKt.lazy(new JourneyAdapterInitializer());
        final class SafeNavigationHelperInitializer extends Lambda implements Function0 {
            public SafeNavigationHelperInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new SafeNavigationHelper(JourneyListFragment2.this);
            }
        }
        safeNavigationHelper = LazyKt.lazy(new SafeNavigationHelperInitializer());
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // getClass() on each parameter throws NullPointerException when it is null, which makes it
        // act as a null check.
        menu.getClass();
        menuInflater.getClass();
        menuInflater.inflate(R.menu.eos_mob_journey__menu_refresh, menu);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses the fragment itself as owner, not the view lifecycle owner. It runs once per
        // fragment creation, and this first getViewModel() call creates the view model.
        ErrorFlowExtensionsKt.handleErrorFlow(this, getViewModel().getUiState(), null, 6);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        menuItem.getClass();
        // Only the refresh item is consumed. Returning false leaves any other item to other menu
        // handlers.
        if (menuItem.getItemId() == R.id.refresh) {
            getViewModel().getJourneyRepository().refresh();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        ComponentActivity activity = this.requireActivity();
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        androidx.lifecycle.Lifecycle.State state = androidx.lifecycle.Lifecycle.State.STARTED;
        // With the view lifecycle owner and STARTED, the menu is shown only while the view is at
        // least started, and the provider is removed when the view is destroyed.
        activity.addMenuProvider(this, lifecycleOwner, state);
        KProperty<Object>[] properties = delegatedProperties;
        // Index 0 is the binding property. The binding's recycler then receives the lazily built
        // adapter.
        KProperty<Object> property = properties[0];
        ((RecyclerRefreshBinding) binding.getValue(this, property)).recyclerView.setAdapter((JourneyListAdapter) journeyAdapter.getValue());
        // Observation is started from the view lifecycle owner getViewLifecycleOwner(), not from the fragment itself.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveUiLambda(this, null));
        ((RecyclerRefreshBinding) binding.getValue(this, properties[0])).swipeRefresh.setOnRefreshListener(new RefreshListener(1, this));
    }

    /**
     * Casts the lazy's value. The first call builds the view model through
     * FragmentViewModelSupplier.
     */
    public final JourneyListViewModel getViewModel() {
        return (JourneyListViewModel) viewModel.getValue();
    }

}
