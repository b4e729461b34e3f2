package app.core;

import android.os.AsyncTask;

/**
 * Records searched timetables in the timetable history (an existing entry keeps its favourite
 * flag).
 */
public final class TimetableTask extends AsyncTask<ContainerNode, Void, Void> {
    @Override
    protected Void doInBackground(ContainerNode... timetables) {
        for (ContainerNode timetable : timetables) {
            TripsResponse entry = new TripsResponse();
            entry.copyFrom(timetable);
            FavoriteTimetableDao.getInstance().save(new TimetableHistoryEntry(entry, false, 0), true);
        }
        return null;
    }
}
