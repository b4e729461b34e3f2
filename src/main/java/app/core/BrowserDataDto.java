/*
 * Holds a browser redirect payload for kotlinx.serialization: four required strings and two
 * optional JSON objects. The nested serializer's deserialize reads elements in whatever order the
 * decoder yields them, sets one bit of a seen mask per element read, and hands the mask to the
 * seen-taking constructor. That constructor throws when a required element is missing and nulls
 * any optional one not read. serialize goes through write$Self, which always writes the four
 * strings but writes each JSON object only when it is non-null or the encoder asks for defaults.
 * Companion.serializer returns the one shared serializer instance.
 */
package app.core;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@WithSerializer
public final class BrowserDataDto {
    public static final Companion Companion = new Companion();
    private final String type;
    private final String redirectUrl;
    private final String doneUrl;
    private final String cancelUrl;
    private final JsonObject redirectParameters;
    private final JsonObject parameters;

    /**
     * seen carries one bit per element index, bit 0 for type up to bit 5 for parameters, as set by
     * the deserializer. For example seen 31 (bits 0 to 4) passes, keeps redirectParameters and
     * leaves parameters null, while seen 7 lacks cancelUrl's bit 3 and throws.
     */
    public BrowserDataDto(int seen, String type, String redirectUrl, String doneUrl, String cancelUrl, JsonObject redirectParameters, JsonObject parameters) {
        // The low four bits of seen flag the required fields type, redirectUrl, doneUrl and cancelUrl.
        if (15 != (seen & 15)) {
            // This call throws a MissingFieldException naming the absent elements from the
            // descriptor, so the throw below is never reached and only ends this path.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, BrowserDataDtoSerializer.descriptor);
            throw null;
        }
        this.type = type;
        this.redirectUrl = redirectUrl;
        this.doneUrl = doneUrl;
        this.cancelUrl = cancelUrl;
        // A clear optional bit forces null whatever argument was passed, so a missing key and an
        // explicit JSON null both end up as null.
        if ((seen & 16) == 0) {
            this.redirectParameters = null;
        } else {
            this.redirectParameters = redirectParameters;
        }
        if ((seen & 32) == 0) {
            this.parameters = null;
        } else {
            this.parameters = parameters;
        }
    }

    public final String getCancelUrl() {
        return this.cancelUrl;
    }

    public final String getDoneUrl() {
        return this.doneUrl;
    }

    public final JsonObject getParameters() {
        return this.parameters;
    }

    public final JsonObject getRedirectParameters() {
        return this.redirectParameters;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Element indices here must match the order in which the descriptor added them, 0 for type
     * through 5 for parameters; the four required strings are written unconditionally.
     */
    public static final void write$Self(BrowserDataDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.type);
        output.encodeStringElement(serialDesc, 1, self.redirectUrl);
        output.encodeStringElement(serialDesc, 2, self.doneUrl);
        output.encodeStringElement(serialDesc, 3, self.cancelUrl);
        // A null optional is skipped unless shouldEncodeElementDefault reports that defaults are
        // to be written, in which case an explicit null is encoded; a non-null value is always
        // written.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.redirectParameters != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, JsonObjectSerializer.INSTANCE, self.redirectParameters);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.parameters != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, JsonObjectSerializer.INSTANCE, self.parameters);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrowserDataDto)) {
            return false;
        }
        BrowserDataDto browser = (BrowserDataDto) other;
        // Compares all six fields with null-tolerant equality, the same fields that hashCode
        // mixes.
        if (!Intrinsics.areEqual(this.type, browser.type) || !Intrinsics.areEqual(this.redirectUrl, browser.redirectUrl) || !Intrinsics.areEqual(this.doneUrl, browser.doneUrl) || !Intrinsics.areEqual(this.cancelUrl, browser.cancelUrl) || !Intrinsics.areEqual(this.redirectParameters, browser.redirectParameters) || !Intrinsics.areEqual(this.parameters, browser.parameters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from type.hashCode() * 31 and threads the running result through combineString
        // for redirectUrl, doneUrl and cancelUrl, each with 31, so type must be non-null here.
        int result = TextUtils2.combineString(this.cancelUrl, TextUtils2.combineString(this.doneUrl, TextUtils2.combineString(this.redirectUrl, this.type.hashCode() * 31, 31), 31), 31);
        // Each optional adds its hash, or 0 when null, with another multiply by 31 between the
        // two.
        result = (result + (this.redirectParameters == null ? 0 : this.redirectParameters.hashCode())) * 31;
        return result + (this.parameters == null ? 0 : this.parameters.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("BrowserDataDto(type=").append(this.type).append(", redirectUrl=").append(this.redirectUrl).append(", doneUrl=");
        append.append(this.doneUrl).append(", cancelUrl=").append(this.cancelUrl).append(", redirectParameters=");

        return append.append(this.redirectParameters).append(", parameters=").append(this.parameters).append(")").toString();
    }

    public static final class BrowserDataDtoSerializer implements GeneratedSerializer {

        public static final BrowserDataDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Built once in the static initializer, so INSTANCE and descriptor exist before any
            // deserialize call; the descriptor keeps a reference back to this serializer.
            BrowserDataDtoSerializer serializer = new BrowserDataDtoSerializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.buy.dto.BrowserDataDto", serializer, 6);
            // Indices 0 to 5 follow the order of these addElement calls and must match the seen
            // bits, write$Self and childSerializers; the names are the keys on the wire, and true
            // marks the two JSON objects as optional.
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("redirect_url", false);
            serialDescriptor.addElement("done_url", false);
            serialDescriptor.addElement("cancel_url", false);
            serialDescriptor.addElement("redirect_parameters", true);
            serialDescriptor.addElement("parameters", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final Object deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final PluginGeneratedSerialDescriptor serialDescriptor = BrowserDataDtoSerializer.descriptor;
            final CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            int seen = 0;
            String decodeStringElement = null;
            String decodeStringElement2 = null;
            String decodeStringElement3 = null;
            String decodeStringElement4 = null;
            JsonObject redirectParameters = null;
            JsonObject parameters = null;
            boolean reading = true;
            // Loops over element indices until decodeElementIndex returns -1; any index outside 0
            // to 5 throws UnknownFieldException, and a repeated element overwrites the earlier
            // value while setting the same bit.
            while (reading) {
                final int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    default: {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    case 5: {
                        parameters = beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, JsonObjectSerializer.INSTANCE, parameters);
                        seen |= 32;
                        continue;
                    }
                    case 4: {
                        redirectParameters = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, JsonObjectSerializer.INSTANCE, redirectParameters);
                        seen |= 16;
                        continue;
                    }
                    case 3: {
                        decodeStringElement4 = beginStructure.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        continue;
                    }
                    case 2: {
                        decodeStringElement3 = beginStructure.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        continue;
                    }
                    case 1: {
                        decodeStringElement2 = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    case 0: {
                        decodeStringElement = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    case -1: {
                        reading = false;
                        continue;
                    }
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Required fields are checked in the constructor, not here, so this call throws when
            // type, redirectUrl, doneUrl or cancelUrl never arrived.
            return new BrowserDataDto(seen, decodeStringElement, decodeStringElement2, decodeStringElement3, decodeStringElement4, redirectParameters, parameters);
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per element index in descriptor order: strings for 0 to 3 and
            // nullable JsonObject for 4 and 5.
            final KSerializer<?> instance = StringSerializer.INSTANCE;
            final KSerializer<?> nullable = BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE);
            return new KSerializer[]{instance, instance, instance, instance, nullable, BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE)};
        }

        @Override
        public final void serialize(final Encoder encoder, final Object value) {
            // The cast runs before the null checks, so a value of another type fails with
            // ClassCastException rather than a null-check error.
            final BrowserDataDto browserDataDto = (BrowserDataDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(browserDataDto, "value");
            final PluginGeneratedSerialDescriptor serialDescriptor = BrowserDataDtoSerializer.descriptor;
            final CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // beginStructure and endStructure bracket write$Self, so the encoder opens and closes
            // one structure around the six elements.
            BrowserDataDto.write$Self(browserDataDto, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {

        /**
         * Returns the same static serializer instance on every call.
         */
        public final KSerializer<BrowserDataDto> serializer() {
            return BrowserDataDtoSerializer.INSTANCE;
        }
    }
}
