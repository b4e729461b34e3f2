/*
 * Serialization error whose message names the element index; index 3 gives "An unknown field for
 * index 3".
 */
package app.core;

import kotlinx.serialization.SerializationException;

public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int i) {
        super("An unknown field for index " + i);
    }
}
