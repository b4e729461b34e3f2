/*
 * Turns text into a UUID and passes null through; malformed text makes UUID.fromString throw
 * IllegalArgumentException.
 */
package app.core;

import java.util.UUID;

public final class UuidConverter {
    public static UUID toUuid(String value) {
        return value == null ? null : UUID.fromString(value);
    }
}
