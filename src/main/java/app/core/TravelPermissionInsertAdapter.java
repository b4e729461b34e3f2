/*
 * Writes TravelPermissionEntity objects into travel_permissions, converting each field with the
 * converters owned by the DAO. It binds exactly 15 parameters, in the same order as the column
 * list of the insert statement.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import de.rendavia.xixo.sdk.transportation.TravelClass;

import java.time.LocalDate;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

class TravelPermissionInsertAdapter extends EntityInsertionAdapter {
    public final TravelPermissionDaoImpl dao;

    public TravelPermissionInsertAdapter(TravelPermissionDaoImpl dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL when the bound id is 0, so new entities with id 0 get a
        // database-assigned key. An id of 42 is stored as 42. OR ABORT makes a duplicate key fail
        // the statement.
        return "INSERT OR ABORT INTO `travel_permissions` (`id`,`userId`,`firstName`,`lastName`,`dateOfBirth`,`qrCode`,`validFrom`,`validUntil`,`ticketId`,`conductorInformation`,`productDescription`,`travelClass`,`securityElement`,`tariffSelection`,`tsTicketTemplate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        TravelPermissionEntity permission = (TravelPermissionEntity) entity;
        // Parameter positions run from 1 to 15 and must stay aligned with the column list above.
        statement.bindLong(1, permission.travelPermissionId);
        statement.bindString(2, permission.userId);
        statement.bindString(3, permission.firstName);
        statement.bindString(4, permission.lastName);
        TravelPermissionDaoImpl dao = this.dao;
        IsoDateFormat dateConverter = dao.dateConverter;
        LocalDate dateOfBirth = permission.dateOfBirth;
        Intrinsics.checkNotNullParameter(dateOfBirth, "entityProperty");
        // The date of birth is written as ISO date text, which fetchRecords parses back with the
        // same formatter.
        String formattedDate = dateConverter.isoDateFormatter.format(dateOfBirth);
        Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
        statement.bindString(5, formattedDate);
        statement.bindString(6, permission.qrCode);
        dao.instantConverter.getClass();
        // A null timestamp from the converter becomes SQL NULL, although fetchRecords rejects NULL
        // in this column when it reads it.
        Long validFrom = InstantConverter.toTimestamp(permission.validFrom);
        if (validFrom == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, validFrom);
        }
        // validUntil follows the same null handling, and its stored number is what the
        // delete-expired statement compares against.
        Long validUntil = InstantConverter.toTimestamp(permission.validUntil);
        if (validUntil == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, validUntil);
        }
        statement.bindString(9, permission.ticketId);
        statement.bindString(10, permission.conductorInformation);
        statement.bindString(11, permission.productDescription);
        dao.travelClassConverter.getClass();
        TravelClass travelClass = permission.travelClass;
        Intrinsics.checkNotNullParameter(travelClass, "entityProperty");
        // The travel class is stored as its integer value, which fetchRecords maps back through
        // TravelClass.valueOf.
        statement.bindLong(12, travelClass.getValue());
        statement.bindString(13, permission.securityElement);
        CeViewModelHolder converter = TravelPermissionDaoImpl.getHolder(dao);
        TariffSelection tariffSelection = permission.tariffSelection;
        String tariffSelectionValue;
        // A present tariff selection is stored as JSON text from the converter's Json instance,
        // and an absent one is stored as NULL.
        if (tariffSelection != null) {
            Json json = converter.json;
            json.getSerializersModule();
            tariffSelectionValue = json.encodeToString(TariffSelection.Companion.serializer(), tariffSelection);
        } else {
            tariffSelectionValue = null;
        }
        if (tariffSelectionValue == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, tariffSelectionValue);
        }
        // The ticket template is optional and is stored as NULL when it is absent.
        String tsTicketTemplate = permission.tsTicketTemplate;
        if (tsTicketTemplate == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, tsTicketTemplate);
        }
    }
}
