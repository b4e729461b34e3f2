/*
 * Drives the journey-options screen end to end under Robolectric, opened through the dashboard
 * host's intent against a loopback HTTP server. That server answers the journey-options
 * configuration request with a one-section document and records each query. The first test checks
 * the query sent, switches a toggle, steps a counter, saves, and reads the stored values back per
 * source through the session's use case. The second goes from the add-passenger button to the
 * contact list and edit, saves a traveller, reopens it, returns to the options and removes it with
 * the bin. The host activity and the server are torn down in each test's finally block.
 */
package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.awaitShown;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.sun.net.httpserver.HttpServer;
import eos.uptrade.ui_components.EosUiListItem;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.DashboardHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Journey options: the check-in dashboard's journey options open on the check-in host with
 * the dashboard's source; the options document of that source is asked from the check-in API and
 * shown, an option switched and saved is stored for that source, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JourneyOptionsFragmentTest {

    /**
     * Covers the toggle and stepper path: the values set on screen must come back from the store
     * under the source key, and only under that key.
     */
    @Test
    public void showsTheSourcesOptionsAndSavesAChangedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A thread-safe list, because the server's handler thread appends to it while the test
        // thread reads it.
        List<String> asked = new CopyOnWriteArrayList<>();
        // The toggle defaults to false and the stepper to 1, so the switch must start unchecked
        // and the stepper's icon must first show "1".
        HttpServer server = serveOptions("{\"headline\":\"Mitnahme\",\"elements\":[{\"id\":\"bike\",\"type\":\"TOGGLE\","
                + "\"headline\":\"Fahrrad\",\"subtitle\":null,\"default\":false,\"icon\":null},"
                + "{\"id\":\"adults\",\"type\":\"STEPPER\",\"headline\":\"Erwachsene\",\"subtitle\":null,\"default\":1}]}", asked);
        // Stays null until the activity is built, so the finally block only tears down a host that
        // exists.
        ActivityController<DashboardHostActivity> host = null;
        try {
            // The cast exposes walletRepositoryProvider, which is later used to read the saved
            // options. The library must be started before the activity is built.
            AppComponents.SessionComponent session = (AppComponents.SessionComponent) startLibrary().getState().getAppComponent();

            // as the dashboard opens its journey options
            Intent open = HostActivity.Destination.MOBILITY_JOURNEY_OPTIONS.createIntent(app)
                    .putExtra("de.rendavia.mobility.journeyoptions.api.SOURCE_KEY", eos.JourneyOptionsMode.XIXO.name());
            // Proves the destination's intent resolves to the dashboard host through the manifest,
            // not just that the activity can be built directly.
            assertEquals(DashboardHostActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
            host = Robolectric.buildActivity(DashboardHostActivity.class, open).setup();
            // The hosted graph is found by the tag "ciboHosted". The screens under test live in
            // its child fragment manager, so every awaitShown searches there.
            JourneyOptionsFragment2 graph = (JourneyOptionsFragment2) host.get().getSupportFragmentManager().findFragmentByTag("ciboHosted");
            JourneyOptionsFragment options = awaitShown(graph.getChildFragmentManager(), JourneyOptionsFragment.class);
            assertNotNull("the journey options are not shown", options);
            RecyclerView rows = options.requireView().findViewById(R.id.journeyOptionsRecycler);
            // Rows are bound after the options document arrives, so this polls. The toggle row is
            // the child that contains the ui-components toggle view.
            android.view.View row = awaitRow(rows, r -> r.findViewById(eos.uptrade.ui_components.R.id.toggle) != null);
            // Only meaningful after a row has appeared, since the document must already have been
            // fetched. The XIXO source is expected in the query as the lowercase "type=xixo".
            assertEquals("type=xixo", asked.get(0));
            assertNotNull("the document's toggle is not shown", row);
            MaterialSwitch bike = row.findViewById(eos.uptrade.ui_components.R.id.toggle);
            assertEquals("Fahrrad", ((android.widget.TextView) row.findViewById(R.id.headline)).getText().toString());
            assertFalse(bike.isChecked());

            // switched on and saved
            row.performClick();
            // Waits on the main looper, because the switch's checked state may change only after
            // work posted by the click.
            awaitMain(() -> bike.isChecked());
            assertTrue(bike.isChecked());

            // the adults' stepper shows its count in its icon, at first and after each + and −
            assertStepperShows(rows, 0, "1");
            // The steps go 1 → 2 → 3 → 2, which is why the saved count expected below is 2.
            assertStepperShows(rows, R.id.increaseButton, "2");
            assertStepperShows(rows, R.id.increaseButton, "3");
            assertStepperShows(rows, R.id.decreaseButton, "2");
            options.requireView().findViewById(R.id.saveJourneyOptions).performClick();
            // An effectively final copy of host, because host itself is reassigned inside the try
            // and cannot be captured by the lambda.
            ActivityController<DashboardHostActivity> shown = host;
            // Saving must finish the host activity; the wait covers the save finishing
            // asynchronously.
            awaitMain(() -> shown.get().isFinishing());
            assertTrue("the journey options did not close after saving", host.get().isFinishing());

            // stored for the dashboard's source, as the dashboard reads it
            JourneyOptionsUseCase stored = session.walletRepositoryProvider.get().getJourneyOptionsUseCase();
            // Blocks the test thread until the first emission of the stored flow for "XIXO", the
            // same enum name that was put in the intent extra.
            Map<String, OptionValue> saved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, done) -> FlowKt.first(stored.observe("XIXO"), done));
            // Flag(true) comes from the switched toggle and Count(2) from the stepper sequence
            // above.
            assertEquals(Map.of("bike", new OptionValue.Flag(true), "adults", new OptionValue.Count(2)), saved);
            // Reading another source key must give an empty map, which shows the values are stored
            // per source and not globally.
            Map<String, OptionValue> other = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, done) -> FlowKt.first(stored.observe("BESTPRICE"), done));
            assertEquals(Map.of(), other);
        } finally {
            if (host != null) {
                // Runs the lifecycle down in order, so the fragments release their views before
                // the next test.
                host.pause().stop().destroy();
            }
            // The server is stopped in finally whether or not the assertions passed.
            stopMobileApi(server);
        }
    }

    /**
     * The options' add-passenger row opens the contact list, whose create row opens the
     * contact edit; a fellow traveller typed and saved there is listed, and reopened with its gender.
     */
    @Test
    public void addsAFellowTravellerAndReopensItWithItsGender() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A single passenger-selection element whose static fields are gender, name and date of
        // birth. Its query list is not kept.
        HttpServer server = serveOptions("{\"headline\":\"Mitfahrer\",\"elements\":[{\"id\":\"fellows\",\"type\":\"PASSENGER_SELECTION\","
                + "\"staticFieldVisibilities\":[\"GENDER\",\"NAME\",\"DATE_OF_BIRTH\"]}]}", new CopyOnWriteArrayList<>());
        ActivityController<DashboardHostActivity> host = null;
        try {
            startLibrary();
            Intent open = HostActivity.Destination.MOBILITY_JOURNEY_OPTIONS.createIntent(app)
                    .putExtra("de.rendavia.mobility.journeyoptions.api.SOURCE_KEY", eos.JourneyOptionsMode.XIXO.name());
            host = Robolectric.buildActivity(DashboardHostActivity.class, open).setup();
            JourneyOptionsFragment2 graph = (JourneyOptionsFragment2) host.get().getSupportFragmentManager().findFragmentByTag("ciboHosted");
            JourneyOptionsFragment options = awaitShown(graph.getChildFragmentManager(), JourneyOptionsFragment.class);
            // The add-passenger entry is the recycler child rendered as an EosUiButton.
            awaitRow(options.requireView().findViewById(R.id.journeyOptionsRecycler),
                    row -> row instanceof eos.uptrade.ui_components.EosUiButton).performClick();

            // the contact list opens; its create row opens the contact edit
            ContactListFragment list = awaitShown(graph.getChildFragmentManager(), ContactListFragment.class);
            assertNotNull("the contact list is not shown", list);
            RecyclerView contacts = list.requireView().findViewById(R.id.contactListRecycler);
            // The contact list's create row is recognised by adapter view type 1.
            awaitRow(contacts, row -> contacts.getChildViewHolder(row).getItemViewType() == 1).performClick();
            ContactEditFragment edit = awaitShown(graph.getChildFragmentManager(), ContactEditFragment.class);
            assertNotNull("the contact edit is not shown", edit);
            android.view.View form = edit.requireView();
            // Picks the female gender option, whose activated state is checked again when the
            // contact is reopened.
            form.findViewById(R.id.femaleSelection).performClick();
            ((android.widget.TextView) form.findViewById(R.id.firstNameInput)).setText("Anna");
            ((android.widget.TextView) form.findViewById(R.id.lastNameInput)).setText("Berg");
            ((android.widget.TextView) form.findViewById(R.id.dayOfBirthInput)).setText("3");
            ((android.widget.TextView) form.findViewById(R.id.monthOfBirthInput)).setText("4");
            ((android.widget.TextView) form.findViewById(R.id.yearOfBirthInput)).setText("1990");
            // Saving is expected to return to the contact list, which is awaited next.
            form.findViewById(R.id.saveButton).performClick();

            // listed, and reopened with its gender
            ContactListFragment back = awaitShown(graph.getChildFragmentManager(), ContactListFragment.class);
            assertNotNull("the contact list is not shown again after saving", back);
            RecyclerView listed = back.requireView().findViewById(R.id.contactListRecycler);
            // The listed headline joins the first and last name with a space, giving "Anna Berg".
            android.view.View anna = awaitRow(listed, row -> row instanceof EosUiListItem
                    && "Anna Berg".equals(String.valueOf(((EosUiListItem) row).getHeadlineText())));
            assertNotNull("the saved fellow traveller is not listed", anna);
            anna.performClick();
            ContactEditFragment reopened = awaitShown(graph.getChildFragmentManager(), ContactEditFragment.class);
            assertNotNull("the saved fellow traveller does not reopen", reopened);
            // The reopened form is filled asynchronously, so this polls until the gender button
            // shows as activated.
            awaitMain(() -> reopened.requireView().findViewById(R.id.femaleSelection).isActivated());
            assertTrue("the reopened fellow traveller shows no gender", reopened.requireView().findViewById(R.id.femaleSelection).isActivated());

            // back on the journey options with her selected, the bin on her row takes her out, not in again
            host.get().getOnBackPressedDispatcher().onBackPressed();
            // Going back leaves the edit for the list, and the list's save button returns to the
            // journey options with the selection applied.
            awaitShown(graph.getChildFragmentManager(), ContactListFragment.class).requireView().findViewById(R.id.buttonSave).performClick();
            RecyclerView chosen = awaitShown(graph.getChildFragmentManager(), JourneyOptionsFragment.class).requireView().findViewById(R.id.journeyOptionsRecycler);
            // Matches a selected-passenger row by its bin button together with the headline "Anna
            // Berg".
            Predicate<android.view.View> annaRow = row -> row.findViewById(R.id.bin) != null
                    && "Anna Berg".equals(String.valueOf(((android.widget.TextView) row.findViewById(R.id.headline)).getText()));
            awaitRow(chosen, annaRow).findViewById(R.id.bin).performClick();
            // Rechecked on every poll over the currently attached children; it is true once no row
            // matches.
            java.util.function.BooleanSupplier gone = () -> java.util.stream.IntStream.range(0, chosen.getChildCount()).noneMatch(i -> annaRow.test(chosen.getChildAt(i)));
            awaitMain(gone);
            assertTrue("the bin left Anna Berg's row in the journey options", gone.getAsBoolean());
        } finally {
            if (host != null) {
                host.pause().stop().destroy();
            }
            stopMobileApi(server);
        }
    }

    /** The loopback mobile API answering the journey options with a document of that one section, each query kept in asked. */
    private static HttpServer serveOptions(String section, List<String> asked) throws Exception {
        // Requests whose path ends in the journey-options path get the document; any other path
        // gets a 404 with length -1, meaning no body.
        return startMobileApi(exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/clientconfiguration/journey-options")) {
                // The query is recorded before the answer, so it is already in asked by the time
                // the screen shows rows.
                asked.add(exchange.getRequestURI().getQuery());
                // Wraps the given section into a version 1 document with null constraints and
                // information.
                answerJson(exchange, ("{\"version\":1,\"sections\":[" + section + "],\"constraints\":null,\"information\":null}").getBytes(UTF_8));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            // Closes the exchange on both branches after the response has been written.
            exchange.close();
        });
    }

    /** Taps the stepper row's button (0: none) and checks the count its value icon's text view shows, as the user reads it. */
    private static void assertStepperShows(RecyclerView rows, int button, String count) {
        if (button != 0) {
            // The stepper row is the child holding a valueIcon; the button is looked up inside
            // that row.
            awaitRow(rows, r -> r.findViewById(R.id.valueIcon) != null).findViewById(button).performClick();
        }
        // Reads the text view inside the first attached child's valueIcon. It gives null when no
        // stepper row is attached.
        java.util.function.Supplier<String> shown = () -> java.util.stream.IntStream.range(0, rows.getChildCount())
                .mapToObj(i -> rows.getChildAt(i).<android.view.View>findViewById(R.id.valueIcon)).filter(java.util.Objects::nonNull)
                .map(icon -> String.valueOf(((android.widget.TextView) icon.findViewById(eos.uptrade.ui_components.R.id.eos_ui_icon_tv)).getText()))
                .findFirst().orElse(null);
        // Polls until the text matches. The assertion afterwards reports the actual text if it
        // never did.
        awaitMain(() -> count.equals(shown.get()));
        assertEquals("the stepper's icon does not show its count", count, shown.get());
    }

    /**
     * Scans only the currently attached children on each poll. It does not stop at the first
     * match, so a later matching child replaces an earlier one.
     */
    private static android.view.View awaitRow(RecyclerView rows, Predicate<android.view.View> wanted) {
        AtomicReference<android.view.View> found = new AtomicReference<>();
        awaitMain(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (wanted.test(rows.getChildAt(i))) {
                    found.set(rows.getChildAt(i));
                }
            }
            // The poll ends as soon as any child has matched.
            return found.get() != null;
        });
        return found.get();
    }
}
