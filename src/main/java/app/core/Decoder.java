/*
 * Declares the read side of a serialization format. It decodes primitives, strings, enum indices
 * by descriptor, and nested or inline structures. It also reads a not-null mark and delegates
 * whole values to a DeserializationStrategy.
 */
package app.core;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;

public interface Decoder {
    /**
     * Opens a nested structure and returns a CompositeDecoder for reading its elements by index.
     */
    CompositeDecoder beginStructure(SerialDescriptor serialDescriptor);

    boolean decodeBoolean();

    byte decodeByte();

    char decodeChar();

    double decodeDouble();

    int decodeEnum(SerialDescriptor serialDescriptor);

    float decodeFloat();

    Decoder decodeInline(SerialDescriptor serialDescriptor);

    int decodeInt();

    long decodeLong();

    /**
     * Reads the marker that precedes a nullable value; its result tells the caller whether a value
     * follows.
     */
    boolean decodeNotNullMark();

    <T> T decodeSerializable(DeserializationStrategy<? extends T> deserializer);

    short decodeShort();

    String decodeString();

    void endStructure();
}
