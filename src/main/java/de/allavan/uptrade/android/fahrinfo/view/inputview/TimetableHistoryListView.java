/*
 * Shows the saved timetable history. loadItems reads every stored timetable, favorites first and
 * then most recently used, and parses each JSON value into a TripsResponse. onItemsLoaded refills
 * the adapter's shared list. When a home point exists and location permission is granted, it also
 * starts a HistoryLocationUpdater for the loaded items on the GPS and network providers. Any
 * running updater is cancelled before a new one takes its place.
 */
package de.allavan.uptrade.android.fahrinfo.view.inputview;

import android.content.Context;
import android.database.Cursor;
import android.location.LocationManager;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.FahrinfoDatabase;
import app.core.FavoritePointDao;
import app.core.FavoriteTimetableDao;
import app.core.EnumLookup;
import app.core.HistoryListView;
import app.core.HistoryLocationUpdater;
import app.core.LocationUpdater;
import app.core.Logger2;
import app.core.PermissionUtils;
import app.core.TimetableHistoryEntry;
import app.core.TimetableSearchFragment;
import app.core.ToastFactory;
import app.core.TripsResponse;

import java.util.ArrayList;
import java.util.List;

public class TimetableHistoryListView extends HistoryListView<TimetableHistoryEntry> implements HistoryTimetableAdapter.ItemListener {

    /**
     * setListener sets both fields to the same fragment; hostActivity is used for the permission
     * request.
     */
    public TimetableSearchFragment listener;
    public TimetableSearchFragment hostActivity;

    public HistoryTimetableAdapter   adapter;
    public HistoryLocationUpdater  locationRequest;

    public TimetableHistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEmptyText(getContext().getText(R.string.empty_history_connection));
    }

    public void setListener(TimetableSearchFragment listener) {
        this.listener = listener;
        hostActivity = listener;
    }

    @Override
    public final ArrayList<TimetableHistoryEntry> loadItems() {
        FahrinfoDatabase database = FavoriteTimetableDao.getInstance();
        ArrayList<TimetableHistoryEntry> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.getDatabase(false)
                    .query("favorite_personaltimetable", new String[]{"_id", "is_favorite", "personaltimetable"}, null,
                            null, null, null, "is_favorite DESC, last_used DESC");
            if (cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndex("_id");
                int timetableIndex = cursor.getColumnIndex("personaltimetable");
                int favoriteIndex = cursor.getColumnIndex("is_favorite");
                do {
                    String json = cursor.getString(timetableIndex);
                    // Any parse or read error ends the loop; it is logged, and the entries read so
                    // far are returned.
                    TripsResponse timetable = (TripsResponse) EnumLookup.INSTANCE.fromJson(TripsResponse.class, json);
                    // A row counts as a favorite only when is_favorite is 1.
                    list.add(new TimetableHistoryEntry(timetable, cursor.getInt(favoriteIndex) == 1, cursor.getLong(idIndex)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger2.error("uy3", e);
        } finally {
            // The cursor is closed on success and on error alike.
            FahrinfoDatabase.closeCursor(cursor);
        }
        return list;
    }

    @Override
    public final RecyclerView.Adapter createAdapter() {
        adapter = new HistoryTimetableAdapter(getList(), this);
        return adapter;
    }

    @Override
    public final void onItemsLoaded(List<TimetableHistoryEntry> items) {
        List<TimetableHistoryEntry> list = getList();
        list.clear();
        list.addAll(items);
        adapter.notifyDataSetChanged();

        if (FavoritePointDao.getInstance().findHomePoint() != null) {
            // Goes on only when the request with code 3333 returns true, then checks the
            // permission again before starting updates.
            if (PermissionUtils.requestLocationPermission(3333, hostActivity)) {
                // The old updater is stopped first so two never listen at once.
                cancelLocationRequest();

                if(PermissionUtils.hasLocationPermission(getContext())) {
                    locationRequest = new HistoryLocationUpdater(this, getContext(), items);

                    boolean gpsScheduled = locationRequest.requestUpdate(LocationManager.GPS_PROVIDER);
                    boolean netScheduled = locationRequest.requestUpdate(LocationManager.NETWORK_PROVIDER);
                    // The toast appears only when neither provider could be scheduled.
                    if (!(gpsScheduled | netScheduled)) {
                        ToastFactory.create(getContext(), 1).show();
                    }
                }
            }
        }
    }

    public final void cancelLocationRequest () {
        if (locationRequest != null) {
            LocationUpdater locationHandler = locationRequest;
            // The field is cleared before stopping, so a second call does nothing.
            locationRequest = null;
            locationHandler.stopListening();
        }

    }

}
