/*
 * A family of ticket identifiers with two variants: a plain id, and an id paired with a customer
 * code. Each variant has its own serializer and value equality. The abstract base type declares
 * TicketIdSerializer as its serializer, so choosing a variant when the base type is serialized is
 * left to that class. Each variant serializer writes its fields by fixed index. On read it tracks
 * the fields it has seen in a bit mask, and the variant's mask constructor checks that mask and
 * throws when a required field is absent. Wire names are snake_case while the fields are
 * camelCase.
 */
package app.core;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer(with = TicketIdSerializer.class)
public abstract class TicketIdDto {
    public static final Companion Companion = new Companion();

    @WithSerializer
    public static final class PlainId extends TicketIdDto {
        /**
         * Non-null: the public constructor checks it, and hashCode dereferences it.
         */
        private final String ticketId;

        public PlainId(String ticketId) {
            Intrinsics.checkNotNullParameter(ticketId, "ticketId");
            this.ticketId = ticketId;
        }

        public final String getTicketId() {
            return this.ticketId;
        }

        public static final class PlainIdSerializer implements GeneratedSerializer {
            public static final PlainIdSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                PlainIdSerializer new_instance = new PlainIdSerializer();
                INSTANCE = new_instance;
                // One required element; its wire key is ticket_id.
                PluginGeneratedSerialDescriptor enumDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.ticket.dto.TicketIdDto.Plain", new_instance, 1);
                enumDescriptor.addElement("ticket_id", false);
                descriptor = enumDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[]{StringSerializer.INSTANCE};
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                int index;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
                // The return value is ignored, so decoding always uses the index loop below.
                compositeDecoder.decodeSequentially();
                String ticketId = null;
                int type = 0;
                boolean reading = true;

                while (reading) {
                    index = compositeDecoder.decodeElementIndex(descriptor);
                    // -1 ends decoding; any index other than 0 is unknown and throws.
                    if (index == -1) {
                        reading = false;
                    } else if (index != 0) {
                        throw new UnknownFieldException(index);
                    } else {
                        ticketId = compositeDecoder.decodeStringElement(descriptor, 0);
                        // Bit 0 records that ticket_id was seen.
                        type |= 1;
                    }
                }
                compositeDecoder.endStructure(descriptor);
                // The mask constructor rejects the result if ticket_id never appeared, for example
                // when the input has mask 0.
                return new TicketIdDto.PlainId(type, ticketId);
            }

            @Override
            public final void serialize(Encoder encoder, Object o) {
                PlainId value = (PlainId) o;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                TicketIdDto.PlainId.write(value, output, desc);
                output.endStructure(desc);
            }
        }

        public static final class PlainIdCompanion {
            public final KSerializer<PlainId> serializer() {
                return PlainIdSerializer.INSTANCE;
            }
        }

        /**
         * Deserialization constructor: bit 0 of seen1 must be set, otherwise it throws a
         * missing-field exception built from the descriptor.
         */
        public PlainId(int seen1, String ticketId) {
            if ((seen1 & 1) == 0) {
                PlainIdSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen1, 1, PlainIdSerializer.descriptor);
                // Not reached, because the call above throws; it ends the branch so that the final
                // field needs no assignment here.
                throw null;
            }
            this.ticketId = ticketId;
        }

        public static final void write(PlainId self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            output.encodeStringElement(serialDesc, 0, self.ticketId);
        }

        public static final PlainIdCompanion Companion = new PlainIdCompanion();

        @Override
        public final boolean equals(Object other) {
            return this == other || (other instanceof PlainId && Intrinsics.areEqual(this.ticketId, ((PlainId) other).ticketId));
        }

        @Override
        public final int hashCode() {
            // The hash is the id's own hash, matching equals, which compares only ticketId.
            return this.ticketId.hashCode();
        }

        @Override
        public final String toString() {
            // For example, Plain(ticketId=A1).
            return FloatUtils2.joinThree("Plain(ticketId=", this.ticketId, ")");
        }
    }

    @WithSerializer
    public static final class ComplexId extends TicketIdDto {
        private final String ticketId;

        private final String customerCode;

        /**
         * No null checks are made here, but hashCode and write expect both values to be non-null.
         */
        public ComplexId(String ticketId, String customerCode) {
            this.ticketId = ticketId;
            this.customerCode = customerCode;
        }

        public static final class ComplexIdSerializer implements GeneratedSerializer {
            public static final ComplexIdSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                ComplexIdSerializer new_instance = new ComplexIdSerializer();
                INSTANCE = new_instance;
                // Two required elements, in index order ticket_id then customer_code.
                PluginGeneratedSerialDescriptor enumDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.ticket.dto.TicketIdDto.Complex", new_instance, 2);
                enumDescriptor.addElement("ticket_id", false);
                enumDescriptor.addElement("customer_code", false);
                descriptor = enumDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                int index;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
                compositeDecoder.decodeSequentially();
                String ticketId = null;
                String customerCode = null;
                int type = 0;
                boolean reading = true;

                // Index 0 sets bit 1 and index 1 sets bit 2. Any index other than those and -1
                // throws. The two elements may arrive in either order.
                while (reading) {
                    index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        ticketId = compositeDecoder.decodeStringElement(descriptor, 0);
                        type |= 1;
                    } else if (index != 1) {
                        throw new UnknownFieldException(index);
                    } else {
                        customerCode = compositeDecoder.decodeStringElement(descriptor, 1);
                        type |= 2;
                    }
                }
                compositeDecoder.endStructure(descriptor);
                // For example, input holding only ticket_id gives mask 1, which the constructor
                // rejects.
                return new TicketIdDto.ComplexId(type, ticketId, customerCode);
            }

            @Override
            public final void serialize(Encoder encoder, Object o) {
                ComplexId value = (ComplexId) o;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                TicketIdDto.ComplexId.write(value, output, desc);
                output.endStructure(desc);
            }
        }

        public static final class ComplexIdCompanion {
            public final KSerializer<ComplexId> serializer() {
                return ComplexIdSerializer.INSTANCE;
            }
        }

        public ComplexId(int seen1, String ticketId, String customerCode) {
            // A mask of 3 means both bits are set. A mask of 0, 1 or 2 throws a missing-field
            // exception.
            if ((seen1 & 3) == 3) {
                this.ticketId = ticketId;
                this.customerCode = customerCode;
                return;
            }
            ComplexIdSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, ComplexIdSerializer.descriptor);
            throw null;
        }

        /**
         * Writes ticket_id, then customer_code. Both must be non-null for encodeStringElement.
         */
        public static final void write(ComplexId self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            output.encodeStringElement(serialDesc, 0, self.ticketId);
            output.encodeStringElement(serialDesc, 1, self.customerCode);
        }

        public static final ComplexIdCompanion Companion = new ComplexIdCompanion();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ComplexId)) {
                return false;
            }
            ComplexId that = (ComplexId) other;
            return Intrinsics.areEqual(this.ticketId, that.ticketId) && Intrinsics.areEqual(this.customerCode, that.customerCode);
        }

        @Override
        public final int hashCode() {
            // Computes 31 * hash(ticketId) + hash(customerCode), using the same two fields that
            // equals compares.
            return this.customerCode.hashCode() + (
                    this.ticketId.hashCode() * 31);
        }

        @Override
        public final String toString() {
            // For example, Complex(ticketId=A1, customerCode=C9).
            return StringConcat.concat("Complex(ticketId=", this.ticketId, ", customerCode=", this.customerCode, ")");
        }
    }

    public static final class Companion {
        /**
         * The base type resolves to the custom TicketIdSerializer, not to either variant's
         * serializer.
         */
        public final KSerializer<TicketIdDto> serializer() {
            return TicketIdSerializer.INSTANCE;
        }
    }
}
