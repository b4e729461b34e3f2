/*
 * Binds a TariffSelectionRecord to the seven placeholders of an INSERT OR REPLACE into
 * tariff_selection, so a conflicting row is replaced. The count columns are bound as longs,
 * travelClass becomes its getValue() number, creationTime goes through InstantConverter, and
 * tariffSelection is encoded as JSON with the Json instance of the DAO's CeViewModelHolder.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import de.rendavia.xixo.sdk.transportation.TravelClass;

import androidx.room.RoomDatabase;
import kotlinx.serialization.json.Json;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

class TariffSelectionInsertionAdapter extends EntityInsertionAdapter<TariffSelectionRecord> {
    public final TariffSelectionDaoImpl daoImpl;

    public TariffSelectionInsertionAdapter(final TariffSelectionDaoImpl tariffSelectionDaoImpl,
                                           final RoomDatabase database) {
        super(database);
        this.daoImpl = tariffSelectionDaoImpl;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `tariff_selection` (`userId`,`adults`,`children`,`bicycles`,`travelClass`,`creationTime`,`tariffSelection`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final TariffSelectionRecord entity) {
        // Placeholder positions 1 to 7 must follow the column order in createQuery.
        statement.bindString(1, entity.userId);
        statement.bindLong(2, entity.adults);
        statement.bindLong(3, entity.children);
        statement.bindLong(4, entity.bicycles);
        daoImpl.travelClassConverter.getClass();
        TravelClass entityProperty= entity.travelClass;
        // Throws when travelClass is null, so the record is rejected before a number is bound.
        Intrinsics.checkNotNullParameter(entityProperty, "entityProperty");
        statement.bindLong(5, entityProperty.getValue());
        daoImpl.instantConverter.getClass();
        final Long _tmp = InstantConverter.fromInstant(entity.creationTime);
        // A null from InstantConverter stores SQL NULL in creationTime.
        if (_tmp == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, _tmp);
        }
        final String _tmp_1;
        CeViewModelHolder converter = daoImpl.getConverters();
        TariffSelection entityProperty_1 = entity.tariffSelection;
        // A null tariffSelection skips encoding and stores NULL. Any other value is serialized
        // with TariffSelection's serializer, and findByUserId reads it back through
        // getConverters().toTariffSelection.
        if (entityProperty_1 == null) {
            converter.getClass();
            _tmp_1 = null;
        } else {
            Json json = converter.json;
            json.getSerializersModule();
            _tmp_1 = json.encodeToString(
                    TariffSelection.Companion.serializer(),
                    entityProperty_1);
        }
        if (_tmp_1 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, _tmp_1);
        }
    }
}
