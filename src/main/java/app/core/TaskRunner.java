package app.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.Job;

/**
 * The startup state of one session: whether its startup routines have run, and the job that runs
 * them. MainStartupRoutine shares these two objects, so runOnce launches at most once per session.
 */
public final class TaskRunner {
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicReference<Job> job = new AtomicReference<>();
}
