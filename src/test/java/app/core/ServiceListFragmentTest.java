/*
 * Robolectric tests that open the service list from the account screen and check it against a
 * local HTTP server started by startMobileApi, which answers only the services path of customer
 * c-4711. Each test sets up the same way: it starts the server, passes the licence check with an
 * empty config, signs the library in and opens the account host on the profile menu. It then
 * reaches the list through openServiceList, which clicks the account screen's first row. The first
 * test checks the names shown and the bearer token sent. The second checks the error row and its
 * Retry button, and the third checks that a service opened from the list is not opened again after
 * the host is paused and resumed. Every test stops the server in a finally block, so a failed
 * assertion does not leave it bound for the next test.
 */
package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.awaitShown;
import static app.core.AccountStart.buildAccountHost;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.uptrade.ui_components.EosUiListItem;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The service list: from the account screen of the account graph (the PROFILE_MENU destination), the
 * Services item opens the service list, which lists by name the services the mobile API answers for the signed-in customer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceListFragmentTest {

    @Test
    public void listsTheCustomersServicesFromTheAccountScreen() throws Exception {
        // Captures the Authorization header of the services request so the token can be checked
        // after the list is shown; it stays null if that path is never requested.
        AtomicReference<String> asked = new AtomicReference<>();
        // Any other path gets 404 with length -1, which means no response body, so a request to an
        // unexpected endpoint fails instead of hanging.
        HttpServer server = startMobileApi(exchange -> {
            if ("/mobile-api-rest-impl/mobile/0.1.0/customer/v2/c-4711/services".equals(exchange.getRequestURI().getPath())) {
                asked.set(exchange.getRequestHeaders().getFirst("Authorization"));
                // The second entry has only a serviceIdentifier and no displayName, which
                // exercises the headline fallback checked below.
                answerJson(exchange, ("[{\"type\":\"BIKE\",\"serviceIdentifier\":\"bike-sharing\",\"displayName\":\"Bikes\",\"status\":\"ACTIVE\"},"
                        + "{\"serviceIdentifier\":\"car-sharing\"}]").getBytes(UTF_8));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            // The exchange is closed after both branches, so every request ends even when no body
            // was written.
            exchange.close();
        });
        try {
            // The licence check runs first, then the library is signed in, and only then is the
            // host opened, so the profile menu belongs to a signed-in customer.
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            startLibrarySignedIn();
            AccountHostActivity host = openAccountHost(HostActivity.Destination.PROFILE_MENU);

            ServiceListFragment services = openServiceList(host);
            assertNotNull("the Services item opens the service list", services);
            RecyclerView list = services.requireView().findViewById(R.id.servicesList);
            // The services load finishes asynchronously, so this spins the main looper until both
            // rows are bound; reading the children earlier would see an empty list.
            awaitMain(() -> list.getChildCount() == 2);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                // The cast assumes every child is a service row; an error row would throw here
                // instead of being read as a name.
                shown.add(String.valueOf(((EosUiListItem) list.getChildAt(i)).getHeadlineText()));
            }
            // each by its name, one without a name by its identifier
            assertEquals(List.of("Bikes", "car-sharing"), shown);
            // The services request must carry the signed-in token as a Bearer header.
            assertEquals("Bearer at-1", asked.get());
            // Hiding the progress bar may be posted after the rows are bound, so it is awaited
            // separately rather than asserted straight after the list fills.
            awaitMain(() -> services.requireView().findViewById(R.id.progressBar).getVisibility() == View.GONE);
            assertEquals(View.GONE, services.requireView().findViewById(R.id.progressBar).getVisibility());
        } finally {
            stopMobileApi(server);
        }
    }

    /** A failed load shows the error row above no services (not an endless progress), with its message and buttons, and [Retry] loads them again. */
    @Test
    public void aFailedLoadShowsItsErrorRowAndRetryLoadsAgain() throws Exception {
        // Counts only requests to the services path: requests one and two get 503, and every later
        // one gets a single service that has no display name.
        AtomicInteger asked = new AtomicInteger();
        HttpServer server = startMobileApi(exchange -> {
            if (!"/mobile-api-rest-impl/mobile/0.1.0/customer/v2/c-4711/services".equals(exchange.getRequestURI().getPath())) {
                // Other paths still get 404 and do not advance the counter.
                exchange.sendResponseHeaders(404, -1);
            } else if (asked.incrementAndGet() <= 2) {
                exchange.sendResponseHeaders(503, -1);
            } else {
                answerJson(exchange, "[{\"serviceIdentifier\":\"bike-sharing\"}]".getBytes(UTF_8));
            }
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            startLibrarySignedIn();
            AccountHostActivity host = openAccountHost(HostActivity.Destination.PROFILE_MENU);
            ServiceListFragment services = openServiceList(host);
            RecyclerView list = services.requireView().findViewById(R.id.servicesList);

            // The error row is recognised as the single child that is not an EosUiListItem.
            awaitMain(() -> list.getChildCount() == 1 && !(list.getChildAt(0) instanceof EosUiListItem));
            assertEquals(1, list.getChildCount());
            assertTrue("error row", !(list.getChildAt(0) instanceof EosUiListItem));
            // After the failure the progress bar must be gone, so the screen does not keep loading
            // forever.
            assertEquals(View.GONE, services.requireView().findViewById(R.id.progressBar).getVisibility());

            View row = list.getChildAt(0);
            TextView message = row.findViewById(R.id.eos_ui_messagebox_text);
            // The row shows the default error message, not text taken from the 503 response.
            assertEquals(host.getString(R.string.eos_mob_core__error_message_default), String.valueOf(message.getText()));
            Button details = row.findViewById(R.id.eos_ui_messagebox_button_left);
            Button retry = row.findViewById(R.id.eos_ui_messagebox_button_right);
            assertEquals(List.of("Details", "Retry"), List.of(String.valueOf(details.getText()), String.valueOf(retry.getText())));
            assertTrue("both buttons shown", details.isShown() && retry.isShown());

            // Retry sends a further request, which by now is past the two failing ones; the test
            // then waits until the single child is a service row.
            retry.performClick();
            awaitMain(() -> list.getChildCount() == 1 && list.getChildAt(0) instanceof EosUiListItem);
            // The service has no displayName, so its identifier is shown as the headline.
            assertEquals("bike-sharing", String.valueOf(((EosUiListItem) list.getChildAt(0)).getHeadlineText()));
        } finally {
            stopMobileApi(server);
        }
    }

    /** A service opened from the list opens once: when the user comes back, the list stays and does not open it again. */
    @Test
    public void aServiceOpenedFromTheListIsNotOpenedAgainOnComingBack() throws Exception {
        HttpServer server = startMobileApi(exchange -> {
            if ("/mobile-api-rest-impl/mobile/0.1.0/customer/v2/c-4711/services".equals(exchange.getRequestURI().getPath())) {
                answerJson(exchange, "[{\"serviceIdentifier\":\"bike-sharing\"}]".getBytes(UTF_8));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            startLibrarySignedIn();
            // buildAccountHost returns the controller rather than the activity, so the test can
            // later drive the host's lifecycle itself.
            ActivityController<AccountHostActivity> controller = buildAccountHost(HostActivity.Destination.PROFILE_MENU);
            AccountHostActivity host = controller.get();
            ServiceListFragment services = openServiceList(host);
            RecyclerView list = services.requireView().findViewById(R.id.servicesList);
            awaitMain(() -> list.getChildCount() == 1 && list.getChildAt(0) instanceof EosUiListItem);

            list.getChildAt(0).performClick();
            // peek leaves the started intent queued; the following getNextStartedActivity consumes
            // it, so the later null check only sees starts made after this point.
            awaitMain(() -> shadowOf(host).peekNextStartedActivity() != null);
            assertNotNull("the service opens", shadowOf(host).getNextStartedActivity());
            // the user comes back from the opened screen to the list
            controller.pause().stop().restart().start().resume();
            // Runs main-looper work due within one second, so a start posted on resume would
            // already be queued when checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull("opened again", shadowOf(host).getNextStartedActivity());
        } finally {
            stopMobileApi(server);
        }
    }

    /** The service list as the account screen's Services item opens it in that host. */
    private static ServiceListFragment openServiceList(AccountHostActivity host) {
        // The account graph's fragments sit in the child manager of the fragment tagged
        // "ciboHosted", not in the activity's own manager.
        FragmentManager graph = host.getSupportFragmentManager().findFragmentByTag("ciboHosted").getChildFragmentManager();
        RecyclerView items = awaitShown(graph, AccountFragment.class).requireView().findViewById(R.id.accountRecyclerView);
        // The account rows are bound asynchronously; clicking before the first child exists would
        // throw.
        awaitMain(() -> items.getChildCount() > 0);
        // The first row of the account list is the Services item.
        items.getChildAt(0).performClick();
        return awaitShown(graph, ServiceListFragment.class);
    }
}
