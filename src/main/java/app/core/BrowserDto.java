/*
 * Describes a browser step as five values: three URLs, an optional ParametersDto and a type
 * string. It converts them to and from a kotlinx.serialization format. Serializer.deserialize
 * reads elements in whatever order the input gives and records each one in a bit mask. It hands
 * the mask to the int-taking constructor, which rejects the object unless all five bits are set.
 * serialize goes the other way through write$Self, writing the elements by the same indexes 0 to 4
 * that the descriptor declares, and equals, hashCode and toString cover the same five fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class BrowserDto {
    public static final Companion Companion = new Companion();
    private final String cancel_url;
    private final String done_url;
    private final ParametersDto parameters;
    private final String redirect_url;
    private final String type;

    /**
     * The mask i carries one bit per element in descriptor order: 1 redirect_url, 2 done_url, 4
     * cancel_url, 8 parameters, 16 type. Input lacking parameters yields 1|2|4|16 = 23, and 23 &
     * 31 != 31, so construction fails even though parameters may hold null.
     */
    public BrowserDto(int i, String str, String str2, String str3, ParametersDto parametersDto, String str4) {
        // every one of the five fields is required
        if (31 != (i & 31)) {
            // Reading Serializer.INSTANCE initialises the nested class, so its descriptor exists
            // before it is passed along with the found bits and the required mask 31.
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 31, Serializer.descriptor);
            // The helper throws the exception itself; this throw only ends the path so the final
            // fields need no assignment on it.
            throw null;
        }
        this.redirect_url = str;
        this.done_url = str2;
        this.cancel_url = str3;
        this.parameters = parametersDto;
        this.type = str4;
    }

    /**
     * Writes the five elements by their descriptor indexes; the caller must already have opened
     * the structure with beginStructure and close it afterwards, as serialize does.
     */
    public static final void write$Self(BrowserDto browserDto, CompositeEncoder output, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        output.encodeStringElement(0, browserDto.redirect_url, pluginGeneratedSerialDescriptor);
        output.encodeStringElement(1, browserDto.done_url, pluginGeneratedSerialDescriptor);
        output.encodeStringElement(2, browserDto.cancel_url, pluginGeneratedSerialDescriptor);
        // parameters goes through a nullable wrapper so a null value can be encoded; the string
        // elements have no such wrapper and expect non-null values.
        output.encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, NullableSerializer.nullable(ParametersDto.Serializer.INSTANCE), browserDto.parameters);
        output.encodeStringElement(4, browserDto.type, pluginGeneratedSerialDescriptor);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowserDto)) {
            return false;
        }
        BrowserDto browserDto = (BrowserDto) obj;
        return Intrinsics.areEqual(this.redirect_url, browserDto.redirect_url) && Intrinsics.areEqual(this.done_url, browserDto.done_url) && Intrinsics.areEqual(this.cancel_url, browserDto.cancel_url) && Intrinsics.areEqual(this.parameters, browserDto.parameters) && Intrinsics.areEqual(this.type, browserDto.type);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order redirect_url, done_url, cancel_url, parameters, type with
        // 31 as the multiplier; a null parameters contributes 0.
        int hash = FloatUtils2.combine(this.cancel_url, FloatUtils2.combine(this.done_url, this.redirect_url.hashCode() * 31, 31), 31);
        ParametersDto parametersDto = this.parameters;
        return this.type.hashCode() + ((hash + (parametersDto == null ? 0 : parametersDto.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        String str = this.redirect_url;
        String str2 = this.done_url;
        String str3 = this.cancel_url;
        ParametersDto parametersDto = this.parameters;
        String str4 = this.type;
        // Produces BrowserDto(redirect_url=…, done_url=…, cancel_url=…, parameters=…, type=…),
        // with a null parameters appended as the text null.
        StringBuilder builder = StringBuilderFactory.create("BrowserDto(redirect_url=", str, ", done_url=", str2, ", cancel_url=");
        builder.append(str3);
        builder.append(", parameters=");
        builder.append(parametersDto);
        builder.append(", type=");
        return MessageFormatter.finish(builder, str4, ")");
    }

    public static final class Companion {
        /**
         * Returns the shared Serializer singleton, the entry point for encoding or decoding a
         * BrowserDto with a format.
         */
        public final KSerializer<BrowserDto> serializer() {
            return BrowserDto.Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor is given this serializer and room for five elements, one per field.
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.payment.dto.BrowserDto", serializer, 5);
            // Element order fixes the indexes used by write$Self, deserialize and
            // childSerializers. The false flag marks each element as not optional, which is why a
            // missing parameters key fails even though its value may be null.
            pluginGeneratedSerialDescriptor.addElement("redirect_url", false);
            pluginGeneratedSerialDescriptor.addElement("done_url", false);
            pluginGeneratedSerialDescriptor.addElement("cancel_url", false);
            pluginGeneratedSerialDescriptor.addElement("parameters", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // Locals str4, str5, str7, params2 and str6 collect redirect_url, done_url,
            // cancel_url, parameters and type. The temporaries str, params, i, str2 and str3 only
            // shuttle those values and hold no state of their own.
            String str;
            ParametersDto params;
            int i;
            String str2;
            String str3;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            ElementDecoder input = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            input.prepare();
            String str4 = null;
            String str5 = null;
            String str6 = null;
            ParametersDto params2 = null;
            String str7 = null;
            boolean z = true;
            int i2 = 0;
            // Reads element indexes until the decoder returns -1 for the end of the structure, so
            // keys may arrive in any order; a repeated key overwrites the earlier value.
            while (z) {
                int decodeElementIndex = input.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    params = params2;
                    i = i2;
                    str2 = str5;
                    str3 = str7;
                    str4 = input.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    i2 = i | 1;
                    str7 = str3;
                    str5 = str2;
                    params2 = params;
                } else if (decodeElementIndex == 1) {
                    params = params2;
                    i = i2;
                    str3 = str7;
                    str5 = input.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    i2 = i | 2;
                    str7 = str3;
                    params2 = params;
                } else if (decodeElementIndex == 2) {
                    params = params2;
                    i = i2;
                    str7 = input.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    i2 = i | 4;
                    params2 = params;
                } else if (decodeElementIndex == 3) {
                    // params2 is handed in as the previous value for this element, which matters
                    // only when the key repeats.
                    params2 = (ParametersDto) input.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, NullableSerializer.nullable(ParametersDto.Serializer.INSTANCE), params2);
                    i2 |= 8;
                } else if (decodeElementIndex == 4) {
                    str6 = input.decodeStringElement(pluginGeneratedSerialDescriptor, 4);
                    i2 |= 16;
                } else {
                    // An index outside 0 to 4 ends decoding with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            params = params2;
            i = i2;
            str2 = str5;
            str3 = str7;
            str = str6;
            // endStructure runs before construction, so the constructor's mask check happens only
            // after the whole input structure has been consumed.
            input.endStructure(pluginGeneratedSerialDescriptor);
            // Example: input with only redirect_url and type sets the mask to 1|16 = 17, which the
            // constructor rejects as lacking done_url, cancel_url and parameters.
            return new BrowserDto(i, str4, str2, str3, params, str);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One serializer per element in descriptor index order; index 3 is the nullable
            // ParametersDto serializer, matching write$Self and deserialize.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, NullableSerializer.nullable(ParametersDto.Serializer.INSTANCE), stringSerializer};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // BrowserDto has no type parameters, so this is an empty array.
            return EmptyArrays.emptyItems;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            BrowserDto browserDto = (BrowserDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(browserDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            // beginStructure, write$Self and endStructure must run in this order so the elements
            // land inside one structure.
            CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            BrowserDto.write$Self(browserDto, output, pluginGeneratedSerialDescriptor);
            output.endStructure(pluginGeneratedSerialDescriptor);
        }
    }
}
