package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands a report opened from outside the report list to its listeners (those that keep the
 * reports' read state); the last one stays in lastReport.
 */
public final class StatsStore {
    public static StatsStore instance;

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public ProductReport lastReport;

    public interface Listener {
        void onReportPublished(ProductReport report);
    }

    public static synchronized StatsStore getInstance() {
        if (instance == null) {
            instance = new StatsStore();
        }
        return instance;
    }

    public final void publish(ProductReport report) {
        this.lastReport = report;
        for (Listener listener : listeners) {
            listener.onReportPublished(report);
        }
    }
}
