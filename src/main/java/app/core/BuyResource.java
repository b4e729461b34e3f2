/*
 * Describes a Ktor resource for the buy endpoint together with its kotlinx.serialization
 * serializer. The class has no properties, so the serializer's descriptor has zero elements.
 * serialize opens and closes an empty structure, and deserialize accepts only a structure with no
 * elements and then builds a new instance. Companion.serializer hands out the single Serializer
 * instance, whose descriptor also carries a BuyResourceAnnotation so the path travels with the
 * serial descriptor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * This path is repeated in BuyResourceAnnotation, so both must change together.
 */
@io.ktor.resources.Resource(path = "/index.php/mobileService/buy")
public final class BuyResource {

    public static final Companion Companion = new Companion();

    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The single instance is created once here; Companion.serializer always returns this
            // same object.
            Serializer pluginGeneratedSerialDescriptor = new Serializer();
            INSTANCE = pluginGeneratedSerialDescriptor;
            // Zero elements matches the property-less class, and the serializer itself is passed
            // as the descriptor's generated serializer.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor2 = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.buy.resource.BuyResource", pluginGeneratedSerialDescriptor, 0);
            // Attaching the annotation lets code that reads the descriptor's class annotations see
            // the same path as the class-level annotation.
            pluginGeneratedSerialDescriptor2.pushClassAnnotation(new BuyResourceAnnotation());
            descriptor = pluginGeneratedSerialDescriptor2;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            // Because the descriptor has no elements, the only accepted answer is -1, meaning
            // decoding is done; any other index is a field this type lacks and raises
            // UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                beginStructure.endStructure(serialDescriptor);
                return new BuyResource(0);
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }


        @Override
        public final KSerializer[] typeParametersSerializers() {
            // No type parameters, so the array is empty.
            return new KSerializer[0];
        }

        @Override
        public final KSerializer[] childSerializers() {
            return EmptyArrays.emptyItems;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            BuyResource buyResource = (BuyResource) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(buyResource, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            // Nothing is written between beginStructure and endStructure because the type has no
            // properties to encode.
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Companion companion = BuyResource.Companion;
            beginStructure.endStructure(serialDescriptor);
        }
    }

    public BuyResource() {
    }

    /**
     * The int is not stored; deserialize passes 0 here.
     */
    public BuyResource(int seen) {
    }

    public static final class Companion {
        public final KSerializer<BuyResource> serializer() {
            return Serializer.INSTANCE;
        }
    }

}
