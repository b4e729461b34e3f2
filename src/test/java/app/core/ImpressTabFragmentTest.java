package app.core;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The imprint: its tab shows the downloaded "impress" page of the resource manifest in a web view. */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own (another instrumentation config): FeatureRegistry adds the imprint tab only when the
// imprint is stored as the class is first used, which other tests' sandboxes do before without one
@Config(application = Application.class, instrumentedPackages = "app.core.FeatureRegistry")
public class ImpressTabFragmentTest {

    private static final String PAGE = "<html><body><h1>Impressum</h1></body></html>";

    @Test
    public void theImprintTabShowsTheDownloadedImprintPage() throws Exception {
        startBehindTheLicenceCheckWith(resource("config", "{}"), resource("impress", PAGE));
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class,
                MainTabActivity.createStartIntent(null, "imprint", true));
        try {
            MainTabActivity activity = controller.setup().get();
            await(() -> activity.initialized);

            assertEquals("imprint", activity.tabManager.currentTab.tabName);
            WebViewFragment page = (WebViewFragment) activity.getSupportFragmentManager().findFragmentByTag("imprint")
                    .getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG);
            assertTrue(page.isResumed());
            // the stored page is opened from a copy named .html, which holds the page
            String url = shadowOf(page.webView).getLastLoadedUrl();
            assertTrue(url, url.startsWith("file://") && url.endsWith(".html"));
            assertEquals(PAGE, new String(Files.readAllBytes(new File(url.substring(7)).toPath()), StandardCharsets.UTF_8));
            assertEquals(activity.getString(R.string.WebView_impress_title), activity.getSupportActionBar().getTitle());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
