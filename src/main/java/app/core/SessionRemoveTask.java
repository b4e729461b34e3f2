/*
 * Deletes one session's stored data inside a single database transaction and then reschedules
 * background work from the session's data source, settings database and runtime provider.
 */
package app.core;

import java.util.UUID;
import androidx.room.RoomDatabase;

public final class SessionRemoveTask extends AbstractTask2 {

    public final Session session;
    public final UUID sessionId;

    public SessionRemoveTask(final Session session, final UUID sessionId) {
        this.session = session;
        this.sessionId = sessionId;
    }

    @Override
    public final void execute() {
        RoomDatabase database = this.session.settings;
        database.beginTransaction();

        try {
            AbstractTask2.removeSession(this.session, this.sessionId.toString());
            database.setTransactionSuccessful();
        } finally {
            // Ending without success rolls the removal back and the exception propagates, which
            // also skips the rescheduling below.
            database.endTransaction();
        }

        // Scheduling runs only after the transaction has ended, so it sees the committed removal.
        WorkScheduler.schedule(this.session.dataSource, this.session.settings, this.session.runtimeProvider);
    }
}
