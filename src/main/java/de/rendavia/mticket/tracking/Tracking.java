/*
 * Keeps one process-wide instance, created on first use by init or getDefault, that maps backend
 * keys to external trackers. getTracker reads the active backend when it is called, so each
 * returned Tracker keeps the tracker and prefix of that moment and later changes do not reach it.
 */
package de.rendavia.mticket.tracking;

import android.content.Context;

import de.rendavia.mticket.TickeosLibraryExternalTracker;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the external tracker of each backend. {@link #getTracker()} reports to the tracker of the
 * active backend, with the backend's event prefix; without one, events go nowhere.
 */
public final class Tracking {

    private static Tracking sDefault;

    private final Map<String, TickeosLibraryExternalTracker> mTrackers = new HashMap<>();

    private Tracking() {
    }

    /**
     * Only makes sure the instance exists; getDefault does the same, so neither call has to come
     * first.
     */
    public static synchronized void init(Context context) {
        if (sDefault == null) {
            sDefault = new Tracking();
        }
    }

    public static synchronized Tracking getDefault() {
        if (sDefault == null) {
            sDefault = new Tracking();
        }
        return sDefault;
    }

    public static Tracker getTracker() {
        final Backend backend = BackendManager.getActiveBackend();
        final TickeosLibraryExternalTracker external;
        synchronized (Tracking.class) {
            external = getDefault().mTrackers.get(backend.getKey());
        }
        return new Tracker(external, backend.getTrackerEventPrefix());
    }

    public synchronized void setTrackerForBackend(String backendKey, TickeosLibraryExternalTracker tracker) {
        // A later call for the same key replaces the earlier tracker. Trackers handed out before
        // keep the old one.
        mTrackers.put(backendKey, tracker);
    }
}
