/*
 * Carries a batch of geo positions for upload: an origin id, a packet count, the position list and
 * an origin type, serialized with kotlinx.serialization. The three-argument constructor fixes
 * originType to "SMARTPHONE", while decoding takes whatever originType the input holds and goes
 * through a second constructor that demands all four fields. Serializer.serialize opens a
 * structure and lets writeSelf write elements 0 to 3 in order. deserialize loops over element
 * indices, sets one mask bit per field read and hands the mask to that constructor. Element
 * indices must agree across the descriptor, childSerializers, writeSelf and the decode loop.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

@WithSerializer
public final class GeoPositionUploadDto {
    /**
     * Exposes the shared Serializer instance and holds no state of its own.
     */
    public static final SerializerAccess Companion = new SerializerAccess();
    private final String originId;
    private final int packetCount;
    private final List<GeoPositionDto> positions;
    private final String originType;
    /**
     * Only index 2 needs a child serializer, a list serializer for GeoPositionDto. The null slots
     * are strings and an int, which are written directly with encodeStringElement and
     * encodeIntElement.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, new kotlinx.serialization.internal.ArrayListSerializer(GeoPositionDto.GeoPositionDtoSerializer.INSTANCE), null};

    /**
     * positions is stored as given, so later changes to that ArrayList show through this object.
     */
    public GeoPositionUploadDto(String originId, int packetCount, ArrayList positions) {
        this.originId = originId;
        this.packetCount = packetCount;
        this.positions = positions;
        this.originType = "SMARTPHONE";
    }

    /**
     * Every field is written, including originType, so the encoded form always has four elements
     * in index order.
     */
    public static final void writeSelf(GeoPositionUploadDto geoPositionUploadDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, geoPositionUploadDto.originId);
        compositeEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 1, geoPositionUploadDto.packetCount);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, childSerializers[2], geoPositionUploadDto.positions);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 3, geoPositionUploadDto.originType);
    }

    @Override
    public final int hashCode() {
        // Folds originId, packetCount and positions in that order, then adds the hash of
        // originType, so originId and originType must be non-null.
        int hash = ListHashUtils.hashList(this.positions, TextInputHelper.hashInt(this.packetCount, this.originId.hashCode() * 31, 31), 31);
        return this.originType.hashCode() + hash;
    }

    @Override
    public final String toString() {
        String originId = this.originId;
        int packetCount = this.packetCount;
        List<GeoPositionDto> positions = this.positions;
        String originType = this.originType;
        return "GeoPositionUploadDto(originId=" + originId + ", packetCount=" + packetCount + ", positions=" + positions + ", originType=" + originType + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeoPositionUploadDto)) {
            return false;
        }
        GeoPositionUploadDto geoPositionUploadDto = (GeoPositionUploadDto) obj;
        if (!Intrinsics.areEqual(this.originId, geoPositionUploadDto.originId)) {
            return false;
        }
        // packetCount is a primitive and is compared directly. The strings and the list go through
        // areEqual, which treats two nulls as equal.
        if (this.packetCount != geoPositionUploadDto.packetCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positions, geoPositionUploadDto.positions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originType, geoPositionUploadDto.originType)) {
            return false;
        }
        return true;
    }

    // Deserialization constructor: every bit of the mask must be set, otherwise a field is missing.
    public GeoPositionUploadDto(int i, String originId, int packetCount, List positions, String originType) {
        // Bits 1, 2, 4 and 8 stand for originId, packetCount, positions and originType. Input
        // without originType gives 1 | 2 | 4 = 7, and 7 & 15 = 7, not 15, so the missing-field
        // exception is thrown.
        if ((i & 15) != 15) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 15, Serializer.descriptor);
            // This line runs only if the call above returns; throw null would then raise a
            // NullPointerException, so no object is built with a field absent.
            throw null;
        }
        this.originId = originId;
        this.packetCount = packetCount;
        this.positions = positions;
        this.originType = originType;
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] kSerializerArr = GeoPositionUploadDto.childSerializers;
            // Element types in index order are string, int, the position list and string, and they
            // must stay aligned with the descriptor.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, kSerializerArr[2], StringSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Four elements are each added with optional set to false, so all four are required,
            // and their insertion order sets indices 0 through 3.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.xixo.backend.dto.GeoPositionUploadDto", serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("originId", false);
            pluginGeneratedSerialDescriptor.addElement("packetCount", false);
            pluginGeneratedSerialDescriptor.addElement("positions", false);
            pluginGeneratedSerialDescriptor.addElement("originType", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            GeoPositionUploadDto value = (GeoPositionUploadDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            GeoPositionUploadDto.writeSelf(value, compositeEncoder, pluginGeneratedSerialDescriptor);
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] kSerializerArr = GeoPositionUploadDto.childSerializers;
            beginStructure.decodeSequentially();
            List list = null;
            String originId = null;
            String originType = null;
            int i = 0;
            // 0 only fills the variable; if packetCount never appears, bit 2 stays clear and the
            // constructor rejects the object.
            int packetCount = 0;
            boolean reading = true;
            while (reading) {
                // -1 ends the loop once the decoder has no more elements; any index above 3 raises
                // UnknownFieldException.
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    originId = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    packetCount = beginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 1);
                    i |= 2;
                } else if (decodeElementIndex == 2) {
                    // The list read earlier, if any, is passed back as the previous value, so a
                    // repeated positions entry is decoded with that list in hand.
                    list = (List) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, kSerializerArr[2], list);
                    i |= 4;
                } else if (decodeElementIndex == 3) {
                    // originType is taken from the input as is, so a decoded object may carry a
                    // value other than the one the three-argument constructor sets.
                    originType = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    i |= 8;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // The mask travels with the values, so required fields are checked in the constructor
            // rather than in the loop.
            return new GeoPositionUploadDto(i, originId, packetCount, list, originType);
        }
    }

    public static final class SerializerAccess {
        public final KSerializer<GeoPositionUploadDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
