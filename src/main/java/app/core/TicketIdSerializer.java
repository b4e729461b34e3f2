/*
 * Serializes TicketIdDto either as a bare JSON string (PlainId) or as a structured value handled
 * by ComplexId's serializer. Decoding works only with a JsonDecoder, because the element is read
 * whole first to pick the subtype. getDescriptor builds a new element-less class descriptor on
 * every call.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElementKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;

public final class TicketIdSerializer implements KSerializer {
    public static final TicketIdSerializer INSTANCE = new TicketIdSerializer();

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return SerialDescriptorsKt.buildClassSerialDescriptor("de.rendavia.mobileservice.ticket.dto.TicketIdDto", new kotlinx.serialization.descriptors.SerialDescriptor[0], TicketIdDescriptorBuilder.INSTANCE);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonDecoder reader = (JsonDecoder) decoder;
        kotlinx.serialization.json.JsonElement config = reader.decodeJsonElement();
        // Values passing the primitive check become a PlainId, all others a ComplexId
        boolean plain;
        try {
            plain = JsonElementKt.getJsonPrimitive(config).isString();
        } catch (IllegalArgumentException unused) {
            plain = false;
        }
        if (plain) {
            return new TicketIdDto.PlainId(JsonElementKt.getJsonPrimitive(config).getContent());
        }
        // Uses the decoder's own Json instance, so its configuration also applies to the nested
        // decode.
        return (TicketIdDto) reader.getJson().decodeFromJsonElement(TicketIdDto.ComplexId.Companion.serializer(), config);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TicketIdDto ticketIdDto = (TicketIdDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(ticketIdDto, "value");
        if (ticketIdDto instanceof TicketIdDto.PlainId) {
            encoder.encodeString(((TicketIdDto.PlainId) ticketIdDto).getTicketId());
        } else if (ticketIdDto instanceof TicketIdDto.ComplexId) {
            encoder.encodeSerializableValue(TicketIdDto.ComplexId.Companion.serializer(), (TicketIdDto.ComplexId) ticketIdDto);
        }
    }
}
