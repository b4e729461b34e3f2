/*
 * Runs the permission onboarding on the dashboard host with two permission items passed as an
 * extra. For each item in turn it checks the shown fragment's index and clicks its Compose button
 * through the semantics tree. It then checks which permissions were requested, grants them, and
 * delivers the result as the system does. After the last item the host activity must be finishing.
 * clickButton walks the view tree to Compose roots, and findClick walks each root's semantics tree
 * to the first click action.
 */
package app.core;

import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.Fragment;
import com.sun.net.httpserver.HttpServer;
import de.rendavia.cibo.hostactivity.DashboardHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Permissions before check-in: the dashboard's missing-permission step opens the
 * permission onboarding on the dashboard host; each screen asks for its item's permissions, and
 * granting them moves on to the next item and, after the last, closes the permission graph.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionOnboardingFragmentTest {

    @Test
    public void asksForEachListedPermissionAndMovesOnWhenGranted() throws Exception {
        // Every request gets 404; the flow under test does not depend on server answers.
        HttpServer server = startMobileApi(exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        try {
            Application app = RuntimeEnvironment.getApplication();
            startLibrary();

            // As DashboardFlowsCoroutine opens it for XixoDashboardViewModel.showMissingPermissions.
            ArrayList<PermissionItem> items = new ArrayList<>(Arrays.asList(
                    DefaultPermissionInfo.LocationPermission.INSTANCE, DefaultPermissionInfo.ActivityRecognitionPermission.INSTANCE));
            // The items travel through putExtra's Serializable overload, which the ArrayList
            // satisfies.
            DashboardHostActivity activity = Robolectric.buildActivity(DashboardHostActivity.class,
                    HostActivity.Destination.PERMISSION.createIntent(app).putExtra("permissions", items)).setup().get();
            // Runs pending main-looper work so the hosted navigation fragment is attached before
            // lookup.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment host = activity.getSupportFragmentManager().findFragmentByTag("ciboHosted");
            ShadowActivity shadowActivity = shadowOf(activity);

            for (int index = 0; index < items.size(); index++) {
                // The navigation host's primary navigation fragment is the screen currently shown.
                PermissionFragment shown = (PermissionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
                // At step i the screen for item i must show, proving each grant moved on by
                // exactly one.
                assertEquals(index, shown.requireArguments().getInt("permissionIndex"));
                // Clicks the first click action found under each Compose root in the screen's
                // view.
                clickButton(shown.requireView());
                // The last requestPermissions call the shadow recorded; its code is reused below
                // so the result matches this request.
                ShadowActivity.PermissionsRequest request = shadowActivity.getLastRequestedPermission();
                String[] asked = items.get(index).getPermissions().toArray(new String[0]);
                assertArrayEquals(asked, request.requestedPermissions);

                // Grants the permissions on the application first, so later permission checks see
                // them granted.
                shadowOf(app).grantPermissions(asked);
                int[] granted = new int[asked.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                // Delivered the way the system does (which also ends the activity's pending request).
                shadowActivity.internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                        new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
                // Lets the navigation to the next item, or the closing after the last one, run
                // before the next check.
                shadowOf(Looper.getMainLooper()).idle();
            }
            // All granted: the permission graph is popped and the screen closes back to the dashboard.
            assertTrue("permission screen not closed", activity.isFinishing());
        } finally {
            stopMobileApi(server);
        }
    }

    private static void clickButton(View view) {
        if (view instanceof RootForTest) {
            // Advances the looper clock by 500 ms so pending frames and delayed tasks run before
            // the semantics tree is read.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            // The unmerged tree keeps a click action on a child visible even where its parent
            // merges descendants.
            AccessibilityAction<?> click = findClick(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            ((kotlin.jvm.functions.Function0<?>) click.getAction()).invoke();
            // Runs what the click posted, such as the permission request.
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        // Recurses into every child, so each Compose root in the subtree gets a click.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            clickButton(((ViewGroup) view).getChildAt(i));
        }
    }

    private static AccessibilityAction<?> findClick(SemanticsNode node) {
        // Pre-order: a node's own click action wins over its children's; null if the subtree has
        // none.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            return node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        }
        for (SemanticsNode child : node.getChildren()) {
            AccessibilityAction<?> found = findClick(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
