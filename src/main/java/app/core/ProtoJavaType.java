/*
 * Enumerates Java value kinds, each paired with a default value: zero of the matching numeric
 * type, false, an empty string, ByteString.EMPTY, and null for ENUM and MESSAGE.
 */
package app.core;

import java.io.Serializable;
import androidx.datastore.preferences.protobuf.ByteString;

public enum ProtoJavaType {
    INT(Integer.valueOf(0)),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);

    public Object defaultValue;

    ProtoJavaType(Serializable obj) {
        this.defaultValue = obj;
    }
}
