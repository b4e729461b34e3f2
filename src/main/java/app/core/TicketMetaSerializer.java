/*
 * Stores a TicketMetaDto as a JSON string nested inside the surrounding JSON. serialize encodes
 * the DTO with the current Json instance and writes the text as a string value, and deserialize
 * parses that string back with the same Json. Both directions cast to the Json encoder or decoder,
 * so other formats fail with ClassCastException.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonElementKt;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;

public final class TicketMetaSerializer implements KSerializer {
    public static final TicketMetaSerializer INSTANCE = new TicketMetaSerializer();

    @Override
    public final SerialDescriptor getDescriptor() {
        // Builds a new descriptor on each call, named after the DTO and with no elements.
        return SerialDescriptorsKt.buildClassSerialDescriptor("de.rendavia.mobileservice.ticket.dto.TicketMetaDto", new SerialDescriptor[0], TicketMetaDescriptorBuilder.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonDecoder jsonDecoder = (JsonDecoder) decoder;
        // The element must be a JSON primitive; getJsonPrimitive throws for an object or array, so
        // an unquoted nested object is rejected.
        String content = JsonElementKt.getJsonPrimitive(jsonDecoder.decodeJsonElement()).getContent();
        Json json = jsonDecoder.getJson();
        return json.decodeFromString(TicketMetaDto.Companion.serializer(), content);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TicketMetaDto ticket = (TicketMetaDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(ticket, "value");
        Json json = ((JsonEncoder) encoder).getJson();
        json.getSerializersModule();
        encoder.encodeString(json.encodeToString(TicketMetaDto.Companion.serializer(), ticket));
    }
}
