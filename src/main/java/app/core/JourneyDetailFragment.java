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
import kotlin.jvm.internal.Lambda;

/**
 * Shows a journey with a map and one list built from three adapters.
 */
public final class JourneyDetailFragment extends androidx.fragment.app.Fragment {
  public static final TypedFuture<Object>[] delegatedProperties;
  public final ViewBindingDelegate bindingDelegate = new ViewBindingDelegate<>(new ActivityProvider(this), new ViewBindingProvider(this));
  public final androidx.lifecycle.ViewModelLazy viewModel;
  public final LazyValue intermediateStopsAdapter;
  public final LazyValue placeholderAdapter;
  public final LazyValue actionsAdapter;
  public final LazyValue navigationHelper;

  public JourneyDetailFragment() {
    super(R.layout.eos_mob_journey__fragment_journey_detail);
    ViewModelLazyInit factoryProducer = new ViewModelLazyInit(this, this);
    FragmentHolder fragmentHolder = new FragmentHolder(this);
    // Mode NONE gives no locking, so the owner must only be read from one thread.
    SimpleLazy ownerLazy = LazyFactory.lazyWithMode(LazyThreadSafeLockObject.NONE, new CastLambda(fragmentHolder));
    this.viewModel = ViewModelUtils.createViewModel(this, ReflectionSupport.classOf(JourneyDetailViewModel.class), new LazyTypeAccessor(ownerLazy), new ViewModelContextProvider(ownerLazy), factoryProducer);
    // Built on first use, which fetches the view model; constructing the fragment does not create
    // it.
    final class IntermediateStopsAdapterProvider extends Lambda implements kotlin.jvm.functions.Function0 {
      public IntermediateStopsAdapterProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        JourneyDetailViewModel model = JourneyDetailFragment.this.getViewModel();
        ToggleIntermediateStopsReference reference = new ToggleIntermediateStopsReference(1, model, JourneyDetailViewModel.class,
            "toggleIntermediateStops", "toggleIntermediateStops(I)V", 0);
        return new IntermediateStopsAdapter(reference);
      }
    }
    intermediateStopsAdapter = LazyKt.lazy(new IntermediateStopsAdapterProvider());
    // Stays bound to the empty action set.
    placeholderAdapter = LazyKt.lazy(EmptyListProvider.INSTANCE);
    final class ActionsAdapterProvider extends Lambda implements kotlin.jvm.functions.Function0 {
      public ActionsAdapterProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        JourneyDetailFragment fragment = JourneyDetailFragment.this;
        JourneyDetailViewModel model = fragment.getViewModel();
        ShareJourneyReference share = new ShareJourneyReference(0, model, JourneyDetailViewModel.class,
            "onShareJourney", "onShareJourney()Lkotlinx/coroutines/Job;", 8);
        JourneyDetailViewModel model1 = fragment.getViewModel();
        FeedbackClickReference feedback = new FeedbackClickReference(0, model1, JourneyDetailViewModel.class,
            "onFeedbackClick", "onFeedbackClick()Lkotlinx/coroutines/Job;", 8);
        JourneyDetailViewModel model2 = fragment.getViewModel();
        ToggleModeInversionReference toggle = new ToggleModeInversionReference(0, model2, JourneyDetailViewModel.class,
            "toggleModeInversion", "toggleModeInversion()V", 0);
        JourneyDetailActions.Handlers handlers = new JourneyDetailActions.Handlers(share, feedback, toggle);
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

  public final EosMobJourneyFragmentJourneyDetailBinding getBinding() {
    // Slot 0 is the binding property set up in the static block.
    TypedFuture<Object> property = delegatedProperties[0];
    return (EosMobJourneyFragmentJourneyDetailBinding) this.bindingDelegate.getValue(this, property);
  }

  public final JourneyDetailViewModel getViewModel() {
    return (JourneyDetailViewModel) this.viewModel.getValue();
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    ParamChecks.checkParam(view, "view");
    androidx.fragment.app.Fragment childFragment = getChildFragmentManager().findFragmentById(getBinding().journeyDetailMap.getId());
    // A child that is not a SupportMapFragment is skipped, and the list is still set up.
    SupportMapFragment supportMapFragment = childFragment instanceof SupportMapFragment ? (SupportMapFragment) childFragment : null;
    if (supportMapFragment != null) {
      ListenerAdapter listener = new ListenerAdapter(this);
      // The map is requested only on the main thread; any other thread throws.
      if (Looper.getMainLooper() != Looper.myLooper()) {
        throw new IllegalStateException("getMapAsync must be called on the main thread.");
      }
      MapFragmentLifecycle lifecycle = supportMapFragment.m0;
      MapLifecycleDelegate delegate = lifecycle.delegate;
      if (delegate != null) {
        RemoteMapDelegate remoteMapDelegate = (RemoteMapDelegate) delegate;
        try {
          // A RemoteException is rethrown unchecked as RemoteCallException.
          remoteMapDelegate.remote.getMapAsync(new MapReadyCallbackStub(listener));
        } catch (RemoteException e) {
          throw new RemoteCallException(e);
        }
      } else {
        // The map is not created yet, so the callback is delivered once it is
        lifecycle.pendingCallbacks.add(listener);
      }
    }
    getBinding().journeyDetailRecycler.setItemAnimator(new JourneyItemAnimator());
    // List order is placeholder, then intermediate stops, then actions.
    getBinding().journeyDetailRecycler.setAdapter(new androidx.recyclerview.widget.g(
        (JourneyDetailAdapter) placeholderAdapter.getValue(),
        (IntermediateStopsAdapter) intermediateStopsAdapter.getValue(),
        (JourneyDetailAdapter) actionsAdapter.getValue()));
    // Error UI is collected in the scope of getViewLifecycleOwner().
    CoroutineLauncher.launch(LifecycleScopes.scopeOf(getViewLifecycleOwner()), null, null, new ObserveErrorUiCoroutine(this, null), 3);
  }

  @Override
  public final void onAttach(Context context) {
    ParamChecks.checkParam(context, "context");
    super.onAttach(context);
    // Reading the view model here creates it on attach, before V1 runs.
    ErrorFlowExtensionsKt.handleErrorFlow(this, getViewModel().errorFlow, null, 6);
  }

  static {
    // One property reference for the binding; getBinding reads it at index 0.
    TypedFuture<Object>[] properties = new TypedFuture[1];
    properties[0] = new PropertyRef(JourneyDetailFragment.class, "binding", "getBinding()Lde/rendavia/mobility/journey/ui/databinding/EosMobJourneyFragmentJourneyDetailBinding;", 0);
    ReflectionSupport.factory.getClass();
    delegatedProperties = properties;
  }
}
