/*
 * Tracks pending timeouts keyed by WorkGenerationalId, in two maps guarded by one lock: one holds
 * a TimeoutRunnable and the other a TimeoutListener per id. A timer counts as pending while its
 * runnable is in the map. Whichever of run and stopTimer removes that runnable first wins, so a
 * listener is called at most once per entry and never after stopTimer.
 */
package app.core;

import java.util.HashMap;
import java.util.Objects;
import androidx.work.Logger;

public final class TimerManager {
    /**
     * Guards both maps; run and stopTimer each do their whole check-and-remove while holding it.
     */
    public final Object lock;
    public final DepartureListener mExecutor;
    public final HashMap timeoutListeners;
    public final HashMap timeoutRunnables;

    static {
        Logger.tagWithPrefix("WorkTimer");
    }

    public static final class TimeoutRunnable implements Runnable {
        public final TimerManager parent;
        public final WorkGenerationalId workGenerationalId;

        public TimeoutRunnable(TimerManager timerManager, WorkGenerationalId workGenerationalId2) {
            parent = timerManager;
            workGenerationalId = workGenerationalId2;
        }

        @Override
        public final void run() {
            // onTimeout is called while the lock is held. It may call stopTimer on the same
            // thread, since Java locks are reentrant, but other threads wait until it returns.
            synchronized (parent.lock) {
                if (((TimeoutRunnable) parent.timeoutRunnables.remove(workGenerationalId)) != null) {
                    TimeoutListener timeoutListener = (TimeoutListener) parent.timeoutListeners.remove(workGenerationalId);
                    if (timeoutListener != null) {
                        timeoutListener.onTimeout(workGenerationalId);
                    }
                } else {
                    Logger logger = Logger.get();
                    String format = String.format("Timer with %s is already marked as complete.", workGenerationalId);
                    logger.getClass();
                }
            }
        }
    }

    public interface TimeoutListener {
        void onTimeout(WorkGenerationalId workGenerationalId);
    }

    public TimerManager(DepartureListener departureListener) {
        timeoutRunnables = new HashMap();
        timeoutListeners = new HashMap();
        lock = new Object();
        mExecutor = departureListener;
    }

    public final void stopTimer(WorkGenerationalId workGenerationalId) {
        synchronized (lock) {
            TimeoutRunnable timeoutRunnable = (TimeoutRunnable) timeoutRunnables.remove(workGenerationalId);
            if (timeoutRunnable != null) {
                Logger logger = Logger.get();
                Objects.toString(workGenerationalId);
                logger.getClass();
                // The listener is removed only when a runnable was still pending.
                timeoutListeners.remove(workGenerationalId);
            }
        }
    }
}
