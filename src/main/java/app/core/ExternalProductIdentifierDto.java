/*
 * Serializes and deserializes a three-string product identifier with kotlinx.serialization.
 * deserialize reads elements in any order, sets one bit per field seen, and passes that mask to
 * the constructor, which rejects the object unless all three bits are set. serialize writes the
 * fields through writeSelf in index order 0, 1, 2. The descriptor built once in the static block
 * ties those indices to the wire names, so indices, mask bits and descriptor order must stay in
 * step.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Names an external product (the params of an external ticket action): the system that offers
 * it, its id there and its type. On the wire these are the ExternalProductIdentifier keys ref,
 * path and service.
 */
@Serializable
public final class ExternalProductIdentifierDto {
    private final String system;
    private final String id;
    private final String type;

    /**
     * seenFields is a bit mask with bit 0 for system, bit 1 for id and bit 2 for type, so 7 means
     * all three were read; a mask of 5, with id missing, fails the check.
     */
    public ExternalProductIdentifierDto(int seenFields, String system, String id, String type) {
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, ExternalProductIdentifierDtoSerializer.descriptor);
            // This throw is never reached, since throwMissingFieldException always throws; it only
            // makes the branch end so the fields are not assigned.
            throw null;
        }
        this.system = system;
        this.id = id;
        this.type = type;
    }

    /**
     * Writes all three fields with encodeStringElement in descriptor index order, none skipped.
     */
    public static void writeSelf(ExternalProductIdentifierDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.system);
        output.encodeStringElement(serialDesc, 1, self.id);
        output.encodeStringElement(serialDesc, 2, self.type);
    }

    public final String getSystem() {
        return this.system;
    }

    public final String getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalProductIdentifierDto)) {
            return false;
        }
        ExternalProductIdentifierDto that = (ExternalProductIdentifierDto) other;
        // Two identifiers are equal only when system, id and type all match.
        return Intrinsics.areEqual(this.system, that.system) && Intrinsics.areEqual(this.id, that.id)
                && Intrinsics.areEqual(this.type, that.type);
    }

    @Override
    public int hashCode() {
        // Combines the three hashes as (system * 31 + id) * 31 + type, over the same fields equals
        // compares.
        return (this.system.hashCode() * 31 + this.id.hashCode()) * 31 + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "ExternalProductIdentifierDto(system=" + this.system + ", id=" + this.id + ", type=" + this.type + ")";
    }

    public static final class ExternalProductIdentifierDtoSerializer implements GeneratedSerializer<ExternalProductIdentifierDto> {
        public static final ExternalProductIdentifierDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            ExternalProductIdentifierDtoSerializer serializer = new ExternalProductIdentifierDtoSerializer();
            INSTANCE = serializer;
            // The 3 is the element count; the addElement order below fixes indices 0, 1 and 2.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.ticket.dto.ExternalProductIdentifierDto", serializer, 3);
            // false marks each element as required, matching the all-bits check in the
            // constructor.
            serialDesc.addElement("ref", false);
            serialDesc.addElement("path", false);
            serialDesc.addElement("service", false);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One StringSerializer per element, in index order.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ExternalProductIdentifierDto value) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // beginStructure and endStructure must bracket writeSelf so the encoder sees one
            // complete object.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public ExternalProductIdentifierDto deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String system = null;
            String id = null;
            String type = null;
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                // decodeElementIndex returns the next element's index, or -1 when the object is
                // finished.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        system = input.decodeStringElement(serialDesc, 0);
                        // Each case sets only its own bit, so a repeated key overwrites the value
                        // and leaves the mask as it was.
                        seenFields |= 1;
                        break;
                    case 1:
                        id = input.decodeStringElement(serialDesc, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        type = input.decodeStringElement(serialDesc, 2);
                        seenFields |= 4;
                        break;
                    default:
                        // Any index other than -1, 0, 1 or 2 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDesc);
            // Missing fields are caught in the constructor, not here: their null values arrive
            // with the matching bit clear and throw there.
            return new ExternalProductIdentifierDto(seenFields, system, id, type);
        }
    }
}
