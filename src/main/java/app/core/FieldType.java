/*
 * Lists field kinds with their default values: zero numbers, false, empty text or bytes, and null
 * for ENUM and MESSAGE.
 */
package app.core;

import java.io.Serializable;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING((Serializable) androidx.datastore.preferences.protobuf.ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);

    public Object defaultValue;

    FieldType(Serializable serializable) {
        this.defaultValue = serializable;
    }
}
