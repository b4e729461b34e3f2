/*
 * A Dagger factory for a log entry sink. create always returns the one factory held by Holder,
 * while each get or newInstance call builds a new MulticastSubject.
 */
package app.core;

import dagger.internal.Factory;

public final class ServiceProvider4 implements Factory<ValueSink<LogEntry>> {
    public static final class Holder {
        public static final ServiceProvider4 INSTANCE = new ServiceProvider4();
    }

    public static ServiceProvider4 create() {
        return Holder.INSTANCE;
    }

    @Override
    public ValueSink<LogEntry> get() {
        return newInstance();
    }

    public static ValueSink<LogEntry> newInstance() {
        return new MulticastSubject<>();
    }
}
