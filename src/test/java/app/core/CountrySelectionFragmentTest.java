/*
 * Starts the planner and library, then opens the COUNTRY_SELECTION screen in the account host. The
 * unfiltered list must hold more than 200 countries, and typing "germ" must narrow it to one row
 * for Germany with code DE. After each test the process state is ended.
 */
package app.core;

import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrary;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.EosUiSearchField;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Select a country: the account host's country screen, its view model from the customer
 * component, lists all countries and narrows the list to what is typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "en-rUS")
public class CountrySelectionFragmentTest {

    /**
     * Resets the process state the library start leaves behind, so later tests start fresh.
     */
    @After
    public void endProcess() {
        AccountStart.endProcess();
    }

    @Test
    public void listsTheCountriesAndFiltersThemByTheSearch() throws Exception {
        // Starts the planner with an empty JSON config resource before the library starts.
        startBehindTheLicenceCheckWith(resource("config", "{}"));
        startLibrary();

        AccountHostActivity activity = openAccountHost(HostActivity.Destination.COUNTRY_SELECTION);
        CountrySelectionFragment fragment = (CountrySelectionFragment) activity.getSupportFragmentManager().findFragmentByTag("ciboHosted");
        RecyclerView list = fragment.requireView().findViewById(R.id.countryList);

        // A child count above zero means rows are bound, not just counted by the adapter.
        awaitOnMain(() -> list.getAdapter().getItemCount() > 200 && list.getChildCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 200);

        EosUiSearchField search = fragment.requireView().findViewById(R.id.countrySearch);
        // The lowercase query matches "Germany", so the filter ignores case, at least for the
        // first letter.
        search.getEditText().setText("germ");
        awaitOnMain(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // The headline text assumes the en-rUS qualifier set in Config, under which the country
        // names are English.
        assertEquals("Germany", ((EosUiListItem) list.getChildAt(0)).getHeadlineText().toString());
        // the row's icon shows the country's code
        assertEquals("DE", ((EosUiListItem) list.getChildAt(0)).getLeftIconView().getText());
    }

    /** Runs the main looper until the condition holds; the search waits 200 ms on a worker thread. */
    private static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        // Gives up silently after 100 rounds, about 2 s of sleeping, and leaves the failure to the
        // assertion that follows.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
