/*
 * A ClassMapper from Tink's Key type to ReservedMarker, constructed for a given Class.
 */
package app.core;

import com.google.crypto.tink.Key;

public final class ReflectiveMapper extends ClassMapper<Key, ReservedMarker> {
    public ReflectiveMapper(Class cls) {
        super(cls);
    }
}
