/*
 * Runs the best-price dashboard against a local mobile API server that answers a token request,
 * the travel-permission metadata and one ticket's data, and 503 to anything else. The test signs
 * in through the login manager, opens the dashboard through its host activity's destination
 * intent, waits for a single active ticket row and checks its texts. Clicking that row must start
 * an activity with the ticket's source key and id. That intent then starts the ticket screen,
 * whose view model must end up with the same ticket and the barcode bytes the server sent.
 */
package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.DashboardHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import de.rendavia.mobility.ticket.ui.common.TicketActivity;
import eos.BestpriceDashboardFragment;
import eos.uptrade.ui_components.EosUiTicket;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.Instant;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The best-price dashboard: opened with the intent the planner's bestprice tab gets from
 * XiXoAccessor (no journey chosen), it shows the signed-in customer's best-price tickets, fetched
 * from the travel-permission API into the check-in library's store, and an active one opens its
 * ticket, which the ticket screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BestpriceDashboardFragmentTest {

    @Test
    public void showsTheStoredBestPriceTicketsAndOpensOne() throws Exception {
        // Starts the app behind the licence check with an empty config before the library is
        // started below.
        PlannerStart.startBehindTheLicenceCheck("{}");
        Application app = RuntimeEnvironment.getApplication();
        // The ticket runs from one hour before now to three hours after, so it is active whenever
        // the test runs; fixed times would expire.
        Instant now = Instant.now();
        String metadata = "[{\"ticketId\":\"bp-1\",\"ticketName\":\"Tagesticket 2 Zonen\",\"startName\":\"Esslingen\","
                + "\"destinationName\":\"Vaihingen\",\"validFrom\":\"" + now.minus(Duration.ofHours(1)) + "\",\"validUntil\":\""
                + now.plus(Duration.ofHours(3)) + "\",\"zones\":[\"1\",\"2\"]}]";
        // An 8 by 8 bitmap compressed to PNG gives real image bytes; they are sent base64 encoded
        // with no line breaks and compared byte for byte with the shown ticket's code at the end.
        Bitmap code = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        code.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] barcode = png.toByteArray();
        String ticketAnswer = "{\"ticketId\":\"bp-1\",\"ticketData\":{\"barcode\":\"" + Base64.encodeToString(barcode, Base64.NO_WRAP) + "\"}}";
        HttpServer server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The answer is chosen by path suffix: the token request, the metadata list and the
            // data of ticket bp-1; any other path gets null and so a 503.
            String answer = path.endsWith("/account/token/request") ? "{\"uuid\":\"c-4711\",\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\"}"
                    : path.endsWith("/v2/travelpermission/metadata") ? metadata
                    : path.endsWith("/v2/travelpermission/ticket/bp-1") ? ticketAnswer : null;
            if (answer != null) {
                answerJson(exchange, answer.getBytes(UTF_8));
            } else {
                exchange.sendResponseHeaders(503, -1);
            }
            exchange.close();
        });
        // Null until built, so the finally block destroys the host only if it was created.
        ActivityController<DashboardHostActivity> host = null;
        try {
            // The started library's app component is cast to the session component to reach the
            // login manager.
            LoginManagerImpl account = ((AppComponents.SessionComponent) startLibrary().getState().getAppComponent())
                    .loginManagerProvider.get();
            // runBlocking waits for the suspending login call, which goes to the server's token
            // request path.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> account.login("anna@example.org", "geheim", done));
            // A set user id marks the login as done before the dashboard opens.
            awaitMain(() -> account.getUserIdLiveData().getValue() != null);

            // what XiXoAccessor.createBestPriceIntent hands the bestprice tab when no journey is chosen
            Intent open = HostActivity.Destination.BESTPRICE_DASHBOARD.createIntent(app);
            // The destination intent must resolve through the package manager to the dashboard
            // host activity.
            assertEquals(DashboardHostActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
            host = Robolectric.buildActivity(DashboardHostActivity.class, open).setup();
            // The host holds the dashboard under the tag "ciboHosted", which is how it is found
            // here.
            BestpriceDashboardFragment dashboard = (BestpriceDashboardFragment) host.get().getSupportFragmentManager().findFragmentByTag("ciboHosted");
            assertEquals(app.getString(R.string.eos_cibo__bestprice_dashboard_title), host.get().getSupportActionBar().getTitle().toString());
            RecyclerView tickets = dashboard.requireView().findViewById(R.id.bestprice_dashboard_tickets);
            // The ticket list fills only after the metadata fetch, so the wait needs one child
            // that is also in the ACTIVE state.
            awaitMain(() -> tickets.getChildCount() == 1 && ((EosUiTicket) tickets.getChildAt(0)).getTicketState() == EosUiTicket.TicketState.ACTIVE);
            assertEquals(1, tickets.getChildCount());
            EosUiTicket ticket = (EosUiTicket) tickets.getChildAt(0);
            assertEquals("Tagesticket 2 Zonen", ticket.getHeadlineText().toString());
            // The subtitle is the departure-stop string formatted with the ticket's start name.
            assertEquals(app.getString(R.string.eos_cibo__dashboard_ticket_departure_stop, "Esslingen"), ticket.getSubtitleText().toString());
            assertEquals(EosUiTicket.TicketState.ACTIVE, ticket.getTicketState());

            ticket.performClick();
            // The click must have started an activity; its intent is read from the host's shadow.
            Intent shown = shadowOf(host.get()).getNextStartedActivity();
            assertNotNull("the active ticket opens nothing", shown);
            // The intent carries the best-price source key and the ticket id bp-1.
            assertEquals("XiXo.BestPriceTicket", shown.getStringExtra("sourceKey"));
            assertEquals("bp-1", shown.getStringExtra("ticketId"));

            // the ticket screen it opens shows that ticket, with the barcode of its downloaded ticket data; frames only as the
            // clock moves: the ticket's animated logo asks for frames without end
            ShadowChoreographer.setPaused(true);
            // The ticket screen is built from the same intent the dashboard started.
            ActivityController<TicketActivity> screen = Robolectric.buildActivity(TicketActivity.class, shown).setup();
            // The view model comes from the screen's viewModel holder through getValue() and is
            // cast to TicketViewModel.
            TicketViewModel model = (TicketViewModel) screen.get().viewModel.getValue();
            // Waits until the ticket is loaded, which needs the ticket data request to be
            // answered.
            awaitMain(() -> model.getTicket().getValue() != null);
            NativeTicket shownTicket = ((NativeTicketUi) model.getTicket().getValue()).ticket;
            assertEquals("bp-1", shownTicket.ticketId);
            assertEquals("Tagesticket 2 Zonen", shownTicket.title);
            // The aztec code must be an image whose data equals the PNG bytes the server sent, so
            // the downloaded ticket data reached the shown ticket.
            assertArrayEquals(barcode, ((AztecCode.Image) shownTicket.aztecCode).getData());
            assertFalse(screen.get().isFinishing());
            // The ticket screen is torn down here inside the try; the host is torn down in
            // finally.
            screen.pause().stop().destroy();
        } finally {
            // Unpaused in finally, so later tests get frames even if an assertion failed.
            ShadowChoreographer.setPaused(false);
            if (host != null) {
                host.pause().stop().destroy();
            }
            // Stopped last, after both activities are destroyed.
            stopMobileApi(server);
        }
    }
}
