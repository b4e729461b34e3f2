/*
 * Exercises the reports tab under Robolectric with a planner server that answers every request to
 * the report-folder path with a fixed folder. After a licence check whose config names that path,
 * the main tab activity opens on the reports tab. The test waits until the reports fragment has
 * built its pages and the current page holds two rows. It then checks the POST request, the rows
 * and footer of the current page and the planned page. A click opens the detail fragment and a
 * link click opens the web view; both are pushed into the tab's child fragment manager under tags
 * ending in .child and .child.child.
 */
package app.core;

import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static app.core.PlannerStart.await;
import static app.core.PlannerStart.plannerConfig;
import static app.core.PlannerStart.startPlannerServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The reports tab: the report folder is asked for at the planner's server, its reports fill the pages, one opens in detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportsFragmentTest {

    // a news report (no page of its own), two current (live) reports and a planned one (schedule deviation)
    // with a PDF among its links
    private static final String ANSWER = "{\"reportFolder\":{\"newsReports\":[{\"title\":\"Neu\",\"message\":\"X1\"}],"
            + "\"liveReports\":[{\"title\":\"U14 Störung\",\"message\":\"Heslach\",\"involvedLines\":[{\"lineId\":\"U14\",\"name\":\"U14\"}]},"
            + "{\"title\":\"S2 Verspätung\",\"message\":\"Vaihingen\"}],"
            + "\"scheduleDeviationReports\":[{\"message\":\"Bauarbeiten\",\"entries\":[\"Ersatzverkehr\",\"Umleitung\"],"
            + "\"begin\":{\"datetime\":\"2100-01-01T00:00:00\"},"
            + "\"additionalLinks\":[{\"title\":\"Fahrplan\",\"url\":\"http://example.invalid/plan.pdf\"}]}]}}";

    @Test
    public void asksForTheReportFolderListsItsReportsAndOpensOne() throws Exception {
        // A CopyOnWriteArrayList, because the handler adds from the server's thread; each entry is
        // method, path and body separated by spaces.
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startPlannerServer("/fiffi/reportFolder.json", (exchange, body) -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body);
            return ANSWER;
        });
        ActivityController<MainTabActivity> controller = null;
        try {
            // The config's FiffiPaths entry tells the app which path to post the report-folder
            // request to.
            startBehindTheLicenceCheck(plannerConfig(server, "\"FiffiPaths\":{\"ReportFolder\":\"/fiffi/reportFolder.json\"}"));
            controller = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(null, "reports", true));
            MainTabActivity activity = controller.setup().get();
            await(() -> activity.initialized);
            TicketStatsFragment tab = (TicketStatsFragment) activity.getSupportFragmentManager().findFragmentByTag("reports");
            ReportsFragment reports = (ReportsFragment) tab.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG);
            // Waits for the page list, the type-1 page's adapter and its two live reports; rows
            // returns null until then, which keeps the condition polling.
            await(() -> reports.fragments != null && rows(reports, 1) != null && rows(reports, 1).getAdapter().getItemCount() == 2);

            // A limit of 3 keeps the JSON body whole even if it contains spaces.
            String[] request = requests.get(0).split(" ", 3);
            assertEquals("POST /fiffi/reportFolder.json", request[0] + " " + request[1]);
            assertTrue(JsonParser.parseString(request[2]).getAsJsonObject().has("reportFolder"));

            // the current page lists the live reports, its footer counts them; the planned page the deviation
            RecyclerView current = rows(reports, 1);
            // A RecyclerView creates no child rows until it is measured and laid out, so without
            // this the child count would be 0.
            layout(current);
            assertEquals(2, current.getChildCount());
            assertEquals("U14 Störung\nHeslach", ((TextView) current.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
            assertEquals("S2 Verspätung\nVaihingen", ((TextView) current.getChildAt(1).findViewById(R.id.tv_text)).getText().toString());
            // The footer text starts with the live-count string resource formatted with 2.
            assertTrue(reports.infoView.getText().toString().startsWith(activity.getString(R.string.reportcount_live, "2")));
            RecyclerView planned = rows(reports, 2);
            layout(planned);
            assertEquals(1, planned.getChildCount());

            // opening the planned report shows its text and entries, its PDF link opens in the document viewer
            planned.getChildAt(0).performClick();
            // Each screen pushed in the tab takes the previous tag plus .child, so the detail is
            // START_TAG.child.
            await(() -> tab.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG + ".child") != null);
            Fragment detail = tab.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG + ".child");
            assertTrue(detail instanceof ReportDetailFragment);
            RecyclerView lines = detail.getView().findViewById(R.id.listview);
            layout(lines);
            // The first row's text holds a heading line, then the message on its second line.
            assertEquals("Bauarbeiten", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_text)).getText().toString().split("\n")[1]);
            assertEquals("Ersatzverkehr", ((TextView) lines.getChildAt(1).findViewById(R.id.tv_text)).getText().toString());
            // The detail view's second child is the container with one view for each additional
            // link.
            LinearLayout links = (LinearLayout) ((ViewGroup) detail.getView()).getChildAt(1);
            assertEquals("Fahrplan", ((TextView) links.getChildAt(0)).getText().toString());
            links.getChildAt(0).performClick();
            await(() -> tab.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG + ".child.child") != null);
            Fragment web = tab.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG + ".child.child");
            assertTrue(web instanceof WebViewFragment);
            // The PDF link is not opened directly: its URL is wrapped in an embedded
            // document-viewer address and passed as the web view's URL argument.
            assertEquals("https://docs.google.com/gview?embedded=true&url=http://example.invalid/plan.pdf",
                    web.getArguments().getString(WebViewFragment.ARG_URL));
        } finally {
            if (controller != null) {
                // Drives the activity through pause, stop and destroy before the server stops.
                controller.pause().stop().destroy();
            }
            server.stop(0);
        }
    }

    /**
     * Returns the RecyclerView of the first page of the given type that has both a view and an
     * adapter, or null, so await conditions can poll until the page is ready.
     */
    private static RecyclerView rows(ReportsFragment reports, int pageType) {
        for (ReportsPageFragment page : reports.fragments) {
            if (page.getPageType() == pageType && page.recyclerView != null && page.recyclerView.getAdapter() != null) {
                return page.recyclerView;
            }
        }
        return null;
    }

    /**
     * Measures and lays out the view at exactly 480 by 800 pixels, so its adapter's rows become
     * children.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
