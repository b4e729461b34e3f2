package de.rendavia.mticket.peer;

/**
 * Helpers for building SQL statements.
 */
public final class SQLiteUtils {

    private SQLiteUtils() {
    }

    /**
     * Appends count comma separated placeholders, e.g. "?, ?, ?" for 3, for use inside "IN (...)".
     */
    public static void appendPlaceholderList(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append('?');
        }
    }
}
