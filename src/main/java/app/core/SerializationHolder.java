/*
 * Base class that pairs a ByteArrayWrapper with the serialization class ProtoSerialization.
 */
package app.core;

public abstract class SerializationHolder<SerializationT extends ReservedMarker> {
    public final ByteArrayWrapper provider;
    public final Class<SerializationT> serializationClass;

    public SerializationHolder(ByteArrayWrapper byteArrayWrapper) {
        this.provider = byteArrayWrapper;
        // The class is fixed whatever SerializationT is, and the unchecked cast does no runtime
        // check.
        this.serializationClass = (Class<SerializationT>) (Class) ProtoSerialization.class;
    }

    public SerializationHolder() {
        throw null;
    }
}
