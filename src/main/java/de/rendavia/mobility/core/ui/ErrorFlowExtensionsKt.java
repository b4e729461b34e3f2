/*
 * Entry points that wire a stream of consumable error events to the error handling of a fragment
 * or an activity. Each start function takes an ErrorHandlerChain from the activity's component and
 * builds an ErrorFlowCollector around the error flow, a fragment manager and a
 * navigation-controller supplier. It also registers a fragment result listener under the request
 * key, so outcomes posted there reach onErrorHandled. The fragment variant starts collection from
 * lifecycle observers, once per view lifecycle, while the activity variant starts at once.
 * handleErrorFlow and handleErrorNavigation fill in default arguments chosen by bits of a mask.
 */
package de.rendavia.mobility.core.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.core.BundleResultListener;
import app.core.ComponentGetterKt;
import app.core.ErrorHandlerChain;
import app.core.ErrorStateHandler;
import app.core.ConsumableEvent;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorFlowExtensionsKt {
    /**
     * Lets a mutable state flow act as an error collector by wrapping it in an ErrorStateHandler.
     */
    public static final ErrorStateHandler toErrorCollector(MutableStateFlow state) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        return new ErrorStateHandler(state);
    }

    public static final void startErrorHandling(Fragment fragment, Function0<? extends Flow<? extends ConsumableEvent<? extends Throwable>>> errorFlow, String requestKey, Function1<? super Bundle, Unit> onErrorHandled) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(onErrorHandled, "onErrorHandled");
        ErrorHandlerChain errorHandlerChain = ComponentGetterKt.findComponent(fragment.requireActivity()).getComponent(fragment.requireContext(), ErrorHandlerChain.class);
        // The collector and the result listener use the same child fragment manager. A dialog
        // added to it sees that manager as its parent, so ErrorDialogFragment.sendResult posts
        // where this listener waits.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        // Looks up the fragment's navigation controller when asked for it
        final class NavControllerProvider extends Lambda implements Function0 {
            public NavControllerProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return NavHostFragment.findNavController(fragment);
            }
        }
        // The navigation controller is looked up only when the collector invokes the supplier, not
        // at setup time.
        NavControllerProvider navControllerProvider = new NavControllerProvider();
        ErrorFlowCollector errorFlowCollector = new ErrorFlowCollector(errorFlow, childFragmentManager, navControllerProvider, requestKey, onErrorHandled, errorHandlerChain);
        FragmentManager resultFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(resultFragmentManager, "getChildFragmentManager(...)");
        // With the fragment as lifecycle owner, the fragment manager holds results until the
        // fragment is started and drops the listener when it is destroyed.
        resultFragmentManager.setFragmentResultListener(requestKey, fragment, new BundleResultListener(onErrorHandled));
        fragment.getLifecycle().addObserver(new ErrorFlowCollector$start$1(errorFlowCollector, fragment));
        // Collection is also started for each new view lifecycle: every owner emitted by this live
        // data goes to LifecycleCollectorCallback, which calls startInLifecycleScope with it.
        LiveData viewLifecycleOwnerData = fragment.getViewLifecycleOwnerLiveData();
        LifecycleCollectorCallback lifecycleCollectorCallback = new LifecycleCollectorCallback(errorFlowCollector);
        viewLifecycleOwnerData.observe(fragment, new FunctionObserver(lifecycleCollectorCallback));
    }

    public static final void startErrorHandlingInActivity(AppCompatActivity activity, MutableStateFlow flow, Function0 navController, String requestKey, Function1 onErrorHandled) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        FlowProvider flowProvider = new FlowProvider(flow);
        ErrorHandlerChain errorHandlerChain = ComponentGetterKt.findComponent(activity).getComponent(activity, ErrorHandlerChain.class);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        ErrorFlowCollector errorFlowCollector = new ErrorFlowCollector(flowProvider, supportFragmentManager, navController, requestKey, onErrorHandled, errorHandlerChain);
        FragmentManager resultFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(resultFragmentManager, "getSupportFragmentManager(...)");
        // Here the activity itself is the result lifecycle owner, and collection starts right away
        // in its lifecycle scope instead of once per view.
        resultFragmentManager.setFragmentResultListener(requestKey, activity, new BundleResultListener(onErrorHandled));
        errorFlowCollector.startInLifecycleScope(activity);
    }

    // Bits of defaultsMask select the default request key and result callback
    public static void handleErrorFlow(Fragment fragment, Flow flow, Function1 onErrorHandled, int defaultsMask) {
        String requestKey;
        // Bit 2 selects the shared default request key and bit 4 the no-op callback. For example,
        // mask 6 replaces both, while mask 2 uses the default key but keeps the given callback.
        if ((defaultsMask & 2) != 0) {
            requestKey = "de.rendavia.mobility.core.ui.ERROR_HANDLING";
        } else {
            requestKey = null;
        }
        if ((defaultsMask & 4) != 0) {
            onErrorHandled = NoOpBundleListener.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(onErrorHandled, "onErrorHandled");
        // ErrorFlowProvider wraps the flow so it fits the supplier parameter of
        // startErrorHandling.
        startErrorHandling(fragment, new ErrorFlowProvider(flow), requestKey, onErrorHandled);
    }

    public static void handleErrorNavigation(Fragment fragment, Function0 errorFlow, Function1 onErrorHandled, int defaultsMask) {
        // Uses the same mask bits as handleErrorFlow. The flow supplier is passed on as given, and
        // NoOpResultListener stands in for the callback.
        startErrorHandling(fragment, errorFlow, (defaultsMask & 2) != 0 ? "de.rendavia.mobility.core.ui.ERROR_HANDLING" : null, (defaultsMask & 4) != 0 ? NoOpResultListener.INSTANCE : onErrorHandled);
    }
}
