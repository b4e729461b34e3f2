/*
 * Opens the check-in host's imprint destination and checks that it shows the planner's stored
 * imprint page. The planner starts with an empty config and PAGE stored as its impress resource,
 * and every mobile API request gets 404, so the page cannot come from the network. The test reads
 * the WebView's last loaded URL through its Robolectric shadow, checks it names a local .html
 * file, and compares that file's text with PAGE. It also checks the action bar title, and the
 * server is stopped in the finally block.
 */
package eos;

import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The imprint: the check-in host's imprint destination shows the planner's stored imprint page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImprintFragmentTest {

    /**
     * Compared character for character with the file's UTF-8 text below.
     */
    private static final String PAGE = "<html><body><h1>Impressum</h1></body></html>";

    @Test
    public void theImprintDestinationShowsTheStoredImprintPage() throws Exception {
        startBehindTheLicenceCheckWith(resource("config", "{}"), resource("impress", PAGE));
        HttpServer server = startMobileApi(exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        try {
            startLibrary();
            AccountHostActivity activity = openAccountHost(HostActivity.Destination.IMPRINT);

            // findFragmentByTag gives null when no fragment has that tag, and requireView throws
            // when the fragment has no view yet. Either way the test fails here.
            WebView page = activity.getSupportFragmentManager().findFragmentByTag("ciboHosted").requireView()
                    .findViewById(R.id.webview);
            // the stored page is opened from a copy named .html, which holds the page
            String url = shadowOf(page).getLastLoadedUrl();
            assertTrue(url, url.startsWith("file://") && url.endsWith(".html"));
            assertEquals(PAGE, new String(Files.readAllBytes(new File(url.substring(7)).toPath()), StandardCharsets.UTF_8));
            // The title comes from the app's string resource, so a change to its wording does not
            // break the test.
            assertEquals(activity.getString(R.string.WebView_impress_title), activity.getSupportActionBar().getTitle());
        } finally {
            stopMobileApi(server);
        }
    }
}
