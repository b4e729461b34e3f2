/*
 * Fragment that shows active and cancelled subscriptions plus a loading flag, rendered with
 * Compose from a SubscriptionViewModel. The view model is resolved lazily: its store and default
 * factory come from the subscription nav graph entry, and its factory comes from
 * SubscriptionFragmentViewModelFactory. onAttach injects viewModelFactoryFactory, onCreate
 * installs error navigation, and onCreateView returns a Compose host that collects three view
 * model flows. The view model must not be read before injection, because building it needs the
 * injected factory.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SubscriptionListFragment extends Fragment {
    /**
     * Resolved on the first getValue(); every lambda in this class reads through it.
     */
    public final androidx.lifecycle.ViewModelLazy viewModel;
    /**
     * Set by injection in onAttach and read by SubscriptionFragmentViewModelFactory when the view
     * model is first built.
     */
    public ViewModelFactory.Factory viewModelFactoryFactory;

    public SubscriptionListFragment() {
        // The fragment is passed twice: once to look up the nav controller and once as the owner
        // whose injected factory field is read.
        SubscriptionFragmentViewModelFactory factory = new SubscriptionFragmentViewModelFactory(this, this);
        // The same graphEntry object feeds both the store producer and the default factory
        // provider below.
        LazyValue graphEntry = new LazyValue(new SubscriptionGraphProvider(this));
        LazyGetter storeProducer = new LazyGetter(graphEntry);
        this.viewModel = ViewModelUtils.createViewModel(this, Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class), storeProducer, new DefaultFactoryProvider(kotlin.LazyKt.lazy(graphEntry::getValue)), factory);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so viewModelFactoryFactory is set before anything
        // can resolve the view model.
        ComponentGetterKt.findComponent(requireActivity()).getComponent(context, SubscriptionListFragmentInjector.class).inject(this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Supplies the view model's error state to the error-navigation helper.
        final class ArgsProvider extends Lambda implements Function0 {
            ArgsProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ((SubscriptionViewModel) SubscriptionListFragment.this.viewModel.getValue()).getErrorState();
            }
        }
        // On an error event, it pops the nav back stack and falls back to the activity's fragment
        // manager when the nav controller has nothing to pop.
        final class ArgsHandler extends Lambda implements Function1 {
            ArgsHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Bundle it = (Bundle) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                if (!androidx.navigation.fragment.FragmentKt.findNavController(SubscriptionListFragment.this).popBackStack()) {
                    SubscriptionListFragment.this.requireActivity().getSupportFragmentManager().popBackStack();
                }
                return Unit.INSTANCE;
            }
        }
        // Registers the provider and handler with the shared error-navigation helper.
        de.rendavia.mobility.core.ui.ErrorFlowExtensionsKt.handleErrorNavigation(this, new ArgsProvider(), new ArgsHandler(), 2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ComposeHostView composeView = new ComposeHostView(requireContext());
        final class ContentLambda extends Lambda implements Function2 {
            ContentLambda() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer composer = (Composer) obj;
                // Follows the usual Compose pattern: the body is skipped only when the change
                // flags show no changed inputs and the composer allows skipping.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    boolean keys = ComposerKt.isTraceInProgress();
                    EmptyContext context = EmptyContext.INSTANCE;
                    // Both subscription lists start as empty lists, so the first frame renders
                    // before any flow emits.
                    androidx.compose.runtime.State screenState = androidx.compose.runtime.SnapshotStateKt.collectAsState(((SubscriptionViewModel) SubscriptionListFragment.this.viewModel.getValue()).getActiveSubscriptionItems(), kotlin.collections.CollectionsKt.emptyList(), context, composer, 56, 0);
                    androidx.compose.runtime.State dialogState = androidx.compose.runtime.SnapshotStateKt.collectAsState(((SubscriptionViewModel) SubscriptionListFragment.this.viewModel.getValue()).getCancelledSubscriptionItems(), kotlin.collections.CollectionsKt.emptyList(), context, composer, 56, 0);
                    androidx.compose.runtime.State messageState = androidx.compose.runtime.SnapshotStateKt.collectAsState(((SubscriptionViewModel) SubscriptionListFragment.this.viewModel.getValue()).isLoading(), null, composer, 8, 1);
                    // The content lambda receives the collected states and the fragment, and is
                    // wrapped in ThemedContent.
                    ThemedContentKt.ThemedContent(false, (Function2) ComposableLambdaKt.composableLambda(composer, 1932990347, true, new SubscriptionListContent(screenState, dialogState, SubscriptionListFragment.this, messageState)), composer, 48, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // The host view composes this lambda when it is shown; the lambda resolves the view model
        // at that time, after onAttach has run.
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1129568531, true, new ContentLambda()));
        return composeView;
    }
}
