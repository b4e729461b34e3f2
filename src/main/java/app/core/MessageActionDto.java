/*
 * Serializable message action with a type, a title and a nullable link, built on
 * kotlinx.serialization. The Serializer decodes elements by index, records each one in a bit mask
 * and passes that mask to the constructor. The constructor rejects any object that is missing an
 * element. Encoding writes the same three indices in order through writeSelf.
 */
package app.core;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import org.slf4j.helpers.MessageFormatter;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class MessageActionDto {

    /**
     * Companion.serializer returns the shared Serializer, giving callers the KSerializer for this
     * type.
     */
    public static final Companion Companion = new Companion();
    /**
     * May be null, but must still be present in the input.
     */
    private final String link;
    private final String title;
    private final String type;

    public static final class Companion {
        public final KSerializer<MessageActionDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public MessageActionDto(int seen, String type, String title, String link) {
        // all three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, Serializer.descriptor);
            throw null;
        }
        this.type = type;
        this.title = title;
        this.link = link;
    }

    public static final void writeSelf(MessageActionDto messageActionDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        // Indices and order must match the descriptor; link goes through the nullable string
        // serializer, so a null link is written explicitly.
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, messageActionDto.type);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, messageActionDto.title);
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, messageActionDto.link);
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            MessageActionDto.Serializer serializer = new MessageActionDto.Serializer();
            INSTANCE = serializer;
            // The serial name and the three element names are the names used in encoded data;
            // false marks each element as not optional, which is why the constructor demands all
            // three bits.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.messages.dto.MessageActionDto", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("title", false);
            pluginGeneratedSerialDescriptor.addElement("link", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per element in descriptor index order; only link accepts null.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            // The return value is not used, so elements are always read through the index loop
            // below.
            beginStructure.decodeSequentially();
            String type = null;
            String title = null;
            String link = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                // Elements may arrive in any order and -1 ends the structure. Each known index
                // stores its value and sets its bit, and any other index throws
                // UnknownFieldException. A repeated element overwrites the earlier value.
                int index = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            link = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, link);
                            seen |= 4;
                        } else {
                            title = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                            seen |= 2;
                        }
                    } else {
                        type = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // The constructor checks the collected mask, so missing elements surface as an
            // exception here.
            return new MessageActionDto(seen, type, title, link);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            MessageActionDto messageActionDto = (MessageActionDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Both arguments must be non-null; the fields are written between the begin and end
            // structure calls.
            Intrinsics.checkNotNullParameter(messageActionDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            MessageActionDto.writeSelf(messageActionDto, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageActionDto)) {
            return false;
        }
        MessageActionDto messageActionDto = (MessageActionDto) obj;
        // Equal only when type, title and link all match, with a null link matching a null link.
        if (!Intrinsics.areEqual(this.type, messageActionDto.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, messageActionDto.title)) {
            return false;
        }
        if (Intrinsics.areEqual(this.link, messageActionDto.link)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Runs a 31-based chain over type, title and link, and a null link counts as 0; type must
        // be non-null because its hashCode is called directly.
        int combine = FloatUtils2.combineHash(this.title, this.type.hashCode() * 31, 31);
        String link = this.link;
        return combine + (link == null ? 0 : link.hashCode());
    }

    @Override
    public final String toString() {
        String type = this.type;
        String title = this.title;
        String link = this.link;
        StringBuilder builder = StringBuilderFactory.create("MessageActionDto(type=", type, ", title=", title, ", link=");
        return builder.append(link).append(")").toString();
    }
}
