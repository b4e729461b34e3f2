/*
 * Serializable value type with a required label and type and an optional content, together with
 * its kotlinx.serialization serializer. SerializerImpl describes three elements under a fixed
 * serial name and decodes them in any order, recording a bit mask of the fields it has seen. It
 * passes that mask to the constructor, which rejects input that lacks the label or the type. write
 * always emits label and type, and emits content only when it is non-null or the encoder asks for
 * defaults. equals, hashCode and toString all cover the three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

@WithSerializer
public final class TickeosExceptionAction {
    private final String label;
    private final ExceptionActionContent content;
    private final String type;

    /**
     * seen1 is the decoded field mask: bit 0 for label, bit 1 for type and bit 2 for content. For
     * example, 3 gives label and type with a null content, while 5 masks to 1 and so throws a
     * missing-field error.
     */
    public TickeosExceptionAction(int seen1, String label, String type, ExceptionActionContent content) {
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, SerializerImpl.descriptor);
            throw null;
        }
        this.label = label;
        this.type = type;
        // With bit 2 clear, content is null even when a non-null argument is passed.
        if ((seen1 & 4) == 0) {
            this.content = null;
        } else {
            this.content = content;
        }
    }


    public static final class SerializerHolder {
        public final KSerializer<TickeosExceptionAction> serializer() {
            return SerializerImpl.INSTANCE;
        }
    }

    public static final SerializerHolder Companion = new SerializerHolder();

    public static final class SerializerImpl implements GeneratedSerializer {
        public static final SerializerImpl INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor takes the
            // serializer as an argument.
            SerializerImpl serializerImpl = new SerializerImpl();
            INSTANCE = serializerImpl;
            // Elements are registered in index order: 0 label, 1 type and 2 content, and only
            // content is marked optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.core.error.TICKeosExceptionAction", serializerImpl, 3);
            pluginGeneratedSerialDescriptor.addElement("label", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("content", true);
            descriptor = pluginGeneratedSerialDescriptor;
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
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder b = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            // The return value is ignored, so decoding always goes through the indexed loop below.
            b.decodeSequentially();
            ExceptionActionContent content = null;
            // Collects seen fields as the same bit mask the constructor checks.
            int i = 0;
            String label = null;
            String type = null;
            boolean z = true;
            while (z) {
                // Fields may come in any order; the loop runs until the decoder signals the end
                // with -1. Index 1 is type.
                int v = b.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (v != -1) {
                    if (v == 0) {
                        label = b.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        i |= 1;
                    } else if (v != 1) {
                        if (v != 2) {
                            // An index outside 0 to 2 aborts decoding.
                            throw new UnknownFieldException(v);
                        }
                        content = b.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, ExceptionActionContent.SerializerImpl.INSTANCE, content);
                        i |= 4;
                    } else {
                        type = b.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                        i |= 2;
                    }
                } else {
                    z = false;
                }
            }
            b.endStructure(pluginGeneratedSerialDescriptor);
            return new TickeosExceptionAction(i, label, type, content);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            TickeosExceptionAction tickeosExceptionAction = (TickeosExceptionAction) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(tickeosExceptionAction, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder b = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            TickeosExceptionAction.write(tickeosExceptionAction, b, pluginGeneratedSerialDescriptor);
            b.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Serializers are listed in element-index order, and content is the only nullable one.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(ExceptionActionContent.SerializerImpl.INSTANCE)};
        }
    }

    public static final void write(TickeosExceptionAction self, CompositeEncoder c, PluginGeneratedSerialDescriptor serialDesc) {
        c.encodeStringElement(serialDesc, 0, self.label);
        c.encodeStringElement(serialDesc, 1, self.type);
        // A null content is left out unless the encoder asks for default values to be encoded.
        if (c.shouldEncodeElementDefault(serialDesc, 2) || self.content != null) {
            c.encodeNullableSerializableElement(serialDesc, 2, ExceptionActionContent.SerializerImpl.INSTANCE, self.content);
        }
    }

    public final ExceptionActionContent getContent() {
        return this.content;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TickeosExceptionAction)) {
            return false;
        }
        TickeosExceptionAction tickeosExceptionAction = (TickeosExceptionAction) obj;
        if (!Intrinsics.areEqual(this.label, tickeosExceptionAction.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, tickeosExceptionAction.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, tickeosExceptionAction.content)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the fields with multiplier 31 as (h(label) * 31 + h(type)) * 31 + h(content),
        // where a null content contributes 0.
        int b = (this.label.hashCode() * 31 + this.type.hashCode()) * 31;
        ExceptionActionContent content = this.content;
        return b + (content == null ? 0 : content.hashCode());
    }

    public final String toString() {
        String str = this.label;
        String str2 = this.type;
        ExceptionActionContent content = this.content;
        // Uses the serial-name spelling, for example TICKeosExceptionAction(label=a, type=b,
        // content=null).
        StringBuilder c = new StringBuilder("TICKeosExceptionAction(label=").append(str).append(", type=").append(str2).append(", content=");
        c.append(content);
        c.append(")");
        return c.toString();
    }
}
