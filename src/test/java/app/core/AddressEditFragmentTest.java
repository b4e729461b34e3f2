/*
 * Drives the address edit screen against a local mobile API server. The server answers a GET on
 * the customer path with a billing address, records the method and body of any request on the
 * billing-address path, and answers 404 to everything else. Each test starts the app with an empty
 * config, signs in, and opens the screen from the profile only once the customer repository's
 * state is a Success, so the form has data to show. The first test goes to the country screen and
 * back, then checks the saved request. The second checks that optional fields sent as null still
 * load.
 */
package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.awaitShown;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiSearchField;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Edit the billing address with its country: the profile's address item, in the graph the
 * account host's profile entry hosts, opens the billing address loaded from the mobile API; its country
 * field opens the country screen, and the address is saved changed with the country picked there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "en-rUS")
public class AddressEditFragmentTest {

    /**
     * Common prefix of every path the stub servers match; a path without it falls to the 404
     * branch.
     */
    private static final String API = "/mobile-api-rest-impl/mobile/0.1.0/";

    @Test
    public void loadsTheBillingAddressAndSavesItWithTheChosenCountry() throws Exception {
        // The server thread writes this and the test thread reads it after saving, so an
        // AtomicReference carries the value across threads; it stays null until a billing-address
        // request arrives.
        AtomicReference<String> update = new AtomicReference<>();
        HttpServer server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The path is compared whole, so the longer billing-address path never matches here,
            // and only a GET gets the customer document.
            if ((API + "customer/v2/c-4711").equals(path) && "GET".equals(exchange.getRequestMethod())) {
                answerJson(exchange, ("{\"uuid\":\"c-4711\",\"email\":\"anna@example.org\",\"firstName\":\"Anna\",\"lastName\":\"Muster\","
                        + "\"billingAddress\":{\"street\":\"Königstraße\",\"houseNumber\":\"1\",\"postalCode\":\"70173\","
                        + "\"city\":\"Stuttgart\",\"country\":\"DE\"}}").getBytes(UTF_8));
            } else if ((API + "customer/v2/c-4711/billingAddress").equals(path)) {
                // Method and body are kept as one string, such as "PUT {...}", so the final
                // assertion can check the verb and the JSON fields with plain string tests.
                update.set(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                // 204 with length -1 sends no body; any method on this path gets this answer.
                exchange.sendResponseHeaders(204, -1);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            // Every branch reaches this close, which ends the response.
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            AppComponents.SessionComponent session = startLibrarySignedIn();
            // Opens the profile's "Addresses" entry, and the wait holds until the customer state
            // is a Resource.Success, so the screen opens over loaded customer data rather than a
            // pending or failed load.
            AddressEditFragment screen = openFromProfile("Addresses", AddressEditFragment.class,
                    () -> session.customerRepositoryProvider.get().getCustomerState().getValue() instanceof Resource.Success);
            // Taken now because the screen is left for the country screen: the activity is polled
            // for finishing after save, and the fragment manager is where both the country screen
            // and the returning edit screen are looked up.
            Activity host = screen.requireActivity();
            FragmentManager graph = screen.getParentFragmentManager();
            View form = screen.requireView();
            // On this first opening the first name, last name and company fields and the headline
            // must all be visible; the message names the failure if any is hidden.
            assertTrue("names hidden on the first opening", form.findViewById(R.id.til_addressee_first_name).isShown()
                    && form.findViewById(R.id.til_addressee_last_name).isShown()
                    && form.findViewById(R.id.til_addressee_company_name).isShown() && form.findViewById(R.id.tv_headline).isShown());
            // The loaded address reaches the form asynchronously, so the main looper is run until
            // the city field shows the loaded city before any field is read.
            awaitMain(() -> "Stuttgart".contentEquals(((TextView) form.findViewById(R.id.edt_city)).getText()));
            // Street, house number, postcode and city are joined into one string, so one assertion
            // checks all four loaded fields.
            assertEquals("Königstraße 1, 70173 Stuttgart", text(form, R.id.edt_street) + " " + text(form, R.id.edt_house_number)
                    + ", " + text(form, R.id.edt_postcode) + " " + text(form, R.id.edt_city));

            // Focusing the country field, not clicking it, is how this test opens the country
            // screen.
            form.findViewById(R.id.edt_country).requestFocus();
            CountrySelectionFragment countries = awaitShown(graph, CountrySelectionFragment.class);
            RecyclerView list = countries.requireView().findViewById(R.id.countryList);
            ((EosUiSearchField) countries.requireView().findViewById(R.id.countrySearch)).getEditText().setText("Austria");
            // Typing the name filters the list; the wait needs both the adapter count and the
            // laid-out child count at one, so exactly one row exists to click.
            awaitMain(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
            // Clicking that single row picks the country and leads back to the edit screen.
            list.getChildAt(0).performClick();

            // The edit screen is looked up again in the same fragment manager, and its view is
            // used from here on instead of the earlier form reference.
            View back = awaitShown(graph, AddressEditFragment.class).requireView();
            // The picked country must show in the country field before the other fields are
            // edited.
            awaitMain(() -> "Austria".contentEquals(((TextView) back.findViewById(R.id.edt_country)).getText()));
            ((TextView) back.findViewById(R.id.edt_addressee_first_name)).setText("Anna");
            ((TextView) back.findViewById(R.id.edt_addressee_last_name)).setText("Muster");
            ((TextView) back.findViewById(R.id.edt_house_number)).setText("2");
            // The house number is changed from 1 to 2 just before saving, so the sent body can
            // show an edit next to the unchanged street.
            back.findViewById(R.id.btn_save).performClick();
            // The host activity finishing marks a completed save, so the recorded body is read
            // only after this wait.
            awaitMain(host::isFinishing);
            String body = update.get();
            // The body must be a PUT that keeps the loaded street and carries the new house number
            // 2 and the country code AT of the picked country instead of the loaded DE.
            assertTrue(body, body.startsWith("PUT ") && body.contains("\"houseNumber\":\"2\"")
                    && body.contains("\"street\":\"Königstraße\"") && body.contains("\"country\":\"AT\""));
            assertTrue("address not saved", host.isFinishing());
        } finally {
            // In finally, so a failed assertion still stops the server.
            stopMobileApi(server);
        }
    }

    @Test
    public void loadsABillingAddressWhoseUnsetFieldsComeAsNull() throws Exception {
        // This server answers only the customer GET; every other request gets 404.
        HttpServer server = startMobileApi(exchange -> {
            if ((API + "customer/v2/c-4711").equals(exchange.getRequestURI().getPath()) && "GET".equals(exchange.getRequestMethod())) {
                // houseNumberAdditional and addressAdditional arrive as explicit JSON nulls, which
                // is the case under test.
                answerJson(exchange, ("{\"uuid\":\"c-4711\",\"email\":\"anna@example.org\",\"firstName\":\"Anna\",\"lastName\":\"Muster\","
                        + "\"billingAddress\":{\"street\":\"Königstraße\",\"houseNumber\":\"1\",\"houseNumberAdditional\":null,"
                        + "\"postalCode\":\"70173\",\"city\":\"Stuttgart\",\"country\":\"DE\",\"addressAdditional\":null}}").getBytes(UTF_8));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            AppComponents.SessionComponent session = startLibrarySignedIn();
            // Holds the last customer state the wait saw, so a failure message can report it.
            AtomicReference<Object> state = new AtomicReference<>();
            // The lambda stores the state on every poll and ends the wait only on
            // Resource.Success.
            AddressEditFragment screen = openFromProfile("Addresses", AddressEditFragment.class, () -> {
                state.set(session.customerRepositoryProvider.get().getCustomerState().getValue());
                return state.get() instanceof Resource.Success;
            });
            // A Resource.Error is reported through its throwable and any other state is printed as
            // it is, so a failure to read the null fields shows its cause.
            assertTrue("customer not loaded: " + (state.get() instanceof Resource.Error ? ((Resource.Error<?>) state.get()).getThrowable() : state.get()),
                    state.get() instanceof Resource.Success);
            View form = screen.requireView();
            awaitMain(() -> "Stuttgart".contentEquals(((TextView) form.findViewById(R.id.edt_city)).getText()));
            assertEquals("Königstraße 1, 70173 Stuttgart", text(form, R.id.edt_street) + " " + text(form, R.id.edt_house_number)
                    + ", " + text(form, R.id.edt_postcode) + " " + text(form, R.id.edt_city));
        } finally {
            stopMobileApi(server);
        }
    }

    /**
     * Reads a field's current text as a String; the view with that id must be a TextView, or the
     * cast throws ClassCastException.
     */
    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }
}
