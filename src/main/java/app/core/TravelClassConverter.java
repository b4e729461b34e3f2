/*
 * Room converters between TravelClass and an int: toCode stores getValue(), and fromCode looks the
 * int up through the companion's valueOf.
 */
package app.core;

import de.rendavia.xixo.sdk.transportation.TravelClass;

import androidx.room.TypeConverter;

/**
 * Stores a travel class as its number.
 */
public final class TravelClassConverter {

    @TypeConverter
    public final int toCode(TravelClass travelClass) {
        return travelClass.getValue();
    }

    @TypeConverter
    public final TravelClass fromCode(int code) {
        return TravelClass.Companion.valueOf(code);
    }
}
