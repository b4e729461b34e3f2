/*
 * Runs a prepared Room query and maps every row to a TravelPermissionEntity. Column positions are
 * looked up once by name. Each row is then read and converted through the DAO's converters for the
 * date of birth, the two instants, the travel class number and the tariff selection string. The
 * cursor is closed in every case. The query object is released only when this callable is
 * finalized, so call() may run more than once before that.
 */
package app.core;

import de.rendavia.xixo.sdk.transportation.TravelClass;

import android.database.Cursor;

import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.TemporalQuery;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlin.jvm.internal.Intrinsics;

class TicketQueryCallable5 implements Callable<List<TravelPermissionEntity>> {
   public final TravelPermissionDaoImpl owner;
   public final RoomSQLiteQuery dateSource;

   public TicketQueryCallable5(TravelPermissionDaoImpl owner, RoomSQLiteQuery dateSource) {
      this.owner = owner;
      this.dateSource = dateSource;
   }

   @Override
   public final List<TravelPermissionEntity> call() {
      TravelPermissionDaoImpl owner = this.owner;
      RoomDatabase db = owner.db;
      InstantConverter instantConverter = owner.instantConverter;
      // The cursor must be closed on every path, hence the try/finally around all of the reading.
      Cursor cursor = DBUtil.query(db, this.dateSource, false);

      ArrayList<TravelPermissionEntity> result;
      try {
         // Each lookup throws if the column is absent from the result, so a query that does not
         // select every column fails before any row is read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
         int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
         int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
         int dateOfBirthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateOfBirth");
         int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
         int validFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validFrom");
         int validUntilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validUntil");
         int ticketIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketId");
         int conductorInformationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conductorInformation");
         int productDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productDescription");
         int travelClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "travelClass");
         int securityElementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "securityElement");
         int tariffSelectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tariffSelection");
         int ticketTemplateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tsTicketTemplate");
         // The list is presized to the row count.
         ArrayList<TravelPermissionEntity> list = new ArrayList<>(cursor.getCount());

         // moveToNext starts before the first row, so an empty result gives an empty list.
         while(cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            String userId = cursor.getString(userIdIndex);
            String firstName = cursor.getString(firstNameIndex);
            String lastName = cursor.getString(lastNameIndex);
            String dateOfBirthValue = cursor.getString(dateOfBirthIndex);
            IsoDateFormat dateConverter = owner.dateConverter;
            dateConverter.getClass();
            // dateOfBirth is required; a null column value fails this check.
            Intrinsics.checkNotNullParameter(dateOfBirthValue, "databaseValue");
            TemporalQuery<LocalDate> query = LocalDate::from;
            // The formatter parses the text and LocalDate::from builds the date from it; text the
            // formatter rejects throws from parse.
            Object parsed = dateConverter.isoDateFormatter.parse(dateOfBirthValue, query);
            Intrinsics.checkNotNullExpressionValue(parsed, "parse(...)");
            LocalDate dateOfBirth = (LocalDate)parsed;
            String qrCode = cursor.getString(qrCodeIndex);
            Long validFromValue;
            // A SQL NULL is kept as a null Long instead of being read as a number.
            if (cursor.isNull(validFromIndex)) {
               validFromValue = null;
            } else {
               validFromValue = cursor.getLong(validFromIndex);
            }

            instantConverter.getClass();
            Instant validFrom = InstantConverter.toInstant(validFromValue);
            // validFrom and validUntil are required; a null converted instant aborts the whole
            // query with IllegalStateException.
            if (validFrom == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            }

            Long validUntilValue;
            if (cursor.isNull(validUntilIndex)) {
               validUntilValue = null;
            } else {
               validUntilValue = cursor.getLong(validUntilIndex);
            }

            Instant validUntil = InstantConverter.toInstant(validUntilValue);
            if (validUntil == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            }

            String ticketId = cursor.getString(ticketIdIndex);
            String conductorInformation = cursor.getString(conductorInformationIndex);
            String productDescription = cursor.getString(productDescriptionIndex);
            int travelClassValue = cursor.getInt(travelClassIndex);
            owner.travelClassConverter.getClass();
            TravelClass.Companion.getClass();
            // The stored integer is mapped to a TravelClass by TravelClass.Companion.valueOf.
            TravelClass travelClass = TravelClass.Companion.valueOf(travelClassValue);
            String securityElement = cursor.getString(securityElementIndex);
            String tariffSelectionValue;
            // tariffSelection may be null, and a null value is passed on to the converter as null.
            if (cursor.isNull(tariffSelectionIndex)) {
               tariffSelectionValue = null;
            } else {
               tariffSelectionValue = cursor.getString(tariffSelectionIndex);
            }

            TariffSelection tariffSelection = TravelPermissionDaoImpl.getHolder(owner).toTariffSelection(tariffSelectionValue);
            // ticketTemplate stays null when the column is NULL.
            String ticketTemplate = cursor.isNull(ticketTemplateIndex) ? null : cursor.getString(ticketTemplateIndex);

            list.add(new TravelPermissionEntity(id, userId, firstName, lastName, dateOfBirth, qrCode, validFrom, validUntil, ticketId, conductorInformation, productDescription, travelClass, securityElement, tariffSelection, ticketTemplate));
         }

         result = list;
      } finally {
         cursor.close();
      }

      return result;
   }

   /**
    * Releasing the RoomSQLiteQuery here instead of in call() keeps the same query object usable
    * across calls until this callable is collected.
    */
   @Override
   public final void finalize() {
      this.dateSource.release();
   }
}
