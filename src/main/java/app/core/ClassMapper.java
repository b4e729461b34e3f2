/*
 * Pairs a Tink key class with a serialization class that is always KeyWrapper, whatever the
 * constructor receives.
 */
package app.core;

import com.google.crypto.tink.Key;

public abstract class ClassMapper<KeyT extends Key, SerializationT extends ReservedMarker> {

    public final Class<KeyT> keyClass;
    public final Class<SerializationT> serializationClass;

    public ClassMapper(Class<KeyT> cls) {
        this.keyClass = cls;
        this.serializationClass = (Class<SerializationT>) (Class) KeyWrapper.class;
    }
}
