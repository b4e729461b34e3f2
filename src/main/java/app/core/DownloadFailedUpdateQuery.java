/*
 * Room statement that sets hasDownloadFailed on one user's ticket. The final parameter skips rows
 * that already hold the new value.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DownloadFailedUpdateQuery extends SharedSQLiteStatement {

  public DownloadFailedUpdateQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE ticket_metadata SET hasDownloadFailed = ? WHERE userId = ? AND ticketId = ? AND hasDownloadFailed != ?";
  }
}
