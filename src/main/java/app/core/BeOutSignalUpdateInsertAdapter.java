/*
 * Binds a BeOutSignalUpdate to an insert statement for the beout_signal_update table. It turns
 * instants into nullable longs, the update type into its storage string, the probability map into
 * JSON and the flag into an integer. The owning DAO supplies both the enum mapping and the JSON
 * converter.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

class BeOutSignalUpdateInsertAdapter extends EntityInsertionAdapter  {

	public final BeoutSignalUpdateDao dao;

	public BeOutSignalUpdateInsertAdapter(BeoutSignalUpdateDao dao, RoomDatabase database) {
		super(database);
		Intrinsics.checkNotNullParameter(database, "database");
		this.dao = dao;
	}

	@Override
	public String createQuery() {
		// nullif(?, 0) makes an id of 0 insert NULL, and OR ABORT fails the statement on a
		// constraint conflict.
		return "INSERT OR ABORT INTO `beout_signal_update` (`id`,`userId`,`recordingId`,`updateType`,`intervalStart`,`intervalEnd`,`signal`,`signalChange`,`projectedBeOut`,`detectorProbabilities`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object value) {
		BeOutSignalUpdate entity = (BeOutSignalUpdate) value;
			// Placeholder positions are 1-based and must follow the column order in createQuery.
			statement.bindLong(1, entity.id);
			statement.bindString(2, entity.userId);
			statement.bindString(3, entity.recordingId);
		statement.bindString(4, BeoutSignalUpdateDao.toStorageString(entity.updateType));
			dao.timeConverter.getClass();
		Long intervalStartLong = InstantConverter.fromInstant(entity.intervalStart);
			// A null instant is bound as SQL NULL rather than as a number.
			if (intervalStartLong == null) {
				statement.bindNull(5);
			} else {
				statement.bindLong(5, intervalStartLong);
			}
		Long intervalEndLong = InstantConverter.fromInstant(entity.intervalEnd);
			if (intervalEndLong == null) {
				statement.bindNull(6);
			} else {
				statement.bindLong(6, intervalEndLong);
			}
			statement.bindLong(7, entity.signal);
			statement.bindLong(8, entity.signalChange);
		Long projectedBeOutLong = InstantConverter.fromInstant(entity.projectedBeOut);
			if (projectedBeOutLong == null) {
				statement.bindNull(9);
			} else {
				statement.bindLong(9, projectedBeOutLong);
			}
		DetectorProbabilitiesConverter converter = dao.getPropertyConverter();
		converter.getClass();
		// The map is written as a JSON object of string keys to doubles.
		String propJson = converter.json.encodeToString(new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, DoubleSerializer.INSTANCE), entity.detectorProbabilities);
		statement.bindString(10, propJson);
			// true is stored as 1 and false as 0.
			statement.bindLong(11, (long) (entity.uploaded ? 1 : 0));
	}
}
