package app.core;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import androidx.work.impl.StartStopToken;
import org.reactivestreams.Processor;
import androidx.work.Logger;

/**
 * Runs work specs in-process through the WorkManager Processor. Submit starts due, unconstrained
 * work at once. Work whose next run time is still ahead goes to DelayedWorkTracker's handler, and
 * constrained work goes into pendingWork, which is pushed to ConstraintsTracker. That tracker is
 * given this object as its callback. StartStopTokens maps each generational id to a running token:
 * onTicketsLoaded starts any spec without one, onTicketsRemoved and report stop them, and
 * onChanged drops finished work. pendingWork is guarded by lock, and allowed and isTracking are
 * set on the first submit or report.
 */
public final class GreedyScheduler implements ResultSink, TicketListCallback, ChangeListener {
    static {
        Logger.tagWithPrefix("GreedyScheduler");
    }
    public final Context context;
    /**
     * Holds at most one StartStopToken per generational id; contains, tokenFor and remove keep
     * starts and stops from repeating.
     */
    public final StartStopTokens constraintsTracker;
    public final DelayedWorkTracker delayedScheduler;
    public final Processor processor;
    public final Object lock;
    /**
     * Work specs currently waiting on constraints; read and written only while holding lock.
     */
    public final HashSet pendingWork = new HashSet();
    public final ConstraintsTracker workConstraintsTracker;
    /**
     * Null until the first ProcessChecker result, which is then reused for the object's lifetime.
     */
    public Boolean allowed;
    public boolean isTracking;

    public GreedyScheduler(final Context context, final androidx.work.a configuration, final ConstraintsRegistry constraintsRegistry, final Processor processor) {
        constraintsTracker = new StartStopTokens(1);
        this.context = context;
        this.processor = processor;
        this.workConstraintsTracker = new ConstraintsTracker(constraintsRegistry, this);
        this.delayedScheduler = new DelayedWorkTracker(this, configuration.e);
        this.lock = new Object();
    }

    @Override
    public final void onChanged(final WorkGenerationalId workGenerationalId, final boolean needsReschedule) {
        // The token is removed outside the lock; then, under the lock, the matching spec leaves
        // pendingWork and the tracker gets the smaller set. The break after removal keeps the
        // iterator from being advanced over a modified set.
        this.constraintsTracker.remove(workGenerationalId);
        synchronized (this.lock) {
            final Iterator iterator = this.pendingWork.iterator();
            while (iterator.hasNext()) {
                final WorkSpec workSpec = (WorkSpec) iterator.next();
                if (LifecycleOwnerKt.generationalIdOf(workSpec).equals(workGenerationalId)) {
                    final Logger logger = Logger.get();
                    Objects.toString(workGenerationalId);
                    logger.getClass();
                    this.pendingWork.remove(workSpec);
                    this.workConstraintsTracker.replace(this.pendingWork);
                    break;
                }
            }
        }
    }

    @Override
    public final void onTicketsRemoved(final ArrayList list) {
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final WorkGenerationalId workGenerationalId = LifecycleOwnerKt.generationalIdOf((WorkSpec) iterator.next());
            final Logger logger = Logger.get();
            workGenerationalId.toString();
            logger.getClass();
            // remove returns null when no token exists, so specs that never started are not
            // stopped.
            final StartStopToken remove = this.constraintsTracker.remove(workGenerationalId);
            if (remove != null) {
                this.processor.taskExecutor.execute(new StopWorkRunnable(this.processor, remove, false));
            }
        }
    }

    @Override
    public final void onTicketsLoaded(final List<WorkSpec> list) {
        for (final WorkSpec workSpec : list) {
            final WorkGenerationalId workGenerationalId = LifecycleOwnerKt.generationalIdOf(workSpec);
            // Specs already holding a token are not started twice.
            if (!this.constraintsTracker.contains(workGenerationalId)) {
                final Logger logger = Logger.get();
                workGenerationalId.toString();
                logger.getClass();
                this.processor.startWork(this.constraintsTracker.tokenFor(workGenerationalId), null);
            }
        }
    }

    @Override
    public final void report(final String s) {
        if (this.allowed == null) {
            this.allowed = ProcessChecker.check(this.context, this.processor.config);
        }
        if (!this.allowed) {
            Logger.get().getClass();
            return;
        }
        // Registration as a processor listener happens once, so onChanged gets each callback a
        // single time.
        if (!this.isTracking) {
            this.processor.listeners.add(this);
            this.isTracking = true;
        }
        Logger.get().getClass();
        final DelayedWorkTracker delayedScheduler = this.delayedScheduler;
        if (delayedScheduler != null) {
            // A delayed start still pending for this id is cancelled before any running work is
            // stopped.
            final Runnable runnable = (Runnable) delayedScheduler.pendingWork.remove(s);
            if (runnable != null) {
                ((Handler) delayedScheduler.clock.handler).removeCallbacks(runnable);
            }
        }
        // Every token for the id is stopped, covering every generation of that work.
        final Iterator<StartStopToken> iterator = ((List<StartStopToken>) this.constraintsTracker.tokensFor(s)).iterator();
        while (iterator.hasNext()) {
            this.processor.taskExecutor.execute(new StopWorkRunnable(this.processor, iterator.next(), false));
        }
    }

    @Override
    public final void submit(final WorkSpec... array) {
        if (this.allowed == null) {
            this.allowed = ProcessChecker.check(this.context, this.processor.config);
        }
        if (!this.allowed) {
            Logger.get().getClass();
            return;
        }
        if (!this.isTracking) {
            this.processor.listeners.add(this);
            this.isTracking = true;
        }
        final HashSet set = new HashSet();
        final HashSet set2 = new HashSet();
        for (final WorkSpec workSpec : array) {
            final WorkGenerationalId workGenerationalId = LifecycleOwnerKt.generationalIdOf(workSpec);
            if (!this.constraintsTracker.contains(workGenerationalId)) {
                final long nextRunTime = workSpec.getNextRunTime();
                final long currentTimeMillis = System.currentTimeMillis();
                if (workSpec.state == WorkStatus.State.ENQUEUED) {
                    // Example: a next run time 5000 ms ahead posts a runnable that fires about
                    // 5000 ms later; any runnable already posted for the same id is removed first.
                    if (currentTimeMillis < nextRunTime) {
                        final DelayedWorkTracker delayedScheduler = this.delayedScheduler;
                        if (delayedScheduler != null) {
                            final HashMap scheduled = delayedScheduler.pendingWork;
                            final Runnable runnable = (Runnable) scheduled.remove(workSpec.id);
                            final HandlerScheduler clock = delayedScheduler.clock;
                            if (runnable != null) {
                                ((Handler) clock.handler).removeCallbacks(runnable);
                            }
                            final DelayedWorkRunnable delayedRunnable = new DelayedWorkRunnable(delayedScheduler, workSpec);
                            scheduled.put(workSpec.id, delayedRunnable);
                            final long now = System.currentTimeMillis();
                            final long delay = workSpec.getNextRunTime() - now;
                            ((Handler) clock.handler).postDelayed(delayedRunnable, delay);
                        }
                    } else if (workSpec.hasConstraints()) {
                        final Constraints constraints = workSpec.constraints;
                        // Invalid constraints and content URI triggers are only logged and not
                        // scheduled here.
                        if (constraints.isInvalid) {
                            final Logger logger = Logger.get();
                            workSpec.toString();
                            logger.getClass();
                        }
                        else if (!((Collection)constraints.contentUriTriggers).isEmpty()) {
                            final Logger logger2 = Logger.get();
                            workSpec.toString();
                            logger2.getClass();
                        }
                        else {
                            set.add(workSpec);
                            // The ids in set2 are used only for the joined log text.
                            set2.add(workSpec.id);
                        }
                    } else if (!this.constraintsTracker.contains(LifecycleOwnerKt.generationalIdOf(workSpec))) {
                        Logger.get().getClass();
                        this.processor.startWork(this.constraintsTracker.tokenFor(LifecycleOwnerKt.generationalIdOf(workSpec)), null);
                    }
                }
            }
        }

        // New constrained specs join pendingWork under the lock, and the tracker is always given
        // the whole set, not just the additions.
        synchronized (this.lock) {
            if (!set.isEmpty()) {
                TextUtils.join(",", set2);
                Logger.get().getClass();
                this.pendingWork.addAll(set);
                this.workConstraintsTracker.replace(this.pendingWork);
            }
        }
    }

    @Override
    public final boolean isReady() {
        // Always reports false.
        return false;
    }
}
