/*
 * Tests the personal data form against a local mobile API server. A GET on the customer path is
 * answered with the customer's JSON. Any other method on that path is recorded with its body and
 * answered with just the uuid, and other paths get 404. The test starts signed in, opens the form
 * from the profile and waits until the fields are filled. It then changes the last name and birth
 * date, saves, and checks the recorded update once the host is finishing.
 */
package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.openFromProfile;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Edit the personal data: the profile's personal data item, in the graph the account host's
 * profile entry hosts, opens the personal data form filled from the customer the mobile API answers;
 * saving sends the changed name and birth date to it and closes the account host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalDataFragmentTest {

    /**
     * Base path that the customer endpoint hangs off.
     */
    private static final String API = "/mobile-api-rest-impl/mobile/0.1.0/";

    @Test
    public void fillsTheFormFromTheCustomerAndSavesTheChanges() throws Exception {
        // Set on the server's thread, read on the test thread; null until an update arrives.
        AtomicReference<String> update = new AtomicReference<>();
        HttpServer server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only a GET on this one customer path returns the full customer.
            if ((API + "customer/v2/c-4711").equals(path) && "GET".equals(exchange.getRequestMethod())) {
                answerJson(exchange, "{\"uuid\":\"c-4711\",\"email\":\"anna@example.org\",\"firstName\":\"Anna\",\"lastName\":\"Muster\",\"gender\":\"FEMALE\"}"
                        .getBytes(UTF_8));
            } else if ((API + "customer/v2/c-4711").equals(path)) {
                update.set(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                answerJson(exchange, "{\"uuid\":\"c-4711\"}".getBytes(UTF_8));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            // Closed here for all three branches.
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            startLibrarySignedIn();
            PersonalDataFragment screen = openFromProfile("Personal data", PersonalDataFragment.class);
            Activity host = screen.requireActivity();
            View form = screen.requireView();
            TextView lastName = form.findViewById(R.id.last_name);

            // The fields fill only after the GET answer arrives, so the test waits on the last
            // name before reading the rest.
            awaitMain(() -> "Muster".contentEquals(lastName.getText()));
            assertEquals("Anna Muster", ((TextView) form.findViewById(R.id.first_name)).getText() + " " + lastName.getText());
            // The gender choice shows as the female button being activated.
            assertTrue("gender not filled", form.findViewById(R.id.gender_female).isActivated());
            lastName.setText("Musterfrau");
            ((TextView) form.findViewById(R.id.date_of_birth_day)).setText("1");
            ((TextView) form.findViewById(R.id.date_of_birth_month)).setText("2");
            ((TextView) form.findViewById(R.id.date_of_birth_year)).setText("1990");
            form.findViewById(R.id.button_save).performClick();

            // The handler records the update before answering, so once the host finishes after
            // saving, the update is set.
            awaitMain(host::isFinishing);
            String body = update.get();
            // Day 1, month 2, year 1990 must be sent as 1990-02-01, and the unchanged gender must
            // be kept; the body is the failure message.
            assertTrue(body, body.startsWith("PUT ") && body.contains("\"lastName\":\"Musterfrau\"")
                    && body.contains("1990-02-01") && body.contains("\"gender\":\"FEMALE\""));
            assertTrue("form left open", host.isFinishing());
        } finally {
            // Runs even when an assertion fails.
            stopMobileApi(server);
        }
    }
}
