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
    public final kotlinx.serialization.descriptors.SerialDescriptor a() {
        // Builds the descriptor under this serial name with no element descriptors.
        return SerialDescriptorsKt.buildClassSerialDescriptor("de.rendavia.mobileservice.ticket.dto.TicketIdDto", new kotlinx.serialization.descriptors.SerialDescriptor[0], TicketIdDescriptorBuilder.INSTANCE);
    }

    @Override
    public final Object b(kotlinx.serialization.encoding.Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonDecoder reader = (JsonDecoder) decoder;
        kotlinx.serialization.json.JsonElement config = reader.t();
        // Values passing the primitive check become a PlainId, all others a ComplexId
        boolean plain;
        // An IllegalArgumentException from the check counts as not plain.
        try {
            plain = JsonElementKt.getJsonPrimitive(config).k();
        } catch (IllegalArgumentException unused) {
            plain = false;
        }
        if (plain) {
            // The element is read again here to get its value.
            return new TicketIdDto.PlainId(JsonElementKt.getJsonPrimitive(config).i());
        }
        return (TicketIdDto) reader.d().f(TicketIdDto.ComplexId.Companion.serializer(), config);
    }

    @Override
    public final void e(Encoder encoder, Object obj) {
        TicketIdDto ticketIdDto = (TicketIdDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(ticketIdDto, "value");
        // A value that is neither PlainId nor ComplexId writes nothing.
        if (ticketIdDto instanceof TicketIdDto.PlainId) {
            encoder.E(((TicketIdDto.PlainId) ticketIdDto).getTicketId());
        } else if (ticketIdDto instanceof TicketIdDto.ComplexId) {
            encoder.j(TicketIdDto.ComplexId.Companion.serializer(), ticketIdDto);
        }
    }
}
