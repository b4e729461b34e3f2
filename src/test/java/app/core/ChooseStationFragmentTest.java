package app.core;

import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.common.api.ApiException;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.DashboardHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.ChooseStationFragment;
import eos.uptrade.ui_components.EosUiSearchField;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Choose a check-in station (job 49): the dashboard host's station picker searches the typed name
 * together with the device location from Play services. Robolectric has no Play services, so the
 * location (and with it the search) fails: the failure reaches the picker's error events from the
 * search's background context, the loading indicator ends and no station is listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChooseStationFragmentTest {

    @Test
    public void aSearchWithoutLocationEndsInAnErrorEvent() throws Exception {
        PlannerStart.startBehindTheLicenceCheck("{}");
        HttpServer server = startMobileApi(exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        try {
            Application app = RuntimeEnvironment.getApplication();
            startLibrary();
            Intent open = HostActivity.Destination.CHOOSE_STATION.createIntent(app);
            assertEquals(DashboardHostActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
            DashboardHostActivity activity = Robolectric.buildActivity(DashboardHostActivity.class, open).setup().get();
            ChooseStationFragment picker = AccountStart.awaitShown(activity.getSupportFragmentManager(), ChooseStationFragment.class);
            EosUiSearchField search = picker.requireView().findViewById(R.id.searchField);
            search.getEditText().setText("Hauptbahnhof");

            ChooseStationViewModel viewModel = new ViewModelProvider(picker).get(ChooseStationViewModel.class);
            awaitMain(() -> viewModel.getErrorEventsPublic().getValue() != null);
            Throwable error = viewModel.getErrorEventsPublic().getValue();
            assertTrue("no location error: " + error, error instanceof ApiException);
            View loading = picker.requireView().findViewById(R.id.loadingIndicator);
            RecyclerView stations = picker.requireView().findViewById(R.id.stationList);
            assertEquals(View.GONE, loading.getVisibility());
            assertEquals(0, stations.getAdapter().getItemCount());
        } finally {
            stopMobileApi(server);
        }
    }
}
