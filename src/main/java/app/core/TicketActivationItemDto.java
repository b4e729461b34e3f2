/*
 * Immutable DTO for kotlinx.serialization with three required elements: button text, a duration
 * and a nullable end time. The nested serializer writes them in index order through write$Self.
 * When decoding, it sets one bit per element seen and passes that mask to the four-argument
 * constructor, which throws when any bit is missing. equals, hashCode and toString cover all three
 * fields.
 */
package app.core;

import java.time.LocalDateTime;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

@Serializable
public final class TicketActivationItemDto {
    /**
     * Serialized under the element name "button_text", not the field name.
     */
    private final String buttonText;
    private final long duration;
    /**
     * May be null, yet the element must still be present in the input.
     */
    private final LocalDateTime maxValidityEnd;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<TicketActivationItemDto> serializer() {
            // Always returns the single INSTANCE, so all callers share one descriptor.
            return TicketActivationItemDtoSerializer.INSTANCE;
        }
    }

    public TicketActivationItemDto(int i, String str, long j, @Serializable(with = LocalDateTimeSerializer.class) LocalDateTime localDateTime) {
        // i is the seen-element mask, with bit 1 for button_text, 2 for duration and 4 for
        // maxValidityEnd. With i = 5 duration was absent: 5 & 7 is 5, not 7, so
        // throwMissingFieldException reports it.
        if (7 != (i & 7)) {
            TicketActivationItemDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 7, TicketActivationItemDtoSerializer.descriptor);
            // If PluginExceptionsKt.throwMissingFieldException returns, throw null still raises NullPointerException, so no object is
            // built with a missing field.
            throw null;
        }
        this.buttonText = str;
        this.duration = j;
        this.maxValidityEnd = localDateTime;
    }

    public static final void write$Self(TicketActivationItemDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.buttonText);
        output.encodeLongElement(serialDesc, 1, self.duration);
        // Elements go out in index order 0, 1, 2, matching the descriptor, and the end time is
        // written as a nullable element.
        output.encodeNullableSerializableElement(serialDesc, 2, LocalDateTimeSerializer.INSTANCE, self.maxValidityEnd);
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final LocalDateTime getMaxValidityEnd() {
        return this.maxValidityEnd;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketActivationItemDto)) {
            return false;
        }
        TicketActivationItemDto ticketActivationItemDto = (TicketActivationItemDto) obj;
        // Intrinsics.areEqual is null-safe, so two DTOs that both lack an end time are equal when
        // the other two fields match.
        if (!Intrinsics.areEqual(this.buttonText, ticketActivationItemDto.buttonText) || this.duration != ticketActivationItemDto.duration || !Intrinsics.areEqual(this.maxValidityEnd, ticketActivationItemDto.maxValidityEnd)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31 fold: buttonText "A" (hash 65) with duration 5 gives (65*31+5)*31 = 62620,
        // plus 0 when maxValidityEnd is null.
        int outline172 = (this.buttonText.hashCode() * 31 + Long.hashCode(this.duration)) * 31;
        LocalDateTime localDateTime = this.maxValidityEnd;
        return outline172 + (localDateTime == null ? 0 : localDateTime.hashCode());
    }

    @Override
    public String toString() {
        return "TicketActivationItemDto(buttonText=" + this.buttonText + ", duration=" + this.duration + ", maxValidityEnd=" + this.maxValidityEnd + ')';
    }

    public static final class TicketActivationItemDtoSerializer implements GeneratedSerializer {
        public static final TicketActivationItemDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            TicketActivationItemDtoSerializer ticketActivationItemDtoSerializer = new TicketActivationItemDtoSerializer();
            INSTANCE = ticketActivationItemDtoSerializer;
            // Three elements, each added with false as the second argument, so none is optional
            // and the constructor mask must reach 7.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.ticket.dto.TicketActivationItemDto", ticketActivationItemDtoSerializer, 3);
            serialDesc.addElement("button_text", false);
            serialDesc.addElement("duration", false);
            serialDesc.addElement("maxValidityEnd", false);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializer order must match element indices 0 to 2; the third is wrapped with
            // getNullable because maxValidityEnd can be null.
            KSerializer<?>[] active = new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LocalDateTimeSerializer.INSTANCE)};
            return active;
        }

        @Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            TicketActivationItemDto value = (TicketActivationItemDto) obj;
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // write$Self must run between beginStructure and endStructure on the same descriptor.
            CompositeEncoder b = encoder.beginStructure(serialDesc);
            write$Self(value, b, serialDesc);
            b.endStructure(serialDesc);
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
            compositeDecoder.decodeSequentially();
            String buttonText = null;
            LocalDateTime maxValidityEnd = null;
            // Defaults for absent elements; their mask bits stay unset, so the constructor rejects
            // the object instead of keeping these values.
            long j = 0L;
            int i2 = 0;
            boolean decoding = true;
            while (decoding) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDesc);
                switch (decodeElementIndex) {
                    // -1 is the decoder's signal that no elements are left.
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        buttonText = compositeDecoder.decodeStringElement(serialDesc, 0);
                        i2 |= 1;
                        break;
                    case 1:
                        j = compositeDecoder.decodeLongElement(serialDesc, 1);
                        i2 |= 2;
                        break;

                    case 2:
                        // A repeated element overwrites the earlier value and sets the same bit
                        // again; the previous end time is passed in as the old value.
                        maxValidityEnd = compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, LocalDateTimeSerializer.INSTANCE, maxValidityEnd);
                        i2 |= 4;
                        break;
                    default:
                        // Indices outside 0 to 2 abort decoding with UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            compositeDecoder.endStructure(serialDesc);
            return new TicketActivationItemDto(i2, buttonText, j, maxValidityEnd);
        }
    }
}
