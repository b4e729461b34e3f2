/*
 * Reusable Room statement that deletes every row of beout_signal_update.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ClearAdapter extends SharedSQLiteStatement  {
	@Override
	public String createQuery() {
		return "DELETE FROM beout_signal_update";
	}

	public ClearAdapter(RoomDatabase database) {
		super(database);
	}
}
