package app.core;

/**
 * Level of an event log entry. The value is its syslog severity, which is what the log table
 * stores.
 */
public enum LogLevel {
    ERROR(3),
    WARNING(4),
    NOTICE(5),
    INFO(6),
    DEBUG(7);

    public static final Companion Companion = new Companion();
    public final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public static final class Companion {
        /** The level stored as the given value. */
        public final LogLevel fromInt(int value) {
            for (LogLevel level : values()) {
                if (level.value == value) {
                    return level;
                }
            }
            throw new IllegalArgumentException("Unknown log level " + value);
        }
    }
}
