/*
 * Maps rows of the GEO_POSITION table to GeoPosition objects as a ReadAndDropTable, whose
 * constructor receives the table name and its ten column names. onLoaded hands the list of rows it
 * is given to the repository's deleteAll.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class GeoPositionDao2 extends ReadAndDropTable<GeoPosition> {

   public GeoPositionDao2(TransactionRepository geoPositionRepository) {
      super(
              "GEO_POSITION",
              new String[] {
                      "RECORDING_ID",
                      "USER_ID",
                      "TIMESTAMP",
                      "LONGITUDE",
                      "LATITUDE",
                      "ALTITUDE",
                      "VELOCITY",
                      "ACCURACY",
                      "PROVIDER",
                      "UPLOADED"
              });
      Intrinsics.checkNotNullParameter(geoPositionRepository, "geoPositionRepository");
      this.repository = geoPositionRepository;
   }

   @Override
   public final ReadAndDropTable.ReadResult<GeoPosition> readRow(Cursor cursor, SQLiteDatabase database) {
      Instant timestamp;
      String userId;
      String recordingId;
      double latitude;
      double longitude;
      Float accuracy;
      Double altitude;
      Float velocity;
      String provider;
      boolean uploaded;

      // Columns are found by name, so getColumnIndexOrThrow throws IllegalArgumentException when
      // one is missing; the two nullable columns keep their index for the isNull checks.
      int altitudeIdx = cursor.getColumnIndexOrThrow("ALTITUDE");
      int providerIdx = cursor.getColumnIndexOrThrow("PROVIDER");

      userId = cursor.getString(cursor.getColumnIndexOrThrow("USER_ID"));
      recordingId = cursor.getString(cursor.getColumnIndexOrThrow("RECORDING_ID"));
      timestamp = java.time.Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("TIMESTAMP")));
      latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("LATITUDE"));
      longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("LONGITUDE"));
      // Negative accuracy counts as absent: a stored -1 becomes null, while 0 is kept as 0.0.
      accuracy = cursor.getFloat(cursor.getColumnIndexOrThrow("ACCURACY"));
      accuracy = accuracy >= 0.0f ? accuracy : null;
      // Only altitude and provider are tested for SQL NULL; the other numeric columns are read
      // directly.
      altitude = cursor.isNull(altitudeIdx) ? null : cursor.getDouble(altitudeIdx);
      // Velocity is read as a double, narrowed to float and, like accuracy, turned into null when
      // negative.
      velocity = (float)cursor.getDouble(cursor.getColumnIndexOrThrow("VELOCITY"));
      velocity = velocity >= 0.0f ? velocity : null;
      provider = cursor.isNull(providerIdx) ? null : cursor.getString(providerIdx);
      // Any non-zero UPLOADED value, such as 1 or 2, reads as true.
      uploaded = cursor.getShort(cursor.getColumnIndexOrThrow("UPLOADED")) != 0;

      // If getString yielded null for either id, checkNotNull throws NullPointerException and no
      // GeoPosition is built.
      Intrinsics.checkNotNull(userId);
      Intrinsics.checkNotNull(recordingId);
      Intrinsics.checkNotNull(timestamp);

      GeoPosition geoPosition =
              new GeoPosition(
                      0L,
                      userId,
                      recordingId,
                      timestamp,
                      latitude,
                      longitude,
                      altitude,
                      velocity,
                      accuracy,
                      provider,
                      uploaded);
      // Every row that is read successfully yields Found; this method returns no other ReadResult
      // variant.
      return new ReadAndDropTable.ReadResult.Found<>(geoPosition);
   }

   @Override
   public final void onLoaded(ArrayList rows) {
      repository.deleteAll(rows);
   }

   public final TransactionRepository repository;
}
