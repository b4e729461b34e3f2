/*
 * Serialization contract that turns a typed value into a string and back, using a serializer and a
 * deserializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import com.google.gson.JsonDeserializer;

public interface Serializer2 extends ValueProvider5 {

    <T> String encodeValue(KSerializer<? super T> serializer, T data);

    <T> T decodeValue(JsonDeserializer<? extends T> deserializer, String messageWithName);
}
