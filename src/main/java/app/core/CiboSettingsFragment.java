/*
 * Settings screen fragment with a single toggle row. The constructor only wires lazy pieces. The
 * view model factory is read from the injected viewModelFactoryProvider field on first use. The
 * binding comes from a delegate tied to the view lifecycle. The view model is scoped to this
 * fragment as its own ViewModelStoreOwner. onResume adjusts the host activity's action bar and tab
 * view and calls the googlePlayUtils helper. onViewCreated connects the switch to view model state
 * and reveals the root view.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class CiboSettingsFragment extends BaseFragment2 {

  /**
   * Property reference passed to bindingProperty.getValue so the delegate knows which property it
   * serves; index 0 is the only entry.
   */
  public static final KProperty<Object>[] bindingProperties =
          new KProperty[]{
                  new PropertyReference1Impl(
                          CiboSettingsFragment.class,
                          "binding",
                          "getBinding()Lde/rendavia/cibo/databinding/EosCiboFragmentSettingsBinding;",
                          0)
          };

  /**
   * These fields must be set before use: the code reading viewModelFactoryProvider and
   * googlePlayUtils throws an uninitialized-property exception while they are null.
   */
  public GooglePlayUtils googlePlayUtils;
  public ViewModelFactory viewModelFactoryProvider;
  public SessionRepository analyticsTracker;

  /**
   * Created with the default synchronized lazy, so FactoryCreator runs at most once and later
   * reads return the same cached factory.
   */
  public final kotlin.Lazy viewModelFactoryLazy;
  public final ViewBindingDelegate bindingProperty;
  public final androidx.lifecycle.ViewModelLazy viewModel;

  public CiboSettingsFragment() {
    super(R.layout.eos_cibo__fragment_settings);

    // creates the view model factory from the injected provider
    final class FactoryCreator extends Lambda implements Function0 {
      FactoryCreator() {
        super(0);
      }

      @Override
      public final Object invoke() {
        CiboSettingsFragment fragment = CiboSettingsFragment.this;
        ViewModelFactory provider = fragment.viewModelFactoryProvider;
        if (provider == null) {
          // throwUninitializedPropertyAccessException always throws, so the following throw null
          // is never reached.
          Intrinsics.throwUninitializedPropertyAccessException("viewModelFactoryProvider");
          throw null;
        }

        return provider;
      }
    }

    // Building the lazy reads nothing yet, so viewModelFactoryProvider only has to be set by the
    // time the view model is first created.
    viewModelFactoryLazy = LazyKt.lazy(new FactoryCreator());

    // The delegate pairs the view lifecycle owner supplier with SettingsBindingFactory, which
    // calls requireView(), so the binding is only usable while the view exists.
    bindingProperty = new ViewBindingDelegate(new FragmentActivityProvider(this), new SettingsBindingFactory(this));

    // hands out the lazily created view model factory
    final class FactoryGetter extends Lambda implements Function0 {
      FactoryGetter() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return (ViewModelProvider.Factory) CiboSettingsFragment.this.viewModelFactoryLazy.getValue();
      }
    }

    Function0 viewModelStoreOwnerProvider = new FactoryGetter();
    FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
    // NONE mode skips locking. The owner is this fragment, cast to ViewModelStoreOwner on first
    // access.
    kotlin.Lazy ownerHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));

    // Store and creation extras both come from the same lazily resolved owner, and the factory
    // comes from FactoryGetter.
    viewModel = ViewModelUtils.createViewModel(
            this,
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            new ViewModelStoreSupplier(ownerHolder),
            new CreationExtrasProvider(ownerHolder),
            viewModelStoreOwnerProvider
    );
  }

  // sets the toolbar title, detaches the tab view and checks the Play services state
  @Override
  public final void onResume() {
    super.onResume();
    FragmentActivity activity = getActivity();
    NavigationHost host;
    if (activity instanceof NavigationHost) {
      host = (NavigationHost) activity;
    } else {
      host = null;
    }
    ActionBar actionBar;
    if (host != null) {
      actionBar = host.getSupportActionBar();
    } else {
      actionBar = null;
    }
    if (actionBar != null) {
      actionBar.setTitle(getString(R.string.eos_cibo__accountmenu_settings));
    }
    FragmentActivity tabActivity = getActivity();
    TabView tabHost;
    if (tabActivity instanceof TabView) {
      tabHost = (TabView) tabActivity;
    } else {
      tabHost = null;
    }
    if (tabHost != null) {
      tabHost.onDetached();
    }
    GooglePlayUtils helper = this.googlePlayUtils;
    if (helper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("googlePlayUtils");
      throw null;
    }
    // requireActivity throws if the fragment is no longer attached to an activity.
    helper.checkForUpdate(requireActivity());
  }

  // binds the settings views once the view is created
  @Override
  public final void onViewCreated(View v, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(v, "view");

    View vehicleLeftItem = v.findViewById(R.id.vehicleLeftItem);
    CompoundButton vehicleLeftSwitch = (CompoundButton) v.findViewById(R.id.vehicleLeftSwitch);

    // bind the view model to the view
    // observe the state of the vehicle left switch and update the switch accordingly
    ((SettingsViewModel) viewModel.getValue()).vehicleLeftState.observe(getViewLifecycleOwner(), new FunctionObserver(new SwitchUpdater(vehicleLeftSwitch)));
    // handle clicks on the vehicle left item
    vehicleLeftItem.setOnClickListener(new ClickAction(3, this));

    // show the fragment view
    ((ModelHolder) bindingProperty.getValue(this, bindingProperties[0])).source.root.setVisibility(View.VISIBLE);
  }
}
