package app.core;

import static app.core.PlannerStart.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The imprint: its tab shows the downloaded "impress" page of the resource manifest in a web view. */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own (another instrumentation config): FeatureRegistry adds the imprint tab only when the
// imprint is stored as the class is first used, which other tests' sandboxes do before without one
@Config(application = Application.class, instrumentedPackages = "app.core.FeatureRegistry")
public class ImpressTabFragmentTest {

    private static final String PAGE = "<html><body><h1>Impressum</h1></body></html>";

    @Test
    public void theImprintTabShowsTheDownloadedImprintPage() throws Exception {
        startBehindTheLicenceCheck();
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class,
                MainTabActivity.createStartIntent(null, "imprint", true));
        try {
            MainTabActivity activity = controller.setup().get();
            for (int i = 0; i < 2000 && !activity.initialized; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();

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

    /** EosApplication's start up to the licence check, over a stored resource manifest holding the config and the imprint. */
    private static void startBehindTheLicenceCheck() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String resources = resource(context, "config", "{}") + "," + resource(context, "impress", PAGE);
        store(context, MapRepository.CURRENT_PREFIX + MapRepository.manifestName(context.getResources().getDisplayMetrics().densityDpi),
                ("{\"resources\":{" + resources + "}}").getBytes(StandardCharsets.UTF_8));
        EosApplication app = new EosApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, ((Application) context).getBaseContext()));
        assertThrows(RuntimeException.class, app::onCreate);
    }

    private static String resource(Context context, String name, String text) throws Exception {
        byte[] content = text.getBytes(StandardCharsets.UTF_8);
        String sha1 = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(content)));
        store(context, MapRepository.internalName(sha1), content);
        return "\"" + name + "\":{\"sha1\":\"" + sha1 + "\",\"size\":" + content.length + "}";
    }
}
