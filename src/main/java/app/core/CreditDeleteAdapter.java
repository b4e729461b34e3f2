/*
 * Reusable Room statement that deletes every row of the credit table.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CreditDeleteAdapter extends SharedSQLiteStatement {
	@Override
	public final String createQuery() {
		return "DELETE FROM credit";
	}

	public CreditDeleteAdapter(RoomDatabase database) {
		super(database);
	}
}
