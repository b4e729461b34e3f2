/*
 * Resource key made of a type string and a path string, with the KSerializer that
 * kotlinx.serialization uses for it. Companion.serializer hands out the single Serializer
 * instance. Its descriptor names the wire type and two required string elements. Decoding reads
 * the elements in any order, records the seen ones in a bit mask and passes that mask to the
 * constructor, which throws a missing-field error unless both bits are set. Encoding writes type,
 * then path, through write$Self.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Resource key of a category node: the resource type and its path, both required.
 */
@Serializable
public final class ResourceIdentifierDto {

    /**
     * Entry point that kotlinx.serialization callers use to obtain the serializer.
     */
    public static final Companion Companion = new Companion();
    private final String type;
    private final String path;

    public static final class Companion {
        public final KSerializer<ResourceIdentifierDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Stateless, so the one INSTANCE is shared by all callers.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element indexes follow the addElement order: type is 0 and path is 1; false marks
            // each one as not optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.product.dto.ResourceIdentifierDto", INSTANCE, 2);
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("path", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One serializer per element, in descriptor index order; both are plain strings.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            String type = null;
            String path = null;
            int mask = 0;
            boolean reading = true;
            while (reading) {
                // The decoder may deliver the elements in any order; -1 means no more elements.
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    type = input.decodeStringElement(desc, 0);
                    // Bit 1 records type and bit 2 records path, so a complete read leaves the
                    // mask at 3.
                    mask |= 1;
                } else if (index == 1) {
                    path = input.decodeStringElement(desc, 1);
                    mask |= 2;
                } else {
                    // Any index other than 0 or 1 is rejected instead of skipped.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The constructor, not this loop, checks that both fields arrived.
            return new ResourceIdentifierDto(mask, type, path);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            ResourceIdentifierDto value = (ResourceIdentifierDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            ResourceIdentifierDto.write$Self(value, output, desc);
            output.endStructure(desc);
        }
    }

    public ResourceIdentifierDto(int seen, String type, String path) {
        // Both low bits must be set; for example, a mask of 1 (type only) fails with a
        // missing-field error that names path.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.descriptor);
            throw null;
        }
        this.type = type;
        this.path = path;
    }

    /**
     * Always writes both fields, in descriptor order; there are no defaults to skip.
     */
    public static final void write$Self(ResourceIdentifierDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.type);
        output.encodeStringElement(serialDesc, 1, self.path);
    }

    public final String getType() {
        return this.type;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * Equal only to another ResourceIdentifierDto with the same type and path; areEqual also
     * accepts two nulls.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceIdentifierDto)) {
            return false;
        }
        ResourceIdentifierDto that = (ResourceIdentifierDto) other;
        return Intrinsics.areEqual(type, that.type) && Intrinsics.areEqual(path, that.path);
    }

    public int hashCode() {
        // Combines the same two fields equals compares, type weighted by 31, so equal keys hash
        // alike.
        return path.hashCode() + (type.hashCode() * 31);
    }

    public String toString() {
        return "ResourceIdentifierDto(type=" + type + ", path=" + path + ")";
    }
}
