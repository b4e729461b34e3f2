package app.core;

import androidx.room.TypeConverter;

/**
 * Stores a log level as its int value.
 */
public final class EnumConverter {

    @TypeConverter
    public final int toInt(LogLevel level) {
        return level.value;
    }

    @TypeConverter
    public final LogLevel fromInt(int value) {
        return LogLevel.Companion.fromInt(value);
    }
}
