/*
 * Opens the shop host on its info screen against a loopback HTTPS server, then pushes a
 * LocationFragment whose autocomplete URL is that server's search path. Typing into the field
 * makes the app send a request; the handler records the query and answers two stations as signed
 * JSON. The test then checks the query and the complete names in the adapter's order.
 */
package app.core;

import static app.core.AccountStart.awaitMain;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Pick a station for a product: in the shop's host, the location screen started as a product's location
 * field starts it, its view model from the program's component; a typed name is looked up at the field's autocomplete
 * URL and the stations the loopback server answers are listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationFragmentTest {

    @Test
    public void listsTheStationsTheServerAnswersForATypedName() throws Exception {
        // The handler runs on the server's thread while the test reads the query on its own
        // thread, so the value is held in an atomic reference.
        AtomicReference<String> asked = new AtomicReference<>();
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        // A single root context receives every path; only the search path is answered, and any
        // other request gets a 404 with no body.
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/geo/search")) {
                asked.set(exchange.getRequestURI().getQuery());
                ShopServer.sendSigned(exchange, "[{\"id\":\"5006118\",\"name\":\"Hauptbahnhof\",\"complete_name\":\"Stuttgart Hauptbahnhof\"},"
                        + "{\"id\":\"5000082\",\"name\":\"Heslach\",\"complete_name\":\"Stuttgart Heslach\"}]");
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        ActivityController<TickeosActivity> controller = null;
        try {
            ShopServer.useShopServer(server, tls, "\"mobileShop.Dashboard\"");
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_INFO_SCREEN);
            controller = ShopServer.openHost(builder);
            TickeosActivity activity = controller.get();
            // Waits for the info screen's fragment, so the host's navigator is in place before the
            // location screen is pushed onto it.
            awaitMain(() -> activity.getSupportFragmentManager().findFragmentByTag("BaseOptionFragment") != null);
            // as LocationViewType.onAction shows it for a field whose autocomplete URL is the server's
            LocationFragment screen = new LocationFragment("https://127.0.0.1:" + server.getAddress().getPort() + "/geo/search",
                    null, new ArrayList<>(), "Start");
            activity.getFragmentNavigator().showFragment(screen, null, true, "LocationFragment");
            awaitMain(screen::isResumed);

            // Setting the text is the only trigger for the lookup; no button is pressed.
            screen.searchField.getEditText().setText("Stuttgart Hbf");
            awaitMain(() -> screen.adapter.getItemCount() == 2);

            // The space in the typed name arrives encoded as a plus sign, after the format
            // parameter.
            assertEquals("format=json&q=Stuttgart+Hbf", asked.get());
            List<String> listed = new ArrayList<>();
            for (LocationModel location : screen.adapter.items) {
                listed.add(location.getCompleteName());
            }
            // The listed order matches the order of the server's JSON array.
            assertEquals("[Stuttgart Hauptbahnhof, Stuttgart Heslach]", listed.toString());
        } finally {
            // Runs even if opening failed, in which case the controller is still null.
            ShopServer.closeHost(controller, server);
        }
    }
}
