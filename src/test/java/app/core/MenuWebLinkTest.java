/*
 * Checks the drawer entry built from a downloaded menu. The app starts with an empty config and a
 * menu of one list entry whose single item is a web link. The test finds the entry as the drawer's
 * last row and taps it, which opens a tab named after the entry's key. There it checks the action
 * bar title and the single list row, taps the row, and checks that the child web fragment is
 * resumed with the link's URL loaded and its title shown.
 */
package app.core;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The downloaded menu: the drawer lists its entry, which shows its links, and a tap on a link opens its page in the web view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuWebLinkTest {

    /**
     * The URL is only recorded by the shadow web view and compared by equality.
     */
    private static final String URL = "http://localhost/fahrplan/info.html";
    // a drawer entry holding a list of one web link
    private static final String MENU = "[{\"key\":\"info\",\"title\":{\"en\":\"Service\"},\"content\":{\"type\":\"list\",\"items\":["
            + "{\"key\":\"travel\",\"title\":{\"en\":\"Travel info\"},\"content\":{\"type\":\"webview\",\"url\":\"" + URL + "\"}}]}}]";

    @Test
    public void theDrawerEntryShowsItsLinksAndATapOpensThePage() throws Exception {
        // An empty config object is enough because this test makes no requests.
        startBehindTheLicenceCheckWith(resource("config", "{}"), resource("menu", MENU));
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class,
                MainTabActivity.createStartIntent(null, "timetable", true));
        try {
            MainTabActivity activity = controller.setup().get();
            await(() -> activity.initialized);

            // the menu's entry is the drawer's last row, shown with its title
            int row = activity.drawerListView.getCount() - 1;
            // getView builds the row directly from the drawer's adapter, without needing a
            // laid-out list.
            TextView text = activity.tabListAdapter.getView(row, null, activity.drawerListView).findViewById(R.id.tv_text);
            assertEquals("Service", text.getText().toString());
            // The click passes a null view and uses the row position as its id.
            activity.drawerListView.performItemClick(null, row, row);
            shadowOf(Looper.getMainLooper()).idle();

            // The tab name is "more." followed by the entry's key "info".
            assertEquals("more.info", activity.tabManager.currentTab.tabName);
            FragmentManager tab = activity.getSupportFragmentManager().findFragmentByTag("more.info").getChildFragmentManager();
            MenuFragment list = (MenuFragment) tab.findFragmentByTag(TabRootFragment.START_TAG);
            assertEquals("Service", activity.getSupportActionBar().getTitle().toString());
            // The list shows one row per item in the entry's content.
            assertEquals(1, list.listView.getCount());
            assertEquals("Travel info", ((TextView) list.adapter.getView(0, null, list.listView).findViewById(R.id.tv_content)).getText().toString());
            list.listView.performItemClick(null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();

            WebViewFragment page = (WebViewFragment) tab.findFragmentByTag(TabRootFragment.START_TAG + ".child");
            assertTrue(page.isResumed());
            // The shadow records the last URL handed to the web view.
            assertEquals(URL, shadowOf(page.webView).getLastLoadedUrl());
            assertEquals("Travel info", activity.getSupportActionBar().getTitle().toString());
        } finally {
            // The controller is built before the try, so teardown needs no null check.
            controller.pause().stop().destroy();
        }
    }
}
