/*
 * Ktor resource for the log endpoint with no parameters, plus the serializer the Resources plugin
 * needs. The class has no fields, so the serializer writes and reads an empty structure. Its
 * descriptor also carries the Resource annotation, so the path is visible through serialization
 * metadata as well as on the class.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import io.ktor.resources.Resource;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * The ktor Resources plugin builds the request URL from this path; the annotation pushed onto the
 * descriptor repeats it and must stay identical.
 */
@Resource(path = "/index.php/mobileService/log")
public final class LogResource {
    public static final LogResource.Companion Companion = new LogResource.Companion();

    public LogResource() {
    }

    /**
     * Used by deserialize; the mask is always 0 because there are no properties to mark as seen.
     */
    public LogResource(int seen1) {
    }

    public static final class Companion {
        /** The serializer the ktor Resources plugin asks for (post<LogResource> in RemoteLogRequestHandler). */
        public final KSerializer<LogResource> serializer() {
            return LogResourceSerializer.INSTANCE;
        }
    }

    public static final class LogResourceSerializer implements GeneratedSerializer {
        public static final LogResource.LogResourceSerializer INSTANCE = new LogResource.LogResourceSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor has zero elements. INSTANCE is declared above this block, so it is
            // already set when passed in.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.log.resource.LogResource", INSTANCE, 0);
            // Implements the Resource annotation in code, so the descriptor's class annotations
            // hold the same path as the class annotation.
            serialDescriptor.pushClassAnnotation(new Resource() {
                private final String path = "/index.php/mobileService/log";

                @Override
                public Class<Resource> annotationType() {
                    return Resource.class;
                }

                @Override
                public boolean equals(Object other) {
                    // Equal to any Resource with the same path, whatever class implements it.
                    if (!(other instanceof Resource)) {
                        return false;
                    } else {
                        String otherPath = ((Resource)other).path();
                        return Intrinsics.areEqual(this.path, otherPath);
                    }
                }

                @Override
                public int hashCode() {
                    // XORs the path hash with a fixed constant, so two instances with equal paths
                    // hash alike, as equals requires.
                    return this.path.hashCode() ^ 0x19fdae5b;
                }

                @Override
                public String path() {
                    return this.path;
                }

                @Override
                public String toString() {
                    StringBuilder builder = new StringBuilder();
                    // Renders as @io.ktor.resources.Resource(path=/index.php/mobileService/log).
                    return builder.append("@io.ktor.resources.Resource(path=").append(this.path).append(")").toString();
                }
            });
            descriptor = serialDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            int seen = 0;

            while(true) {
                // With no elements, the only accepted index is -1, meaning decoding is done. Any
                // other index throws UnknownFieldException, so the loop body runs at most once.
                int index = beginStructure.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    throw new UnknownFieldException(index);
                }

                beginStructure.endStructure(serialDescriptor);
                // seen stays 0 because no element can be decoded.
                return new LogResource(seen);
            }
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The empty array matches the descriptor's zero element count.
            return new KSerializer[0];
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
        public final void serialize(Encoder encoder, Object o) {
            LogResource value = (LogResource) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            // Only the structure's begin and end are written, with no content between them.
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            LogResource.Companion companion = LogResource.Companion;
            compositeEncoder.endStructure(serialDescriptor);
        }
    }
}
