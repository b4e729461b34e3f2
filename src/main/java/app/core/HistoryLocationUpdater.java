package app.core;

import android.content.Context;
import android.location.Location;

import de.allavan.uptrade.android.fahrinfo.view.inputview.TimetableHistoryListView;

import java.util.List;

/**
 * Location updater that refills the list of a {@link TimetableHistoryListView}.
 */
public final class HistoryLocationUpdater extends LocationUpdater {

    public final TimetableHistoryListView listView;

    /**
     * Raw list, appended after the optional home entry on every location update.
     */
    public final List timetables;

    /**
     * Counts disable callbacks. The request is abandoned on the second one, and the count is never
     * reset.
     */
    public int disabledProviderCount = 0;

    /**
     * Constructs a new <code>HistoryLocationUpdater</code>.
     *
     * @param listView   the calling view
     * @param context    the context
     * @param timetables the entries added to the list after a location update
     */
    public HistoryLocationUpdater(TimetableHistoryListView listView, Context context, List<TimetableHistoryEntry> timetables) {
        super(context);
        this.listView = listView;
        this.timetables = timetables;
    }

    @Override
    public final void logError(Exception e) {
        TimetableHistoryListView l = listView;
        // Acts only while this updater is still the view's current request and state is non-zero.
        if (this == l.locationRequest && state != 0) {
            l.cancelLocationRequest();
            ToastFactory.create(l.getContext(), 0).show();
        }
        super.logError(e);
    }

    /**
     * When the location is changed the list is refilled; if a home point is saved, an entry
     * with a timetable built from the home point and the new location comes first.
     */
    @Override
    public final void onLocationChanged(Location l) {
        // Stops first, so a single fix refills the list only once.
        stopListening();
        TimetableHistoryListView listView = this.listView;
        // An updater replaced by a newer request only stops listening.
        if (this == listView.locationRequest) {
            listView.cancelLocationRequest();
            List<TimetableHistoryEntry> list = listView.getList();
            list.clear();

            SavedPlace home = FavoritePointDao.getInstance().findHomePoint();
            if (home != null) {
                TripsResponse timetable = new TripsResponse();
                LocationPoint homeLocation = home.getPoint();
                timetable.setLocation(homeLocation, 1);

                LocationNode location = new LocationNode(l);
                timetable.setLocation(location, 0);
                timetable.copyFrom(timetable);

                // Not a favorite and sort order 0. It is added before the history entries, so it
                // appears first.
                TimetableHistoryEntry entry = new TimetableHistoryEntry(timetable, false, 0);
                list.add(entry);
            }

            list.addAll(timetables);
            listView.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        // Only the second disable triggers the toast. Later ones do nothing.
        if (++disabledProviderCount == 2) {
            TimetableHistoryListView l = listView;
            if (this == l.locationRequest) {
                l.cancelLocationRequest();
                ToastFactory.create(l.getContext(), 1).show();
            }
        }
    }
}
