/*
 * Runs housekeeping for the stored favourite points and personal timetables off the main thread,
 * then reports to the callback. doInBackground first lets both DAOs migrate. It then deletes
 * timetable rows that are not favourites, and point rows that are neither favourites nor home,
 * once they were last used more than 60 days ago. Every failure is logged and swallowed, so
 * onPostExecute runs after each uncancelled execution and sets the callback state to 7.
 */
package app.core;

import android.os.AsyncTask;

import de.allavan.uptrade.android.core.EosApplication;

public final class CleanupTask extends AsyncTask {

    public final ManifestLoadController callback;
    public final FavoritePointDao pointStore;
    public final FavoriteTimetableDao personalTimetableStore;

    @Override
    public final Object doInBackground(Object[] args) {
        Void[] params = (Void[]) args;
        try {
            // The migrations come first, so the deletes below run against the tables as they are
            // after any migration.
            this.pointStore.migrateIfNeeded();
            this.personalTimetableStore.migrateIfNeeded();
            EosApplication.instance.getClass();
            // Entries last used more than 60 days ago.
            long deleteLimit = System.currentTimeMillis() - 5184000000L;
            FahrinfoDatabase favTimetabletore = FavoriteTimetableDao.getInstance();
            favTimetabletore.getClass();
            // Each delete has its own try block, so a failure on the timetable table still lets
            // the point table be cleaned.
            try {
                // last_used is compared in seconds while the limit is in milliseconds, hence the
                // division: a current time of 6,000,000,000,000 ms gives a limit of
                // 5,994,816,000,000 ms and the condition last_used < 5994816000.
                favTimetabletore.getDatabase(true)
                        .delete("favorite_personaltimetable", "last_used < " + deleteLimit / 1000 + " AND is_favorite = 0", null);
            } catch (Exception ex) {
                Logger2.error("uy3", ex);
            }
            FahrinfoDatabase favPointStore = FavoritePointDao.getInstance();
            favPointStore.getClass();
            try {
                favPointStore.getDatabase(true)
                        .delete("favorite_point", "last_used < " + deleteLimit / 1000 + " AND is_favorite = 0 AND is_home = 0", null);
            } catch (Exception e2) {
                Logger2.error("ry3", e2);
            }
        } catch (Exception ex) {
            Logger2.error("tx7", new RuntimeException(ex));
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object args) {
        Void aVoid = (Void) args;
        // Runs on the main thread; because doInBackground catches every exception, this state
        // change happens whether or not the cleanup succeeded.
        this.callback.setState(7);
    }

    public CleanupTask(ManifestLoadController callback, FavoritePointDao pointStore, FavoriteTimetableDao personalTimetableStore) {
        super();
        this.callback = callback;
        this.pointStore = pointStore;
        this.personalTimetableStore = personalTimetableStore;
    }
}
