/*
 * Describes an HTTP resource with no parameters, tied by ktor's resources support to a fixed
 * messages path. Its serializer's descriptor has zero elements, so encoding produces an empty
 * structure and decoding accepts only an empty one. The static block attaches a
 * MessageResourcePathAnnotation to the descriptor so the path travels with the descriptor's
 * annotations, where the resources support reads it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@kotlinx.serialization.Serializable
@io.ktor.resources.Resource(path = "/index.php/mobileService/messages")
public final class MessagesResource {
    public static final Companion Companion = new Companion();

    public MessagesResource() {
    }

    public static final class Companion {
        // the serializer lookup of ktor's resources asks the companion for it
        public final KSerializer<MessagesResource> serializer() {
            return MessagesResourceSerializer.INSTANCE;
        }
    }

    public static final class MessagesResourceSerializer implements GeneratedSerializer {
        public static final MessagesResourceSerializer INSTANCE = new MessagesResourceSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Zero elements, because the class has no properties to encode.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.messages.resource.MessageResource", INSTANCE, 0);
            // Pushes a runtime annotation object carrying the same path as the class annotation,
            // making the path visible through the descriptor.
            serialDesc.pushClassAnnotation(new MessageResourcePathAnnotation());
            descriptor = serialDesc;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            input.decodeSequentially();
            // Only an immediate end marker (-1) is accepted; any element index means the input has
            // a field this type lacks.
            int index = input.decodeElementIndex(serialDesc);
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            input.endStructure(serialDesc);
            // Builds the result through the int constructor, which ignores its argument.
            return new MessagesResource(0);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // No elements, so there are no child serializers.
            return new KSerializer[0];
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            MessagesResource messagesResource = (MessagesResource) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(messagesResource, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // Nothing is written between beginStructure and endStructure, matching the empty
            // descriptor.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Companion companion = MessagesResource.Companion;
            output.endStructure(serialDesc);
        }
    }

    /**
     * Deserialization constructor; the mask goes unused because there are no fields to check.
     */
    public MessagesResource(int seen) {
    }
}
