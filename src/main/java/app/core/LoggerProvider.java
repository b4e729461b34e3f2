package app.core;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Hands out the single-thread scheduler on which the event loggers write, so log entries keep their order.
 */
public final class LoggerProvider implements dagger.internal.Factory<Scheduler> {
    public static final class Holder {
        public static final LoggerProvider INSTANCE = new LoggerProvider();
    }

    public static LoggerProvider create() {
        return Holder.INSTANCE;
    }

    @Override
    public Scheduler get() {
        return newInstance();
    }

    public static Scheduler newInstance() {
        return Schedulers.single();
    }
}
