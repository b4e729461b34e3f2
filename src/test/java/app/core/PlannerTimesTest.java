package app.core;

import static app.core.PlannerStart.forgetSettings;
import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A departure row of the monitor (DepartureAdapter): the countdown style counts the minutes only for a departure
 * with a live time within the hour, the clock style shows the planned time and the delay, the alarm bell is offered
 * only while the departure is further away than the alarm's interval, and the config's regions are not named.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlannerTimesTest {

    private Activity activity;

    @After
    public void forgetTheStyle() {
        forgetSettings();
    }

    @Test
    public void aLiveDepartureWithinTheHourCountsItsMinutes() throws Exception {
        assertEquals(activity().getString(R.string.StationMonitor_departures_label_in, "10"),
                row(departure(10.5, 10.5)).timeView.getText().toString());
    }

    @Test
    public void aLiveDepartureLeavingThisMinuteSaysNow() throws Exception {
        assertEquals(activity().getString(R.string.StationMonitor_departures_label_now),
                row(departure(0.5, 0.5)).timeView.getText().toString());
    }

    @Test
    public void aPlannedDepartureWithoutALiveTimeShowsTheClockTimeEvenWithinTheHour() throws Exception {
        activity();
        assertEquals(clock(10.5), row(departure(10.5, null)).timeView.getText().toString());
    }

    @Test
    public void theClockStyleShowsThePlannedTimeAndTheDelay() throws Exception {
        activity();
        SettingsPrefs.getInstance().departureTimeStyle = 1;
        assertEquals(clock(10.5) + " +5", row(departure(10.5, 15.5)).timeView.getText().toString());
    }

    @Test
    public void noAlarmIsOfferedForADepartureNearerThanTheAlarmsInterval() throws Exception {
        activity();
        // the alarm is set the interval (5 minutes by default) before the departure: 3 minutes ahead is too late
        assertEquals(5, SettingsPrefs.getInstance().notificationInterval);
        assertEquals(View.INVISIBLE, row(departure(3.5, 3.5)).alarmView.getVisibility());
    }

    @Test
    public void theTerminusRegionIsLeftOutWhenTheConfigListsIt() throws Exception {
        startBehindTheLicenceCheck("{\"PointRegionBlacklist\":[\"Stuttgart\"]}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("Heslach", row(departure(10.5, 10.5, "Stuttgart")).terminusView.getText().toString());
        assertEquals("Plochingen\nEsslingen", row(departure(10.5, 10.5, "Esslingen")).terminusView.getText().toString());
    }

    private Activity activity() throws Exception {
        startBehindTheLicenceCheck("{}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        return activity;
    }

    /** A departure row as the monitor's list makes and binds it. */
    private DepartureAdapter.DepartureViewHolder row(TripState departure) {
        ArrayList<TripState> rows = new ArrayList<>();
        rows.add(departure);
        DepartureAdapter adapter = new DepartureAdapter(activity, rows, AppConfig2.getInstance().getPointRegionBlacklist());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        return (DepartureAdapter.DepartureViewHolder) holder;
    }

    private static TripState departure(double plannedIn, Double expectedIn) {
        return departure(plannedIn, expectedIn, null);
    }

    /** A departure of the planner's answer, planned and expected (live) the given minutes from now, towards a terminus in the region. */
    private static TripState departure(double plannedIn, Double expectedIn, String region) {
        String terminus = region == null ? "{\"type\":0,\"pointId\":\"5000082\",\"name\":\"Heslach\"}"
                : "{\"type\":0,\"pointId\":\"1\",\"name\":\"" + ("Stuttgart".equals(region) ? "Heslach" : "Plochingen")
                + "\",\"region\":\"" + region + "\"}";
        return EnumLookup.INSTANCE.gson.fromJson("{\"vehicleEvent\":{\"point\":{\"type\":0,\"pointId\":\"5006118\",\"name\":\"Hauptbahnhof\"},"
                + "\"scheduledDatetime\":\"" + at(plannedIn) + "\""
                + (expectedIn == null ? "" : ",\"expectedDatetime\":\"" + at(expectedIn) + "\"")
                + "},\"route\":{\"line\":{\"name\":\"U14\",\"terminus\":" + terminus + "}}}", TripState.class);
    }

    private static String at(double minutesFromNow) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date(minutesFromNow));
    }

    private static Date date(double minutesFromNow) {
        return new Date(AppEnvironment.instance.getServerTime() + (long) (minutesFromNow * 60_000));
    }

    private String clock(double minutesFromNow) throws Exception {
        SimpleDateFormat planner = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        return DateFormat.getTimeFormat(activity).format(planner.parse(at(minutesFromNow)));
    }
}
