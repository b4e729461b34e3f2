/*
 * Typed Ktor resource definitions for a subscriptions endpoint, with kotlinx.serialization
 * plumbing written out by hand. The outer class is an empty root resource; the nested
 * TerminateSubscription holds a parent root and a long id, and Ktor resource routing joins the two
 * paths, so id 42 addresses /index.php/mobileService/subscriptions/42/terminate. Each class
 * exposes its serializer through a static Companion. The serializers encode by writing elements
 * into a CompositeEncoder and decode by looping over element indices until the decoder reports the
 * end, tracking which fields arrived in a bitmask.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import io.ktor.resources.Resource;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@Resource(path = "/index.php/mobileService/subscriptions")
public final class SubscriptionResource {
    public static final Companion Companion = new Companion();

    public SubscriptionResource() {
    }

    /**
     * Ignores its argument and delegates to the no-argument constructor; the root serializer calls
     * it when decoding.
     */
    public SubscriptionResource(int i) {
        this();
    }

    @Serializable
    @Resource(path = "/{id}/terminate")
    public static final class TerminateSubscription {
        public static final Companion Companion = new Companion();
        /**
         * Set to a fresh root instance when decoded input omits it.
         */
        private final SubscriptionResource parent;

        private final long id;

        /**
         * Decoding constructor: bit 0 of i (value 1) records that parent arrived and bit 1 (value
         * 2) that id arrived. For i = 2 the parent becomes a new root, while for i = 1 id is
         * missing and construction throws.
         */
        public TerminateSubscription(int i, SubscriptionResource subscriptionResource, long j) {
            // The "id" element (bit 1) is required.
            if (2 != (i & 2)) {
                PluginExceptionsKt.throwMissingFieldException(i, 2, TerminateSubscriptionSerializer.descriptor);
                // throwMissingFieldException never returns, so this statement is not reached; it
                // closes the path for the compiler, which would otherwise require the final fields
                // to be assigned here.
                throw null;
            }
            if ((i & 1) == 0) {
                this.parent = new SubscriptionResource();
            } else {
                this.parent = subscriptionResource;
            }
            this.id = j;
        }

        /**
         * Normal construction path, always using a new root as parent.
         */
        public TerminateSubscription(long j) {
            this.parent = new SubscriptionResource();
            this.id = j;
        }

        /**
         * Writes parent at index 0 and id at index 1, matching the element order in the
         * descriptor.
         */
        public static final void writeSelf(TerminateSubscription terminateSubscription, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
            // Parent is written when the encoder asks for defaults or when it is not equal to a
            // newly made root; otherwise it is left out, which decoding accepts because parent is
            // optional.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(terminateSubscription.parent, new SubscriptionResource())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 0, SubscriptionResource.Serializer.INSTANCE, terminateSubscription.parent);
            }
            // id is always written because it is the required element.
            compositeEncoder.encodeLongElement(serialDescriptor, 1, terminateSubscription.id);
        }

        public static final class TerminateSubscriptionSerializer implements GeneratedSerializer {
            public static final TerminateSubscriptionSerializer INSTANCE = new TerminateSubscriptionSerializer();

            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // Serial name plus two elements; the order of the addElement calls fixes the
                // element indices used by writeSelf and deserialize.
                PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.subsciptions.resource.SubscriptionResource.TerminateSubscription", INSTANCE, 2);
                // true marks parent optional, which is why the decoding constructor may fill it
                // in.
                pluginDescriptor.addElement("parent", true);
                // false marks id as required.
                pluginDescriptor.addElement("id", false);
                // Carries the same path as the class's @Resource annotation into the descriptor,
                // where it can be read at runtime.
                pluginDescriptor.pushClassAnnotation(new ResourcePathAnnotation("/{id}/terminate"));
                descriptor = pluginDescriptor;
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                // Order mirrors the element indices: the root serializer for parent, the long
                // serializer for id.
                return new KSerializer[]{SubscriptionResource.Serializer.INSTANCE, LongSerializer.INSTANCE};
            }

            @Override
            public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                compositeDecoder.decodeSequentially();
                // Locals start at defaults; i collects presence bits, so an element missing from
                // the input leaves its bit clear for the constructor to check.
                SubscriptionResource subscriptionResource = null;
                long j = 0;
                int i = 0;
                while (true) {
                    // -1 signals that no elements remain; any index other than 0, 1 or -1 throws
                    // UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            j = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                            i = 2 | i;
                        } else {
                            // The previous value is passed in, so the decoder can merge a repeated
                            // parent element.
                            subscriptionResource = (SubscriptionResource) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, SubscriptionResource.Serializer.INSTANCE, subscriptionResource);
                            i |= 1;
                        }
                    } else {
                        // endStructure runs before the result is built so the decoder finishes
                        // reading this object.
                        compositeDecoder.endStructure(serialDescriptor);
                        return new TerminateSubscription(i, subscriptionResource, j);
                    }
                }
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                TerminateSubscription value = (TerminateSubscription) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                TerminateSubscription.writeSelf(value, compositeEncoder, serialDescriptor);
                compositeEncoder.endStructure(serialDescriptor);
            }
        }

        public static final class Companion {
            public final KSerializer<TerminateSubscription> serializer() {
                return TerminateSubscriptionSerializer.INSTANCE;
            }
        }
    }

    public static final class Companion {
        public final KSerializer<SubscriptionResource> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Zero elements: the root resource has no fields to encode.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.subsciptions.resource.SubscriptionResource", INSTANCE, 0);
            pluginDescriptor.pushClassAnnotation(new ResourcePathAnnotation("/index.php/mobileService/subscriptions"));
            descriptor = pluginDescriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            compositeDecoder.decodeSequentially();
            // With no elements, the only valid index is -1 (end); anything else is an unknown
            // field.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new SubscriptionResource(0);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SubscriptionResource value = (SubscriptionResource) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            SubscriptionResource.Companion companion = SubscriptionResource.Companion;
            // Nothing is written between begin and end, so the root encodes as an empty structure.
            compositeEncoder.endStructure(serialDescriptor);
        }
    }
}
