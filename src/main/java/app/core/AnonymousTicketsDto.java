/*
 * Holds a ticket id and a customer code as an immutable pair and serializes it with
 * kotlinx.serialization under the element names ticket_id and customer_code. The nested serializer
 * owns one shared descriptor built in its static block. serialize opens a structure and lets
 * writeSelf emit both strings by element index. deserialize reads elements in whatever order the
 * decoder yields them, records which were seen in a bitmask, and hands that mask to the
 * mask-checking constructor. The companion only exposes the serializer singleton.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@WithSerializer
public final class AnonymousTicketsDto {
    public final static AnonymousTicketsDtoCompanion Companion = new AnonymousTicketsDtoCompanion();
    private final String ticketId;
    private final String customerCode;

    public AnonymousTicketsDto(String ticketId, String customerCode) {
        this.ticketId = ticketId;
        this.customerCode = customerCode;
    }

    /**
     * Used by deserialize: bit 0 of i marks ticketId as read and bit 1 marks customerCode, and
     * both are required. For example, i = 1 gives 1 & 3 = 1, not 3, so throwMissingFieldException
     * reports the missing customer_code element instead of a half-filled object being built.
     */
    public AnonymousTicketsDto(int i, String ticketId, String customerCode) {
        if (3 != (i & 3)) {
            AnonymousTicketsDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 3, AnonymousTicketsDtoSerializer.descriptor);
            throw null;
        }
        this.ticketId = ticketId;
        this.customerCode = customerCode;
    }

    public static final void writeSelf(AnonymousTicketsDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor descriptor) {
        // Indices 0 and 1 must match the order of the addElement calls in the serializer's
        // descriptor.
        output.encodeStringElement(descriptor, 0, self.ticketId);
        output.encodeStringElement(descriptor, 1, self.customerCode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnonymousTicketsDto)) {
            return false;
        }
        AnonymousTicketsDto other = (AnonymousTicketsDto) obj;
        // Intrinsics.areEqual compares null-safely, so two null ids count as equal.
        if (!Intrinsics.areEqual(this.ticketId, other.ticketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerCode, other.customerCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ticketId.hashCode() * 31 + customerCode.hashCode(), which agrees
        // with equals comparing the same two fields.
        int hc = this.ticketId.hashCode() * 31;
        return this.customerCode.hashCode() + hc;
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.create("AnonymousTicketsDto(ticketId=", this.ticketId, ", customerCode=", this.customerCode, ")").toString();
    }

    public static final class AnonymousTicketsDtoCompanion {
        public final KSerializer<AnonymousTicketsDto> serializer() {
            return AnonymousTicketsDtoSerializer.INSTANCE;
        }
    }

    public static final class AnonymousTicketsDtoSerializer implements GeneratedSerializer {
        public final static AnonymousTicketsDtoSerializer INSTANCE = new AnonymousTicketsDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;
        static {
            // The final 2 is the element count and must match the two addElement calls. false
            // marks each element as not optional, which is why the mask constructor demands both
            // bits.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.sync.dto.AnonymousTicketsDto", INSTANCE, 2);
            serialDescriptor.addElement("ticket_id", false);
            serialDescriptor.addElement("customer_code", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor = AnonymousTicketsDtoSerializer.descriptor;
            CompositeDecoder joinedModeInfo = decoder.beginStructure(descriptor);
            joinedModeInfo.decodeSequentially();
            int index = 0;
            boolean flag = true;
            int value = 0;
            String customer = null;
            String ticketId = null;
            while (flag) {
                // decodeElementIndex yields -1 when the structure is exhausted. Any index other
                // than 0 or 1 throws UnknownFieldException. A repeated element just overwrites the
                // earlier value, and its bit is already set.
                index = joinedModeInfo.decodeElementIndex(descriptor);
                if (index == -1) {
                    flag = false;
                } else if (index == 0) {
                    ticketId = joinedModeInfo.decodeStringElement(descriptor, 0);
                    value |= 1;
                } else if (index == 1) {
                    customer = joinedModeInfo.decodeStringElement(descriptor, 1);
                    value |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            joinedModeInfo.endStructure(descriptor);
            return new AnonymousTicketsDto(value, ticketId, customer);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return EmptyArrays.emptyItems;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Serializer order matches the element indices: index 0 is ticketId and index 1 is
            // customerCode, both plain strings.
            return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE };
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            AnonymousTicketsDto value = (AnonymousTicketsDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor descriptor = AnonymousTicketsDtoSerializer.descriptor;
            CompositeEncoder dftValue = encoder.beginStructure(descriptor);
            AnonymousTicketsDto.writeSelf(value, dftValue, descriptor);
            dftValue.endStructure(descriptor);
        }
    }
}
