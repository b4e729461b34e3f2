/*
 * Reads rows of the TRAVEL_PERMISSION_ENTITY table, whose seventeen columns are given to
 * ReadAndDropTable, into TravelPermissionEntity objects. readRow converts one cursor row, and
 * onLoaded passes the list it receives to dao.storeRecords.
 */
package app.core;

import de.rendavia.xixo.sdk.transportation.TravelClass;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TravelPermissionTable extends ReadAndDropTable<TravelPermissionEntity> {
   public final ReadinessService dao;

   public TravelPermissionTable(ReadinessService travelPermissionDao) {
      super("TRAVEL_PERMISSION_ENTITY", new String[]{"USER_ID", "TRAVEL_MODE", "FIRST_NAME", "LAST_NAME", "DATE_OF_BIRTH", "QR_CODE", "VALID_UNTIL", "VALID_FROM", "TICKET_ID", "CONDUCTOR_INFORMATION", "PRODUCT_DESCRIPTION", "TRAVEL_CLASS", "HALF_FARE", "ADULTS", "CHILDREN", "BIKES", "SECURITY_ELEMENT"});
      Intrinsics.checkNotNullParameter(travelPermissionDao, "travelPermissionDao");
      String tableName = "TRAVEL_PERMISSION_ENTITY";
      String userIdColumn = "USER_ID";
      String travelModeColumn = "TRAVEL_MODE";
      String firstNameColumn = "FIRST_NAME";
      String lastNameColumn = "LAST_NAME";
      String dateOfBirthColumn = "DATE_OF_BIRTH";
      String qrCodeColumn = "QR_CODE";
      String validUntilColumn = "VALID_UNTIL";
      String validFromColumn = "VALID_FROM";
      this.dao = travelPermissionDao;
   }

   @Override
   public final ReadAndDropTable.ReadResult<TravelPermissionEntity> readRow(Cursor cursor, SQLiteDatabase database) {
      String userId = HtmlTemplates.getStringColumn(cursor, "USER_ID", "getString(...)");
      String firstName = HtmlTemplates.getStringColumn(cursor, "FIRST_NAME", "getString(...)");
      String lastName = HtmlTemplates.getStringColumn(cursor, "LAST_NAME", "getString(...)");
      // DATE_OF_BIRTH must be an ISO-8601 date such as 1990-04-12, or LocalDate.parse throws
      // DateTimeParseException. getColumnIndexOrThrow throws when a column is absent.
      LocalDate dateOfBirth = LocalDate.parse(cursor.getString(cursor.getColumnIndexOrThrow("DATE_OF_BIRTH")));
      Intrinsics.checkNotNullExpressionValue(dateOfBirth, "parse(...)");
      String qrCode = HtmlTemplates.getStringColumn(cursor, "QR_CODE", "getString(...)");
      // VALID_FROM and VALID_UNTIL hold epoch milliseconds. For example, 86400000 becomes
      // 1970-01-02T00:00:00Z.
      Instant validFrom = Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("VALID_FROM")));
      Intrinsics.checkNotNullExpressionValue(validFrom, "ofEpochMilli(...)");
      Instant validUntil = Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("VALID_UNTIL")));
      Intrinsics.checkNotNullExpressionValue(validUntil, "ofEpochMilli(...)");
      String ticketId = HtmlTemplates.getStringColumn(cursor, "TICKET_ID", "getString(...)");
      String conductorInformation = HtmlTemplates.getStringColumn(cursor, "CONDUCTOR_INFORMATION", "getString(...)");
      String productDescription = HtmlTemplates.getStringColumn(cursor, "PRODUCT_DESCRIPTION", "getString(...)");
      TravelClass.Companion companion = TravelClass.Companion;
      int travelClassId = cursor.getInt(cursor.getColumnIndexOrThrow("TRAVEL_CLASS"));
      companion.getClass();
      // The stored integer becomes a TravelClass through TravelClass.Companion.valueOf.
      TravelClass travelClass = TravelClass.Companion.valueOf(travelClassId);
      String securityElement = HtmlTemplates.getStringColumn(cursor, "SECURITY_ELEMENT", "getString(...)");
      // The tariff selection is built from an empty map. TRAVEL_MODE, HALF_FARE, ADULTS, CHILDREN
      // and BIKES are listed as columns but are not read here.
      TariffSelection tariffSelection = new TariffSelection(MapsKt.emptyMap());
      // The first argument is 0L and the last is null, and neither comes from the row.
      TravelPermissionEntity entity = new TravelPermissionEntity(0L, userId, firstName, lastName, dateOfBirth, qrCode, validFrom, validUntil, ticketId, conductorInformation, productDescription, travelClass, securityElement, tariffSelection, null);
      // Every row that converts is returned as Found, and a conversion failure comes out of
      // readRow as an exception instead.
      return new ReadAndDropTable.ReadResult.Found<>(entity);
   }

   @Override
   public final void onLoaded(ArrayList items) {
      // Passes the whole list to storeRecords in one call.
      this.dao.storeRecords(items);
   }
}
