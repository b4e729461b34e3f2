/*
 * Serializable constraint made of a type enum and two lists of operands, left and right. The
 * nested $serializer writes and reads the three elements in index order 0, 1 and 2, using the
 * matching entries of $childSerializers. While reading, it records each element it sees in a
 * bitmask. The constructor then rejects any object missing one of the elements. equals, hashCode
 * and toString all cover the same three fields.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * The three fields are set only in the constructor and have no setters.
 */
@WithSerializer
public final class ConstraintDto {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position: 0 is the enum serializer, and 1 and 2 are list serializers that
     * share ConstraintOperandSerializer. This order has to match the order of the descriptor
     * elements.
     */
    public static final KSerializer<Object>[] $childSerializers;
    private final ConstraintTypeDto type;
    private final List<Value> left;
    private final List<Value> right;

    static {
        ConstraintOperandSerializer operandSerializer;
        // The enum serializer is built from every ConstraintTypeDto value under a fixed serial
        // name.
        $childSerializers = new KSerializer[]{BuildersKt.createEnumSerializer("de.rendavia.mobility.journeyoptions.common.eos.ConstraintTypeDto", ConstraintTypeDto.values()),
                new ArrayListSerializer<>(operandSerializer = ConstraintOperandSerializer.INSTANCE), new ArrayListSerializer<>(operandSerializer)};
    }

    /**
     * seen uses bit 1 for type, bit 2 for left and bit 4 for right; e.g. seen=5 lacks left, so 5 &
     * 7 differs from 7 and a missing-field exception is raised for the descriptor.
     */
    public ConstraintDto(int seen, ConstraintTypeDto type, List list, List list2) {
        if (7 != (seen & 7)) {
            $serializer.INSTANCE.getClass();
            MissingFieldErrors.throwMissingFieldException(seen, 7, $serializer.descriptor);
            throw null;
        }
        this.type = type;
        this.left = list;
        this.right = list2;
    }

    /**
     * All three elements are written on every call, each under the descriptor index that matches
     * its child serializer.
     */
    public static final void write$Self(ConstraintDto self, CompositeEncoder output, GeneratedDescriptor serialDesc) {
        KSerializer<Object>[] childSerializers = ConstraintDto.$childSerializers;
        output.encodeSerializableElement(serialDesc, 0, childSerializers[0], self.type);
        output.encodeSerializableElement(serialDesc, 1, childSerializers[1], self.left);
        output.encodeSerializableElement(serialDesc, 2, childSerializers[2], self.right);
    }

    public final List<Value> getLeft() {
        return this.left;
    }

    public final List<Value> getRight() {
        return this.right;
    }

    public final ConstraintTypeDto getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // The type hash times 31 seeds hashList over left, with 31 as the multiplier, and the hash
        // of right is added to that result.
        int iHashList = ListHashUtils.hashList(this.left, this.type.hashCode() * 31, 31);
        return this.right.hashCode() + iHashList;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConstraintDto(type=");
        sb.append(this.type);
        sb.append(", left=");
        sb.append(this.left);
        sb.append(", right=");
        // The helper receives the builder, the right list and the closing parenthesis to complete
        // the text.
        return StringHelper.finish(sb, this.right, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintDto)) {
            return false;
        }
        ConstraintDto constraintDto = (ConstraintDto) obj;
        // Enum values are compared by identity.
        if (type != constraintDto.type) {
            return false;
        }
        if (!Intrinsics.areEqual(left, constraintDto.left)) {
            return false;
        }
        return true == Intrinsics.areEqual(right, constraintDto.right);
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Declares three elements that are all required (false means not optional), in the same
         * index order as $childSerializers.
         */
        public static final GeneratedDescriptor descriptor;

        static {
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("de.rendavia.mobility.journeyoptions.common.eos.ConstraintDto", INSTANCE, 3);
            generatedDescriptor.addElement("type", false);
            generatedDescriptor.addElement("left", false);
            generatedDescriptor.addElement("right", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedDescriptor serialDesc = descriptor;
            CompositeDecoder structure = decoder.beginStructure(serialDesc);
            KSerializer<Object>[] childSerializers = ConstraintDto.$childSerializers;
            // The result of decodeSequentially is not used, so elements are always read through
            // the index loop below.
            structure.decodeSequentially();
            ConstraintTypeDto type = null;
            int readMore = 1;
            List left = null;
            List right = null;
            int seen = 0;
            while (readMore != 0) {
                // An index of -1 ends the loop, indexes 0 to 2 decode their element and set its
                // bit, and any other index throws UnknownFieldException; e.g. reading right and
                // then type gives seen=5, and the constructor rejects it.
                int index = structure.decodeElementIndex(serialDesc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            // The previous value is passed in, so an element that appears twice is
                            // decoded against what was read before.
                            right = (List) structure.decodeSerializableElement(serialDesc, 2, childSerializers[2], right);
                            seen |= 4;
                            continue;
                        }
                        left = (List) structure.decodeSerializableElement(serialDesc, 1, childSerializers[1], left);
                        seen |= 2;
                        continue;
                    }
                    type = (ConstraintTypeDto) structure.decodeSerializableElement(serialDesc, 0, childSerializers[0], type);
                    seen |= 1;
                    continue;
                }
                readMore = 0;
            }
            structure.endStructure(serialDesc);
            // Completeness is checked by the constructor, not here.
            return new ConstraintDto(seen, type, left, right);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] childSerializers = ConstraintDto.$childSerializers;
            // A new array is built on each call, so changing it leaves $childSerializers
            // untouched.
            return new KSerializer[]{childSerializers[0], childSerializers[1], childSerializers[2]};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            ConstraintDto value = (ConstraintDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            GeneratedDescriptor serialDesc = descriptor;
            // write$Self has to run between beginStructure and endStructure on the same
            // descriptor.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            ConstraintDto.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public final KSerializer<ConstraintDto> serializer() {
            // Every call returns the one shared $serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
