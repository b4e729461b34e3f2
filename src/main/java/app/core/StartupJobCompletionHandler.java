/*
 * Completion handler of a startup job: on any outcome, with or without a cause, it sets the
 * routine's startupJob to null.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartupJobCompletionHandler implements Function1<Throwable, Unit> {
    public final MainStartupRoutine routine;

    public StartupJobCompletionHandler(MainStartupRoutine routine) {
        this.routine = routine;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        this.routine.startupJob.set(null);
        return Unit.INSTANCE;
    }
}
