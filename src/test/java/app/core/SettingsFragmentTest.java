/*
 * A Robolectric test of the settings tab over a stored resource manifest whose config points the
 * planner at a loopback server that answers every request with 404. The test clears stored
 * settings and ProviderRegistry.instance, stores the manifest, opens MainTabActivity on the
 * settings tab and reads the rows and the app info line. It then opens the search group, changes
 * two settings through their dialogs, and checks each change in the preferences, through
 * SettingsPrefs, and for the timetable setting in the view a TimetableFragment builds. The static
 * registry and stored settings are shared across tests, so the test clears them both before and
 * after running. ListViews only get children after the layout helper has measured them, which is
 * why layout is called before every rowText read.
 */
package app.core;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.forgetSettings;
import static app.core.PlannerStart.plannerConfig;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startOverManifest;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings tab: its rows and app info over the stored manifest and config; a setting changed there is stored and read by the planner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsFragmentTest {

    @Test
    public void showsTheSettingsAndStoresAChangedOneForThePlanner() throws Exception {
        // the planner's server: the app asks it for a newer resource manifest, there is none
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A 404 for every path tells the app that no newer resource manifest exists, so the stored
        // revision 7 stays in use.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        ActivityController<MainTabActivity> controller = null;
        try {
            // a fresh process: the settings are read from this run's preferences
            forgetSettings();
            ProviderRegistry.instance = null;
            // the stored resource manifest (revision 7) holds the config and the providers (public transport, a car-sharing one)
            startOverManifest("{\"revision\":\"7\",\"resources\":{"
                    + resource("config", plannerConfig(server, "\"FeedbackEmail\":\"feedback@example.org\"")) + ","
                    + resource(ProviderRegistry.RESOURCE, "[{\"id\":\"oepnv\",\"provider\":{\"kind\":0},\"searchTargets\":[{\"domain\":1,\"code\":1}]},"
                    + "{\"id\":\"stadtmobil\",\"provider\":{\"kind\":2},\"searchTargets\":[{\"domain\":2,\"code\":7}]}]") + "}}");
            // The start intent selects the "settings" tab; setup runs the activity through create,
            // start and resume.
            controller = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(null, "settings", true));
            MainTabActivity activity = controller.setup().get();
            // The tabs' fragments exist only after initialization, so they are looked up after
            // this wait.
            await(() -> activity.initialized);
            TabRootFragment tab = (TabRootFragment) activity.getSupportFragmentManager().findFragmentByTag("settings");
            // The settings list is the tab's start fragment, found under START_TAG in the tab's
            // child manager.
            SettingsFragment settings = (SettingsFragment) tab.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG);

            // the groups, the close confirmation (asks by default), the mTicket settings and the feedback row
            layout(settings.listView);
            // Each row's text joins title, description and current choice with newlines; the close
            // confirmation shows its default, asking.
            assertEquals(5, settings.listView.getChildCount());
            assertEquals("Search", rowText(settings.listView, 0));
            assertEquals("Notifications", rowText(settings.listView, 1));
            assertEquals("Closing the app\nWhether to ask before the app is closed\nSelected: Ask before closing", rowText(settings.listView, 2));
            assertEquals(activity.getString(R.string.Settings_title_mTicket), rowText(settings.listView, 3));
            assertEquals(activity.getString(R.string.btn_feedback), rowText(settings.listView, 4));
            // taps on the app info show the stored manifest's revision, the build, then the host in use (the config's)
            settings.infoTextView.performClick();
            // Each tap on the info text moves to its next line: first the manifest revision (7
            // here), then the build, then the host.
            assertTrue(settings.infoTextView.getText().toString().startsWith("Manifest 7 - "));
            settings.infoTextView.performClick();
            assertEquals("Build " + activity.getString(R.string.fahrinfo_revision) + " - "
                    + activity.getString(R.string.fahrinfo_build_date), settings.infoTextView.getText().toString());
            // The host only appears once the session has a server time from the config's loopback
            // server, so the test waits for that before the third tap.
            await(() -> AppEnvironment.instance.session.getServerTime().host.startsWith("127.0.0.1"));
            settings.infoTextView.performClick();
            // The host is shown with " - null" as its second part in this setup.
            assertEquals("127.0.0.1 - null", settings.infoTextView.getText().toString());

            // the search group opens; the graphical timetable is switched off in its dialog
            settings.listView.getChildAt(0).performClick();
            // A group's rows open as a new SettingsFragment under START_TAG + ".child" in the same
            // child manager.
            await(() -> tab.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG + ".child") != null);
            SettingsFragment search = (SettingsFragment) tab.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG + ".child");
            layout(search.listView);
            assertEquals("Graphical timetable\nShow connections as a graphical timetable\nSelected: Graphical timetable on", rowText(search.listView, 0));
            search.listView.getChildAt(0).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            layout(dialog.getListView());
            // The dialog's second choice (index 1) is "off"; it takes effect only once the
            // positive button is pressed.
            dialog.getListView().getChildAt(1).performClick();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs the work posted by the dialog so the row and preferences are updated before
            // they are read.
            shadowOf(Looper.getMainLooper()).idle();

            layout(search.listView);
            assertEquals("Graphical timetable\nShow connections as a graphical timetable\nSelected: Graphical timetable off", rowText(search.listView, 0));
            // stored (read again on the next start), and the planner's timetable now takes the table layout
            assertFalse(AppPreferences.getInstance().preferences.getBoolean(SettingsPrefs.GRAPHICAL_TIMETABLE, true));
            assertFalse(new SettingsPrefs(AppPreferences.getInstance().preferences).timetableEnabled);
            TimetableFragment timetable = new TimetableFragment();
            // Capped at CREATED so no view is attached; getOrCreateView then builds the page from
            // the stored setting.
            activity.getSupportFragmentManager().beginTransaction().add(timetable, "timetable")
                    .setMaxLifecycle(timetable, Lifecycle.State.CREATED).commitNow();
            assertTrue(timetable.getOrCreateView() instanceof TimetableOverviewTablePage);

            // the car-sharing provider picked in the providers dialog: stored as the planner's search reads it
            search.listView.getChildAt(2).performClick();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            layout(dialog.getListView());
            // Entry 1 is the manifest's second provider, listed by its kind and id.
            assertEquals("Car sharing (stadtmobil)", ((TextView) dialog.getListView().getChildAt(1).findViewById(R.id.tv_text)).getText().toString());
            dialog.getListView().getChildAt(1).performClick();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The choice is stored as the provider id, which SettingsPrefs reads back as a
            // one-element array.
            assertEquals("stadtmobil", AppPreferences.getInstance().preferences.getString(SettingsPrefs.SEARCH_PROVIDERS, null));
            assertArrayEquals(new String[] {"stadtmobil"}, new SettingsPrefs(AppPreferences.getInstance().preferences).searchProviders);
        } finally {
            // The controller is null when an exception comes before it is built, so there is
            // nothing to tear down.
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            server.stop(0);
            // Cleared again so later tests do not see this manifest's providers or the changed
            // settings.
            ProviderRegistry.instance = null;
            forgetSettings();
        }
    }

    private static String rowText(ListView list, int row) {
        // Reads the tv_content text view of the row at that position; the row must already be laid
        // out.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Under Robolectric a ListView creates no children until it is measured and laid out, so this
     * forces an exact 480 by 1600 pass.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }
}
