/*
 * LayoutFieldSerializer maps the eight properties to the JSON keys type, label, label_html,
 * description, name, request_block, role and content, all optional and nullable. It treats the
 * seven strings as an array indexed like the descriptor, so decoding and encoding loop over
 * indices 0 to 6. content, at index 7, is handled on its own through ContentDtoSerializer. Any key
 * left out of the input stays null.
 */
package app.core;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One field of a layout block as the shop service sends it: type, texts, the request block it is
 * written to and its typed content.
 */
@Serializable
public final class LayoutField {
    private final String type;
    private final String label;
    private final String labelHtml;
    private final String description;
    private final String name;
    private final String requestBlock;
    private final String role;
    private final ContentDto content;

    public LayoutField(String type, String label, String labelHtml, String description, String name, String requestBlock, String role, ContentDto content) {
        this.type = type;
        this.label = label;
        this.labelHtml = labelHtml;
        this.description = description;
        this.name = name;
        this.requestBlock = requestBlock;
        this.role = role;
        this.content = content;
    }

    public final String getType() {
        return this.type;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getLabelHtml() {
        return this.labelHtml;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRequestBlock() {
        return this.requestBlock;
    }

    public final String getRole() {
        return this.role;
    }

    public final ContentDto getContent() {
        return this.content;
    }

    public static final class LayoutFieldSerializer implements GeneratedSerializer<LayoutField> {
        public static final LayoutFieldSerializer INSTANCE = new LayoutFieldSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 8 must equal the addElement calls, and this order fixes the indices the
            // texts array relies on, so inserting an element shifts every later string.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.core.LayoutField", INSTANCE, 8);
            desc.addElement("type", true);
            desc.addElement("label", true);
            // The keys label_html and request_block are snake_case, while the properties are
            // camelCase.
            desc.addElement("label_html", true);
            desc.addElement("description", true);
            desc.addElement("name", true);
            desc.addElement("request_block", true);
            desc.addElement("role", true);
            desc.addElement("content", true);
            descriptor = desc;
        }

        /**
         * Private, so INSTANCE is the only instance.
         */
        private LayoutFieldSerializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One nullable string serializer is reused for the seven text elements in descriptor
            // order, and content comes last.
            KSerializer<String> string = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{string, string, string, string, string, string, string,
                    BuiltinSerializersKt.getNullable(ContentDto.ContentDtoSerializer.INSTANCE)};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final LayoutField deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Slot i holds the string of descriptor element i, e.g. texts[2] is label_html and
            // texts[5] is request_block; slots that are never read stay null.
            String[] texts = new String[7];
            ContentDto content = null;
            while (true) {
                int index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                // Indices 0 to 6 are all strings, so this one branch decodes each into its own
                // slot.
                if (index >= 0 && index < 7) {
                    texts[index] = input.decodeNullableSerializableElement(desc, index, StringSerializer.INSTANCE, texts[index]);
                } else if (index == 7) {
                    content = input.decodeNullableSerializableElement(desc, 7, ContentDto.ContentDtoSerializer.INSTANCE, content);
                } else {
                    // Any index beyond 7 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The slots are passed positionally, so this argument order must match the descriptor;
            // e.g. JSON with only role yields texts[6] set and everything else null.
            return new LayoutField(texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], content);
        }

        @Override
        public final void serialize(Encoder encoder, LayoutField value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Built in descriptor order so that index i here lines up with element i; reordering
            // either one breaks the mapping without any error.
            String[] texts = {value.type, value.label, value.labelHtml, value.description, value.name, value.requestBlock, value.role};
            for (int i = 0; i < texts.length; i++) {
                // A null string is written only when the format encodes defaults; otherwise its
                // key is omitted, e.g. a field with only a name encodes as just the name key.
                if (output.shouldEncodeElementDefault(desc, i) || texts[i] != null) {
                    output.encodeNullableSerializableElement(desc, i, StringSerializer.INSTANCE, texts[i]);
                }
            }
            // content is index 7 and uses ContentDtoSerializer, so it stays outside the string
            // loop.
            if (output.shouldEncodeElementDefault(desc, 7) || value.content != null) {
                output.encodeNullableSerializableElement(desc, 7, ContentDto.ContentDtoSerializer.INSTANCE, value.content);
            }
            output.endStructure(desc);
        }
    }
}
