/*
 * Bundles a caller-supplied scheduler and departure listener with a new, empty HashMap of pending
 * work; class loading sets DEFAULT_FLAGS to zero and calls LogTags.tagFor.
 */
package app.core;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int DEFAULT_FLAGS;
    public final EagerScheduler alarmManager;
    public final DepartureListener clock;
    public final HashMap pendingWork;

    static {
        DEFAULT_FLAGS = 0;
        LogTags.tagFor("DelayedWorkTracker");
    }

    public DelayedWorkTracker(EagerScheduler scheduler, DepartureListener departureListener) {
        this.alarmManager = scheduler;
        this.clock = departureListener;
        this.pendingWork = new HashMap<>();
    }
}
