/*
 * Holds a response with two required lists, travel permissions and device states, and converts it
 * through kotlinx.serialization. Serializer.deserialize reads the fields in any order and records
 * each one seen as a bit. It passes that mask to the constructor, which rejects a response missing
 * either field. serialize opens a structure, lets write encode both lists by element index, then
 * closes it. $childSerializers holds the list serializers that decoding, encoding and
 * childSerializers all index in descriptor order.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.Serializable;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TravelReadinessResponseDto {

    public static final Companion Companion = new Companion();

    /**
     * Index 0 serializes the permissions list and index 1 the device-state list; this order must
     * match the descriptor's element indices.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{new ArrayListSerializer(TravelPermission2.TravelPermissionSerializer.INSTANCE), new ArrayListSerializer(DeviceStatusDto.DeviceStatusDtoSerializer.INSTANCE)};

    private final List<TravelPermission2> permissions;

    private final List<DeviceStatusDto> deviceStates;

    public TravelReadinessResponseDto(int seen, List permissions, List deviceStates)
    {
        // Bit 1 marks permissions and bit 2 deviceStates, so both must be set: seen 1 gives 1 & 3
        // = 1, not 3, and throws for the missing deviceStates.
        if (3 != (seen & 3))
        {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.descriptor);
            // throwMissingFieldException always throws, so this statement is never reached.
            throw null;
        }
        this.permissions = permissions;
        this.deviceStates = deviceStates;
    }

    public static final void write(TravelReadinessResponseDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDescriptor)
    {
        KSerializer<Object>[] serializers = $childSerializers;
        // Both lists are always written, by element index, with no check for empty or default
        // values.
        output.encodeSerializableElement(serialDescriptor, 0, serializers[0], self.permissions);
        output.encodeSerializableElement(serialDescriptor, 1, serializers[1], self.deviceStates);
    }

    public final List<DeviceStatusDto> getDeviceStates() {
        return this.deviceStates;
    }

    public final List<TravelPermission2> getPermissions() {
        return this.permissions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TravelReadinessResponseDto)) {
            return false;
        }
        TravelReadinessResponseDto travelReadinessResponseDto = (TravelReadinessResponseDto) obj;
        // areEqual handles null fields, and the lists compare element by element.
        if (!Intrinsics.areEqual(this.permissions, travelReadinessResponseDto.permissions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceStates, travelReadinessResponseDto.deviceStates)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two list hashes as 31 times the permissions hash plus the deviceStates
        // hash, covering the same fields as equals.
        return this.deviceStates.hashCode() + (this.permissions.hashCode() * 31);
    }

    @Override
    public final String toString() {
        List<TravelPermission2> list = this.permissions;
        List<DeviceStatusDto> list2 = this.deviceStates;
        StringBuilder sb = new StringBuilder("TravelReadinessResponseDto(permissions=");
        sb.append(list);
        sb.append(", deviceStates=");
        sb.append(list2);
        sb.append(")");
        return sb.toString();
    }

    public static final class Serializer implements GeneratedSerializer
    {
        public static final Serializer INSTANCE = new Serializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Two elements in the same order as $childSerializers; the false flag marks each one
            // as required rather than optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.travel.readiness.dto.TravelReadinessResponseDto", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("permissions", false);
            pluginGeneratedSerialDescriptor.addElement("deviceStates", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // eos.lo3
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor()
        {
            return descriptor;
        }

        @Override // eos.lo3
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder)
        {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder gf = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = TravelReadinessResponseDto.$childSerializers;
            gf.decodeSequentially();

            List obj = null;
            boolean decoding = true;
            List obj2 = null;
            int seen = 0;
            while (decoding)
            {
                // An index of -1 signals that the structure has no more elements and ends the
                // loop.
                int index = gf.decodeElementIndex(serialDescriptor);
                if (index != -1)
                {
                    if (index != 0)
                    {
                        if (index != 1) {
                            // Any index beyond the two known elements is rejected.
                            throw new UnknownFieldException(index);
                        }
                        // The list decoded earlier, if any, is passed back in, so a repeated key
                        // reaches the list serializer together with that earlier list.
                        obj2 = (List) gf.decodeSerializableElement(serialDescriptor, 1, serializers[1], obj2);
                        seen |= 2;
                    }
                    else
                    {
                        obj = (List) gf.decodeSerializableElement(serialDescriptor, 0, serializers[0], obj);
                        seen |= 1;
                    }
                }
                else
                {
                    decoding = false;
                }
            }
            gf.endStructure(serialDescriptor);
            // The constructor checks seen, so a missing field surfaces here as a missing-field
            // exception.
            return new TravelReadinessResponseDto(seen, obj, obj2);
        }

        @Override // eos.lo3
        public final void serialize(Encoder encoder, Object obj)
        {
            TravelReadinessResponseDto value = (TravelReadinessResponseDto) obj;

            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            // beginStructure and endStructure enclose the two element writes done by write.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            write(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override // eos.lo3
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // eos.lo3
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = TravelReadinessResponseDto.$childSerializers;
            // Returns a new array on each call, so callers that change it do not alter
            // $childSerializers.
            return new KSerializer[]{serializers[0], serializers[1]};
        }

    }

    public static final class Companion
    {
        public final KSerializer<TravelReadinessResponseDto> serializer()
        {
            // Always returns the same Serializer singleton.
            return Serializer.INSTANCE;
        }
    }

}
