/*
 * Runs the customer preferences flow against a stub mobile API. The handler serves only the
 * CUSTOMER path: a GET gets the customer JSON, a PUT has its body kept in saved and gets 204, and
 * any other path gets 404. The test starts the app with an empty config, signs the library in and
 * opens Preferences from the profile. It then waits for the fetched number, changes it, saves, and
 * checks both the body that was PUT and the navigation back to the profile.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The customer's preferences: the account host's profile entry, as the account menu opens
 * it, shows the profile, whose preferences item opens the preferences; they show the e-mail and
 * phone number the mobile API answers and save a changed number to it, then go back to the profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesFragmentTest {

    /**
     * The customer record's path, the only path the stub answers with data.
     */
    private static final String CUSTOMER = "/mobile-api-rest-impl/mobile/0.1.0/customer/v2/c-4711";

    @Test
    public void savesTheChangedPhoneNumberFromTheProfile() throws Exception {
        AtomicReference<String> saved = new AtomicReference<>();
        HttpServer server = startMobileApi(exchange -> {
            if (!CUSTOMER.equals(exchange.getRequestURI().getPath())) {
                // -1 sends the status with no body.
                exchange.sendResponseHeaders(404, -1);
            } else if ("PUT".equals(exchange.getRequestMethod())) {
                saved.set(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                // 204 answers the save with no content.
                exchange.sendResponseHeaders(204, -1);
            } else {
                answerJson(exchange, ("{\"uuid\":\"c-4711\",\"email\":\"anna@example.org\",\"firstName\":\"Anna\","
                        + "\"lastName\":\"Muster\",\"phone\":\"0711 123456\"}").getBytes(UTF_8));
            }
            // Every branch falls through to here, so each exchange is closed once.
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            startLibrarySignedIn();
            PreferencesFragment preferences = openFromProfile("Preferences", PreferencesFragment.class);
            assertNotNull("the preferences item opens the preferences", preferences);
            // The parent is kept so its navigation controller can still be read after the
            // preferences view is gone.
            eos.ProfileFragment graph = (eos.ProfileFragment) preferences.requireParentFragment();
            TextView landline = preferences.requireView().findViewById(R.id.landlineInput);
            // Waits until the GET answer has filled the landline field before it is edited.
            awaitMain(() -> "0711 123456".contentEquals(landline.getText()));
            assertEquals("anna@example.org", ((TextView) preferences.requireView().findViewById(R.id.emailInput)).getText().toString());
            landline.setText("0711 987654");
            preferences.requireView().findViewById(R.id.saveButton).performClick();

            // Both conditions must hold: the PUT has arrived and the preferences view is
            // destroyed, showing that the screen navigated away.
            awaitMain(() -> saved.get() != null && preferences.getView() == null);
            assertTrue(saved.get(), saved.get().contains("\"phone\":\"0711 987654\""));
            assertEquals(R.id.eos_mob_customer__nav_fragment_profile, graph.getNavController().getCurrentDestination().getId());
        } finally {
            // The stub is stopped even when an assertion fails.
            stopMobileApi(server);
        }
    }
}
