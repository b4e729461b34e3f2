/*
 * Carries a list of ResourceDto and a hash string, with a kotlinx.serialization serializer built
 * in. Decoding reads elements in whatever order the input gives them and records each field it
 * sees as one bit in a mask. The constructor receives that mask and throws MissingFieldException
 * unless both bits are set. Encoding goes through write, which emits resources first and hash
 * second. Companion.serializer() returns the single Serializer instance.
 */
package app.core;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@WithSerializer
public final class ResourceListResponseDto {
    private final List<ResourceDto> resources;
    private final String hash;
    public static final Companion Companion = new Companion();
    @SuppressWarnings("unchecked")
    public static final KSerializer<Object>[] childSerializers = (KSerializer<Object>[]) new KSerializer[]{new ArrayListSerializer<>(ResourceDto.Companion.serializer()), null};

    public ResourceListResponseDto(int seen, String hash, List resources) {
        // Bit 0 marks resources and bit 1 marks hash, so 3 means both were read. For example, seen
        // = 2 (hash only) gives 2 & 3 = 2, and the constructor throws. throwMissingFieldException
        // always throws, so the throw null after it is never reached.
        if (3 != (seen & 3)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.descriptor);
            throw null;
        }
        this.resources = resources;
        this.hash = hash;
    }

    public static final class Serializer implements GeneratedSerializer<ResourceListResponseDto> {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The order of registration fixes the indices 0 and 1 that the decoder, childSerializers() and
            // write() rely on. Keep all of them in step.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.resource.dto.ResourceListResponseDto", serializer, 2);
            // false marks each element as required, which matches the constructor demanding both
            // bits.
            pluginGeneratedSerialDescriptor.addElement("resources", false);
            pluginGeneratedSerialDescriptor.addElement("hash", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final ResourceListResponseDto deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            KSerializer<Object>[] serializers = ResourceListResponseDto.childSerializers;
            input.decodeSequentially();
            boolean running = true;
            List list = null;
            String hash = null;
            int seen = 0;
            while (running) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index other than 0 or
                // 1 throws UnknownFieldException.
                int index = input.decodeElementIndex(descriptor2);
                if (index == -1) {
                    running = false;
                }
                else if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // If hash appears more than once, the last value read wins.
                    hash = input.decodeStringElement(descriptor2, 1);
                    seen |= 2;
                }
                else {
                    // The earlier list is passed back as the old value, so a repeated resources
                    // element is decoded with the previous result available. Bit 0 is set either
                    // way.
                    list = (List) input.decodeNullableSerializableElement(descriptor2, 0, serializers[0], list);
                    seen |= 1;
                }
            }
            input.endStructure(descriptor2);
            return new ResourceListResponseDto(seen, hash, list);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Unlike the static array, slot 1 here holds StringSerializer, so each of the two
            // elements has a serializer.
            return new KSerializer[]{ResourceListResponseDto.childSerializers[0], StringSerializer.INSTANCE};
        }

        @Override
        public final void serialize(Encoder encoder, ResourceListResponseDto obj) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(obj, "value");
            final PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            ResourceListResponseDto.write(obj, output, descriptor2);
            output.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        public final KSerializer<ResourceListResponseDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final void write(ResourceListResponseDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        final KSerializer[] serializers = ResourceListResponseDto.childSerializers;
        // Element indices must follow the descriptor order: resources at 0, hash at 1.
        output.encodeSerializableElement(serialDesc, 0, serializers[0], self.resources);
        output.encodeStringElement(serialDesc, 1, self.hash);
    }

    public final String getHash() {
        return this.hash;
    }

    public final List<ResourceDto> getResources() {
        return this.resources;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceListResponseDto)) {
            return false;
        }
        ResourceListResponseDto resourceListResponseDto = (ResourceListResponseDto) other;
        if (!Intrinsics.areEqual(this.resources, resourceListResponseDto.resources)) {
            return false;
        }
        return Intrinsics.areEqual(this.hash, resourceListResponseDto.hash);
    }

    @Override
    public final int hashCode() {
        // Multiplies the list hash by 31 and adds the string hash; for example, list hash 10 and
        // string hash 4 give 10 * 31 + 4 = 314.
        int iHashCode = this.resources.hashCode();
        return this.hash.hashCode() + (iHashCode * 31);
    }

    @Override
    public final String toString() {
        List<ResourceDto> list = this.resources;
        String str = this.hash;
        return "ResourceListResponseDto(resources=" + list + ", hash=" + str + ")";
    }
}
