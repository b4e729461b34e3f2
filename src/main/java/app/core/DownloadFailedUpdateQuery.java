package app.core;

import app.core.d08;
import app.core.jj8;

/**
 * Placeholders are flag, userId, ticketId, flag. The repeated flag skips rows that already hold
 * it.
 */
class DownloadFailedUpdateQuery extends jj8 {

  public DownloadFailedUpdateQuery(d08 database) {
    super(database);
  }

  @Override
  public final String c() {
    return "UPDATE ticket_metadata SET hasDownloadFailed = ? WHERE userId = ? AND ticketId = ? AND hasDownloadFailed != ?";
  }
}
