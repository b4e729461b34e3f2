/*
 * Holds one SerializationException, created once and shared as a constant.
 */
package app.core;

import kotlinx.serialization.SerializationException;

public interface SharedDefaults {
    public static final SerializationException shared = new SerializationException();
}
