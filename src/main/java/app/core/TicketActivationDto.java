/*
 * kotlinx.serialization code for an object with one optional, nullable element.
 * Serializer.deserialize loops over element indices, records in a bit mask which were present, and
 * hands the value and mask to the mask constructor; serialize opens a structure and lets writeSelf
 * write the element. Companion.serializer returns the single Serializer instance.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The activations a ticket offers, as sent with its meta data. Only the return trip exists; it is
 * optional and null when the ticket has none.
 */
@Serializable
public final class TicketActivationDto {
    public static final Companion Companion = new Companion();
    private final TicketActivationItemDto returnTrip;

    /**
     * Deserialization constructor; bit 0 of seenFields tells whether return_trip was read.
     */
    public TicketActivationDto(int seenFields, TicketActivationItemDto returnTrip) {
        // When the bit is clear the passed value is ignored, so an absent return_trip and an
        // explicit null both end as null.
        if ((seenFields & 1) == 0) {
            this.returnTrip = null;
        } else {
            this.returnTrip = returnTrip;
        }
    }

    public static void writeSelf(TicketActivationDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // A null element is skipped unless the format asks to encode defaults, so with Json's
        // default settings an instance without a return trip encodes as {}.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.returnTrip != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, TicketActivationItemDto.TicketActivationItemDtoSerializer.INSTANCE, self.returnTrip);
        }
    }

    public final TicketActivationItemDto getReturnTrip() {
        return this.returnTrip;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketActivationDto)) {
            return false;
        }
        // Intrinsics.areEqual handles null, so two instances without a return trip are equal;
        // hashCode maps null to 0 to match.
        return Intrinsics.areEqual(this.returnTrip, ((TicketActivationDto) other).returnTrip);
    }

    @Override
    public int hashCode() {
        return this.returnTrip == null ? 0 : this.returnTrip.hashCode();
    }

    @Override
    public String toString() {
        return "TicketActivationDto(returnTrip=" + this.returnTrip + ")";
    }

    public static final class Serializer implements GeneratedSerializer<TicketActivationDto> {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The string is the serial name the format sees for this type, and the descriptor is
            // sized for one element.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.ticket.dto.TicketActivationDto", serializer, 1);
            // true marks return_trip as optional, so input without the key decodes instead of
            // failing with a missing-field error.
            serialDesc.addElement("return_trip", true);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // getNullable lets the element be JSON null as well as an object.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(TicketActivationItemDto.TicketActivationItemDtoSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, TicketActivationDto value) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public TicketActivationDto deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            TicketActivationItemDto returnTrip = null;
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop; 0 is return_trip; any
                // other index is not in the descriptor and throws UnknownFieldException.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        returnTrip = input.decodeNullableSerializableElement(serialDesc, 0, TicketActivationItemDto.TicketActivationItemDtoSerializer.INSTANCE, returnTrip);
                        // The bit is set even when the decoded value is null, so the constructor
                        // knows the key was present.
                        seenFields |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure runs after DECODE_DONE so the decoder finishes the object before the
            // instance is built.
            input.endStructure(serialDesc);
            return new TicketActivationDto(seenFields, returnTrip);
        }
    }

    public static final class Companion {
        public final KSerializer<TicketActivationDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
