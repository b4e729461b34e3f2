/*
 * Encodes a value as JSON into a JsonBufferWriter by streaming it through a StreamingJsonEncoder.
 * The Json configuration flag json.a.e picks a PrettyJsonWriter, otherwise a plain ValueWriter is
 * used.
 */
package app.core;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

public final class SerializationKt {
    public static final void encode(Json json, JsonBufferWriter jsonBufferWriter, SerializationStrategy serializer, Object data) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        // Encoding starts in the OBJ mode of nwa.
        nwa nodeType = nwa.OBJ;
        // Has one slot per nwa constant, so its size follows the enum automatically.
        JsonEncoder[] arrayOfTC = new JsonEncoder[nwa.values().length];
        ValueWriter valueWriter = json.a.e ? new PrettyJsonWriter(jsonBufferWriter, json) : new ValueWriter(jsonBufferWriter);
        new StreamingJsonEncoder(valueWriter, json, nodeType, arrayOfTC).j(serializer, data);
    }
}
