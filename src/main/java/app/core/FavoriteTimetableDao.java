/*
 * Persists timetable history entries in the favorite_personaltimetable table, one row per entry
 * holding its row id, favorite flag, last_used time, a hashCode of the timetable's locations and
 * the timetable as JSON. find and delete locate a row by _id when the entry carries a sortOrder
 * and by hashCode otherwise. save replaces the row by deleting and then inserting, and writes the
 * new row id back into sortOrder. migrateIfNeeded recomputes every stored hashCode once, recorded
 * by an info value, while find, delete and save log their exceptions and swallow them.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

public final class FavoriteTimetableDao extends FahrinfoDatabase {
	public static FavoriteTimetableDao instance;

	public static FavoriteTimetableDao getInstance() {
		if (instance == null) {
			instance = new FavoriteTimetableDao();
		}
		return instance;
	}

	/**
	 * Runs all updates in one transaction that is marked successful only after every row has been
	 * rewritten; an unparsable row throws, so endTransaction rolls back all changes. An empty
	 * cursor also ends without marking success, which changes nothing. The shared ContentValues
	 * holds only hashCode, which each iteration overwrites.
	 */
	public static void migrateHashCodes(final Cursor cursor,
													 final SQLiteDatabase db) {

		db.beginTransaction();
		try {
			if (cursor.moveToFirst()) {
				final int timetableFieldIndex = cursor.getColumnIndex("personaltimetable");
				final int idFieldIndex = cursor.getColumnIndex("_id");
				final ContentValues values = new ContentValues();

				do {
					final String timetableData = cursor.getString(timetableFieldIndex);
					final long id = cursor.getLong(idFieldIndex);
					final TripsResponse timetable = (TripsResponse) EnumLookup.INSTANCE.fromJson(TripsResponse.class, timetableData);

					values.put("hashCode", timetable.locationsHash());
					db.update("favorite_personaltimetable", values, "_id = ?", new String[]{Long.toString(id)});
				} while (cursor.moveToNext());
				db.setTransactionSuccessful();
			}
		} finally {

			db.endTransaction();
		}
	}

	public void delete(final TimetableHistoryEntry oEntry) {
		try {
			SQLiteDatabase db = getDatabase(true);
			// A positive sortOrder is taken as a stored row id; zero or a negative value falls
			// back to matching the locations hash.
			if (oEntry.sortOrder > 0) {
				db.delete("favorite_personaltimetable", "_id = ?", new String[]{Long.toString(oEntry.sortOrder)});
			} else {
				db.delete("favorite_personaltimetable", "hashCode = ?", new String[]{Long.toString(oEntry.getTimetable().locationsHash())});
			}
		} catch (Exception e) {
			ErrorReporter.logError("uy3", e);
		}
	}

	public TimetableHistoryEntry find(final TimetableHistoryEntry oEntry) {
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getDatabase(false);
			if (oEntry.sortOrder != 0) {
				cursor = db.query("favorite_personaltimetable",
					new String[]{"_id", "is_favorite", "personaltimetable"},
					"_id = ?", new String[]{Long.toString(oEntry.sortOrder)}, null, null, null
				);
			} else {
				cursor = db.query(
					"favorite_personaltimetable",
					new String[]{"_id", "is_favorite", "personaltimetable"},
					"hashCode = ?",
					new String[]{Integer.toString(oEntry.getTimetable().locationsHash())},
					null, null, null
				);
			}
			if (cursor.moveToFirst()) {
				final String timetableData = cursor
					.getString(cursor.getColumnIndex("personaltimetable"));

				final TripsResponse timetable = (TripsResponse) EnumLookup.INSTANCE.fromJson(TripsResponse.class, timetableData);
				if (timetable != null) {
					final boolean favorite = cursor.getInt(cursor
						.getColumnIndex("is_favorite")) == 1;
					return new TimetableHistoryEntry(timetable, favorite,
						cursor.getLong(cursor.getColumnIndex("_id")));
				}
			}
		} catch (Exception e) {
			ErrorReporter.logError("uy3", e);
		} finally {
			closeCursor(cursor);
		}

		return null;
	}

	public void save(final TimetableHistoryEntry oEntry, final boolean keepFavorite) {
		try {
			// With keepFavorite, an entry not marked favorite inherits the flag of a stored match,
			// so resaving it does not clear an existing favorite.
			if (keepFavorite && !oEntry.isFavorite()) {

				final TimetableHistoryEntry existingEntry = find(oEntry);
				if (existingEntry != null) {
					oEntry.setFavorite(existingEntry.isFavorite());
				}
			}
			oEntry.setLastUsed(new Date());
			final ContainerNode remeberedTimetable = oEntry.getTimetable();

			// Only the locations for the three directions in ContainerNode.DEFAULT_ORDER are
			// carried over from the entry into the TripsResponse that gets serialized.
			final TripsResponse rememberedTimetable = new TripsResponse();
			final int[] order = ContainerNode.DEFAULT_ORDER;
			for (int i = 0; i < 3; i++) {
				final int direction = order[i];
				rememberedTimetable.setLocation(remeberedTimetable.getLocation(direction), direction);
			}
			String timetablePayload = EnumLookup.INSTANCE.toJson(rememberedTimetable);

			final ContentValues values = new ContentValues();
			values.put("is_favorite", oEntry.isFavorite() ? 1 : 0);
			// Stored in whole seconds, so 5999 ms becomes 5.
			values.put("last_used", oEntry.getLastUsed().getTime() / 1000);
			values.put("hashCode", oEntry.getTimetable().locationsHash());
			values.put("personaltimetable", timetablePayload);
			// Deleting first replaces any earlier row for this entry, and the insert then assigns
			// a fresh _id.
			delete(oEntry);

			SQLiteDatabase db = getDatabase(true);
			oEntry.sortOrder = db.insert("favorite_personaltimetable", null, values);
		} catch (Exception e) {
			ErrorReporter.logError("uy3", e);
		}
	}

	public void migrateIfNeeded() {
		// If the migration throws, the finally block still closes the cursor but writeInfoValue is
		// skipped, so the migration runs again on the next call.
		if (readInfoValue("favorite_personaltimetable_hashver") != 1) {
			Cursor cursor = null;
			try {
				final SQLiteDatabase db = getDatabase(true);
				cursor = db.query("favorite_personaltimetable",
					new String[]{"_id", "personaltimetable"},
					null,
					null,
					null,
					null,
					null);
				migrateHashCodes(cursor, db);
			} finally {
				closeCursor(cursor);
			}
			writeInfoValue(1, "favorite_personaltimetable_hashver");
		}
	}
}
