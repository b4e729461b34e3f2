/*
 * Room deletion adapter for the beout_signal_update table; Room runs createQuery's statement for
 * each entity, and bind fills its placeholder.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes by primary key id only; the entity's other fields are ignored.
 */
class BeOutSignalUpdateDeleteAdapter extends EntityDeletionOrUpdateAdapter  {
	@Override
	public String createQuery() {
		return "DELETE FROM `beout_signal_update` WHERE `id` = ?";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object value) {
		BeOutSignalUpdate entity = (BeOutSignalUpdate) value;
		// Index 1 is the only placeholder, the id in the WHERE clause.
		statement.bindLong(1, entity.id);
	}

	public BeOutSignalUpdateDeleteAdapter(RoomDatabase database) {
		super(database);
	}
}
