/*
 * Describes element-wise decoding of a structured value against a kotlinx SerialDescriptor.
 * Primitives, strings, inline values and nested serializable values are each read by their element
 * index in the descriptor. decodeElementIndex chooses which element to read next, endStructure
 * closes the structure for a descriptor, and getSerializersModule exposes the module used to look
 * up serializers.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import com.google.gson.JsonDeserializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public interface ElementDecoder {
    int decodeIntElement(SerialDescriptor descriptor, int index);

    /**
     * Callers use the returned index as the index argument of the typed decode call that follows.
     */
    int decodeElementIndex(SerialDescriptor descriptor);

    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    byte decodeByteElement(SerialDescriptor descriptor, int index);

    char decodeCharElement(SerialDescriptor descriptor, int index);

    double decodeDoubleElement(SerialDescriptor descriptor, int index);

    float decodeFloatElement(SerialDescriptor descriptor, int index);

    long decodeLongElement(SerialDescriptor descriptor, int index);

    short decodeShortElement(SerialDescriptor descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    kotlinx.serialization.modules.SerializersModule getSerializersModule();

    Decoder decodeInlineElement(SerialDescriptor descriptor, int index);

    /**
     * Takes the deserializer for the nested element along with any previously decoded value for
     * that index.
     */
    Object decodeSerializableElement(PluginGeneratedSerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

    void endStructure(SerialDescriptor sd);

    void prepare();

    <T> T decodeNullableSerializableElement(SerialDescriptor descriptor, int index, JsonDeserializer<? extends T> deserializer, T previousValue);
}
