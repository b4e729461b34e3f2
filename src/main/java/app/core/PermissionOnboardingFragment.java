/*
 * Navigation host that shows permission onboarding. On creation it reads the PermissionItem list
 * from its arguments and narrows it to items with no granted permission. It then starts a freshly
 * built permission graph with those items and a localized title. On resume it sets the activity's
 * action bar title through the injected title helper and notifies a tab-showing activity.
 */
package app.core;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionOnboardingFragment extends NavHostFragment {

    public PermissionTitleProvider permissionOnboardingTitleHelper;

    static {
        new Companion();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AndroidInjectorHelper.INSTANCE.getClass();
        // Injection runs before super.onAttach, so injected members are in place before the base
        // class continues its lifecycle.
        AndroidInjectorHelper.inject(context, this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ArrayList list;
        super.onCreate(bundle);
        Bundle requireArguments = requireArguments();
        // From API 34 the typed BundleCompat read is used; older versions fall back to the untyped
        // getter with the same key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            list = BundleCompat.getParcelableArrayList(requireArguments, "permissions", PermissionItem.class);
        } else {
            list = requireArguments.getParcelableArrayList("permissions");
        }
        // A missing permissions argument fails here.
        Intrinsics.checkNotNull(list);
        ArrayList arrayList = new ArrayList();
        // keep only the items of which no permission is granted yet
        nextItem:
        for (Object obj : list) {
            Iterable iterable = ((PermissionItem) obj).getPermissions();
            // An item whose permission list is empty never enters the check, so it is always kept.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (ContextCompat.checkSelfPermission(requireContext(), (String) it.next()) == PackageManager.PERMISSION_GRANTED) {
                        continue nextItem;
                    }
                }
            }
            arrayList.add(obj);
        }
        // If every item has some granted permission, the unfiltered list is shown instead of an
        // empty one: with camera granted for A and location granted for B, both A and B remain.
        if (arrayList.isEmpty()) {
            arrayList = list;
        }
        PermissionNavGraph.Companion.getClass();
        PermissionFragment.Companion.getClass();
        String title = getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_cibo__permission_onboarding_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        // The boolean array has one entry per shown item, all false at creation.
        Bundle permissionExchangeData = PermissionFragment.Companion.createArguments(title, arrayList, 0, new boolean[arrayList.size()]);
        // This relies on super.onCreate having run, since the NavController is created there.
        NavController findNavController = FragmentKt.findNavController(this);
        NavGraphBuilder graphBuilder = new NavGraphBuilder(findNavController.getNavigatorProvider(), 0, de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.eos_mob_permission__nav_permission_graph);
        PermissionNavGraph.Companion.getPermissionGraphBuilder().contribute(graphBuilder);
        NavGraph build = graphBuilder.build();
        // The arguments bundle becomes the start destination's arguments in the new graph.
        findNavController.setGraph(build, permissionExchangeData);
    }

    @Override
    public final void onResume() {
        TabView tabView;
        super.onResume();
        FragmentActivity activity = getActivity();
        ActionBar actionBarController = null;
        ToolbarHost toolbarHost = activity instanceof ToolbarHost ? (ToolbarHost) activity : null;
        if (toolbarHost != null) {
            actionBarController = toolbarHost.getActionBarController();
        }
        if (actionBarController != null) {
            PermissionTitleProvider permissionTitleProvider = this.permissionOnboardingTitleHelper;
            // The title helper is needed only when the activity offers an action bar controller;
            // without one, a missing injection goes unnoticed here.
            if (permissionTitleProvider != null) {
                actionBarController.setTitle(Spannable2.SpannableDefaults.getDefaultText(permissionTitleProvider.createOnboardingTitle(), requireContext()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("permissionOnboardingTitleHelper");
                throw null;
            }
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 instanceof TabView) {
            tabView = (TabView) activity2;
        } else {
            tabView = null;
        }
        // A TabView activity gets onDetached each time this screen resumes.
        if (tabView != null) {
            tabView.onDetached();
        }
    }

    public static final class Companion {
    }
}
