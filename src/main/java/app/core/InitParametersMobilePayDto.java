/*
 * Kotlinx-serializable payload with a required type and an optional redirectUri, which defaults to
 * null. The generated serializer reads elements by index into locals and a bitmask of seen fields.
 * It passes these to the mask-checking constructor, which throws when type is missing. Writing
 * goes through writeSelf, which always emits type and emits redirectUri only when it is non-null
 * or the format asks for defaults. The serial name of the second element differs from the Java
 * field name.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class InitParametersMobilePayDto extends InitParameters {

    /**
     * Entry point for callers wanting the KSerializer; it hands back the shared serializer
     * instance.
     */
    public static final Companion Companion = new Companion();

    private final String type;

    private final String redirectUri;

    /**
     * Bit 0 of seenFields marks type and bit 1 marks redirectUri. With mask 1, redirectUri becomes
     * null even if a value is passed; mask 3 keeps both; masks 0 and 2 fail on the missing type.
     */
    public InitParametersMobilePayDto(int seenFields, String type, String redirectUri) {
        super();
        // type is required. Without bit 0, PluginExceptionsKt.throwMissingFieldException receives the mask and the required mask 1, and
        // this branch never returns normally.
        if ((seenFields & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, InitParametersMobilePayDtoSerializer.descriptor);
            throw null;
        }
        this.type = type;
        // A missing bit 1 means the element was absent, so the declared default null is used.
        if ((seenFields & 2) == 0) {
            this.redirectUri = null;
        } else {
            this.redirectUri = redirectUri;
        }
    }

    /**
     * Element indices 0 and 1 must match the order in which the descriptor adds its elements.
     */
    public static final void writeSelf(
            final InitParametersMobilePayDto self,
            final CompositeEncoder output, final PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.type);

        // redirectUri is written when non-null or when output.shouldEncodeElementDefault is true; otherwise it
        // is left out.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.redirectUri != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.redirectUri);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InitParametersMobilePayDto)) {
            return false;
        }
        InitParametersMobilePayDto other = (InitParametersMobilePayDto) o;
        if (!Intrinsics.areEqual(type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(redirectUri, other.redirectUri)) {
            return false;
        }
        return true;
    }

    /**
     * type must be non-null here. For type "a" (hash 97) and a null redirectUri, the result is
     * 97*31 + 0 = 3007.
     */
    @Override
    public final int hashCode() {
        int result = type.hashCode() * 31;
        return result + (redirectUri == null ? 0 : redirectUri.hashCode());
    }

    @Override
    public final String toString() {
        return "InitParametersMobilePayDto(type=" + type + ", redirectUri=" + redirectUri + ")";
    }

    public static final class Companion {

        public final KSerializer<InitParametersMobilePayDto> serializer() {
            return InitParametersMobilePayDtoSerializer.INSTANCE;
        }

    }

    /**
     * Generated serializer. The descriptor, childSerializers and both read and write paths all use
     * the same element order: 0 is type, 1 is redirectUri.
     */
    public static final class InitParametersMobilePayDtoSerializer implements GeneratedSerializer {

        public static final InitParametersMobilePayDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Both statics are set in this block, so descriptor already refers to the same
            // serializer instance exposed as INSTANCE.
            InitParametersMobilePayDtoSerializer serializer = new InitParametersMobilePayDtoSerializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.cartPrice.dto.InitParametersMobilePayDto", serializer, 2);
            // false marks type as required and true marks the redirect URI as optional; the order
            // of these calls fixes indices 0 and 1.
            desc.addElement("type", false);
            desc.addElement("mobilePayAppRedirectUri", true);
            descriptor = desc;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            String type = null;
            String redirectUri = null;
            boolean reading = true;
            int seenFields = 0;

            while (reading) {
                int index = input.decodeElementIndex(desc);
                // -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    type = input.decodeStringElement(desc, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    // The previous value is passed as the old value, so a repeated element simply
                    // overwrites the earlier one.
                    redirectUri = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, redirectUri);
                    seenFields |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }

            // endStructure must follow the loop before the object is built, closing the structure
            // opened by beginStructure.
            input.endStructure(desc);
            // Validation of required fields happens in the constructor, not in this loop.
            return new InitParametersMobilePayDto(seenFields, type, redirectUri);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Positions match the element indices: a String for type, then a nullable String for
            // redirectUri.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            final InitParametersMobilePayDto dto = (InitParametersMobilePayDto) value;
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            InitParametersMobilePayDto.writeSelf(dto, output, desc);
            output.endStructure(desc);
        }
    }
}
