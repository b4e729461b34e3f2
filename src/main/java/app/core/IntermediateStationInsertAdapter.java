/*
 * Tells Room how to insert one IntermediateStation: createQuery gives the ten-column INSERT, and
 * bind fills its parameters in column order from the entity. The nullable timestamp, parentId and
 * signalOrigin become SQL NULL when absent, and the DAO passed in supplies the converters.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

class IntermediateStationInsertAdapter extends EntityInsertionAdapter {
   public final StationDaoImpl stationDao;

   public IntermediateStationInsertAdapter(StationDaoImpl stationDao, RoomDatabase database) {
      super(database);
      this.stationDao = stationDao;
      Intrinsics.checkNotNullParameter(database, "database");
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      IntermediateStation station = (IntermediateStation)entity;
      statement.bindLong(1, station.id);
      statement.bindString(2, station.recordingId);
      StationDaoImpl dao = this.stationDao;
      // getClass only null-checks the DAO's converter field; toMillis itself is a static call.
      dao.__instantConverter.getClass();
      Long millis = InstantConverter.toMillis(station.timestamp);
      // A null conversion result is bound as NULL, because unboxing it into bindLong would throw.
      if (millis == null) {
         statement.bindNull(3);
      } else {
         statement.bindLong(3, millis);
      }

      String parentId = station.parentId;
      if (parentId == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, parentId);
      }

      statement.bindString(5, station.stationId);
      statement.bindString(6, station.name);
      statement.bindDouble(7, station.latitude);
      statement.bindDouble(8, station.longitude);
      dao.__signalOriginConverter.getClass();
      // The code comes straight from the SignalOrigin's code field; a null origin leaves the
      // column NULL.
      SignalOrigin signalOrigin = station.signalOrigin;
      Integer code;
      if (signalOrigin != null) {
         code = signalOrigin.code;
      } else {
         code = null;
      }

      if (code == null) {
         statement.bindNull(9);
      } else {
         statement.bindLong(9, code.intValue());
      }

      // SQLite has no boolean type, so the flag is stored as 1 or 0.
      statement.bindLong(10, (long)(station.uploaded ? 1 : 0));
   }

   @Override
   public final String createQuery() {
      // nullif turns a bound id of 0 into NULL, and OR ABORT makes a constraint conflict fail this
      // statement rather than replace a row.
      return "INSERT OR ABORT INTO `intermediate_stations` (`id`,`recordingId`,`timestamp`,`parentId`,`stationId`,`name`,`latitude`,`longitude`,`signalOrigin`,`isUploaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
   }
}
