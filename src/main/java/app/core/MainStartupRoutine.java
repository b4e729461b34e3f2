/*
 * Starts the startup coroutine at most once per didRun flag and publishes its job through the
 * shared reference. The flag and the reference are supplied by the caller, so instances that share
 * them still launch only one job.
 */
package app.core;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

public final class MainStartupRoutine {
    public final AtomicBoolean didRun;
    public final CoroutineScopeHolder scope;
    public final AtomicReference<Job> startupJob;
    public final Set<StartupRoutine> startupRoutines;

    public MainStartupRoutine(CoroutineScopeHolder coroutineScope, Set<? extends StartupRoutine> set, AtomicBoolean atomicBoolean, AtomicReference<Job> atomicReference) {
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        Intrinsics.checkNotNullParameter(set, "routines");
        Intrinsics.checkNotNullParameter(atomicBoolean, "didRun");
        Intrinsics.checkNotNullParameter(atomicReference, "startupJob");
        this.scope = coroutineScope;
        this.startupRoutines = (Set<StartupRoutine>) set;
        this.didRun = atomicBoolean;
        this.startupJob = atomicReference;
    }

    public final void runOnce() {
        // compareAndSet lets exactly one caller, across threads, launch the job. Every later call
        // skips the launch.
        if (this.didRun.compareAndSet(false, true)) {
            // The coroutine body builds a new StartupRoutineJob for this instance and runs it in
            // the launched scope.
            Job job = BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new StartupRoutineJob(this).runSuspend(scope, (Continuation) continuation));
            this.startupJob.set(job);
            // The completion handler is attached only after the job is stored in startupJob.
            job.invokeOnCompletion(new StartupJobCompletionHandler(this));
        }
        this.startupJob.get();
    }
}
