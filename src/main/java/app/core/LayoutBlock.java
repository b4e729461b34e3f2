/*
 * The nested serializer maps the three properties to the JSON keys headline, hint_text and fields.
 * All three are marked optional, so a missing key leaves its property null instead of failing.
 * deserialize accepts the elements in whatever order the decoder reports them, and serialize
 * writes a null property only when the format asks to encode defaults. fields is handled as a list
 * through LayoutFieldSerializer.
 */
package app.core;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A layout block as the shop service sends it: an optional headline and hint text and its fields.
 */
@Serializable
public final class LayoutBlock {
    private final String headline;
    private final String hintText;
    private final List<LayoutField> fields;

    public LayoutBlock(String headline, String hintText, List<LayoutField> fields) {
        this.headline = headline;
        this.hintText = hintText;
        this.fields = fields;
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final String getHintText() {
        return this.hintText;
    }

    public final List<LayoutField> getFields() {
        return this.fields;
    }

    public static final class LayoutBlockSerializer implements GeneratedSerializer<LayoutBlock> {
        public static final LayoutBlockSerializer INSTANCE = new LayoutBlockSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;
        /**
         * One list serializer shared by childSerializers, deserialize and serialize; it is wrapped
         * as nullable where it is used.
         */
        private static final KSerializer FIELDS = new ArrayListSerializer(LayoutField.LayoutFieldSerializer.INSTANCE);

        static {
            // The element count 3 must match the addElement calls, and their order fixes the
            // indices 0 to 2 used in deserialize and serialize.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.core.LayoutBlock", INSTANCE, 3);
            desc.addElement("headline", true);
            // The serial name hint_text differs from the property hintText, so input must use the
            // snake_case key.
            desc.addElement("hint_text", true);
            desc.addElement("fields", true);
            descriptor = desc;
        }

        /**
         * Outside app.core, INSTANCE is the only reachable instance.
         */
        LayoutBlockSerializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The order must match the descriptor indices; all three are nullable, to match
            // optional elements that may be absent.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(FIELDS)};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // LayoutBlock has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final LayoutBlock deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // These nulls are the values kept for any key absent from the input.
            String headline = null;
            String hintText = null;
            List<LayoutField> fields = null;
            while (true) {
                // The decoder reports each present element's index in input order, so keys can
                // arrive in any order, e.g. fields before headline.
                int index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                switch (index) {
                    case 0:
                        headline = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, headline);
                        break;
                    case 1:
                        hintText = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, hintText);
                        break;
                    case 2:
                        fields = (List<LayoutField>) input.decodeNullableSerializableElement(desc, 2, FIELDS, fields);
                        break;
                    default:
                        // Any index other than 0, 1 or 2 aborts decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Absent keys arrive here as null, e.g. {"fields":[]} gives a null headline and hint
            // text with an empty field list.
            return new LayoutBlock(headline, hintText, fields);
        }

        @Override
        public final void serialize(Encoder encoder, LayoutBlock value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Writes headline when it is non-null, or when the format encodes defaults; otherwise
            // the key is omitted, e.g. a block with only fields encodes as just the fields key.
            if (output.shouldEncodeElementDefault(desc, 0) || value.headline != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.headline);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || value.hintText != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.hintText);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || value.fields != null) {
                output.encodeNullableSerializableElement(desc, 2, FIELDS, value.fields);
            }
            output.endStructure(desc);
        }
    }
}
