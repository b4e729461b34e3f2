/*
 * Holds the product reports for three pages (news, live and schedule deviation) and tracks which
 * reports the user has read. The folder is stored as JSON in preferences. reload reads it on a
 * background AsyncTask and turns each list into ProductRowResult rows, with read flags taken from
 * readKeys. Read keys are the title plus the message, persisted as a string set. Registering with
 * StatsStore means a published report is marked read and every listener gets a page refresh.
 * ReportsUpdateTask reports the results of service updates to the same listeners.
 */
package app.core;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReportsModel implements StatsStore.Listener {
    public static ReportsModel instance;
    /**
     * The order fixes each list's slot in reportsByType: 0 news, 1 live, 2 schedule deviation.
     */
    public static final String[] typeNames = {"news", "live", "scheduledeviation"};

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Each slot stays null until a loaded folder fills it; onReportPublished skips null slots.
     */
    public final List<ProductRowResult>[] reportsByType = new List[typeNames.length];
    /**
     * Page indexes waiting for the current load to end; as a set it drops duplicates, so repeated
     * reloads queue -1 only once.
     */
    public final LinkedHashSet<Integer> pending = new LinkedHashSet<>();
    public final Set<String> readKeys;
    public AsyncTask updateTask;
    public AsyncTask loadTask;
    public boolean updating;

    public interface Listener {
        void refreshPage(int pageIndex);

        void onReportsUpdated(ReportsUpdateStatus status);

        void onUpdateFailed();
    }

    public ReportsModel() {
        // Copied into a new HashSet, because the set that getStringSet returns must not be
        // modified in place.
        this.readKeys = new HashSet<>(AppPreferences.getInstance().preferences.getStringSet("reports.read", new HashSet<String>()));
        StatsStore.getInstance().listeners.add(this);
    }

    /**
     * Cancels with interruption and clears updating even when no task was set.
     */
    public final void cancelUpdate() {
        AsyncTask task = this.updateTask;
        if (task != null) {
            task.cancel(true);
            this.updateTask = null;
        }
        this.updating = false;
    }

    public final void reload() {
        pending.add(-1);
        // If a load is already running, no second one starts; the queued -1 is delivered when the
        // running load ends.
        if (loadTask == null) {
            LoadTask task = new LoadTask();
            loadTask = task;
            TaskExecutor.execute(task, new Void[0]);
        }
    }

    @Override
    public final void onReportPublished(ProductReport report) {
        String key = keyOf(report);
        readKeys.add(key);
        // The whole set is written back as a fresh copy, so the stored set is never the live
        // readKeys.
        AppPreferences.getInstance().preferences.edit().putStringSet("reports.read", new HashSet<>(readKeys)).apply();
        for (List<ProductRowResult> rows : reportsByType) {
            if (rows != null) {
                for (ProductRowResult row : rows) {
                    // Every row with the same title and message is marked in all three lists,
                    // because such reports share one key.
                    if (key.equals(keyOf(row.report))) {
                        row.read = true;
                    }
                }
            }
        }
        for (Listener listener : listeners) {
            listener.refreshPage(-1);
        }
    }

    public final class LoadTask extends AsyncTask<Void, Void, ReportsState> {
        @Override
        protected final ReportsState doInBackground(Void... params) {
            return loadFolder();
        }

        @Override
        protected final void onPostExecute(ReportsState folder) {
            // Runs on the main thread; clearing the field here lets the next reload start a new
            // load.
            loadTask = null;
            // With no stored folder, the previous rows stay, but pending pages are still
            // refreshed.
            if (folder != null) {
                reportsByType[0] = rowsOf(folder.getNewsReports());
                reportsByType[1] = rowsOf(folder.getLiveReports());
                reportsByType[2] = rowsOf(folder.getScheduleDeviationReports());
            }
            for (Integer pageIndex : pending) {
                for (Listener listener : listeners) {
                    listener.refreshPage(pageIndex);
                }
            }
            pending.clear();
        }
    }

    public final List<ProductRowResult> rowsOf(List<? extends ProductReport> reports) {
        ArrayList<ProductRowResult> rows = new ArrayList<>();
        for (ProductReport report : reports) {
            rows.add(new ProductRowResult(report, readKeys.contains(keyOf(report))));
        }
        return rows;
    }

    /**
     * Joins title and message with a newline; for example, title A and message B give the key A,
     * newline, B.
     */
    public static String keyOf(ProductReport report) {
        return report.getTitle() + "\n" + report.getMessage();
    }

    public static Set<String> keysOf(ReportsState folder) {
        HashSet<String> keys = new HashSet<>();
        // A null folder gives an empty set, so on a first update every fetched key counts as
        // added.
        if (folder != null) {
            for (ProductReport report : folder.getNewsReports()) {
                keys.add(keyOf(report));
            }
            for (ProductReport report : folder.getLiveReports()) {
                keys.add(keyOf(report));
            }
            for (ProductReport report : folder.getScheduleDeviationReports()) {
                keys.add(keyOf(report));
            }
        }
        return keys;
    }

    /**
     * Returns null when no folder was ever saved; otherwise it parses the stored JSON through
     * EnumLookup.
     */
    public static ReportsState loadFolder() {
        String json = AppPreferences.getInstance().preferences.getString("reports.folder", null);
        if (json == null) {
            return null;
        }
        return ((ReportFolderDto) EnumLookup.INSTANCE.fromJson(ReportFolderDto.class, json)).getReportFolder();
    }

    public static void saveFolder(ReportsState folder, long timestamp) {
        ReportFolderDto dto = new ReportFolderDto();
        dto.setReportFolder(folder);
        // The folder and its update time go through one editor, so both are applied together.
        AppPreferences.getInstance().preferences.edit()
                .putString("reports.folder", EnumLookup.INSTANCE.toJson(dto))
                .putLong("reports.last_update", timestamp)
                .apply();
    }
}
