/*
 * Describes an HTTP resource at a fixed path that carries no parameters, together with the
 * kotlinx.serialization serializer that Ktor resource handling uses for it. The serializer's
 * descriptor has zero elements and carries the Resource annotation. Serializing therefore writes
 * an empty structure, and deserializing accepts only an empty one and yields a fresh instance.
 * Companion.serializer hands out the single serializer object created in the static block.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * ResourceAnnotationImpl, which is pushed onto the descriptor, holds this same path string.
 * Changing one without the other would make the class and its descriptor disagree.
 */
@io.ktor.resources.Resource(path = "/index.php/mobileService/cartPrice")
public final class CartPriceResource {
    public static final Companion Companion = new Companion();

    /**
     * The deserializer calls this constructor with 0 after it reads an empty structure.
     */
    public CartPriceResource(int i) {
    }

    public CartPriceResource() {
    }

    public static final class CartPriceResourceSerializer implements GeneratedSerializer {
        public static final CartPriceResourceSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor receives this serializer. The trailing 0 is the element count, which
            // matches the empty childSerializers array.
            CartPriceResourceSerializer cartPriceResourceSerializer = new CartPriceResourceSerializer();
            INSTANCE = cartPriceResourceSerializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.cartPrice.resource.CartPriceResource", cartPriceResourceSerializer, 0);
            // The io.ktor.resources.Resource annotation with the request path is attached to the descriptor, so
            // code that reads the descriptor can see the path.
            pluginGeneratedSerialDescriptor.pushClassAnnotation(new ResourceAnnotationImpl());
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder dec = decoder.beginStructure(desc);
            dec.decodeSequentially();
            while (true) {
                // decodeElementIndex returns -1 once the structure is exhausted. Any other index
                // means the input named an element this class does not have, and decoding fails
                // with UnknownFieldException. The loop body therefore runs at most once: it either
                // throws or returns.
                int idx = dec.decodeElementIndex(desc);
                if (idx != -1) {
                    throw new UnknownFieldException(idx);
                }
                dec.endStructure(desc);
                return new CartPriceResource(0);
            }
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            CartPriceResource value = (CartPriceResource) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            // Nothing is written between beginStructure and endStructure, since the descriptor
            // declares no elements.
            CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            CartPriceResource.Companion companion = CartPriceResource.Companion;
            output.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<CartPriceResource> serializer() {
            return CartPriceResourceSerializer.INSTANCE;
        }
    }
}
