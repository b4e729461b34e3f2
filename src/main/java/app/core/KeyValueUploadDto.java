/*
 * Carries an origin id, a list of key-value pairs and an origin type for kotlinx.serialization,
 * with the origin type set to SMARTPHONE by the public constructor. Encoding goes through
 * writeSelf, which writes the three elements by descriptor index 0, 1 and 2. Decoding loops over
 * element indices, records each one seen in a bit mask and hands that mask to a second constructor
 * that throws a missing-field error unless all three were present. equals, hashCode and toString
 * all use the same three fields.
 */
package app.core;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class KeyValueUploadDto {
    private final String originId;
    private final List<KeyValuePairDto> pairs;
    private final String originType;
    public static final Companion Companion = new Companion();
    /**
     * Only index 1, the pairs list, needs a nested serializer; the null slots belong to the two
     * string fields, which are written with encodeStringElement.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{null, new kotlinx.serialization.internal.ArrayListSerializer(KeyValuePairDto.KeyValuePairDtoSerializer.INSTANCE), null};

    public static final class Companion {
        public final KSerializer<KeyValueUploadDto> serializer() {
            return KeyValueUploadDtoSerializer.INSTANCE;
        }
    }

    /**
     * originId is checked for null here, while pairs is stored as given.
     */
    public KeyValueUploadDto(String originId, ArrayList pairs) {
        Intrinsics.checkNotNullParameter(originId, "originId");
        this.originId = originId;
        this.pairs = pairs;
        this.originType = "SMARTPHONE";
    }

    /**
     * Element indices must match the order in which addElement registered them in the descriptor.
     */
    public static final void writeSelf(KeyValueUploadDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.originId);
        output.encodeSerializableElement(serialDesc, 1, $childSerializers[1], self.pairs);
        output.encodeStringElement(serialDesc, 2, self.originType);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyValueUploadDto)) {
            return false;
        }
        KeyValueUploadDto keyValueUploadDto = (KeyValueUploadDto) other;
        if (!Intrinsics.areEqual(this.originId, keyValueUploadDto.originId) || !Intrinsics.areEqual(this.pairs, keyValueUploadDto.pairs) || !Intrinsics.areEqual(this.originType, keyValueUploadDto.originType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from originId's hash times 31, combines pairs through ListHashUtils.hashList with
        // multiplier 31, then adds originType's hash.
        int result = this.originId.hashCode() * 31;
        int iHashList = ListHashUtils.hashList(this.pairs, result, 31);
        return this.originType.hashCode() + iHashList;
    }

    @Override
    public final String toString() {
        String originId = this.originId;
        List<KeyValuePairDto> list = this.pairs;
        String originType = this.originType;
        return new StringBuilder("KeyValueUploadDto(originId=").append(originId).append(", pairs=").append(list)
                .append(", originType=").append(originType).append(")").toString();
    }

    public static final class KeyValueUploadDtoSerializer implements GeneratedSerializer {
        public static final KeyValueUploadDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            KeyValueUploadDtoSerializer keyValueUploadDtoSerializer = new KeyValueUploadDtoSerializer();
            INSTANCE = keyValueUploadDtoSerializer;
            // The descriptor's serial name and its count of 3 elements are fixed here; the
            // addElement calls below must follow index order.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.xixo.backend.dto.KeyValueUploadDto", keyValueUploadDtoSerializer, 3);
            // false marks each element as required, matching the mask 7 check in the decoding
            // constructor.
            pluginGeneratedSerialDescriptor.addElement("originId", false);
            pluginGeneratedSerialDescriptor.addElement("pairs", false);
            pluginGeneratedSerialDescriptor.addElement("originType", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            KSerializer<Object>[] kSerializerArr = KeyValueUploadDto.$childSerializers;
            beginStructure.decodeSequentially();
            List list = null;
            boolean decoding = true;
            int seen = 0;
            String originId = null;
            String originType = null;
            while (decoding) {
                // -1 is the decoder's signal that no elements remain.
                int index = beginStructure.decodeElementIndex(descriptor2);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    originId = beginStructure.decodeStringElement(descriptor2, 0);
                    // Bits 1, 2 and 4 of seen record originId, pairs and originType.
                    seen |= 1;
                } else if (index == 1) {
                    // The list decoded so far is passed as the previous value in case the element
                    // appears again.
                    list = (List) beginStructure.decodeSerializableElement(descriptor2, 1, kSerializerArr[1], list);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        // Any index outside 0 to 2 raises UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    originType = beginStructure.decodeStringElement(descriptor2, 2);
                    seen |= 4;
                }
            }
            beginStructure.endStructure(descriptor2);
            // Example: input with originId and pairs but no originType leaves seen at 3, and the
            // constructor reports the missing field against mask 7.
            return new KeyValueUploadDto(seen, originId, originType, list);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // There are no type parameters, so the shared empty array is returned.
            return EmptyArrays.emptyItems;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] kSerializerArr = KeyValueUploadDto.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index order matches the descriptor: string serializers at 0 and 2, the list
            // serializer at 1.
            return new KSerializer[]{stringSerializer, kSerializerArr[1], stringSerializer};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            KeyValueUploadDto keyValueUploadDto = (KeyValueUploadDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(keyValueUploadDto, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
            // Element writing is delegated to writeSelf between beginStructure and endStructure.
            KeyValueUploadDto.writeSelf(keyValueUploadDto, compositeEncoderBeginStructure, descriptor2);
            compositeEncoderBeginStructure.endStructure(descriptor2);
        }
    }

    // Used by the deserializer: all three fields are required, so every bit of the mask 7 must be set.
    public KeyValueUploadDto(int seen, String originId, String originType, List pairs) {
        if (7 != (seen & 7)) {
            KeyValueUploadDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 7, KeyValueUploadDtoSerializer.descriptor);
            throw null;
        }
        this.originId = originId;
        this.pairs = pairs;
        this.originType = originType;
    }
}
