package app.core;

import static app.core.AccountStart.awaitMain;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The shop's customer data: the shop's host opened on the personal data screen, as the library's intent opens
 * it, loads the form from the shop; a value typed into it is sent with the save button, and the screen closes on the
 * shop's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomerDataFragmentTest {

    private static final String ROUTE = "/index.php/mobileService/customer/";

    @Test
    public void loadsTheFormAndSavesTheEnteredData() throws Exception {
        SSLContext tls = loopbackTls();
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        HttpsServer server = formServer(tls, ROUTE, seen,
                "{\"layout_blocks\":[{\"headline\":\"Personal data\",\"fields\":[{\"type\":\"customer\",\"label\":\"First name\","
                        + "\"name\":\"firstname\",\"request_block\":\"customer\",\"content\":{\"type\":\"text\",\"required\":true}}]}]}",
                "{\"username\":\"anna@example.org\",\"password\":\"geheim\",\"errors\":[]}");
        ActivityController<TickeosActivity> controller = null;
        try {
            ShopServer.useShopServer(server, tls, "");
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_PERSONAL_DATA_SCREEN);
            controller = ShopServer.openHost(builder);
            TickeosActivity activity = controller.get();
            AtomicReference<CustomerDataFragment> screen = new AtomicReference<>();
            awaitMain(() -> {
                screen.set((CustomerDataFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomerDataFragment"));
                return screen.get() != null && screen.get().getFormController() != null;
            });
            assertEquals("Personal data", screen.get().getCustomerData().getLayoutBlocks().get(0).getHeadline());
            // the screen shows the host's bottom bar with its sign-up button
            assertTrue(activity.findViewById(R.id.tickeos_navigation).isShown());
            assertEquals(activity.getString(R.string.eos_ms_sign_up), ((TextView) activity.findViewById(R.id.tickeos_navigation_button)).getText().toString());

            // the user types a first name into the form, leaves the field and taps the save button
            typeAndSave(activity, screen.get().getMInflationArea(), "Anna");
            awaitMain(() -> activity.getSupportFragmentManager().findFragmentByTag("CustomerDataFragment") == null);

            assertEquals(List.of("POST fields ", "POST save {\"customer\":{\"firstname\":\"Anna\"}}"), seen);
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("CustomerDataFragment"));
        } finally {
            ShopServer.closeHost(controller, server);
        }
    }

    /**
     * The shop's form service on a loopback server, started: a request under the route is noted ("METHOD call body") and
     * answered, its "fields" call with the form, any other (the save) with the saved answer; anything else is not found.
     */
    static HttpsServer formServer(SSLContext tls, String route, List<String> seen, String form, String saved) throws IOException {
        HttpsServer server = loopbackServer(tls);
        server.createContext("/", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith(route)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            seen.add(exchange.getRequestMethod() + " " + path.substring(route.length()) + " " + request);
            sendSigned(exchange, path.endsWith("/fields") ? form : saved);
        });
        server.start();
        return server;
    }

    /** The user types the text into the form's first text field, leaves the field and taps the save button. */
    static void typeAndSave(TickeosActivity activity, View form, String text) {
        EditText field = editText(form);
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
        activity.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tickeos_navigation_button).performClick();
    }

    /** The form's first text field. */
    static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
