/*
 * Fragment tab that lists a trip's tickets, taken from its arguments, in a vertical list with
 * thick padded dividers. While building the view it checks whether the trip's active leg departs
 * within the next hour, using device time shifted by a stored server offset, and passes that flag
 * to the adapter along with the fragment as callback. onCreate must run before onCreateView so the
 * trip is available.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Collections;

/**
 * Trip fare information.
 */
public class TripFareFragment extends AbstractTabFragment implements TripFareAdapter.Callback {

    public static final String ARG_TRIP =
            TripFareFragment.class.getName() + ".TRIP";

    public Trip trip = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // onCreateView reads tickets from this trip, so a trip must be present under ARG_TRIP.
        trip = args == null ? null : args.getParcelable(ARG_TRIP);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_trip_fare, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.trip_fare_recycler_view);

        setTitle2(getString(R.string.PersonalTimetable_fare_label_fare));
        // Orders the trip's tickets before they are handed to the adapter.
        Collections.sort(trip.getTickets(), new TicketComparator(2));

        TripLeg fareResult = trip.getActiveComponent();
        boolean departsSoon = false;

        // For an Empty active leg the departure check is skipped and departsSoon stays false.
        if (!(fareResult instanceof TripLeg.Empty)) {
            // device time corrected by the stored server offset
            Instant now = Instant.now();
            AppEnvironment environment = AppEnvironment.instance;
            long serverOffset = 0L;
            try {
                // The offset is in seconds and is added to device time; a failed read leaves it at
                // zero.
                serverOffset = environment.preferences.getLong("serverOffset", 0L);
            } catch (Exception e) {
                // no stored offset: keep the device time
            }
            Instant instant = now.plusSeconds(serverOffset);
            // Reads the first stop's scheduled time as wall-clock time in the device zone, then
            // reinterprets that wall-clock time in the Berlin zone.
            Instant instant2 = LocalDateTime.ofInstant(
                            fareResult.getStop(0).getScheduledDatetime().getDate().toInstant(), ZoneId.systemDefault()).atZone(ZoneId.of("Europe/Berlin"))
                    .toInstant();
            // Both bounds are strict: with now at 10:00, a departure at 10:59 sets the flag, but
            // one at 10:00 or 11:00 does not.
            if (instant.isBefore(instant2) && instant2.isBefore(instant.plus(1, ChronoUnit.HOURS))) {
                departsSoon = true;
            }
        }
        TripFareAdapter adapter = new TripFareAdapter(trip.getTickets(), departsSoon, this);
        recyclerView.setAdapter(adapter);
        requireContext();

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 1, false);
        Context context = recyclerView.getContext();
        Object lock = ContextResources.lock;
        Drawable drawable = ContextResources.Drawables.getDrawable(context, R.drawable.list_divider_padded_thick);
        recyclerView.addItemDecoration(new DividerDecoration(drawable));
        recyclerView.setLayoutManager(layoutManager);

        return view;
    }
}
