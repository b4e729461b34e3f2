package app.core;

import androidx.room.ProvidedTypeConverter;
import androidx.room.TypeConverter;
import kotlinx.serialization.json.Json;

/**
 * Room type converter of the tariffSelection TEXT columns (tariff_selection, travel_permissions):
 * the selection is stored as JSON text, NULL stays null.
 */
@ProvidedTypeConverter
public final class CeViewModelHolder {
    public final Json json;

    public CeViewModelHolder(Json json) {
        this.json = json;
    }

    @TypeConverter
    public final TariffSelection toTariffSelection(String value) {
        if (value == null) {
            return null;
        }
        return json.decodeFromString(TariffSelection.Companion.serializer(), value);
    }

    @TypeConverter
    public final String fromTariffSelection(TariffSelection tariffSelection) {
        if (tariffSelection == null) {
            return null;
        }
        return json.encodeToString(TariffSelection.Companion.serializer(), tariffSelection);
    }
}
