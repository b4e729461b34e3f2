/*
 * Declares the manifest endpoint as a parameterless ktor typed resource and supplies its kotlinx
 * serializer. The serializer's static descriptor has zero elements and carries a
 * ManifestResourceAnnotation, so the endpoint path can be read from the descriptor at runtime.
 * deserialize accepts only an empty structure and throws UnknownFieldException on any field.
 * serialize writes an empty structure and reads nothing from the value. Companion.serializer hands
 * out the singleton.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

@WithSerializer
@io.ktor.resources.Resource(path = "/index.php/mobileService/manifest")
public final class ManifestResource {
    public static final Companion Companion = new Companion();

    public static final class ManifestResourceSerializer implements GeneratedSerializer {
        /**
         * INSTANCE must stay declared before the static block, because the descriptor constructor
         * receives it and would otherwise get null.
         */
        public static final ManifestResourceSerializer INSTANCE = new ManifestResourceSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor has zero elements. The attached ManifestResourceAnnotation holds the same
            // path string as the class annotation, and the two must stay equal.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.manifest.resource.ManifestResource", INSTANCE, 0);
            pluginGeneratedSerialDescriptor.pushClassAnnotation(new ManifestResourceAnnotation());
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // There are no type parameters, so the shared empty array is returned.
            return EmptyArrays.emptyItems;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            beginStructure.decodeSequentially();
            // Returns -1, CompositeDecoder.DECODE_DONE, when the input has no more elements.
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // The resource has no properties, so decoding must end immediately
            if (!(decodeElementIndex == -1)) {
                throw new UnknownFieldException(decodeElementIndex);
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // The int argument is not stored by that constructor.
            return new ManifestResource(0);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            ManifestResource value = (ManifestResource) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            // Beginning and ending the structure with nothing in between writes an empty object,
            // for example {} in JSON.
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            Companion companion = ManifestResource.Companion;
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Empty because the descriptor declares no elements.
            return new KSerializer[0];
        }
    }

    public ManifestResource() {
    }

    public ManifestResource(int i) {
    }

    public static final class Companion {
        public final KSerializer<ManifestResource> serializer() {
            // Returns the shared instance instead of creating a serializer on each call.
            return ManifestResourceSerializer.INSTANCE;
        }
    }
}
