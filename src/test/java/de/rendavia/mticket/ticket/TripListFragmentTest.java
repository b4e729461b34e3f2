/*
 * Runs the trip list end to end against a loopback HTTPS shop. The handler answers only the sync
 * path, with a signed body that names ticket p-1 and one trip holding it, and returns 404 for
 * everything else. The test points the app at that server, stores a login and ticket p-1, opens
 * TickeosActivity at the tab-enter action, and runs the TicketSyncWorker by hand. It then finds
 * the visible row headed with the trip's name, clicks it, and expects the trip's list to show that
 * trip's name and exactly one Day ticket row. The finally block always logs out and closes both
 * host and server, even when the host never opened.
 */
package de.rendavia.mticket.ticket;

import static app.core.AccountStart.awaitMain;
import static de.rendavia.mticket.ticket.TickeosTicketActivityTest.storeTicket;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.core.ScheduledWork;
import app.core.ServiceLocator;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import eos.uptrade.ui_components.EosUiTicket;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Trips linked to tickets from the shop's host, behind the licence check: the ticket list's sync stores the trip
 * the loopback shop answers, its row in the valid tab opens the trip, which lists the trip's stored ticket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripListFragmentTest {

    @Test
    public void aSyncedTripsRowOpensTheTripWithItsTickets() throws Exception {
        // The trip's validity is written in this pattern and runs from one day before now to two
        // days after, so the moment the list is built falls inside that window.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.now();
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        server.createContext("/", exchange -> {
            // The request body is drained before any reply, whatever the path.
            exchange.getRequestBody().readAllBytes();
            // Only this path gets a body. Every other request gets 404, and the -1 length means
            // the reply has no body at all.
            if (exchange.getRequestURI().getPath().equals("/index.php/mobileService/sync")) {
                // The trip's tickets list names p-1, the same id that storeTicket stores below.
                // That shared id is what ties the trip to the Day ticket its list is expected to
                // show.
                ShopServer.sendSigned(exchange, "{\"tickets\":[\"p-1\"],\"trips\":[{\"name\":\"Trip to Ulm\",\"description\":\"Stuttgart - Ulm\","
                        + "\"validFrom\":\"" + format.format(now.minusDays(1)) + "\",\"validTo\":\"" + format.format(now.plusDays(2))
                        + "\",\"validityText\":\"today\",\"tickets\":[\"p-1\"]}]}");
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        // The server is started before useShopServer points the app at it, so the first sync
        // already finds it listening.
        server.start();
        Application context = RuntimeEnvironment.getApplication();
        // Starts as null so the finally block can still hand it to closeHost when anything before
        // openHost throws.
        ActivityController<TickeosActivity> controller = null;
        try {
            ShopServer.useShopServer(server, tls, "\"mobileShop.NativeLogin\"");
            ShopServer.storedLogin("[{\"name\":\"customer\",\"type\":\"token\","
                    + "\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]");
            // The headline "Day ticket" stored here is the one the trip list is searched for
            // later.
            storeTicket(context, "p-1", "Day ticket", "\"next_actions\":[]", "");
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setTabEnterAction(TickeosLibrary.LibraryAction.ENTER_TAB);
            controller = ShopServer.openHost(builder);
            TickeosActivity activity = controller.get();
            // The sync is started only after the tab strip exists, that is, once the list that
            // enqueued it is on screen.
            awaitMain(() -> activity.findViewById(R.id.tickeos_ticketlist_tabstrip) != null);
            // the ticket sync that opening the list enqueued, run as the job scheduler runs it
            ScheduledWork.start(context, TicketSyncWorker.class.getName());
            List<EosUiTicket> rows = new ArrayList<>();
            // The same rows list is passed on every poll, and found rows are appended to it. The
            // wait ends once it holds one row headed "Trip to Ulm", and that row is the one
            // clicked.
            awaitMain(() -> tickets(activity.getWindow().getDecorView(), "Trip to Ulm", rows).size() == 1);
            rows.get(0).performClick();

            // A one-element array lets the lambda below assign the view, because lambdas can
            // capture only effectively final locals.
            RecyclerView[] trip = new RecyclerView[1];
            awaitMain(() -> {
                trip[0] = activity.findViewById(R.id.tripListview);
                // The wait needs both the trip's list and a Day ticket row in it, since the view
                // can exist before its rows are bound.
                return trip[0] != null && !tickets(trip[0], "Day ticket", new ArrayList<>()).isEmpty();
            });
            // Exactly one row is expected, so a ticket listed twice for the trip fails here.
            assertEquals(1, tickets(trip[0], "Day ticket", new ArrayList<>()).size());
            // The trip list's first child is expected to be a TextView holding the trip's name.
            // Any other view type makes the cast throw.
            assertEquals("Trip to Ulm", ((TextView) trip[0].getChildAt(0)).getText().toString());
        } finally {
            // Ends the session the stored login opened, before the host and server are closed.
            ServiceLocator.get(context).getMobileShopSession().logout();
            ShopServer.closeHost(controller, server);
        }
    }

    /**
     * Walks the view tree depth first and appends to found each EosUiTicket that is shown and
     * whose headline equals headline; it returns found itself. isShown is false when any ancestor
     * is hidden, so rows in a tab that is not visible are skipped. A matching ticket is not
     * searched further, while a non-matching one that is a ViewGroup is searched through its
     * children.
     */
    private static List<EosUiTicket> tickets(View view, String headline, List<EosUiTicket> found) {
        if (view instanceof EosUiTicket && view.isShown() && headline.contentEquals(((EosUiTicket) view).getHeadlineText())) {
            found.add((EosUiTicket) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tickets(((ViewGroup) view).getChildAt(i), headline, found);
            }
        }
        return found;
    }
}
