/*
 * Hosts the onboarding screen as a fragment whose UI is Compose content. onAttach injects the
 * fragment's dependencies before super is called. The view model is only declared as lazy in the
 * constructor, and it is created when onCreate first reads it, by which time the factory has been
 * injected. onCreate wires up error handling and a close menu item that finishes the activity.
 * onCreateView returns a compose host that collects the view state and renders it inside the
 * injected theme, and onPause reports the page source as finished when the fragment is leaving for
 * good.
 */
package app.core;

import androidx.compose.runtime.Composer;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mobility.core.ui.ErrorFlowExtensionsKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class OnboardingFragment extends Fragment {
    public static final int INITIAL_INDEX = 0;

    public ThemeProvider themeProvider;
    public final androidx.lifecycle.ViewModelLazy viewModel;

    public InjectingViewModelFactory.AssistedFactory viewModelFactory;

    /**
     * Produces the view model through the injected assisted factory. It runs only when the lazy
     * view model is first read, so viewModelFactory must already be set, or an
     * uninitialized-property exception is thrown.
     */
    final class ViewModelFactoryFunction extends Lambda implements Function0 {
        ViewModelFactoryFunction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            OnboardingFragment thisRef = OnboardingFragment.this;
            InjectingViewModelFactory.AssistedFactory assistedFactory = thisRef.viewModelFactory;
            if (assistedFactory != null) {
                return assistedFactory.create(thisRef, thisRef.getArguments());
            }
            Intrinsics.throwUninitializedProperty("viewModelFactory");
            throw null;
        }
    }

    public OnboardingFragment() {
        // The owner lookup is wrapped in a non-thread-safe lazy that the store supplier and the
        // extras supplier share, so both resolve the same owner, and only once.
        ViewModelFactoryFunction lazyFactory = new ViewModelFactoryFunction();
        FragmentOwnerProvider ownerSupplier = new FragmentOwnerProvider(this);
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerSupplier));
        this.viewModel = ViewModelUtils.createViewModel(this, Reflection.getOrCreateKotlinClass(OnboardingViewModel2.class), new ViewModelStoreSupplier(lazyOwner), new CreationExtrasProvider(lazyOwner), lazyFactory);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Fills this fragment's injected fields from the component found through the context.
        DefaultComponentGetter defaultComponentGetter = DefaultComponentGetter.INSTANCE;
        OnboardingComponent onboardingComponent = defaultComponentGetter.getComponent(context, OnboardingComponent.class);
        onboardingComponent.inject(this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is the first read of the view model, so it is created here through the factory. Its
        // fallback error logger is then handed to the error-flow handler.
        ErrorFlowExtensionsKt.handleErrorFlow(this, ((OnboardingViewModel2) this.viewModel.getValue()).fallbackErrorLogger, null, 6);
        final ComponentActivity componentActivity = requireActivity();
        final MenuCallbacks onboardingMenuCallbacks = new MenuCallbacks() {
            @Override
            public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(R.menu.eos_mob_onboarding__menu, menu);
            }

            @Override
            public final boolean onMenuItemSelected(MenuItem menuItem) {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                // Only the close item is handled. Returning false leaves other items to other menu
                // providers.
                if (menuItem.getItemId() != R.id.close) {
                    return false;
                }
                OnboardingFragment.this.requireActivity().finish();
                return true;
            }
        };
        // The menu provider is tied to this fragment's lifecycle and applies only while the
        // fragment is at least STARTED, so it goes away together with the fragment.
        componentActivity.addMenuProvider(onboardingMenuCallbacks, this, Lifecycle.State.STARTED);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ComposeHostView composeHostView = new ComposeHostView(requireContext());
        composeHostView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1184617160, true, new ContentFunction()));
        return composeHostView;
    }

    final class ContentFunction extends Lambda implements Function2 {
        ContentFunction() {
            super(2);
        }

        @Override
        public final Object invoke(Object composerArg, Object changed) {
            Composer composer = (Composer) composerArg;
            // Skips this composition when the changed flags report no change and the composer
            // allows skipping.
            if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                boolean key = ComposerKt.isTraceInProgress();
                int initialIndex = OnboardingFragment.INITIAL_INDEX;
                OnboardingFragment thisRef = OnboardingFragment.this;
                // The view state is collected as Compose State, so every new emission recomposes
                // the content.
                State value = SnapshotStateKt.collectAsState(((OnboardingViewModel2) thisRef.viewModel.getValue()).onboardingViewState, EmptyCoroutineContext.INSTANCE, composer, 8, 0);
                ThemeProvider themeProvider = thisRef.themeProvider;
                if (themeProvider != null) {
                    // The content is wrapped in the injected theme. If themeProvider was never
                    // set, an uninitialized-property exception is thrown.
                    themeProvider.compose((Function2) ComposableLambdaKt.composableLambda(composer, 1023583446, true, new OnboardingContent(value, thisRef)), composer, 70);
                } else {
                    Intrinsics.throwUninitializedProperty("themeProvider");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onPause() {
        // Only a real exit, where the activity is finishing or the fragment is being removed,
        // reports the source as finished. A pause from a configuration change or from another
        // screen on top does not.
        if (requireActivity().isFinishing() || isRemoving()) {
            OnboardingViewModel2 viewModel = (OnboardingViewModel2) this.viewModel.getValue();
            viewModel.pageInfoProvider.onFinished(viewModel.getSourceKey());
        }
        super.onPause();
    }
}
