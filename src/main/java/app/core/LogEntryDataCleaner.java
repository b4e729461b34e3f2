/*
 * Dagger factory that creates a LogEntryTable bound to the log entry repository from its provider.
 * Each get builds a new table, so no state is carried across calls.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds the migration table that moves the old database's log entries into the log entry repository.
 */
public final class LogEntryDataCleaner implements dagger.internal.Factory<LogEntryTable> {
    private final Provider<LogEntryRepository> logEntryRepositoryProvider;

    public LogEntryDataCleaner(Provider logEntryRepositoryProvider) {
        this.logEntryRepositoryProvider = logEntryRepositoryProvider;
    }

    @Override
    public LogEntryTable get() {
        return newInstance(logEntryRepositoryProvider.get());
    }

    public static LogEntryDataCleaner create(Provider logEntryRepositoryProvider) {
        return new LogEntryDataCleaner(logEntryRepositoryProvider);
    }

    /**
     * Static path that get uses, which also builds the table directly when a repository is already
     * at hand.
     */
    public static LogEntryTable newInstance(LogEntryRepository logEntryRepository) {
        return new LogEntryTable(logEntryRepository);
    }
}
