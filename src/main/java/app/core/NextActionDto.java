/*
 * Serializable DTO that pairs a required action string with optional nullable params, wired to
 * kotlinx.serialization through a nested generated serializer and a companion. Deserializing walks
 * the two elements of the descriptor, records in a bitmask which ones were seen, and hands that
 * mask to the bitmask constructor, which throws when action is missing and leaves params null when
 * it is absent. Serializing goes through writeSelf, which always writes action and writes params
 * only when it is non-null or the format asks for defaults.
 */
package app.core;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@WithSerializer
public final class NextActionDto {
    /**
     * Exposes the shared NextActionDtoSerializer instance through serializer().
     */
    public static final NextActionDtoCompanion Companion = new NextActionDtoCompanion();
    private final String action;
    /**
     * Null when the params element was not present in the decoded input.
     */
    private final NextActionParams params;

    public final String getAction() {
        return this.action;
    }

    @Override
    public final boolean equals(Object object2) {
        boolean bl2 = this == object2;
        if (bl2) {
            return true;
        }
        if (!(object2 instanceof NextActionDto)) {
            return false;
        }
        NextActionDto nextActionDto = (NextActionDto)object2;
        if (!Intrinsics.areEqual((Object)this.action, (Object)nextActionDto.action)) {
            return false;
        }
        NextActionParams params2 = this.params;
        NextActionParams params3 = nextActionDto.params;
        if (!Intrinsics.areEqual((Object)params2, (Object)params3)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields as 31 times the action hash plus the params hash, using 0 for null
     * params; for example, null params gives just 31 times the hash of the action.
     */
    @Override
    public final int hashCode() {
        int n = this.action.hashCode();
        int n2 = 31 * n;
        NextActionParams params2 = this.params;
        int n3 = params2 == null ? 0 : params2.hashCode();
        return n2 + n3;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String string2 = "NextActionDto(action=";
        stringBuilder.append(string2);
        String string3 = this.action;
        stringBuilder.append(string3);
        String string4 = ", params=";
        stringBuilder.append(string4);
        NextActionParams nextActionParams = this.params;
        stringBuilder.append((Object)nextActionParams);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /**
     * Action is always written at index 0. Params at index 1 is skipped only when the encoder does
     * not want default values and params is null, so a null params is normally left out of the
     * output, while a non-null params is always written.
     */
    public static final void writeSelf(NextActionDto nextActionDto, CompositeEncoder structureEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, nextActionDto.action);
        boolean bl = structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1);
        if (!bl) {
            if (nextActionDto.params == null) return;
        }
        NextActionParams.Serializer serializer = NextActionParams.Serializer.INSTANCE;
        NextActionParams nextActionParams2 = nextActionDto.params;
        structureEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, serializer, nextActionParams2);
    }

    /**
     * Bit 0 of the mask (value 1) marks action as seen, and bit 1 (value 2) marks params. A mask
     * of 1 gives a DTO with null params, a mask of 3 keeps both fields, and any mask with bit 0
     * clear, such as 2, throws a missing-field exception that cites the descriptor.
     */
    public NextActionDto(int n, String string2, NextActionParams nextActionParams) {
        if (1 != (n & 1)) {
            PluginExceptionsKt.throwMissingFieldException(n, 1, NextActionDtoSerializer.descriptor);
            // The helper above throws, so this line is not reached.
            throw null;
        }
        this.action = string2;
        int n2 = n & 2;
        if (n2 == 0) {
            this.params = null;
            return;
        }
        this.params = nextActionParams;
    }

    public static final class NextActionDtoSerializer
    implements GeneratedSerializer {
        public static final NextActionDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            NextActionDtoSerializer nextActionDtoSerializer;
            INSTANCE = nextActionDtoSerializer = new NextActionDtoSerializer();
            // The descriptor lists two elements whose indices 0 and 1 must match the order used by
            // writeSelf, deserialize and childSerializers; params is marked optional and action is
            // not.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.product.dto.NextActionDto", nextActionDtoSerializer, 2);
            pluginGeneratedSerialDescriptor.addElement("action", false);
            pluginGeneratedSerialDescriptor.addElement("params", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            compositeDecoder.decodeSequentially();
            String string2 = null;
            int n3 = 1;
            NextActionParams nextActionParams = null;
            int n4 = 0;
            // Reads element indices until the decoder reports -1 for the end of the structure, so
            // the order of the elements in the input does not matter.
            while (n3 != 0) {
                int n = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (n == -1) {
                    n3 = 0;
                    continue;
                }
                if (n != 0) {
                    if (n != 1) {
                        // Any index other than 0 or 1 is rejected instead of skipped.
                        throw new UnknownFieldException(n);
                    }
                    // The earlier value is passed to the decoder as the previousValue argument,
                    // and bit 1 is set even when the decoded params is null.
                    nextActionParams = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, NextActionParams.Serializer.INSTANCE, nextActionParams);
                    n4 |= 2;
                    continue;
                }
                string2 = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                n4 |= 1;
            }
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            // The constructor, not this loop, enforces that action was present.
            return new NextActionDto(n4, string2, nextActionParams);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The type has no type parameters, so this array is empty.
            KSerializer[] arrkSerializer = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            return arrkSerializer;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Element serializers in descriptor index order: a plain string serializer for action
            // and a nullable wrapper for params.
            KSerializer[] arrkSerializer = new KSerializer[2];
            arrkSerializer[0] = StringSerializer.INSTANCE;
            NextActionParams.Serializer serializer = NextActionParams.Serializer.INSTANCE;
            arrkSerializer[1] = BuiltinSerializersKt.getNullable(serializer);
            return arrkSerializer;
        }

        @Override
        public final void serialize(Encoder encoder, Object object2) {
            NextActionDto nextActionDto = (NextActionDto)object2;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(nextActionDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder structureEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            NextActionDto.writeSelf(nextActionDto, structureEncoder, pluginGeneratedSerialDescriptor);
            structureEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public static final class NextActionDtoCompanion {
        public final KSerializer<NextActionDto> serializer() {
            return NextActionDtoSerializer.INSTANCE;
        }
    }
}
