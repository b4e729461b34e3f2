/*
 * Carries a batch of iBeacon sightings with the origin id, the recording id and the origin type,
 * and serializes it as a structure of four required elements. The nested serializer walks the
 * element indexes the decoder reports, and records each field it sees as a bit in a mask. The
 * mask-taking constructor then rejects any input that lacks one of the four fields. Encoding goes
 * through writeSelf, which writes the elements in descriptor order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@WithSerializer
public final class IBeaconDataDto {
    public static final Companion Companion = new Companion();
    /**
     * Only element 2, the beacon list, needs its own serializer here. The slots for the three
     * string elements stay null because fieldSerializers supplies StringSerializer for them.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{null, null, new ArrayListSerializer(IBeaconDto.Serializer.INSTANCE), null};
    private final List<IBeaconDto> iBeacons;
    private final String originId;
    private final String originType;
    private final String recordingId;

    public static final class Serializer implements GeneratedSerializer<IBeaconDataDto> {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Registers the four elements in index order 0 to 3, and every element is marked
            // required (not optional). These indexes must match the ones used in deserialize and
            // writeSelf.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.xixo.backend.dto.IBeaconDataDto", INSTANCE, 4);
            serialDescriptor.addElement("originId", false);
            serialDescriptor.addElement("recordingId", false);
            serialDescriptor.addElement("iBeacons", false);
            serialDescriptor.addElement("originType", false);
            descriptor = serialDescriptor;
        }

        /**
         * Returns the same per-element serializers as fieldSerializers, in index order.
         */
        public KSerializer<?>[] childSerializers() {
            return fieldSerializers();
        }

        public IBeaconDataDto deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            // Every decoded element must be read through this composite decoder, and endStructure
            // must be called once the loop finishes.
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = IBeaconDataDto.childSerializers;
            compositeDecoder.decodeSequentially();
            String originId = null;
            String recordingId = null;
            String originType = null;
            List beacons = null;
            // Each field sets its own bit: originId 1, recordingId 2, iBeacons 4 and originType 8.
            // All four present give 15.
            int mask = 0;
            boolean reading = true;
            while (reading) {
                // The loop runs until the decoder returns -1, so fields may arrive in any order,
                // and a repeated field overwrites the earlier value.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    originId = compositeDecoder.decodeStringElement(
                            serialDescriptor,
                            0);
                    mask |= 1;
                } else if (index == 1) {
                    recordingId = compositeDecoder.decodeStringElement(
                            serialDescriptor,
                            1);
                    mask |= 2;
                } else if (index == 2) {
                    // Decoded as non-null, so an explicit null list is rejected. The value read so
                    // far is passed back in.
                    beacons = compositeDecoder.decodeSerializableElement(
                            serialDescriptor,
                            2,
                            serializers[2],
                            beacons);
                    mask |= 4;
                } else {
                    // Any index other than -1 through 3 is rejected with UnknownFieldException.
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    originType = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    mask |= 8;
                }
            }
            // The mask is checked only when the object is built, after the structure has been
            // closed.
            compositeDecoder.endStructure(serialDescriptor);
            return new IBeaconDataDto(mask, originId, recordingId, originType, beacons);
        }

        /**
         * The order here is originId, recordingId, iBeacons and originType, which matches the
         * descriptor indexes.
         */
        public KSerializer<?>[] fieldSerializers() {
            KSerializer kSerializer = IBeaconDataDto.childSerializers[2];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, kSerializer, stringSerializer};
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The null checks run before beginStructure, so a null value writes nothing.
         */
        public void serialize(Encoder encoder, IBeaconDataDto value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            IBeaconDataDto.writeSelf(value, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    /**
     * Objects built in code always get the origin type "SMARTPHONE". The beacon list is stored as
     * given, without a null check.
     */
    public IBeaconDataDto(String originId, String recordingId, ArrayList iBeacons) {
        Intrinsics.checkNotNullParameter(originId, "originId");
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        this.originId = originId;
        this.recordingId = recordingId;
        this.iBeacons = iBeacons;
        this.originType = "SMARTPHONE";
    }

    public IBeaconDataDto(int i, String originId, String recordingId, String originType, List iBeacons) {
        // If recordingId is absent, the mask is 1|4|8 = 13. Since 13 & 15 is not 15, a
        // missing-field exception naming that field is raised.
        if ((i & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(i, 15, Serializer.descriptor);
            // This throw is never reached, because the helper above always throws.
            throw null;
        }
        this.originId = originId;
        this.recordingId = recordingId;
        this.iBeacons = iBeacons;
        this.originType = originType;
    }

    /**
     * The write order and indexes match the descriptor, so output produced here decodes back
     * through deserialize.
     */
    public static final void writeSelf(IBeaconDataDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.originId);
        output.encodeStringElement(serialDesc, 1, self.recordingId);
        output.encodeSerializableElement(serialDesc, 2, childSerializers[2], self.iBeacons);
        output.encodeStringElement(serialDesc, 3, self.originType);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IBeaconDataDto)) {
            return false;
        }
        IBeaconDataDto iBeaconDataDto = (IBeaconDataDto) obj;
        return Intrinsics.areEqual(this.originId, iBeaconDataDto.originId) && Intrinsics.areEqual(this.recordingId, iBeaconDataDto.recordingId) && Intrinsics.areEqual(this.iBeacons, iBeaconDataDto.iBeacons) && Intrinsics.areEqual(this.originType, iBeaconDataDto.originType);
    }

    public final int hashCode() {
        // Folds the fields in the order originId, recordingId, iBeacons and then originType,
        // passing the multiplier 31 to each helper step.
        return this.originType.hashCode() + ListHashUtils.hashList(this.iBeacons, FloatUtils2.combineHash(this.recordingId, this.originId.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder builder = StringBuilderFactory.create(
                "IBeaconDataDto(originId=",
                this.originId,
                ", recordingId=",
                this.recordingId,
                ", iBeacons=");
        builder.append(this.iBeacons);
        builder.append(", originType=");
        builder.append(this.originType);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Gives callers the shared serializer instance for this type.
     */
    public static final class Companion {
        public final KSerializer<IBeaconDataDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
