/*
 * Shows a journey's detail as a map and a list, backed by JourneyDetailViewModel. The constructor
 * only wires lazy pieces: a view binding delegate, the view model, whose factory is looked up from
 * the context, and three adapters whose callbacks are method references on the view model.
 * onAttach starts error handling on the view model's UI state, which creates the view model.
 * onViewCreated requests the map and puts the header, intermediate-stops and footer adapters into
 * one ConcatAdapter on the recycler.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.SupportMapFragment;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mobility.core.ui.ErrorFlowExtensionsKt;
import de.rendavia.mobility.core.ui.SafeNavigationHelper;
import de.rendavia.mobility.journey.ui.databinding.EosMobJourneyFragmentJourneyDetailBinding;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ConcatAdapter;
import kotlin.jvm.internal.Lambda;

public final class JourneyDetailFragment extends androidx.fragment.app.Fragment {
  /**
   * Holds the binding property reference built in the static block; getBinding passes it to the
   * delegate on every call.
   */
  public static final KProperty[] delegatedProperties;
  /**
   * The delegate gets two producers: one returning the view lifecycle owner, and one that binds
   * the fragment's current view.
   */
  public final ViewBindingDelegate bindingDelegate = new ViewBindingDelegate<>(new ActivityProvider(this), new ViewBindingProvider(this));
  /**
   * Created on the first getValue and reused after that; its store and extras producers both read
   * the same lazily produced owner.
   */
  public final androidx.lifecycle.ViewModelLazy viewModel;
  public final kotlin.Lazy intermediateStopsAdapter;
  public final kotlin.Lazy placeholderAdapter;
  public final kotlin.Lazy actionsAdapter;
  public final kotlin.Lazy navigationHelper;

  public JourneyDetailFragment() {
    super(R.layout.eos_mob_journey__fragment_journey_detail);
    // The factory producer calls requireContext() and getArguments() when the view model is first
    // read, so that read must come after attach.
    ViewModelLazyInit factoryProducer = new ViewModelLazyInit(this, this);
    FragmentHolder fragmentHolder = new FragmentHolder(this);
    // The owner is produced once, on first read.
    ValueHolder ownerLazy = new LazyValue(new CastLambda(fragmentHolder));
    this.viewModel = ViewModelUtils.createViewModel(this, Reflection.getOrCreateKotlinClass(JourneyDetailViewModel.class), new LazyTypeAccessor(ownerLazy), new ViewModelContextProvider(ownerLazy), factoryProducer);
    final class IntermediateStopsAdapterProvider extends Lambda implements kotlin.jvm.functions.Function0 {
      public IntermediateStopsAdapterProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        JourneyDetailViewModel model = JourneyDetailFragment.this.getViewModel();
        // The stops adapter gets the view model's toggleIntermediateStops(int) as its callback.
        ToggleIntermediateStopsReference reference = new ToggleIntermediateStopsReference(1, model, JourneyDetailViewModel.class,
            "toggleIntermediateStops", "toggleIntermediateStops(I)V", 0);
        return new BeadChainAdapter(reference);
      }
    }
    intermediateStopsAdapter = LazyKt.lazy(new IntermediateStopsAdapterProvider());
    // The header adapter needs no view model, so it uses the shared provider, which holds no
    // state.
    placeholderAdapter = LazyKt.lazy(EmptyListProvider.INSTANCE);
    final class ActionsAdapterProvider extends Lambda implements kotlin.jvm.functions.Function0 {
      public ActionsAdapterProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        JourneyDetailFragment fragment = JourneyDetailFragment.this;
        JourneyDetailViewModel model = fragment.getViewModel();
        // Share, feedback and mode inversion are all method references on the same view model; the
        // first two return coroutine Jobs.
        ShareJourneyReference share = new ShareJourneyReference(0, model, JourneyDetailViewModel.class,
            "onShareJourney", "onShareJourney()Lkotlinx/coroutines/Job;", 8);
        JourneyDetailViewModel model1 = fragment.getViewModel();
        FeedbackClickReference feedback = new FeedbackClickReference(0, model1, JourneyDetailViewModel.class,
            "onFeedbackClick", "onFeedbackClick()Lkotlinx/coroutines/Job;", 8);
        JourneyDetailViewModel model2 = fragment.getViewModel();
        ToggleModeInversionReference toggle = new ToggleModeInversionReference(0, model2, JourneyDetailViewModel.class,
            "toggleModeInversion", "toggleModeInversion()V", 0);
        HeaderFooterViewType.Footer handlers = new HeaderFooterViewType.Footer(share, feedback, toggle);
        return new JourneyDetailAdapter(handlers);
      }
    }
    actionsAdapter = LazyKt.lazy(new ActionsAdapterProvider());
    final class SafeNavigationProvider extends Lambda implements kotlin.jvm.functions.Function0 {
      public SafeNavigationProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return new SafeNavigationHelper(JourneyDetailFragment.this.getViewLifecycleOwner());
      }
    }
    // Lazy, so getViewLifecycleOwner() is not called while the fragment is being constructed.
    navigationHelper = LazyKt.lazy(new SafeNavigationProvider());
  }

  /**
   * The binding producer uses requireView(), so this is valid only while the fragment has a view.
   */
  public final EosMobJourneyFragmentJourneyDetailBinding getBinding() {
    KProperty property = delegatedProperties[0];
    return (EosMobJourneyFragmentJourneyDetailBinding) this.bindingDelegate.getValue(this, property);
  }

  public final JourneyDetailViewModel getViewModel() {
    return (JourneyDetailViewModel) this.viewModel.getValue();
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    // The map is a child fragment found by the id of the binding's map container; if it is missing
    // or is not a SupportMapFragment, no map callback is registered.
    androidx.fragment.app.Fragment childFragment = getChildFragmentManager().findFragmentById(getBinding().journeyDetailMap.getId());
    SupportMapFragment supportMapFragment = childFragment instanceof SupportMapFragment ? (SupportMapFragment) childFragment : null;
    if (supportMapFragment != null) {
      ListenerAdapter listener = new ListenerAdapter(this);
      // getMapAsync must be called on the main thread; the callback is delivered once the map is ready.
      supportMapFragment.getMapAsync(listener);
    }
    getBinding().journeyDetailRecycler.setItemAnimator(new IntermediateStopsItemAnimator());
    // Adapter order sets list order: header first, then intermediate stops, then footer actions.
    getBinding().journeyDetailRecycler.setAdapter(new ConcatAdapter(
        (JourneyDetailAdapter) placeholderAdapter.getValue(),
        (BeadChainAdapter) intermediateStopsAdapter.getValue(),
        (JourneyDetailAdapter) actionsAdapter.getValue()));
    // Error UI is collected in the scope of getViewLifecycleOwner().
    ObserveUiCoroutineKt.launchObserveUi(this);
  }

  @Override
  public final void onAttach(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    super.onAttach(context);
    // super.onAttach runs first, so the context is available when this first read of the view
    // model creates it.
    ErrorFlowExtensionsKt.handleErrorFlow(this, getViewModel().getUiState(), null, 6);
  }

  static {
    // Builds the reference to the binding property that getBinding hands to the delegate.
    KProperty[] properties = new KProperty[1];
    properties[0] = new PropertyReference1Impl(JourneyDetailFragment.class, "binding", "getBinding()Lde/rendavia/mobility/journey/ui/databinding/EosMobJourneyFragmentJourneyDetailBinding;", 0);
    Reflection.property1((PropertyReference1Impl) properties[0]);
    delegatedProperties = properties;
  }
}
