/*
 * Holds an event with an Instant timestamp, a double processingTimeOffset, an int rssi and a
 * visible flag, together with its kotlinx.serialization serializer. The three-argument constructor
 * always sets visible to true. The other constructor is fed by deserialize with a bit mask of
 * which of the four elements were read. Serializer writes and reads the elements at indices 0 to 3
 * in declaration order, and hands the timestamp to InstantSerializer in both directions. The
 * Companion returns the single Serializer instance.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

@WithSerializer
public final class IBeaconEventDto {
    public static final Companion Companion = new Companion();
    private final Instant timestamp;
    private final double processingTimeOffset;
    private final int rssi;
    private final boolean visible;

    /**
     * Bits 1, 2, 4 and 8 of i mark timestamp, processingTimeOffset, rssi and visible as read. All
     * four are required, so i & 15 must be 15. For example, input without processingTimeOffset
     * gives i = 1|4|8 = 13, and since 13 != 15 the missing-field exception is thrown.
     */
    public IBeaconEventDto(int i, @WithSerializer(with = InstantSerializer.class) Instant instant, double processingTimeOffset, int rssi, boolean visible) {
        if (15 != (i & 15)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 15, Serializer.descriptor);
            throw null;
        }
        this.timestamp = instant;
        this.processingTimeOffset = processingTimeOffset;
        this.rssi = rssi;
        this.visible = visible;
    }

    /**
     * Rejects a null timestamp immediately. There is no parameter for visible, so events built
     * here always have visible set to true.
     */
    public IBeaconEventDto(Instant instant, double d, int i) {
        Intrinsics.checkNotNullParameter(instant, "timestamp");
        this.timestamp = instant;
        this.processingTimeOffset = d;
        this.rssi = i;
        this.visible = true;
    }

    /**
     * Indices 0 to 3 here must match both the addElement order in Serializer and the index
     * branches in deserialize.
     */
    public static final void writeSelf(IBeaconEventDto iBeaconEventDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, InstantSerializer.INSTANCE, iBeaconEventDto.timestamp);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 1, iBeaconEventDto.processingTimeOffset);
        compositeEncoder.encodeIntElement(serialDescriptor, 2, iBeaconEventDto.rssi);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 3, iBeaconEventDto.visible);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IBeaconEventDto)) {
            return false;
        }
        IBeaconEventDto iBeaconEventDto = (IBeaconEventDto) obj;
        if (!Intrinsics.areEqual(this.timestamp, iBeaconEventDto.timestamp)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, unlike a
        // plain == comparison.
        if (Double.compare(this.processingTimeOffset, iBeaconEventDto.processingTimeOffset) != 0) {
            return false;
        }
        if (this.rssi != iBeaconEventDto.rssi) {
            return false;
        }
        if (this.visible != iBeaconEventDto.visible) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals checks them, starting from the timestamp
        // hash times 31. visible adds 1 when true and 0 when false.
        int hash = Strings2.hashDouble(this.processingTimeOffset, this.timestamp.hashCode() * 31, 31);
        hash = TextInputHelper.hashInt(this.rssi, hash, 31);
        return hash + (this.visible ? 1 : 0);
    }

    @Override
    public String toString() {
        Instant instant = this.timestamp;
        double d = this.processingTimeOffset;
        int i = this.rssi;
        boolean z = this.visible;
        return "IBeaconEventDto(timestamp=" + instant + ", processingTimeOffset=" + d + ", rssi=" + i + ", visible=" + z + ")";
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The element count 4 must match the four addElement calls below.
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.xixo.backend.dto.IBeaconEventDto", serializer, 4);
            // Every element is marked non-optional, matching the constructor's demand for all four
            // mask bits.
            generatedSerialDescriptor.addElement("timestamp", false);
            generatedSerialDescriptor.addElement("processingTimeOffset", false);
            generatedSerialDescriptor.addElement("rssi", false);
            generatedSerialDescriptor.addElement("visible", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            // Its result is not used, so every element goes through the decodeElementIndex loop.
            compositeDecoderBeginStructure.decodeSequentially();
            boolean z = true;
            Instant instant = null;
            int i = 0;
            int rssi = 0;
            boolean visible = false;
            // These defaults stand until a mask bit shows that a value was read. The constructor
            // rejects the object if any bit is missing, so these zeros never reach a finished
            // instance.
            double processingTimeOffset = 0.0;
            while (z) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (iDecodeElementIndex != -1) {
                    if (iDecodeElementIndex == 0) {
                        // The previous instant is passed in as the old value. It is still null
                        // unless the timestamp key appears twice.
                        instant = (Instant) compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, InstantSerializer.INSTANCE, instant);
                        i |= 1;
                    } else if (iDecodeElementIndex == 1) {
                        processingTimeOffset = compositeDecoderBeginStructure.decodeDoubleElement(pluginGeneratedSerialDescriptor, 1);
                        i |= 2;
                    } else if (iDecodeElementIndex == 2) {
                        rssi = compositeDecoderBeginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 2);
                        i |= 4;
                    } else {
                        // Any index past 3 throws UnknownFieldException, while -1 ends the loop.
                        if (iDecodeElementIndex != 3) {
                            throw new UnknownFieldException(iDecodeElementIndex);
                        }
                        visible = compositeDecoderBeginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 3);
                        i |= 8;
                    }
                } else {
                    z = false;
                }
            }
            // endStructure closes the object before construction, so a missing element is reported
            // only after all input has been consumed.
            compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new IBeaconEventDto(i, instant, processingTimeOffset, rssi, visible);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return EmptyArrays.emptyItems;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Lists the serializers per element in index order. The list must agree with writeSelf
            // and with deserialize.
            return new KSerializer[]{InstantSerializer.INSTANCE, DoubleSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            IBeaconEventDto iBeaconEventDto = (IBeaconEventDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(iBeaconEventDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            IBeaconEventDto.writeSelf(iBeaconEventDto, compositeEncoderBeginStructure, pluginGeneratedSerialDescriptor);
            compositeEncoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<IBeaconEventDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
