/*
 * Ktor resource class for the productPresets mobile service path that has no fields, paired with a
 * kotlinx.serialization serializer. The serializer's descriptor is built once in a static block
 * with zero elements and carries a ResourceAnnotation with the same path, so the path can be read
 * from the descriptor at runtime. Serializing writes an empty structure, while deserializing
 * accepts only an empty structure and returns a new instance. Companion.serializer hands out the
 * shared serializer instance.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@io.ktor.resources.Resource(path = "/index.php/mobileService/productPresets")
public final class ProductPresetsResource {
    public static final Companion Companion = new Companion();

    public ProductPresetsResource() {
    }

    /**
     * Used by deserialize; the int argument is not read.
     */
    public ProductPresetsResource(int seen) {
    }

    public static final class ProductPresetsResourceSerializer implements GeneratedSerializer {

        public static final ProductPresetsResourceSerializer INSTANCE = new ProductPresetsResourceSerializer();

        /**
         * Set once in the static block below, after INSTANCE exists, because the descriptor refers
         * to it.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The result of decodeSequentially is not used; decoding goes on through
            // decodeElementIndex either way.
            compositeDecoder.decodeSequentially();
            // With no declared elements, the only accepted index is -1 (decoding done); any other
            // index means the input holds a field this type lacks, which raises
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new ProductPresetsResource(0);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so a shared empty array is returned.
            return EmptyArrays.emptyItems;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // No properties, so there are no child serializers.
            return new KSerializer[0];
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            ProductPresetsResource resource = (ProductPresetsResource) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(resource, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            // The structure is opened and closed with nothing written between, as there are no
            // elements to encode.
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Companion companion = ProductPresetsResource.Companion;
            compositeEncoder.endStructure(serialDescriptor);
        }

        static {
            // The last argument 0 is the element count of the descriptor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.productPresets.resource.ProductPresetsResource", INSTANCE, 0);
            // Attaches the Resource annotation with the same path so Ktor can read the route from
            // the descriptor.
            serialDescriptor.pushClassAnnotation(new ResourceAnnotation());
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer<ProductPresetsResource> serializer() {
            // Always returns the same shared serializer instance.
            return ProductPresetsResourceSerializer.INSTANCE;
        }
    }

}
